/*
 * Application subclass that prepares the process at startup. It enables multidex, initializes
 * Firebase and Crashlytics, and creates the AppOpenManager. It then starts the Google Mobile Ads
 * SDK and logs each adapter's status once initialization completes.
 */
package com.welvilix.calculatorvault;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public class BaseApp extends MultiDexApplication {

   @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
       // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can be
       // loaded by the time the rest of the startup code runs.
       MultiDex.install(this);
    }

  @Override
  public void onCreate() {
    super.onCreate();
      FirebaseApp.initializeApp(this);

    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

    firebaseCrashlytics.log("my message");

      // The instance is not stored; its constructor registers it with the application and the
      // process lifecycle, and those registrations keep it reachable.
      new AppOpenManager(this,this);

    // Initialize the Google Mobile Ads SDK.
    MobileAds.initialize(
        this,
        new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {

            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            // Logs one line per adapter with its description and latency.
            for (String adapterClass : statusMap.keySet()) {
              AdapterStatus status = statusMap.get(adapterClass);
              Log.d(
                  "MyApp",
                  String.format(
                      "Adapter name: %s, Description: %s, Latency: %d",
                      adapterClass, status.getDescription(), status.getLatency()));
            }


          }
        });

  }
}
