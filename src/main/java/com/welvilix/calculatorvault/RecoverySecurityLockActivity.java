/*
 * Lets the user choose a security question and enter its answer, storing both through
 * PreferenceHelper for later lock recovery. onCreate reads the "FromSettings" and
 * "reset_applock_password" flags from the launching intent, fills the spinner and answer field
 * from any stored values, and wires up the submit button. Opened from settings, a save simply
 * closes the screen, and the ad views follow remote config and keyboard visibility. Otherwise a
 * save starts CalculatorActivity for result with request code 100, and onActivityResult moves on
 * to MainActivity once that activity reports a password match.
 */
package com.welvilix.calculatorvault;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.RecoveryBannerListener;
import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import app.ads.RecoveryConfigCompleteListener;
import app.ads.util.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RecoverySecurityLockActivity extends FaceDownActivity {

    public EditText answerInput;
    public Button submitButton;
    public Spinner questionSpinner;
    public PreferenceHelper passwordStore;
    public boolean fromSettings, resetPassword;
    public LinearLayout bannerContainer;
    public LinearLayout adsLayout;
    public FrameLayout adViewFrame;
    public InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public static final int flagNone = 0x00000000;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only request code 100, the calculator started by the submit button, is acted on, and
        // only when the result is RESULT_OK and carries "Password_match" true; a cancelled or
        // non-matching result leaves this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK && intent.getBooleanExtra("Password_match", false)) {
            Intent homeIntent = new Intent(RecoverySecurityLockActivity.this, MainActivity.class);
            homeIntent.putExtra("Password_match", true);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(homeIntent);
            // Finishing keeps back navigation from MainActivity from landing on this screen again.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad type "admob" and any value other than "fb" both show the AdMob interstitial when
        // one is loaded; "fb" goes through AppUtils instead.
        if (PreferenceHelper.getAdType(this).equals("admob")) {
            if (admobInterstitial != null)
                admobInterstitial.show(this);
        } else if (PreferenceHelper.getAdType(this).equals("fb")) {
            AppUtils.showFbInterstitial(fbInterstitial);
        } else {
            if (admobInterstitial != null)
                admobInterstitial.show(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_security_lock);
        // remoteConfig has to be assigned before the fromSettings branch below calls
        // fetchAndActivate on it.
        remoteConfig = AppUtils.getRemoteConfig();
        AppUtils.setupToolbar(this, getString(R.string.recovery_of_security_locks));
        AppUtils.initToolbar(this);
        passwordStore = new PreferenceHelper(this);
        answerInput = findViewById(R.id.edit_question_answer);
        submitButton = findViewById(R.id.btn_submit);
        questionSpinner = findViewById(R.id.spinner_question_list);
        adsLayout = findViewById(R.id.layout_ads_Q);
        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        adViewFrame = findViewById(R.id.configure_password_adView);
        if (getIntent().getStringExtra("ACTION") != null) {
            getIntent().getStringExtra("ACTION");
        }
        // Both flags default to false when absent, and resetPassword is only passed along to the
        // calculator.
        resetPassword = getIntent().getBooleanExtra("reset_applock_password", false);
        fromSettings = getIntent().getBooleanExtra("FromSettings", false);
        String storedQuestion;
        if (fromSettings) {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new RecoveryConfigCompleteListener(this));

            final View rootView = findViewById(R.id.activityRoot);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Hide the ad views while the soft keyboard is shown
                    int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                    // Treats the keyboard as open when it takes more than a fifth of the screen:
                    // root 2000 px and activity view 1200 px give a difference of 800, which
                    // exceeds 400, so both ad views are hidden.
                    if (heightDiff > rootView.getRootView().getHeight() / 5) {
                        adViewFrame.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                    } else {
                        // Runs on every layout pass without the keyboard, so each such pass starts
                        // another fetchAndActivate with a new RecoveryBannerListener.
                        remoteConfig.fetchAndActivate()
                                .addOnCompleteListener(RecoverySecurityLockActivity.this, new RecoveryBannerListener(RecoverySecurityLockActivity.this));
                    }
                }
            });
        } else {
            // When not opened from settings, the whole ads area is removed from layout.
            adsLayout.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(passwordStore.getString(R.string.preference_security_question))) {
            storedQuestion = passwordStore.getString(R.string.preference_security_question);
            // The spinner position is found by exact text match between the stored question and
            // the question_list entries.
            String[] questions = getResources().getStringArray(R.array.question_list);
            int pos = -1;
            for (int i = 0; i < questions.length; i++) {
                if (questions[i].equals(storedQuestion)) {
                    pos = i;
                    break;
                }
            }
            questionSpinner.setSelection(pos);
        }


        if (!TextUtils.isEmpty(passwordStore.getString(R.string.preference_security_answer))) {
            answerInput.setText(passwordStore.getString(R.string.preference_security_answer));
        }

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                boolean ok = true;

                // Trimming rejects an answer made only of whitespace and marks the field with an
                // error.
                if (TextUtils.isEmpty(answerInput.getText().toString().trim())) {
                    answerInput.setError(getString(R.string.enter_security_answer));
                    ok = false;
                }


                if (ok) {
                    if (TextUtils.isEmpty(answerInput.getText().toString())) {
                        return;
                    }
                    // commit writes synchronously, so both values are stored before the screen
                    // closes or the calculator starts; the answer is saved untrimmed.
                    passwordStore.putString(R.string.preference_security_question, questionSpinner.getSelectedItem().toString()).commit();
                    passwordStore.putString(R.string.preference_security_answer, answerInput.getText().toString()).commit();
                    if (getIntent().getBooleanExtra("FromSettings", false)) {
                        finish();
                    } else {
                        // The calculator gets the stored PIN and FIRST_VERIFY true, and its
                        // outcome returns through onActivityResult under code 100.
                        Intent intent = new Intent(RecoverySecurityLockActivity.this, CalculatorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("FIRST_VERIFY", true);
                        intent.putExtra("PASSWORD", passwordStore.getString(R.string.pin_code_lock));
                        intent.putExtra("reset_applock_password", resetPassword);
                        startActivityForResult(intent, 100);
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow goes through onBackPressed, so it also shows the
                // interstitial.
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
