/*
 * Shows a splash screen with a spinner, builds a Realtime Database reference to the "user" path,
 * reads the app version, and hands control to SplashStartupTask after four seconds. navigateNext
 * sends the user to ConfigurePasswordActivity when no PIN is stored, and otherwise to
 * CalculatorActivity unless the launching intent reported a password match. loadAd initialises
 * Mobile Ads and loads an interstitial. A failed load calls navigateNext straight away, while a
 * loaded ad is shown and gets SplashFullScreenCallback. The static interstitialAd field keeps the
 * last loaded ad across activity instances.
 */
package com.welvilix.calculatorvault;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;

import app.ads.SplashFullScreenCallback;
import app.ads.SplashStartupTask;
import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import com.github.ybq.android.spinkit.style.SpinKitStyle;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;

import java.util.Map;
import java.util.Objects;

public class SplashActivity extends FaceDownActivity {
    public FirebaseRemoteConfig remoteConfig;
    public PreferenceHelper passwordStore;
    public DatabaseReference databaseReference;
    /**
     * Static, so every SplashActivity instance and any code outside this class sees the same ad.
     */
    public static InterstitialAd interstitialAd;
    public double unusedDoubleA, unusedDoubleB, appVersion;
    /**
     * When true and a PIN exists, navigateNext starts nothing.
     */
    public boolean passwordMatch;
    public com.facebook.ads.InterstitialAd fbInterstitial;

    public SplashActivity() {
        new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfig = AppUtils.getRemoteConfig();
        setContentView(R.layout.activity_splash);
        passwordStore = new PreferenceHelper(this);
        passwordMatch = getIntent().getBooleanExtra("Password_match", false);

        // Resolve the database URL and obtain the "user" reference
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        String databaseUrl = firebaseApp.options.databaseUrl;
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted();
            // Without a project ID there is no URL to build, so startup ends in a
            // DatabaseException.
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.checkNotDeleted();
            databaseUrl = builder.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();
        }
        FirebaseDatabase firebaseInstance;
        // The class-level lock serialises the URL checks and the lookup of the database instance
        // for this URL.
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.checkNotDeleted();
            // The database component comes from the app's component runtime and supplies the
            // FirebaseDatabase for the parsed repo info.
            FirebaseDatabaseComponent databaseComponent = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
            // The URL has to name the database root; something like ".../users" carries a path and
            // is rejected with a DatabaseException.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            firebaseInstance = databaseComponent.get(parsedUrl.repoInfo);
        }
        // The repo is created lazily under the instance lock, so it is built only once even if several
        // threads reach this point.
        synchronized (firebaseInstance) {
            if (firebaseInstance.repo == null) {
                Objects.requireNonNull(firebaseInstance.repoInfo);
                firebaseInstance.repo = RepoManager.createRepo(firebaseInstance.app, firebaseInstance.repoInfo, firebaseInstance);
            }
        }
        // "user" is validated as a root path string before the Path and reference are built on the
        // shared repo.
        Validation.validateRootPathString("user");
        Path path = new Path("user");
        databaseReference = new DatabaseReference(firebaseInstance.repo, path);


        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName has to be a plain decimal for parseDouble, so "2.5" gives 2.5, while "2.5.1"
        // throws NumberFormatException.
        appVersion = Double.parseDouble(info.versionName);


        // After 4000 ms SplashStartupTask runs on the looper of the thread that created this
        // Handler.
        new Handler().postDelayed(new SplashStartupTask(this), 4 * 1000);
        ProgressBar progress = findViewById(R.id.spin_kit);
        // A SpinKitStyle animation replaces the progress bar's default indeterminate drawable.
        progress.setIndeterminateDrawable(new SpinKitStyle());
    }

    public void navigateNext() {
        // No stored PIN means one still has to be created, so the configure screen opens with
        // "ACTION_CREATE" and the splash is finished so back cannot return to it.
        if (TextUtils.isEmpty(passwordStore.getString(R.string.pin_code_lock))) {
            Intent intent = new Intent(SplashActivity.this, ConfigurePasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("ACTION", "ACTION_CREATE");
            startActivity(intent);
            finish();
            return;
        }
        if (!passwordMatch) {
            Intent calculatorIntent = new Intent(SplashActivity.this, CalculatorActivity.class);
            calculatorIntent.putExtra("FIRST_VERIFY", false);
            calculatorIntent.putExtra("PASSWORD", passwordStore.getString(R.string.pin_code_lock));
            calculatorIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            // The reset flag is forwarded unchanged from the intent that started the splash.
            calculatorIntent.putExtra("reset_applock_password", getIntent().getBooleanExtra("reset_applock_password", false));
            startActivity(calculatorIntent);

            finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the same task, so back
        // leaves the app.
        finishAffinity();
    }

    /**
     * Initialises the Mobile Ads SDK, then loads the splash interstitial; either outcome of the
     * load leads on to the next screen or to the ad.
     */
    public final void loadAd() {
        try {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Logs each adapter's name, description and latency once initialisation
                    // finishes.
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }

                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit ID comes from a string resource, and the callback keeps this activity
            // for later use.
            InterstitialAd.load(this, getResources().getString(R.string.interstitial_app_loading), adRequest, new SplashAdLoadCallback(this) {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    // Clearing the static field drops any earlier ad, and navigating right away
                    // stops the splash from waiting on an ad that failed.
                    interstitialAd = null;
                    navigateNext();
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.i(TAG, "onAdLoaded");
                    if (interstitialAd != null) {
                        interstitialAd.show(SplashActivity.this);
                    } else {
                        navigateNext();
                    }
                    // Inside this anonymous callback "this" is the load callback, not the
                    // activity; SplashFullScreenCallback reaches the activity through its activity
                    // field.
                    ad.setFullScreenContentCallback(new SplashFullScreenCallback(this));
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Load callback of the splash interstitial; SplashFullScreenCallback reaches the activity
     * through it.
     */
    public static class SplashAdLoadCallback extends InterstitialAdLoadCallback {
        public final SplashActivity activity;

        public SplashAdLoadCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
