/*
 * Lists ten practice tests with each one's saved score and flag, and starts TopikActivity for the
 * tapped test. onCreate fills parallel arrays with defaults, then loadProgress overwrites scores
 * and locks from the PrefsTopikTest preferences. onResume reloads them and builds a new adapter,
 * so scores written to those preferences while another screen was in front show when the list
 * returns.
 */
package com.dravetix.learnkoreantopik.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.activities.TopikActivity;
import com.dravetix.learnkoreantopik.adapters.TestListAdapter;
import com.dravetix.learnkoreantopik.constants.AppData;

public class TopikTestFragment extends Fragment {

    View rootView;
    private ListView listView;
    private TestListAdapter adapter;

    private int testCount = 10;
    /**
     * Offset added to the array index to form the preference key index. It is 0, so array slot i
     * reads key index i.
     */
    private int position = 0;

    private String[] titles;
    int[] durations;
    int[] scores;
    int[] ids;
    private boolean[] locks;

    /**
     * Keys come from AppData.getScoreKey for indexes position through position + scores.length -
     * 1, which is 0 to 9 here, and a missing key reads as 0. A score above 0 sets the matching
     * locks entry to true. Nothing here sets it back to false, so only onCreate clears it.
     */
    public void loadProgress() {
        SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("PrefsTopikTest", Context.MODE_PRIVATE);
        if(sharedPreferences != null) {
            for(int i = position; i < (position + scores.length); i++) {
                scores[i - position] = sharedPreferences.getInt(AppData.getScoreKey(i),0);
            }
        }

        for(int i = 0; i < scores.length; i++) {
            if(scores[i] > 0) locks[i] = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = new String[testCount];
        durations = new int[testCount];
        scores = new int[testCount];
        ids = new int[testCount];
        locks = new boolean[testCount];

        // Each test starts with duration 20, score 0, flag false and a 1-based title, for example
        // Topik test 3 when i = 2.
        for (int i = 0; i < testCount; i++) {
            durations[i] = 20;
            scores[i] = 0;
            ids[i] = i + 1;
            titles[i] = "Topik test " + (i + 1);
            locks[i] = false;
        }
        loadProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =
                inflater.inflate(R.layout.grammar_fragment, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        // listView is assigned in onViewCreated, which the fragment lifecycle runs before
        // onResume.
        loadProgress();
        adapter = new TestListAdapter(getActivity(), titles, durations, scores, locks);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.invalidate();

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listview id comes from the grammar_fragment layout inflated in onCreateView.
        listView = (ListView) view.findViewById(R.id.listview);

        adapter = new TestListAdapter(getActivity(), titles, durations, scores, locks);

        listView.setAdapter(adapter);

        final Intent intent = new Intent(getActivity(), TopikActivity.class);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // The 0-based row position is sent as id_practice, not the 1-based ids entry, so
                // tapping Topik test 1 sends 0.
                intent.putExtra("id_practice", position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });
    }
}
