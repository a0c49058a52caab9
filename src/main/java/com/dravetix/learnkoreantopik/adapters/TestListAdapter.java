/*
 * Maps four parallel arrays onto recycled test rows. titles sets the row count, and the other
 * three arrays are read at the same index.
 */
package com.dravetix.learnkoreantopik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.R;

/**
 * A row per test: its title, its duration in minutes, its saved best score, and a mark on a test
 * whose lock is set.
 */
public class TestListAdapter extends ArrayAdapter<String> {
    private final String[] titles;
    private final int[] durations;
    /**
     * Shown through R.string.score. A value of 12 comes out as "Best score: 12", as
     * MainActivityTest expects.
     */
    private final int[] scores;
    private final boolean[] locks;

    public TestListAdapter(Context context, String[] titles, int[] durations, int[] scores, boolean[] locks) {
        super(context, R.layout.test_list_item, titles);
        this.titles = titles;
        this.durations = durations;
        this.scores = scores;
        this.locks = locks;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.test_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(titles[position]);
        ((TextView) convertView.findViewById(R.id.tvDuration)).setText(
                getContext().getString(R.string.minutes, durations[position]));
        ((TextView) convertView.findViewById(R.id.tvScore)).setText(
                getContext().getString(R.string.score, scores[position]));
        // INVISIBLE rather than GONE keeps the mark's space, so rows with and without it line up.
        // Both states must be set because a recycled row may carry the previous row's visibility.
        convertView.findViewById(R.id.ivMark).setVisibility(locks[position] ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
