package com.dravetix.learnkoreantopik.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.R;

/**
 * A row per grammar entry: its number, its label and its info, which is HTML.
 */
public class GrammarListAdapter extends BaseAdapter {
    private final Context context;
    private final String[] numbers;
    private final String[] labels;
    private final String[] infos;

    public GrammarListAdapter(Context context, String[] numbers, String[] labels, String[] infos) {
        this.context = context;
        this.numbers = numbers;
        this.labels = labels;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return numbers.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grammar_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvNumber)).setText(numbers[position]);
        ((TextView) convertView.findViewById(R.id.tvLabel)).setText(labels[position]);
        ((TextView) convertView.findViewById(R.id.tvInfo)).setText(Html.fromHtml(infos[position]));
        return convertView;
    }
}
