/*
 * Displays stored intruder selfies one per page in a swipeable pager, starting at the page index
 * passed in the launching intent. onCreate gets the ORMLite helper, loads every selfie newest
 * first and hands that list to the pager adapter. onDestroy releases the helper again, and onPause
 * closes the task's activities when the screen is no longer on.
 */
package com.welvilix.calculatorvault.settings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.viewpager.widget.ViewPager;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.IntruderSelfie;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import app.ads.FaceDownActivity;
import app.ui.adapter.IntruderSelfiePagerAdapter;
import app.ads.util.AppUtils;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Intruder selfie detail activity: Shows intruder picture and detail.
 */
public class IntruderSelfieDetailActivity extends FaceDownActivity {

    public ViewPager viewPager;
    /**
     * Starts as an empty list, so if the query throws, the adapter still receives a non-null list
     * with no pages.
     */
    public ArrayList<IntruderSelfie> selfies=new ArrayList<>();
    public DatabaseHelper databaseHelper=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intruder_selfie_detail);
        AppUtils.setupToolbar(this,getString(R.string.intruder_selfie));
        int position=0;
        if(getIntent() != null) {
            // The index is applied to the newest-first order loaded below, so 0 opens the most
            // recent selfie; 0 is also used when the extra is absent.
            position = getIntent().getIntExtra("position", 0);
        }
        viewPager=findViewById(R.id.intruderSelfie_viewPager);
        try {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            Dao<IntruderSelfie, Integer> intruderSelfieDao = databaseHelper.getIntruderSelfieDao();
            // Get intruder selfies, newest first
            selfies=(ArrayList<IntruderSelfie>)intruderSelfieDao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Set adapter for view pager
        IntruderSelfiePagerAdapter pagerAdapter=new IntruderSelfiePagerAdapter(this,selfies);
        viewPager.setAdapter(pagerAdapter);
        // Set current item of view pager
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPause() {
        // Close the app when the screen turns off
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn;
        // isInteractive is available from API 20, so Lollipop and later use it and older releases
        // fall back to the deprecated isScreenOn.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            isScreenOn = pm.isInteractive();
        }else{
            //noinspection deprecation
            isScreenOn = pm.isScreenOn();
        }
        if (!isScreenOn) {
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity, and it runs before super.onPause.
            finishAffinity();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (databaseHelper != null) {
            // releaseHelper balances the getHelper call in onCreate, since ORMLite counts helper
            // users; nulling the field means the release happens only once.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }
}
