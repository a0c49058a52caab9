/*
 * Fills recycled video rows from two parallel arrays, number then title, with the numbers array
 * setting the row count.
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
 * A row per video: its number and its title.
 */
public class VideoListAdapter extends ArrayAdapter<String> {
    private final String[] numbers;
    private final String[] titles;

    public VideoListAdapter(Context context, String[] numbers, String[] titles) {
        // titles must hold at least numbers.length entries, or getView throws for the rows past
        // its end.
        super(context, R.layout.video_list_item, numbers);
        this.numbers = numbers;
        this.titles = titles;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a row handed back by the list. Both texts are overwritten, so no old content
        // stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvNumber)).setText(numbers[position]);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(titles[position]);
        return convertView;
    }
}
