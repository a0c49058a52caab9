/*
 * Offers four buttons that each open the same TopikVideos screen for a different category. The
 * choice does not travel in the Intent. Each click writes a number from 0 to 3 into the static
 * AppData.videoType before starting the activity, so that field holds the last category picked.
 * Every launch uses the same slide-in animation pair.
 */
package com.dravetix.learnkoreantopik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.activities.TopikVideos;
import com.dravetix.learnkoreantopik.constants.AppData;

public class VideoFragment extends Fragment {

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =
                inflater.inflate(R.layout.video_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is the view returned by onCreateView, so these lookups search the inflated
        // video_fragment layout. An id missing there gives null, and setting its listener then
        // throws.
        LinearLayout btVideoBasic = (LinearLayout) rootView.findViewById(R.id.btVideoBasic);
        LinearLayout btVideoReading = (LinearLayout) rootView.findViewById(R.id.btVideoReading);
        LinearLayout btVideoConversation = (LinearLayout) rootView.findViewById(R.id.btVideoConversation);
        LinearLayout btVideoTopik = (LinearLayout) rootView.findViewById(R.id.btVideoTopik);

        btVideoBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 is for the basic button; the reading, conversation and topik buttons below use
                // 1, 2 and 3.
                AppData.videoType = 0;
                final Intent intent = new Intent(VideoFragment.this.getActivity(), TopikVideos.class);
                // The field is written before startActivity, so it is already set when TopikVideos
                // starts.
                startActivity(intent);
                // Replaces the default transition with the slide pair for this launch.
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        btVideoReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the basic button, with videoType 1.
                AppData.videoType = 1;
                final Intent intent = new Intent(VideoFragment.this.getActivity(), TopikVideos.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        btVideoConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow, with videoType 2.
                AppData.videoType = 2;
                final Intent intent = new Intent(VideoFragment.this.getActivity(), TopikVideos.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        btVideoTopik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow, with videoType 3, the last of the four values.
                AppData.videoType = 3;
                final Intent intent = new Intent(VideoFragment.this.getActivity(), TopikVideos.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });
    }
}
