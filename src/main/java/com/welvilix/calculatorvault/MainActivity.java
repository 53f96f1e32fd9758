/*
 * Serves as the home screen: it wires six tiles to the photo, video, files, contacts, browser and
 * settings activities and builds a navigation drawer for settings, FAQ, sharing, rating, contact
 * mail and version info. On each resume it requests any missing camera and storage permissions,
 * then either sends the user to PIN creation when no PIN is stored, or shows a one-time device
 * administrator dialog after a password match. Launch counters kept in private SharedPreferences
 * decide when a custom rating dialog and a Play in-app review request appear. A double back press
 * shows an AdMob or Facebook interstitial, chosen by the "pref_ads" preference, or returns to the
 * calculator screen. An inner AsyncTask copies a backup database file over the live database and
 * reopens this activity.
 */
package com.welvilix.calculatorvault;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welvilix.calculatorvault.browser.BrowserActivity;
import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.welvilix.calculatorvault.contact.ContactListActivity;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.DrawerModel;
import com.welvilix.calculatorvault.otherVault.OtherActivity;
import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;
import com.welvilix.calculatorvault.settings.AppFaqActivity;
import com.welvilix.calculatorvault.settings.SettingsActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.play.core.internal.PackageManagerHelper;
import com.google.android.play.core.internal.PlayCoreLogger;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewInfoRequest;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.tasks.CompletionListenerEntry;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import app.ads.BackupCheckClickListener;
import app.ads.DismissDialogClickListener;
import app.ads.FaceDownActivity;
import app.ads.FbInterstitialListener;
import app.ads.InterstitialLoadCallback;
import app.ads.NavDrawerToggle;
import app.ads.OpenDrawerClickListener;
import app.ads.RateAppClickListener;
import app.ads.RemoteConfigCompleteListener;
import app.ads.ReviewRequestListener;
import app.ui.adapter.DrawerAdapter;
import ads.markers.AdsMarker;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import app.vault.core.utils.ReceiverManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home activity; it extends FaceDownActivity, and the ad callbacks and click listeners built in
 * this class receive this instance so they can reach its public fields.
 */
public class MainActivity extends FaceDownActivity {

    /**
     * Used both as the reset value for the launch counters and, plus one, as their default when no
     * count has been stored yet.
     */
    public static final int DEFAULT_ZERO = 0;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public FrameLayout commonFrame;
    public ListView drawerList;
    public CharSequence title;
    public Toolbar toolbar;
    public String versionName;
    /**
     * Starts true and is cleared the first time a denied permission result shows the settings
     * dialog, so that warning appears at most once per activity instance.
     */
    public boolean permissionWarningShown = true;
    public GradientDrawable roundedBackground;
    /**
     * True between onStart and onPause; the "Press again to Exit" toast is shown only while this
     * is set.
     */
    public boolean isStarted;
    public NativeAdLayout nativeAdContainer;

    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd_admob;
    public PreferenceHelper passwordStore;
    public AlertDialog.Builder dialogBuilder;
    public File backupFile;
    public FirebaseRemoteConfig adConfigManager;
    public String backupPath;
    public AlertDialog permissionDialog;
    public AlertDialog deviceAdminDialog;
    public LinearLayout videoButton, photoButton, filesButton, contactButton, browserButton, settingsButton;

    public CardView fbNativeCard;
    public CardView admobNativeCard;
    public FrameLayout admobBannerContainer;
    public LinearLayout fbBannerContainer;

    public ReceiverManager connectivityMonitor;

    public ReviewManager reviewManager;
    /**
     * Arms the double-press exit; a first back press sets it and a delayed runnable clears it 2000
     * ms later.
     */
    public boolean backPressedOnce = false;
    public Toast exitToast;
    public Dialog ratingDialog;
    public boolean ratingShown = false;

    public ReviewInfo reviewInfo = null;


    /**
     * Leaves the home screen for the calculator, passing the stored PIN under "PASSWORD" with
     * FIRST_VERIFY false and forwarding the incoming reset_applock_password flag (false when
     * absent). This activity is finished, so back from the calculator does not return here.
     */
    public void launchCalculator() {
        Intent intent = new Intent(MainActivity.this, CalculatorActivity.class);
        intent.putExtra("FIRST_VERIFY", false);
        intent.putExtra("PASSWORD", passwordStore.getString(R.string.pin_code_lock));
        // FLAG_ACTIVITY_NO_USER_ACTION keeps the system from delivering onUserLeaveHint to the
        // activity being left, so this programmatic switch is not treated as the user leaving; the
        // same flag is added to most intents below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("reset_applock_password", getIntent().getBooleanExtra("reset_applock_password", false));
        MainActivity.this.startActivity(intent);
        MainActivity.this.finish();
    }
    public InterstitialAd fbInterstitialAd;
    /**
     * Builds a Facebook interstitial for the placement id in interstial_common_fb and starts
     * loading it with an FbInterstitialListener bound to this activity. The ad is returned at once
     * while loading continues; onBackPressed reads only fbInterstitialAd and checks isAdLoaded, so
     * the result must be stored there to be shown.
     */
    public InterstitialAd loadFacebookInterstitial(Activity activity) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.interstial_common_fb));
        final FbInterstitialListener interstitialAdListener = new FbInterstitialListener(MainActivity.this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        return interstitialAd;
    }

    /**
     * InterstitialAd.load is asynchronous and hands its result to InterstitialLoadCallback. The
     * value returned here is whatever interstitialAd_admob holds at the moment of the call, not
     * the ad that this request is loading.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd loadAdmobInterstitial(Activity activity, String id) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        return interstitialAd_admob;
    }

    /**
     * Does nothing until an AdMob interstitial has been assigned to interstitialAd_admob.
     */
    public void showAdmobInterstitial() {
        if (interstitialAd_admob != null) {
            interstitialAd_admob.show(this);
        }
    }


    /**
     * Non-cancelable dialog explaining that permissions are needed. OK opens this app's system
     * settings page; Cancel also closes the device admin dialog if it is showing and then runs
     * this activity's back-press handling.
     */
    public final void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Html.fromHtml(getResources().getString(R.string.alert_for_permissions)));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + MainActivity.this.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Request code 2 routes the return from the settings screen to onActivityResult,
                // which re-checks the permissions and can reopen this dialog.
                startActivityForResult(intent, 2);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (deviceAdminDialog != null && deviceAdminDialog.isShowing()) {
                            deviceAdminDialog.dismiss();
                        }

                        // Goes through the overridden onBackPressed, so with the drawer closed a
                        // single call only arms the double-press exit and may show the toast.
                        onBackPressed();
                    }
                });
        permissionDialog = builder.create();
        permissionDialog.setTitle(getResources().getString(R.string.device_permission_title));
        permissionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean allGranted;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2) {
            // The loop stops at the first of these three permissions that is not granted; reaching
            // the end sets allGranted.
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            int length = permissions.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                }
                String permission = permissions[index];
                // Below Android M, runtime permissions do not exist and the check is skipped, so
                // allGranted always ends true there and the dialog is never reopened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
                index++;
            }
            // Any permission still denied reopens the dialog, so the user loops between this
            // dialog and settings until all three are granted or Cancel is pressed.
            if (!allGranted) {
                showPermissionSettingsDialog();
            }
        }
    }
   @Override
    public void onBackPressed() {


        // close if the drawer is open
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // An open drawer takes the back press on its own; it neither arms nor completes the
            // exit sequence.
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Second press inside the 2000 ms window. When an interstitial is shown, this method
            // does not start the calculator itself; launchCalculator runs only when no ad is
            // available.
            if (backPressedOnce) {


                // "pref_ads" picks the ad network; a missing or unknown value ("" by default)
                // falls to the last branch, which behaves like the "admob" branch.
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("pref_ads", "").equals("admob")) {

                    if (interstitialAd_admob != null) {

                        interstitialAd_admob.show(MainActivity.this);

                    }
                    else {

                        launchCalculator();
                    }
                } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("pref_ads", "").equals("fb")) {

                    // The Facebook ad is shown only once it has finished loading; a created but
                    // still loading ad leads to the calculator instead.
                    if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.show();
                    } else {

                        launchCalculator();
                    }
                }
               else {

                    if (interstitialAd_admob != null) {

                        interstitialAd_admob.show(MainActivity.this);

                    } else {
                        launchCalculator();
                    }

                }

                // Runs after every branch, so the default back handling also takes place whether
                // an ad was shown or the calculator was launched.
                super.onBackPressed();
                return;
            }

            // First press: arm the exit and prepare the toast. The toast object is kept so onPause
            // and onDestroy can cancel it.
            backPressedOnce = true;
            exitToast = Toast.makeText(this, "Press again to Exit", Toast.LENGTH_SHORT);

            if (isStarted) {

                exitToast.show();
            }

            // The Handler binds to the calling thread's looper, here the main thread, so clearing
            // the flag does not race with the next back press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before any content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        // Remote Config fetch is started below and its result goes to
        // RemoteConfigCompleteListener; passing the activity scopes the listener to this
        // activity's lifecycle.
        adConfigManager = AppUtils.getRemoteConfig();

        passwordStore = new PreferenceHelper(this);

        videoButton = findViewById(R.id.videoLinearLayout);
        photoButton = findViewById(R.id.photoLinearLayout);
        filesButton = findViewById(R.id.filesLinearLayout);
        contactButton = findViewById(R.id.contactLinearLayout);
        browserButton = findViewById(R.id.browserLinearLayout);
        settingsButton = findViewById(R.id.settingLinearLayout);


        fbNativeCard = findViewById(R.id.card_square_fb_native);
        admobNativeCard = findViewById(R.id.card_square_admob_native);
        admobBannerContainer = findViewById(R.id.banner_square_admob);
        fbBannerContainer = findViewById(R.id.banner_square_fb);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        commonFrame = findViewById(R.id.framcommon);




        // Fetch runs asynchronously; code after this line must not depend on freshly activated
        // values.
        adConfigManager.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigCompleteListener(this));

        AppUtils.applyActivitySettings(MainActivity.this);
        AppUtils.setPreferenceFlag(this, false);
        AppUtils.setStatusBarColor(this, R.color.colorPrimaryDark);

        try {
            // If the package lookup fails, versionName stays null and the version row in the
            // drawer gets null as its detail text.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        title = getTitle();

        // load slide menu items

        String[] drawerListItems = getResources().getStringArray(R.array.navigation_drawer_items_array);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        SharedPreferences ratingPrefs = getSharedPreferences(getString(R.string.preference), Context.MODE_PRIVATE);
        SharedPreferences.Editor ratingEditor = ratingPrefs.edit();

        // Launch counter for the rating dialog, defaulting to 1 when unset. Stored values cycle
        // 1→2→3→4→5→0→1…, so on a fresh install the dialog appears on the 5th creation and after
        // that on every 6th.
        int counterApp = ratingPrefs.getInt(getString(R.string.counter_app), DEFAULT_ZERO+1);
        if (counterApp == 5) {
            ratingShown = true;
            ratingDialog = new Dialog(this);
            ratingDialog.setCanceledOnTouchOutside(true);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (ratingDialog.getWindow() != null) {
                ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ratingDialog.setContentView(R.layout.view_rating);


            ratingDialog.setContentView(R.layout.view_rating);
            final RelativeLayout main = ratingDialog.findViewById(R.id.mainLayout);

            final TextView btnCancel = ratingDialog.findViewById(R.id.alert_btn_cancel);
            final TextView btnOk = ratingDialog.findViewById(R.id.alert_btn_ok);


            roundedBackground = new GradientDrawable();
            roundedBackground.setCornerRadius(30); // Radius in pixel
            roundedBackground.setColor(getResources().getColor(R.color.white));
            main.setBackground(roundedBackground);
            btnCancel.setOnClickListener(new DismissDialogClickListener(this,true));
            btnOk.setOnClickListener(new RateAppClickListener(this));

            // Guards against showing a dialog on an activity that is already finishing, which
            // would fail with a bad window token.
            if (!this.isFinishing())
                ratingDialog.show();

        }

        // Update step for the cycle above: values below 5 count up, and the value 5 (the run that
        // showed the dialog) resets to 0.
        if (counterApp < 5)
            counterApp++;
        else
            counterApp = DEFAULT_ZERO;
        ratingEditor.putInt(getString(R.string.counter_app), counterApp);
        // apply() writes asynchronously; the counter is read again only on the next onCreate.
        ratingEditor.apply();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTitleCommon);
        toolbarTitle.setText(R.string.app_name);

        setSupportActionBar(toolbar);
        // The action bar title is cleared because the app name is shown in the toolbar's own
        // toolbarTitleCommon text view.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Array order must match the positions handled in DrawerItemClickListener: 0 settings, 1
        // FAQ, 2 share, 3 rate, 4 contact, 5 version info (no action).
        DrawerModel[] drawerItem = new DrawerModel[6];

        drawerItem[0] = new DrawerModel(R.drawable.drawer_setting, getResources().getString(R.string.settings)
                , "");
        drawerItem[1] = new DrawerModel(R.drawable.drawer_help, getResources().getString(R.string.faq)
                , "");
        drawerItem[2] = new DrawerModel(R.drawable.drawer_share, getResources().getString(R.string.share), "");
        drawerItem[3] = new DrawerModel(R.drawable.drawer_rate_us, getResources().getString(R.string.rate_us)
                , "");
        drawerItem[4] = new DrawerModel(R.drawable.drawer_contact_us, getResources().getString(R.string.contact_us), "");
        drawerItem[5] = new DrawerModel(R.drawable.drawer_version_info, getResources().getString(R.string.version_info)
                , versionName);

        // Each row uses navigation_drawer_row; the third DrawerModel argument is secondary text,
        // filled only for the version row.
        DrawerAdapter adapter = new DrawerAdapter(this, R.layout.navigation_drawer_row, drawerItem);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        drawerLayout = findViewById(R.id.drawer_layout);
        ImageView imgClose =findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

            }
        });
        // The default hamburger indicator is disabled and replaced by ic_drawer_toggle; when the
        // indicator is disabled, taps on the navigation icon go to the OpenDrawerClickListener set
        // below.
        drawerToggle = new NavDrawerToggle(this, this, drawerLayout,
                toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setToolbarNavigationClickListener(new OpenDrawerClickListener(this));
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer_toggle);


        // syncState is called here and again in onPostCreate so the toggle matches the drawer
        // state after any restored instance state.
        drawerToggle.syncState();

        // The receiver registered here through connectivityMonitor.context is unregistered in
        // onDestroy through the same context; the register and unregister calls must stay paired.
        connectivityMonitor = new ReceiverManager(this);

        connectivityMonitor.listener = new AdsMarker() {
        };
        connectivityMonitor.receiver = connectivityMonitor.new ActionReceiver();
        // Register the ActionReceiver
        if (connectivityMonitor.receiver != null) {
            // Registration happens only when a receiver object exists, the same condition
            // onDestroy checks before unregistering.
            connectivityMonitor.context.registerReceiver(connectivityMonitor.receiver, connectivityMonitor.intentFilter);
        }

        // Photos and videos open the same PhotoMovieActivity; the boolean extra keyed by
        // is_media_type_Movie selects the mode (false here, true for the video tile).
        photoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PhotoMovieActivity.class);
                intent.putExtra(MainActivity.this.getResources().getString(R.string.is_media_type_Movie), false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                MainActivity.this.startActivity(intent);
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PhotoMovieActivity.class);
                intent.putExtra(MainActivity.this.getResources().getString(R.string.is_media_type_Movie), true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                MainActivity.this.startActivity(intent);
            }
        });
        filesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, OtherActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                MainActivity.this.startActivity(intent);
            }
        });
        contactButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ContactListActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
        browserButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });

        // MoPub SDK is initialized on every creation with no completion listener, so nothing here
        // waits for initialization.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID_1").build();

        MoPub.initializeSdk(this, sdkConfiguration, null);

        SharedPreferences reviewPrefs = getSharedPreferences(getString(R.string.preference), Context.MODE_PRIVATE);
        SharedPreferences.Editor reviewEditor = reviewPrefs.edit();

        // Second launch counter, for the Play review flow, defaulting to 1. Stored values cycle
        // 1→2→0→1…, so a review is requested on the 2nd creation and on every 3rd after that.
        int count = reviewPrefs.getInt(getString(R.string.counter_rating), DEFAULT_ZERO+1);
        if (count == 2) {
            requestInAppReview();
        }


        if (count < 2)
            count++;
        else
            count = DEFAULT_ZERO;

        reviewEditor.putInt(getString(R.string.counter_rating), count);
        // commit() writes synchronously, unlike the apply() used for the rating counter; both
        // counters live in the same preference file.
        reviewEditor.commit();

    }


    /**
     * Requests Play in-app review info by driving the Play Core review classes directly. The
     * resulting task goes to ReviewRequestListener, which gets this activity and the task. When
     * the Play Store connection is missing, the task carries a ReviewException, so the listener
     * always receives a task, either completed or failed.
     */
    private void requestInAppReview() {

        // Enables Play Core's dialog wrapper activity component in this package before any review
        // flow uses it.
        PackageManagerHelper.setComponentEnabledSetting(this.getPackageManager(),
                new ComponentName(
                        this.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        // The application context is preferred so the review service does not keep this activity
        // alive; this activity is the fallback if it is unavailable.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = new ReviewManager(new ReviewService(context));
        ReviewService reviewService = reviewManager.service;

        // Request the review info, failing right away when the Play Store is unavailable
        PlayCoreLogger logger = ReviewService.logger;
        logger.log(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.packageName});
        Task reviewInfoTask;
        // No service connection means the Play Store is missing or not the official build; a task
        // is created already failed instead of attempting a request.
        if (reviewService.connection == null) {
            logger.log(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            ReviewException reviewError = new ReviewException();
            reviewInfoTask = new Task();
            reviewInfoTask.setException(reviewError);
        } else {
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            // The same completion source is passed twice to ReviewInfoRequest; its task is what
            // the listener below observes.
            reviewService.connection.run(new ReviewInfoRequest(reviewService, completionSource, completionSource));
            reviewInfoTask = completionSource.task;
        }

        // The listener runs through TaskExecutors.MAIN_THREAD, so it may touch UI; flushListeners
        // is called right after adding it to the task's listener queue.
        ReviewRequestListener reviewRequestListener = new ReviewRequestListener(this, reviewInfoTask);
        reviewInfoTask.listenerQueue.add(new CompletionListenerEntry<>(TaskExecutors.MAIN_THREAD, reviewRequestListener));
        reviewInfoTask.flushListeners();
    }




    @Override
    public void onDestroy() {
        // Resets the static flag so the next MainActivity instance can show the device
        // administrator dialog again after a password match.
        AppUtils.deviceAdminChecked = false;
        if (connectivityMonitor.receiver != null) {
            connectivityMonitor.context.unregisterReceiver(connectivityMonitor.receiver);
        }
        isStarted = false;
        if (exitToast != null) {
            exitToast.cancel();
        }
        super.onDestroy();
    }



    /**
     * The toolbar's home item toggles the drawer: it closes it when open and opens it otherwise,
     * then falls through to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The rating dialog is dismissed when the activity pauses; the counter already moved past
        // 5 in onCreate, so it is not shown again on resume.
        if (ratingDialog != null)
            if (ratingDialog.isShowing())
                ratingDialog.dismiss();
        // Cleared in onPause, not onStop, so the exit toast is suppressed as soon as the activity
        // loses the foreground.
        isStarted = false;
        if (exitToast != null) {
            exitToast.cancel();
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 10 matches the runtime request made in onResume; other codes are ignored.
        switch (requestCode) {
            case 10: {

                // initialize the results
                final Map<String, Integer> perms = new HashMap<String, Integer>();

                // Each of the three permissions starts as granted so that one not included in this
                // request, because it was already held, still passes the check below. Since all
                // three keys are always present, the Integer unboxing in the check cannot hit a
                // null.
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);


                // An empty grantResults means the request was interrupted (for example the dialog
                // was dismissed); nothing is evaluated then, and the next onResume asks again.
                if (grantResults.length > 0) {

                    // fill with the permissions information
                    for (int i = 0; i < permissions.length; i++) {

                        perms.put(permissions[i], grantResults[i]);

                    }
                    // Checked the permissions now
                    if ((perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        Log.d("MainActivity", "checkAndRequestPermissions: granted");
                    } else {
                        Log.d("MainActivity", "Some permissions are not granted ask again ");
                        // Only the first denial per instance shows the toast and settings dialog;
                        // later denials just log.
                        if (permissionWarningShown) {
                            Toast.makeText(this, "Go to settings and enable permissions to proceed further.", Toast.LENGTH_LONG).show();
                            showPermissionSettingsDialog();
                            permissionWarningShown = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.d("MainActivity", "onResume: is called");

        // Permissions are checked on every resume, so returning from settings or another screen
        // re-requests anything still missing.
        int cameraPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE);

        boolean permissionsGranted=true;

        List<String> missingPermissions=new ArrayList<>();
        if (writePermission!= PackageManager.PERMISSION_GRANTED)
        {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission!= PackageManager.PERMISSION_GRANTED)
        {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (cameraPermission!= PackageManager.PERMISSION_GRANTED)
        {
            missingPermissions.add(Manifest.permission.CAMERA);
        }

        if(!missingPermissions.isEmpty())
        {
            // Requests only the missing permissions; the answer arrives in
            // onRequestPermissionsResult under code 10. The PIN checks below still run in the
            // meantime.
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]),10);
            permissionsGranted=false;
        }
        // passwordStore is rebuilt only when nothing was missing; otherwise the instance created
        // in onCreate is used for the PIN check below.
        if (permissionsGranted) {

            passwordStore = new PreferenceHelper(MainActivity.this);
        }

        // Set to true by DatabaseRestoreTask when it reopens this activity; false for a normal
        // launch.
        boolean passwordMatched = getIntent().getBooleanExtra("Password_match", false);

        // No stored PIN means first use: PIN creation is started with ACTION_CREATE and this
        // activity finishes, skipping the device admin prompt.
        if (TextUtils.isEmpty(passwordStore.getString(R.string.pin_code_lock))) {



            Intent intent = new Intent(MainActivity.this, ConfigurePasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

            intent.putExtra("ACTION", "ACTION_CREATE");
            MainActivity.this.startActivity(intent);
            MainActivity.this.finish();
        } else {
            // deviceAdminChecked is static, so the dialog logic runs once per process until
            // onDestroy resets it, no matter how many times onResume fires.
            if (!AppUtils.deviceAdminChecked) {
                if (passwordMatched) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(Html.fromHtml(getResources().getString(R.string.alert_for_permission_of_device_admin)));
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setCancelable(false);
                    // The only button runs BackupCheckClickListener; the dialog cannot be
                    // cancelled by back or outside taps.
                    builder.setPositiveButton(getResources().getString(R.string.ok), new BackupCheckClickListener(this));


                    deviceAdminDialog = builder.create();
                    deviceAdminDialog.setTitle(getResources().getString(R.string.device_administrator_permission_title));
                    if (!this.isFinishing())
                        deviceAdminDialog.show();
                }
                // Marked as checked even when no dialog was shown, so a later Password_match
                // resume in the same instance does not show it.
                AppUtils.deviceAdminChecked = true;
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enables the exit toast; cleared again in onPause and onDestroy.
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }








    @Override
    public void setTitle(CharSequence title) {
        // Keeps the title field in sync with the action bar; getSupportActionBar is non-null here
        // only after setSupportActionBar ran in onCreate.
        this.title = title;
        getSupportActionBar().setTitle(title);
    }


    /**
     * Handles drawer row taps by position; positions must follow the drawerItem array order built
     * in onCreate.
     */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            for (int i = 0; i < drawerList.getChildCount(); i++) {
                View child = drawerList.getChildAt(i);
                child.getResources().getColor(android.R.color.white);
            }

            // Position 5, the version row, falls to default and only displays versionName.
            switch (position) {

                case 0:
                    Intent settingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    MainActivity.this.startActivity(settingsIntent);

                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;

                case 1:
                    Intent faqIntent = new Intent(MainActivity.this, AppFaqActivity.class);
                    faqIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    MainActivity.this.startActivity(faqIntent);
                    break;

                case 2:

                    // Plain-text share whose text is share_app_message followed by the app's Play
                    // Store web URL built from getPackageName().
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message)
                            + Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
                    intent.setType("text/plain"); // set type text intent
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    MainActivity.this.startActivity(intent);
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;
                case 3:
                    // Builds the market URI from the Java package of this class, not from
                    // getPackageName(); the web URL in the catch uses the same name.
                    Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getClass().getPackage().getName());
                    Intent rateUsIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY with NEW_DOCUMENT and MULTIPLE_TASK open the store page in its
                    // own task without leaving it in this app's back stack.
                    rateUsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    rateUsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    try {
                        MainActivity.this.startActivity(rateUsIntent);
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                                + MainActivity.this.getClass().getPackage().getName())));
                    }
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;

                case 4:
                    // Mail to the address in contact_gmail, with the app name as subject and a
                    // body ending in device model, SDK level, versionName and package name.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getResources().getString(R.string.contact_gmail)));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "\n" + "\n" + "" + "\n" + "----------------" + "\n" + "MODEL: "
                            + android.os.Build.MODEL + "\n" + "SDK: " + android.os.Build.VERSION.SDK_INT + "\n" + "VERSION: "
                            + versionName + "\n" + "PKG:" + getPackageName());
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // Started only if some app can handle mailto:, avoiding
                    // ActivityNotFoundException; otherwise the tap just closes the drawer.
                    if (emailIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(emailIntent);
                    }
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;

                default:

                    break;
            }
        }

    }

    /**
     * Background restore: copies the file .calculatorvaulty/hideCalculatorVaultBackup.db from
     * external storage over this app's DatabaseHelper database. On success this activity is
     * reopened with Password_match set; on any failure a restore_failed toast is shown.
     */
    public class DatabaseRestoreTask extends AsyncTask<Void, Void, Void> {
        /** Set once the backup has been copied over the database. */
        public boolean restored;

        @Override
        public Void doInBackground(Void... params) {
            try {
                // If external storage is not writable, nothing is copied and restored stays false.
                if (Environment.getExternalStorageDirectory().canWrite()) {
                    String dbPath = MainActivity.this.getDatabasePath(DatabaseHelper.DATABASE_NAME).getAbsolutePath();
                    // A local path, separate from the activity's backupPath field.
                    String backupPath = Environment.getExternalStorageDirectory()
                            + "/.calculatorvaulty/hideCalculatorVaultBackup.db";
                    File currentDatabase = new File(dbPath);
                    File backupDatabase = new File(backupPath);
                    // Copy the backup over the current database
                    if (currentDatabase.exists()) {
                        // Opening the FileOutputStream truncates the live database before copying;
                        // try-with-resources closes both channels even if the transfer throws.
                        try (FileChannel src = new FileInputStream(backupDatabase).getChannel();
                             FileChannel dst = new FileOutputStream(currentDatabase).getChannel()) {
                            dst.transferFrom(src, 0, src.size());
                        }
                        // Set only after the copy returns, so any exception above leaves it false.
                        restored = true;
                    }
                }
            } catch (Exception e) {
                // All failures are swallowed here and reported to the user only through restored
                // being false in onPostExecute.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground, so showing a Toast or starting an
            // activity here is allowed.
            if (!restored) {
                Toast.makeText(MainActivity.this, R.string.restore_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            // Password_match true makes the new instance's onResume show the device administrator
            // dialog if the static check flag has not yet been set.
            intent.putExtra("Password_match", true);
            MainActivity.this.startActivity(intent);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
