/*
 * Hosts a navigation drawer that swaps screens into one fragment container, and tracks the drawer,
 * a banner ad and the back button. onCreate sets the layout and starts a worker thread that fills
 * the shared lists in AppData from the database. It then shows the test screen first, wires the
 * drawer toggle and navigation listener, and requests an ad. Each drawer choice either replaces
 * the fragment and title or runs a one-off action, and then closes the drawer. The back button
 * closes the drawer if it is open, or else shows a rate or exit dialog chosen by a stored flag.
 */
package com.dravetix.learnkoreantopik;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravetix.learnkoreantopik.activities.PrivacyActivity;
import com.dravetix.learnkoreantopik.database.DatabaseAdapter;
import com.dravetix.learnkoreantopik.fragments.GrammarFragment;
import com.dravetix.learnkoreantopik.fragments.TopikTestFragment;
import com.dravetix.learnkoreantopik.fragments.VideoFragment;
import com.dravetix.learnkoreantopik.constants.AppData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * The activity is its own drawer item listener, and onCreate registers it with the NavigationView.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set only in initAds, and kept so the pause, resume and destroy callbacks reach the same
     * banner.
     */
    private AdView adView;

    /**
     * Replaces whatever is in fragment_container and commits at once, so a caller must pass a
     * fresh transaction each time.
     */
    public void showFragment(FragmentTransaction fragmentManager, Fragment fragment){
        fragmentManager.replace(R.id.fragment_container, fragment);
        fragmentManager.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // A new transaction is begun for each selection because a committed transaction cannot be
        // used again.
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

        // An id matching no branch changes nothing here, but the drawer is still closed below.
        if (id == R.id.nav_topiktest) {
            showFragment(fragmentManager, new TopikTestFragment());
            setTitle(getResources().getString(R.string.topik_test));
        } else if (id == R.id.nav_grammar) {
            // The grammar screen reads grammarType when it is built. It must be set before the
            // fragment is created, with 0 for the plain list and 1 for confusing grammar.
            AppData.grammarType = 0;
            showFragment(fragmentManager, new GrammarFragment());
            setTitle(getResources().getString(R.string.grammar));
        } else if (id == R.id.nav_confusing) {
            AppData.grammarType = 1;
            showFragment(fragmentManager, new GrammarFragment());
            setTitle(getResources().getString(R.string.confusing_grammar));
        } else if (id == R.id.nav_video) {
            showFragment(fragmentManager, new VideoFragment());
            setTitle(getResources().getString(R.string.videos));
        } else if (id == R.id.nav_rate) {
            // The thank-you toast is shown right after rateApp returns, whatever that call did.
            AppData.rateApp(this);
            String strMessages = getResources().getString(R.string.thank_for_your_review);
            Toast.makeText(this, strMessages, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_feedback) {
            AppData.sendFeedback(this);
        } else if (id == R.id.nav_policy) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
            // Called right after startActivity so the slide animations apply to this transition.
            overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
        }

        // Runs for every item, including the ones that leave this screen or open another app.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        // Returning true marks the item as handled by this listener.
        return true;
    }

    public void loadData(){
        // Each list is replaced with a new empty one first, so code that reads AppData before the
        // queries finish finds empty lists rather than the earlier ones.
        AppData.grammarInfos = new ArrayList<>();
        AppData.questionList = new ArrayList<>();
        AppData.confusingGrammars = new ArrayList<>();

        DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        // createDataBase runs before openDataBase, and both run before any query.
        databaseAdapter.createDataBase();
        databaseAdapter.openDataBase();

        AppData.questionList = databaseAdapter.getTopikTests();
        AppData.grammarInfos = databaseAdapter.getGrammarInfos();
        AppData.confusingGrammars = databaseAdapter.getConfusingGrammars();

        // Closed only after all three lists have been read.
        databaseAdapter.close();
    }

    //Rate Confirmation
    public void showRateDialog() {
        String strTitle = getResources().getString(R.string.rating_confirmation);
        final Dialog dialog = new Dialog(this);
        // The title feature must be requested before setContentView, or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dialog);
        TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        tvDescription.setText(strTitle);

        TextView btnRate = (TextView) dialog.findViewById(R.id.bt_rate);
        TextView btnExit = (TextView) dialog.findViewById(R.id.bt_exit);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
                // Clearing isFirstRunExit makes later back presses show the exit dialog instead of
                // this one. The file name and key must match those read in onBackPressed.
                getSharedPreferences("PrefsAppExit", MODE_PRIVATE).edit().putBoolean("isFirstRunExit", false).apply();
                AppData.rateApp(MainActivity.this);
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting from here leaves the flag set, so the next back press after a restart
                // shows the rate dialog again.
                finish();

            }
        });
        // The dialog is not shown once the activity is finishing, because its window may already
        // be going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    //Exit Confirmation
    public void showExitDialog() {
        String strTitle = getResources().getString(R.string.exit_confirmation);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        tvDescription.setText(strTitle);

        TextView btnYes = (TextView) dialog.findViewById(R.id.bt_yes);
        TextView btnNo = (TextView) dialog.findViewById(R.id.bt_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the activity, while the other button only closes the dialog.
                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    //Add banner ads
    public void initAds(){
        adView = (AdView) findViewById(R.id.adView_mainActivity);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                // The ad frame stays hidden until an ad has loaded, and then slides in from the
                // bottom.
                FrameLayout layoutAds = (FrameLayout)findViewById(R.id.frame_adview);
                layoutAds.setVisibility(View.VISIBLE);
                layoutAds.startAnimation(AnimationUtils.makeInChildBottomAnimation(adView.getContext()));
            }
        });
        if (adView != null){
            // Loads with a default request that has no extra targeting.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the first back press, so no dialog appears while it is showing.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // The flag defaults to true, so the rate dialog appears until the user presses its
            // rate button.
            boolean isFirstRunExit = getSharedPreferences("PrefsAppExit", MODE_PRIVATE).getBoolean("isFirstRunExit", true);
            if (isFirstRunExit) {
                showRateDialog();
            } else {
                showExitDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The database copy and queries run off the UI thread so onCreate can finish without
        // waiting for them.
        Thread thread = new Thread() {
            @Override
            public void run() {
                loadData();
            }
        };
        thread.start();

        // The first screen matches what the nav_topiktest item shows, with the same title.
        setTitle(getResources().getString(R.string.topik_test));
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.fragment_container, new TopikTestFragment());
        fragmentManager.commit();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two string ids are accessibility descriptions for opening and closing the drawer.
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is registered as the drawer listener before toggle.syncState() is called.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Item clicks go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        // Called after setContentView because initAds looks up views in this layout.
        initAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the banner releases its resources along with the activity.
        if (adView != null){
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null){
            // Pausing stops the ad view's own activity while the screen is not visible.
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null){
            // Resumes the ad view paused in onPause.
            adView.resume();
        }
    }
}
