/*
 * Manages the break-in alert setting and lists the stored intruder selfies. onCreate restores the
 * on/off switch from preferences and starts the remote-config fetch whose completion is handled by
 * AdsReadyListener. It then loads the selfies newest first, switches between the list and an
 * empty-state message, and attaches an adapter with swipe handling only when at least one entry
 * exists. Leaving by back or the toolbar home button may show an interstitial, and onDestroy
 * requests a file backup and releases the database helper obtained in onCreate.
 */
package com.welvilix.calculatorvault.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.IntruderSelfie;
import com.welvilix.calculatorvault.receiver.BackupFilesIntentService;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import app.ads.FaceDownActivity;
import app.ui.adapter.IntruderSelfieAdapter;
import ui.swipe.SwipeTouchCallback;
import app.ads.listener.AdsReadyListener;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.sql.SQLException;
import java.util.ArrayList;

public class IntruderSelfieSettingActivity extends FaceDownActivity {
    public PreferenceHelper prefs;
    public SwitchCompat intruderSelfieSwitch;
    public DatabaseHelper databaseHelper = null;
    /**
     * Stays null if the query throws; the exception then skips updateEmptyView and the adapter
     * setup, so both views keep their layout visibility.
     */
    public ArrayList<IntruderSelfie> selfieList;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout bannerContainer;
    public FrameLayout admobBannerContainer;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public InterstitialAd admobInterstitial;

    /**
     * Exactly one of the two views is visible. A size of 0 shows the message and hides the
     * recycler, and any other size does the reverse.
     */
    public void updateEmptyView(){
        if(selfieList.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad type comes from preferences. "fb" shows the Facebook interstitial, while "admob"
        // and any other value use the AdMob one, which is shown only if that field has been set.
        // super.onBackPressed has already been called at this point.
        if (PreferenceHelper.getAdType(IntruderSelfieSettingActivity.this).equals("admob")) {
            if (admobInterstitial != null) {
                admobInterstitial.show(this);
            }
        } else if (PreferenceHelper.getAdType(IntruderSelfieSettingActivity.this).equals("fb")) {
            AppUtils.showFbInterstitial(fbInterstitial);
        } else {
            if (admobInterstitial != null) {
                admobInterstitial.show(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intruder_selfie_setting);
        AppUtils.setupToolbar(this,getString(R.string.title_break_in_alert));
        prefs=new PreferenceHelper(this);
        // Get intruder selfie switch
        intruderSelfieSwitch =findViewById(R.id.intruderSelfieSwitch);
        remoteConfig = AppUtils.getRemoteConfig();
        // The Audience Network SDK is initialized before the remote-config fetch below is started.
        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.banner_admob);
        // Tying the listener to this activity means the Tasks API removes it when the activity
        // stops, so a late fetch result is not delivered to a stopped screen.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new AdsReadyListener(this));

        // Restore the saved switch state and store changes made by the user
        intruderSelfieSwitch.setChecked(prefs.getBoolean(R.string.pref_key_intruder_selfie, Boolean.FALSE));
        intruderSelfieSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out changes made from code, so only a toggle by the user's touch
            // is saved.
            if(buttonView.isPressed()){
                prefs.putBoolean(R.string.pref_key_intruder_selfie, isChecked);
                // The write is applied asynchronously, and the helper's stored editor is cleared
                // afterwards.
                prefs.getEditor().apply();
                prefs.editor = null;
            }
        });
        // Set up the list of intruder selfies
        recyclerView=findViewById(R.id.intruderSelfie_recyclerView);
        emptyView = findViewById(R.id.intruderSelfie_empty);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        try {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            Dao<IntruderSelfie, Integer> intruderSelfieDao = databaseHelper.getIntruderSelfieDao();
            // Get all intruder selfies with latest selfies shown first
            selfieList = (ArrayList<IntruderSelfie>)intruderSelfieDao.queryBuilder().orderBy("time", false).query();
            // This is called before the adapter check so that an empty list still shows the
            // message even though no adapter is attached.
            updateEmptyView(); // Update the empty view, show message for empty list
            // Set adapter if list is not empty
            if (selfieList != null && selfieList.size() > 0) {
                // Set adapter for recycler view
                IntruderSelfieAdapter selfieAdapter = new IntruderSelfieAdapter(this, selfieList, intruderSelfieDao);
                recyclerView.setAdapter(selfieAdapter);
                // Attach swipe handling to recycler view
                SwipeTouchCallback swipeCallback = new SwipeTouchCallback(selfieAdapter);
                // ItemTouchHelper turns swipe gestures on rows into calls on the callback, which
                // wraps the adapter.
                ItemTouchHelper swipeAttacher = new ItemTouchHelper(swipeCallback);
                swipeAttacher.attachToRecyclerView(recyclerView);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Start the file backup
        BackupFilesIntentService.startBackup(this);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is routed through onBackPressed so it gets the same
        // interstitial handling as the back key; the result from super is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
