/*
 * Lists the videos of one category chosen by AppData.videoType, numbering each row from 1, and
 * opens a tapped video's link in an external app through a view intent. Each tap rechecks
 * connectivity first and shows a dialog instead when the device is offline. An interstitial ad
 * helper is created when the screen is built so that an ad loads in the background. That ad is
 * shown once the user leaves with back or the toolbar arrow.
 */
package com.dravetix.learnkoreantopik.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.adapters.VideoListAdapter;
import com.dravetix.learnkoreantopik.ads.InterstitialAdHelper;
import com.dravetix.learnkoreantopik.constants.AppData;

public class TopikVideos extends AppCompatActivity {

    private String[] numbers;
    private String[] titles;
    private String[] urls;

    private ListView videoListView;
    private VideoListAdapter adapter;
    /**
     * Last result of isNetworkAvailable, refreshed on every list tap.
     */
    private Boolean isConnected = false;
    private InterstitialAdHelper adHelper = null;

    /**
     * Reports connected only when an active network exists and says it is connected; having no
     * active network counts as offline. The result is also stored in isConnected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        return isConnected;
    }

    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.connect_internet_dialog);
        TextView btTry = (TextView) dialog.findViewById(R.id.btTry);
        // The try button only closes the dialog; the next tap on a video checks the network again.
        btTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        // The ad is requested after the activity has begun finishing; showAd does nothing if no ad
        // has loaded yet.
        if(adHelper != null){
            adHelper.showAd();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init view
        this.setContentView(R.layout.list_video);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Only this array's length is used, to size the row numbers, whatever category is shown.
        String[] videos = getResources().getStringArray(R.array.video_basic);

        // Get ListView from the layout
        videoListView = (ListView) findViewById(R.id.listview);

        // Each category sets the titles, the toolbar title and the URL array together, so a row's
        // position indexes both titles and urls; a value other than 0 to 3 sets none of them.
        switch (AppData.videoType) {
            case 0:
                titles = getResources().getStringArray(R.array.video_basic);
                getSupportActionBar().setTitle(R.string.video_basic);
                urls = getResources().getStringArray(R.array.arrVideoBasic);
                break;
            case 1:
                titles = getResources().getStringArray(R.array.video_read);
                getSupportActionBar().setTitle(R.string.video_read);
                urls = getResources().getStringArray(R.array.arrVideoReading);
                break;
            case 2:
                titles = getResources().getStringArray(R.array.video_conver);
                getSupportActionBar().setTitle(R.string.video_conver);
                urls = getResources().getStringArray(R.array.arrVideoConversasion);
                break;
            case 3:
                titles = getResources().getStringArray(R.array.video_topik);
                getSupportActionBar().setTitle(R.string.video_topik);
                urls = getResources().getStringArray(R.array.arrVideoTopik);
                break;
        }
        numbers = new String[videos.length];

        // numbering starting at 1
        for (int index = 0; index < videos.length; index++) {
            numbers[index] = "" + (index + 1);
        }
        // Created once per activity so the ad it starts loading now can be ready by the time the
        // user goes back.
        if(adHelper == null){
            adHelper = new InterstitialAdHelper(this);
        }
        adapter = new VideoListAdapter(this, numbers, titles);

        // setAdapter
        videoListView.setAdapter(adapter);
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position selects the URL that matches the title shown in that row,
                // and the system picks the app that opens it.
                isConnected = isNetworkAvailable();
                if (!isConnected) {
                    showNoInternetDialog();
                }
                else{
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(urls[position])));
                }
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // handle click toolbar back button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
