/*
 * Runs when MainActivity's remote config fetch completes and sets up the home-screen ad slot and
 * the interstitial from the returned values. The home_square_ads value selects one of four
 * layouts: AdMob banner, AdMob native, Audience Network banner or Audience Network native. Each
 * branch shows only its own view among the four card and banner views and hides the other three.
 * The interstitial value is then written to default shared preferences as pref_ads, and it decides
 * which interstitial loader fills the activity's fields.
 */
package app.ads;

import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.util.AppUtils;
import app.ads.util.NativeHomeAdListener;
import app.ads.util.AdLoadFailureListener;
import app.ads.util.FbNativeAdListener;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final MainActivity activity;

    public RemoteConfigCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch only skips this log; the getString calls below still read the config's
        // current values.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        String type = activity.adConfigManager.getString("home_square_ads");
        if (type.equals("admob_banner")) {

            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Posting to the container puts the load on the UI message queue, so it runs after the
            // work already queued there.
            activity.admobBannerContainer.post(new MainActivityLoadTask(activity));

        } else if (type.equals("admob_native")) {

            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.VISIBLE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            FrameLayout frame = activity.commonFrame;
            AdLoader.Builder builder = new AdLoader.Builder(activity,
                    activity.getResources().getString(R.string.native_home_admob_ads));
            // commonFrame is made visible and passed, along with the activity, to
            // NativeHomeAdListener.
            frame.setVisibility(View.VISIBLE);
            builder.forNativeAd(new NativeHomeAdListener(activity, frame));
            // Video in the native ad starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            // Load failures go to AdLoadFailureListener; this chain also requests custom
            // mute-this-ad support and starts the load with a default request.
            builder.withAdListener(new AdLoadFailureListener())
                    .withNativeAdOptions(new NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).build()).build()
                    .loadAd(new AdRequest.Builder().build());

        } else if (type.equals("fb_banner")) {

            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            LinearLayout container = activity.fbBannerContainer;
            // The Audience Network SDK is initialized here, before the RECTANGLE_HEIGHT_250 banner
            // is created and added to the container.
            AudienceNetworkAds.initialize(activity);
            AdView adView = new AdView(activity, activity.getString(R.string.banner_home_square_fb), AdSize.RECTANGLE_HEIGHT_250);
            container.addView(adView);
            AppUtils.loadFbBanner(adView);

        } else if (type.equals("fb_native")) {

            activity.fbNativeCard.setVisibility(View.VISIBLE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            NativeAdLayout adLayout = activity.nativeAdContainer;
            NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.native_home_fb_ads));
            // The listener gets the ad, the activity and the layout, and is attached through the
            // load config before loadAd starts the request.
            FbNativeAdListener listener = new FbNativeAdListener(nativeAd, activity, adLayout);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());

        } else {
            // Any value not matched above shows the AdMob banner container as admob_banner does,
            // but posts MainActivityRefreshTask instead of MainActivityLoadTask.
            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.post(new MainActivityRefreshTask(activity));
        }

        String interstitialAd = activity.adConfigManager.getString("interstitial");
        // commit writes synchronously, so the value is stored before any interstitial load below
        // starts.
        PreferenceManager
                .getDefaultSharedPreferences(activity)
                .edit()
                .putString("pref_ads", interstitialAd)
                .commit();

        if (interstitialAd.equals("admob"))
        {

            activity.interstitialAd_admob = activity.loadAdmobInterstitial(activity, activity.getResources().getString(R.string.interstial_common_admob));

        } else if (interstitialAd.equals("fb"))
        {

            activity.fbInterstitialAd = activity.loadFacebookInterstitial(activity);
            AppUtils.loadFbInterstitial(activity, activity.fbInterstitialAd);

        } else
        {

            // Unknown values load the AdMob interstitial, the same as admob.
            activity.interstitialAd_admob = activity.loadAdmobInterstitial(activity, activity.getResources().getString(R.string.interstial_common_admob));

        }
    }
}
