/*
 * Lets the user turn uninstall protection on or off by activating or removing this app's device
 * administrator, CalcDeviceAdminReceiver. The switch mirrors DevicePolicyManager.isAdminActive,
 * which is read in onCreate and again in onResume. The adminActive field lets the switch listener
 * tell a user change apart from that resync. Turning the switch on only opens a confirmation
 * dialog whose buttons are handled by separate listener classes, while turning it off removes the
 * admin at once. Ad views are looked up before the remote-config fetch, and leaving by back or
 * home may show an interstitial.
 */
package com.welvilix.calculatorvault.settings;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.cardview.widget.CardView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.receiver.CalcDeviceAdminReceiver;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.FaceDownActivity;
import app.ads.listener.AdminActivationListener;
import app.ads.listener.AdminCancelListener;
import app.ads.listener.UninstallAdsListener;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UninstallProtectionActivity extends FaceDownActivity {
    public DevicePolicyManager devicePolicyManager;
    /**
     * Identifies the receiver component used as device admin; every isAdminActive and
     * removeActiveAdmin call here passes it.
     */
    public ComponentName adminComponent;
    public Switch protectionSwitch;
    /**
     * Last known admin state, written in onCreate, onResume and removeAdmin. It is never set to
     * true when the switch is turned on; only the isAdminActive reread in onResume can make it
     * true.
     */
    public boolean adminActive;
    public InterstitialAd admobInterstitial;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout fbBanner;
    public FrameLayout admobBanner;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public CardView fbNativeCard;
    public CardView admobNativeCard;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout commonFrame;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // "fb" selects the Facebook interstitial, while "admob" and any other value use the AdMob
        // one if it has been set.
        if (PreferenceHelper.getAdType(UninstallProtectionActivity.this).equals("admob")) {
            if (admobInterstitial != null) {
                admobInterstitial.show(this);
            }
        } else if (PreferenceHelper.getAdType(UninstallProtectionActivity.this).equals("fb")) {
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
        setContentView(R.layout.activity_uninstall_protection);
        AppUtils.setupToolbar(this,getString(R.string.uninstall_protection));
        remoteConfig = AppUtils.getRemoteConfig();
        devicePolicyManager=(DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent=new ComponentName(UninstallProtectionActivity.this, CalcDeviceAdminReceiver.class);
        fbNativeCard =findViewById(R.id.card_square_fb_native);
        admobNativeCard =findViewById(R.id.card_square_admob_native);
        admobBanner =findViewById(R.id.banner_square_admob);
        fbBanner =findViewById(R.id.banner_square_fb);
        nativeAdLayout =findViewById(R.id.native_ad_container);
        commonFrame =findViewById(R.id.framcommon);
        // The ad views are looked up just above so they are assigned before the fetch's completion
        // listener receives this activity.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new UninstallAdsListener(this));
        protectionSwitch=findViewById(R.id.switchonoff);
        adminActive=devicePolicyManager.isAdminActive(adminComponent);
        // setChecked runs before the listener is attached, so this initial sync triggers neither
        // the dialog nor removal.
        protectionSwitch.setChecked(adminActive);
        // Programmatic setChecked calls also run this listener; one that only shows the admin
        // state, as onResume's does, changes nothing.
        protectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == adminActive) {
                    return;
                }
                // Example: with the admin inactive, adminActive is false. If the user flips the
                // switch on, the dialog opens and adminActive stays false. If the user then flips
                // it off, isChecked equals adminActive, so nothing is removed.
                if (isChecked) {
                    showActivationDialog(protectionSwitch);
                } else {
                    removeAdmin();
                }
            }

            void removeAdmin() {
                // After removal the flag is set to false, so a later setChecked(false) from
                // onResume hits the early return above.
                devicePolicyManager.removeActiveAdmin(adminComponent);
                adminActive = false;
            }

            // Ask the user to grant device administrator rights
            void showActivationDialog(final Switch protectionSwitch) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UninstallProtectionActivity.this);
                builder.setTitle(R.string.app_name);
                builder.setMessage(UninstallProtectionActivity.this.getResources().getString(R.string.uninstall_permission));
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton(UninstallProtectionActivity.this.getResources().getString(R.string.activate), new AdminActivationListener(UninstallProtectionActivity.this));
                builder.setNegativeButton(R.string.cancel, new AdminCancelListener(UninstallProtectionActivity.this, protectionSwitch));
                AlertDialog alertDialog = builder.create();
                // This overrides the builder's app-name title, so the dialog displays the
                // device-administrator permission title.
                alertDialog.setTitle(UninstallProtectionActivity.this.getResources().getString(R.string.device_administrator_permission_title));
                // The dialog is not shown once the activity is finishing, so no dialog window is
                // attached to an activity being torn down.
                if (!UninstallProtectionActivity.this.isFinishing())
                    alertDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading here picks up any change made while the screen was in the background. Because
        // adminActive is updated before setChecked, the listener sees matching values and does
        // nothing.
        adminActive = devicePolicyManager.isAdminActive(adminComponent);
        protectionSwitch.setChecked(adminActive);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_opt,menu);
        // The info item from the shared menu resource is hidden on this screen.
        menu.findItem(R.id.action_info).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow goes through onBackPressed so the interstitial logic
            // applies to it as well.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
