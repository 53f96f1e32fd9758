/*
 * Settings screen for the face-down lock, with a switch that turns the feature on or off and a row
 * that opens a single-choice dialog of face-down actions. The switch state is saved to preferences
 * and mirrored in the static faceDownActive flag. Enabling it registers faceDownListener for the
 * accelerometer, and disabling it unregisters that listener. Ad views are looked up in onCreate
 * before the remote-config fetch hands the activity to FaceDownAdsListener, and leaving by back or
 * home may show an interstitial.
 */
package com.welvilix.calculatorvault.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.welvilix.calculatorvault.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.FaceDownActivity;
import app.ads.listener.FaceDownActionChoiceListener;
import app.ads.listener.FaceDownActionCancelListener;
import app.ads.listener.FaceDownActionOkListener;
import app.ads.listener.FaceDownAdsListener;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MobileFaceDownActivity extends FaceDownActivity {
    public LinearLayout faceDownAction;
    public SwitchCompat faceDownSwitch;
    public PreferenceHelper prefs;
    public int actionIndex;
    public String[] actionOptions;
    /**
     * Static, so the last switch choice is visible to other code across instances of this class
     * without reading preferences.
     */
    public static boolean faceDownActive;
    public FirebaseRemoteConfig remoteConfig;
    public InterstitialAd interstitialAd;
    public LinearLayout fbBanner;
    public FrameLayout admobBanner;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public CardView fbNativeCard;
    public CardView admobNativeCard;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout commonFrame;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_face_down);
        AppUtils.setupToolbar(this,getString(R.string.title_facedown_lock));
        remoteConfig = AppUtils.getRemoteConfig();
        prefs=new PreferenceHelper(this);
        faceDownAction=findViewById(R.id.faceDownAction);
        faceDownSwitch=findViewById(R.id.faceDownLock);
        fbNativeCard =findViewById(R.id.card_square_fb_native);
        admobNativeCard =findViewById(R.id.card_square_admob_native);
        admobBanner =findViewById(R.id.banner_square_admob);
        fbBanner =findViewById(R.id.banner_square_fb);
        nativeAdLayout =findViewById(R.id.native_ad_container);
        commonFrame =findViewById(R.id.framcommon);
        // The ad view fields are assigned above, before the fetch starts, so they are already set
        // when the completion listener that receives this activity runs.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new FaceDownAdsListener(this));
        faceDownAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The option labels are reloaded from resources on each tap. The dialog preselects
                // the stored pref_face_down_type index, defaulting to 0 for the first option, and
                // the OK, Cancel and choice listeners all receive this activity.
                actionOptions = getResources().getStringArray(R.array.facedown_action);
                new AlertDialog.Builder(MobileFaceDownActivity.this)
                        .setTitle(R.string.facedownlock_action)
                        .setPositiveButton(R.string.ok, new FaceDownActionOkListener(MobileFaceDownActivity.this))
                        .setNegativeButton(R.string.cancel, new FaceDownActionCancelListener(MobileFaceDownActivity.this))
                        .setSingleChoiceItems(actionOptions, prefs.getInt(R.string.pref_face_down_type, 0), new FaceDownActionChoiceListener(MobileFaceDownActivity.this))
                        .show();
            }
        });
        // Assigned before the switch listener is attached, because that listener registers and
        // unregisters the sensor through it.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        faceDownSwitch.setChecked(prefs.getBoolean(R.string.pref_is_face_down_enable, Boolean.FALSE));
        faceDownSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes made by the user's touch are handled; changes made from code leave the
            // preference, the static flag and the sensor registration untouched.
            if(buttonView.isPressed()){
                // commit writes synchronously, unlike apply, so the new value is stored before the
                // sensor is registered or unregistered.
                prefs.putBoolean(R.string.pref_is_face_down_enable, isChecked).commit();
                faceDownActive = isChecked;
                if(isChecked){
                    // Check exists the accelerometer support or no
                    if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                        Log.d("TAG", "TYPE_ACCELEROMETER not available");
                    }
                    // SENSOR_DELAY_NORMAL requests the slowest of the standard sensor update
                    // rates.
                    sensorManager.registerListener(faceDownListener, sensorManager.getDefaultSensor(
                            Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                }else{
                    // Unregistering with only the listener removes it from every sensor it is
                    // registered for.
                    sensorManager.unregisterListener(faceDownListener);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is sent through onBackPressed so the interstitial logic runs
        // there too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The AdMob interstitial is used for "admob" and for any type other than "fb". Each AdMob
        // path checks for null, so a back press with no ad loaded just leaves the screen.
        if (PreferenceHelper.getAdType(MobileFaceDownActivity.this).equals("admob")) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        } else if (PreferenceHelper.getAdType(MobileFaceDownActivity.this).equals("fb")) {
            AppUtils.showFbInterstitial(fbInterstitial);
        } else {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }
}
