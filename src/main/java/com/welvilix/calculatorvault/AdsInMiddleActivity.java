/*
 * Interim screen that shows a progress bar while remote config is fetched and activated, with the
 * result handed to AdsMiddleTaskListener. openMainActivity then launches MainActivity with
 * Password_match set to true, passing the stored PIN, and closes this screen.
 */
package com.welvilix.calculatorvault;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.facebook.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsMiddleTaskListener;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

public class AdsInMiddleActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public int progress = 0;
    public final Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    public PreferenceHelper prefs;
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public void openMainActivity() {
        Intent intent = new Intent(AdsInMiddleActivity.this, MainActivity.class);
        intent.putExtra("FIRST_VERIFY", false);
        // Reads the saved PIN, so prefs must be set in onCreate before this is called.
        intent.putExtra("PASSWORD", prefs.getString(R.string.pin_code_lock));
        intent.putExtra("Password_match", true);
        intent.putExtra("IS_RESET", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // Forwards the reset flag received by this screen, defaulting to false when it is absent.
        intent.putExtra("reset_applock_password", getIntent().getBooleanExtra(
                "reset_applock_password", false));
        startActivity(intent);
        // Removes this screen from the back stack, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_in_middle);
        remoteConfig = AppUtils.getRemoteConfig();

        prefs = new PreferenceHelper(this);

        progressBar = findViewById(R.id.pBar);

        remoteConfig.fetchAndActivate().addOnCompleteListener(this,
                new AdsMiddleTaskListener(this));


        // A background thread raises progress by one every 100 ms until it reaches 50, so the bar
        // reaches 50 after about five seconds. Each update is posted through handler, which was
        // created on the main thread, because views may only be touched there.
        new Thread(new Runnable() {
            public void run() {
                while (progress < 50) {
                    progress += 1;
                    // Update the progress bar on the UI thread
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progress);
                        }
                    });
                    try {
                        // Sleep for 100 milliseconds.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

}
