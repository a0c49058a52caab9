/*
 * Shows a numbered list from one of two grammar collections held in AppData and opens a detail
 * screen for the tapped row. onCreate picks the collection from AppData.grammarType and copies its
 * entries into three parallel arrays. onViewCreated hands those arrays to GrammarListAdapter. Only
 * the row index, not the entry, is passed on to GrammarDetailActivity.
 */
package com.dravetix.learnkoreantopik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.activities.GrammarDetailActivity;
import com.dravetix.learnkoreantopik.adapters.GrammarListAdapter;
import com.dravetix.learnkoreantopik.constants.AppData;

public class GrammarFragment extends Fragment {

    View rootView;
    private ListView listView;
    private GrammarListAdapter adapter;

    private String[] numbers;
    private String[] labels;
    private String[] infos;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Any grammarType other than 0 or 1 leaves leng at 0, which gives an empty list.
        int leng = 0;
        // 0 = grammar infos, 1 = confusing grammars
        if(AppData.grammarType == 0) leng = AppData.grammarInfos.size();
        else if(AppData.grammarType == 1) leng = AppData.confusingGrammars.size();

        Log.d("applog", "leng = " + leng);

        numbers = new String[leng];
        labels = new String[leng];
        infos = new String[leng];

        for(int i = 0;  i < leng; i++) {
            // Numbers are 1-based strings, so three entries give "1", "2" and "3". All three
            // arrays share index i with the source list.
            numbers[i] = "" + (i + 1);

            if(AppData.grammarType == 0)
            {
                labels[i] = AppData.grammarInfos.get(i).getMeaning();
                infos[i] = AppData.grammarInfos.get(i).getExample();
            }
            else if(AppData.grammarType == 1)
            {
                labels[i] = AppData.confusingGrammars.get(i).getText();
                infos[i] = AppData.confusingGrammars.get(i).getAnswer();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =
                inflater.inflate(R.layout.grammar_fragment, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.listview);

        adapter = new GrammarListAdapter(getActivity(), numbers, labels, infos);

        listView.setAdapter(adapter);

        // One Intent is built and reused for every tap. putExtra replaces value_position each
        // time, so only the latest position is sent.
        final Intent intent = new Intent(getActivity(), GrammarDetailActivity.class);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // position is the 0-based row index, which is also the index into the AppData list
                // that onCreate chose by grammarType.
                intent.putExtra("value_position",position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });
    }


}
