/*
 * Turns three parallel arrays into list rows, reusing row views and reading index i from each
 * array for row i.
 */
package com.dravetix.learnkoreantopik.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.R;

/**
 * A row per grammar entry: its number, its label and its info, which is HTML.
 */
public class GrammarListAdapter extends ArrayAdapter<String> {
    private final String[] numbers;
    private final String[] labels;
    private final String[] infos;

    public GrammarListAdapter(Context context, String[] numbers, String[] labels, String[] infos) {
        // Only numbers is handed to ArrayAdapter, so its length sets the row count. labels and
        // infos must be at least that long, or getView throws ArrayIndexOutOfBoundsException.
        super(context, R.layout.grammar_list_item, numbers);
        this.numbers = numbers;
        this.labels = labels;
        this.infos = infos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and every text below is overwritten, so nothing from an
        // old row survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grammar_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvNumber)).setText(numbers[position]);
        ((TextView) convertView.findViewById(R.id.tvLabel)).setText(labels[position]);
        ((TextView) convertView.findViewById(R.id.tvInfo)).setText(Html.fromHtml(infos[position]));
        return convertView;
    }
}
