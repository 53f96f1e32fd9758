/*
 * Tracks the current activity through activity lifecycle callbacks and observes the process
 * lifecycle. When the app comes to the foreground (ON_START), a loaded app open ad is shown over
 * that activity. If no ad is held, or isShowingAd is true, onStart calls loadAd instead. appOpenAd
 * holds at most one loaded ad, and loadAd does nothing while it is set.
 */
package com.welvilix.calculatorvault;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenAdCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/** Loads app open ads and shows them on the lifecycle ON_START event. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  /**
   * Static; onStart checks it so a second ad is not shown while it is true.
   */
  public static boolean isShowingAd = false;

  public  AppOpenAd appOpenAd = null;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public final Application application;
  public Activity currentActivity;

  public AppOpenManager(Application application,Context context) {

    this.application = application;
    // Both registrations are needed: the activity callbacks keep currentActivity up to date, and
    // the process observer is what triggers onStart.
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.sInstance.mRegistry.addObserver( this);

  }

  /** Loads an app open ad. */
  public void loadAd() {

    // Do not load an ad if there is an unused one.
    if (appOpenAd != null) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            // Kept until it is shown; loadAd returns early while this is non-null.
            appOpenAd=ad;
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error.
            Log.d("AppOpenManager", "error in loading");

          }
        };
    AdRequest request = new AdRequest.Builder().build();
    AppOpenAd.load(
        application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }




  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Remembered so onStart has an activity to show the ad over.
    currentActivity = activity;
    if (!activity.getClass().getSimpleName().equals("SplashActivity")) {
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
    if (!activity.getClass().getSimpleName().equals("SplashActivity")) {
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared so a destroyed activity is not held.
    currentActivity = null;
  }

  /** Shows the app open ad on the ON_START event, or loads one if none is ready. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    if (!isShowingAd && appOpenAd != null) {
      Log.d("AppOpenManager", "Will show ad.");
      AppOpenAdCallback callback=new AppOpenAdCallback(this);
      // The ad is not shown over SplashActivity, which is matched by simple class name; in that
      // case the loaded ad is kept for a later start.
      if (!currentActivity.getClass().getSimpleName().equals("SplashActivity")) {
        appOpenAd.setFullScreenContentCallback(callback);
        appOpenAd.show(currentActivity);
      }
    }
    else{
      Log.d("AppOpenManager", "Can not show ad.");
      loadAd();
    }
    Log.d("AppOpenManager", "onStart");
  }

}
