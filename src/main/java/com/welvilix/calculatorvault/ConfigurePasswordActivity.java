/*
 * Screen for setting or changing the PIN, with its behavior chosen by the ACTION extra. On submit
 * it validates both fields and saves the trimmed PIN. On ACTION_CREATE it also records the install
 * time and sends a home-screen shortcut broadcast the first time only. For updates it simply
 * closes. Otherwise it starts CalculatorActivity to confirm the PIN, or
 * RecoverySecurityLockActivity when no security answer is stored, both with request code 100.
 * onActivityResult then sends a confirmed result to MainActivity or to a toast, depending on the
 * action.
 */
package com.welvilix.calculatorvault;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.ConfigPasswordBannerListener;
import app.ads.ConfigPasswordTaskListener;
import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

public class ConfigurePasswordActivity extends FaceDownActivity {
  public boolean isResetPassword;
  public EditText mPassword;
  public EditText mConfirmPassword;
  public Button mSubmit;
  public static final int DEFAULT_CODE = 0;
  /**
   * Null when the activity was started without an ACTION extra; each comparison below is either
   * null-checked or called on a literal, so null falls through to the default branches.
   */
  public String mAction = null;
  public PreferenceHelper preferences;
  public LinearLayout bannerContainer;
  public FrameLayout adViewContainer;
  public InterstitialAd interstitialAd;

  public com.facebook.ads.InterstitialAd facebookInterstitialAd;
  public FirebaseRemoteConfig remoteConfig;

  /**
   * Called when the activity is first created.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_configure_password);
    AppUtils.setStatusBarColor(this, R.color.colorPrimaryDark);

    remoteConfig=AppUtils.getRemoteConfig();


    mConfirmPassword = findViewById(R.id.calc_confirm_password);

    mPassword = findViewById(R.id.calc_password);
    mPassword.setSelection(0);
    mSubmit = findViewById(R.id.calc_submit);



    AudienceNetworkAds.initialize(this);

    bannerContainer =  findViewById(R.id.banner_container);
    adViewContainer =  findViewById(R.id.configure_password_adView);

    // Carried unchanged to the next screen; false when the extra is absent.
    isResetPassword=getIntent().getBooleanExtra("reset_applock_password",false);
    preferences = new PreferenceHelper(this);

    mAction = getIntent().getStringExtra("ACTION");
    if (getIntent().getStringExtra("ACTION") != null) {
      mAction = getIntent().getStringExtra("ACTION");
    }
    // The remote-config listener and the keyboard-dependent ad handling are set up only on the
    // update path.
    if ("ACTION_UPDATE_PASSWORD".equalsIgnoreCase(mAction)) {

      remoteConfig.fetchAndActivate().addOnCompleteListener(this,new ConfigPasswordTaskListener(ConfigurePasswordActivity.this));


      final View rootView =findViewById(R.id.root1);
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

          // Height taken from the content view compared with the root; when the difference exceeds
          // a fifth of the root height, the soft keyboard is treated as open. Example: a root of
          // 2000 px and content of 1400 px gives 600 > 400, so both ad containers are hidden.
          int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
          if (heightDiff > rootView.getRootView().getHeight() / 5) {
          // keyboard open

            adViewContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);

          } else {
            // keyboard close
            remoteConfig.fetchAndActivate().addOnCompleteListener(ConfigurePasswordActivity.this,new ConfigPasswordBannerListener(ConfigurePasswordActivity.this));


          }

        }
      });
    }

    AppUtils.setupAds(this);

    mSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        boolean isToSubmit = true;

        // Checks run in order and only the first failing one sets an error: empty PIN, fewer than
        // 4 characters after trimming, empty confirmation, then mismatch. Example: '12' fails the
        // length rule, so the confirmation is not checked.
        if (mPassword.getText().toString().trim().isEmpty()) {
          isToSubmit = false;
          mPassword.setError(getString(R.string.enter_password));
        } else if (mPassword.getText().toString().trim().length() < 4) {
          isToSubmit = false;
          mPassword.setError(getString(R.string.set_minimum_password));
        } else if (mConfirmPassword.getText().toString().trim().isEmpty()) {
          isToSubmit = false;
          mConfirmPassword.setError(getString(R.string.confirm_password));
        } else if (!mPassword.getText().toString().trim()
            .equals(mConfirmPassword.getText().toString().trim())) {
          isToSubmit = false;
          mConfirmPassword.setError(getString(R.string.not_match_password));
        }
        if (isToSubmit) {
          if (mAction != null && mAction.equalsIgnoreCase("ACTION_CREATE")) {
            // Read before the flag is set further down, so the shortcut broadcast happens only on
            // the first creation.
            boolean isAppInstalled = preferences.getBoolean(R.string.pref_is_app_installed,false);

            preferences.put(R.string.pref_installed_time, System.currentTimeMillis()).apply();
            preferences.putBoolean(R.string.pref_is_ad_feature_apply,true).apply();
            if (!isAppInstalled) {




              Intent shortcutIntent = new Intent(getApplicationContext(),
                  SplashActivity.class);

              shortcutIntent.setAction(Intent.ACTION_MAIN);
              Intent intent = new Intent();
              intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
              intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                  getString(R.string.app_name_launcher));
              Parcelable iconResource = Intent.ShortcutIconResource.fromContext(
                  getApplicationContext(), R.mipmap.ic_launcher);
              intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

              // Launcher broadcast asking the home screen to add a shortcut that opens
              // SplashActivity with ACTION_MAIN.
              intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
              getApplicationContext().sendBroadcast(intent);
              preferences.putBoolean(R.string.pref_is_app_installed, true).apply();
            }

          }

          String password = mPassword.getText().toString().trim();

          // Saved before the extras below are built, because PASSWORD is read back from
          // preferences.
          preferences.putString(R.string.pin_code_lock, password).apply();
          if ("ACTION_UPDATE_PASSWORD".equalsIgnoreCase(mAction)) {
            finish();
            Toast.makeText(getApplicationContext(), R.string.password_change_saved,
                Toast.LENGTH_SHORT).show();
          } else {
            // With a security answer stored, the new PIN is confirmed in CalculatorActivity;
            // without one, RecoverySecurityLockActivity is opened, and it also receives the
            // action.
            if (preferences.getString(R.string.preference_security_answer) != null) {
              Intent intent = new Intent(ConfigurePasswordActivity.this,
                  CalculatorActivity.class);

              intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
              intent.putExtra("FIRST_VERIFY", true);
              intent.putExtra("PASSWORD",
                  preferences.getString(R.string.pin_code_lock));
              intent.putExtra("reset_applock_password",isResetPassword);
              startActivityForResult(intent, 100);
            } else {
              Intent intent = new Intent(ConfigurePasswordActivity.this,
                  RecoverySecurityLockActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
              intent.putExtra("reset_applock_password",isResetPassword);
              intent.putExtra("ACTION", mAction);
              startActivityForResult(intent, 100);
            }
          }
        }

      }
    });

  }

  @Override
  public void onDestroy() {
    // Marks the session as logged out whenever this screen is destroyed, including after a
    // successful finish.
    preferences.putBoolean(R.string.pref_is_logged_in, false).apply();
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Handles results from both screens started with request code 100; only RESULT_OK with
    // Password_match true acts, and anything else leaves this screen as it is.
    if (100 == requestCode) {
      if (Activity.RESULT_OK == resultCode) {
        if (data.getBooleanExtra("Password_match", false)) {
          if ("ACTION_CREATE".equalsIgnoreCase(mAction)) {
            Intent intent = new Intent(ConfigurePasswordActivity.this,
                MainActivity.class);

            intent.putExtra("Password_match", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

            startActivity(intent);
            finish();
          } else if ("action_reset_password".equalsIgnoreCase(mAction)) {
            Intent intent = new Intent(ConfigurePasswordActivity.this,
                MainActivity.class);
            intent.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
            intent.putExtra("Password_match", true);
            intent.putExtra("reset_applock_password",isResetPassword);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
          } else {
            Toast toast = Toast.makeText(ConfigurePasswordActivity.this,
                R.string.password_changed_successfully, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
            finish();
          }
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // Back closes only this screen when updating the PIN. For any other action, or none,
    // finishAffinity also finishes the activities below it in the task that share its affinity.
    if (getIntent().getStringExtra("ACTION") != null) {
      mAction = getIntent().getStringExtra("ACTION");
      if (mAction.equalsIgnoreCase("ACTION_UPDATE_PASSWORD")) {
        super.onBackPressed();
      } else {
        super.onBackPressed();
        finishAffinity();
      }
    } else {
      super.onBackPressed();
      finishAffinity();
    }
  }
}
