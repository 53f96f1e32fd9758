/*
 * Shows the vault grid of hidden photos or hidden movies, chosen by an intent extra or the last
 * mode used, and lets the user add more. The add button checks write permission and then opens a
 * multi-select picker. Picked entries go through a confirm dialog, an SD-card access step when
 * needed, and then HideMediaTask, which hides them off the main thread. Progress shows in a
 * managed progress dialog that can hand off to a notification, and when the task ends the grid
 * reloads from the database and a backup service starts. selectedImages, processedCount,
 * progressDialog and the notification fields are state shared between these steps, and leaving
 * through back or the toolbar may show an interstitial ad.
 */
package com.welvilix.calculatorvault.photovideomanager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.HidePhotos;
import com.welvilix.calculatorvault.receiver.BackupFilesIntentService;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;

import app.ads.FaceDownActivity;
import app.vault.common.media.CancelClickListener;
import app.vault.common.media.MediaGridAdapter;
import app.vault.common.media.MovieAdLoadCallback;
import app.vault.common.media.OkClickListener;
import app.vault.common.media.PhotoAdLoadCallback;
import app.vault.common.media.RemoteConfigCompleteListener;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

public class PhotoMovieActivity extends FaceDownActivity implements Picker.PickListener {

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public TextView emptyView;
    public DatabaseHelper databaseHelper;

    /**
     * Id passed to showDialog; onCreateDialog builds the progress dialog and notification only for
     * this id.
     */
    public static final int PROGRESS_DIALOG_ID = 0;
    public ProgressDialog progressDialog;
    /**
     * True for movie mode, false for photos; it picks the toolbar title, alert text, picker media
     * type, database table, empty text and interstitial.
     */
    public boolean isMovie;
    /**
     * Entries from the last pick; HideMediaTask reads them both for the work and for the progress
     * totals.
     */
    public ArrayList<ImageEntry> selectedImages;
    public FirebaseRemoteConfig remoteConfig;

    public com.google.android.gms.ads.interstitial.InterstitialAd admobPhotoInterstitial;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobMovieInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public LinearLayout bannerContainer;
    public FrameLayout admobBannerContainer;

    public Dialog sdcardPermissionDialog;
    /**
     * Storage access URI restored from preferences under R.string.uri; null means none has been
     * stored yet, which makes a pick that touches the SD card ask for access first.
     */
    public Uri storedUri = null;
    public Uri selectedUri = null;
    public ImageView fabAdd;
    /**
     * Count of entries handled so far; the background loop advances it and the UI callbacks read
     * it for the dialog and the notification.
     */
    public int processedCount;
    public boolean needsSdcardPermission;
    public String alertMessage;
    public MediaGridAdapter adapter;
    public String logTag = getClass().getSimpleName();
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Fixed id, so every notify call replaces the same notification instead of posting a new one.
     */
    public int notificationId = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_video_list);
        AppUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        recyclerView = findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.gallery_empty);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        fabAdd = findViewById(R.id.fab_add);
        databaseHelper = AppUtils.getDatabaseHelper(this);

        // The stored URI survives restarts through preferences; a missing value leaves storedUri
        // null.
        String uriString = prefs.getString(R.string.uri);
        storedUri = (uriString != null ? Uri.parse(uriString) : null);
        // An explicit extra sets the mode and records it in AppUtils.lastMediaType; without extras
        // the activity falls back to that recorded mode, so it reopens in the same mode.
        if (getIntent().getExtras() != null) {
            AppUtils.lastMediaType = isMovie = getIntent().getBooleanExtra(getString(R.string.is_media_type_Movie), false);
        } else {
            isMovie = AppUtils.lastMediaType;
        }

        remoteConfig = AppUtils.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.banner_admob);
        // The remote config fetch is the same in both modes; only the title and alert text differ.
        if (isMovie) {
            AppUtils.setupToolbar(this, getString(R.string.movie_vault));
            alertMessage = getResources().getString(R.string.alert_hide_movies);
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigCompleteListener(this));
        } else {
            AppUtils.setupToolbar(this, getString(R.string.photo_vault));
            alertMessage = getResources().getString(R.string.alert_hide_photos);
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigCompleteListener(this));
        }

        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* PERMISSION FOR M-API, >22 */
                // Runtime permission checks apply only above API 22. Older devices hold the
                // permission from install, so the picker opens at once.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    int writeStoragePermission = ContextCompat.checkSelfPermission(PhotoMovieActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
                        startPicker();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Request code 8 is matched in onRequestPermissionsResult, which opens
                            // the picker once the user answers.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    8);
                        }
                    }
                } else {
                    startPicker();
                }
            }
        });
    }

    /**
     * Starts both AdMob loads with the same unit id; the photo load passes false and the movie
     * load true as the mode flag for its callback.
     */
    public void loadInterstitialAds() {
        admobPhotoInterstitial = loadPhotoInterstitial(this, getResources().getString(R.string.interstial_common_admob), MainActivity.class, false);
        admobMovieInterstitial = loadMovieInterstitial(this, getResources().getString(R.string.interstial_common_admob), MainActivity.class, true);
    }

    public com.google.android.gms.ads.interstitial.InterstitialAd loadPhotoInterstitial(Activity activity, String adUnitId, Class goClass, boolean isMovie) {


        // InterstitialAd.load reports back asynchronously through the callback, so the value
        // returned below is whatever admobPhotoInterstitial held at the time of the call.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new PhotoAdLoadCallback(this, activity, goClass, isMovie));
        return admobPhotoInterstitial;

    }

    public com.google.android.gms.ads.interstitial.InterstitialAd loadMovieInterstitial(Activity activity, String adUnitId, Class goClass, boolean isMovie) {


        // As with the photo load, the result arrives later through the callback, and the return
        // value is the field as it stands now.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new MovieAdLoadCallback(this, activity, goClass, isMovie));
        return admobMovieInterstitial;

    }

    /**
     * Images only in photo mode and videos only in movie mode; the face-down settings from
     * preferences are passed on to the picker screen, and results come back through
     * onPickedSuccessfully or onCancel.
     */
    public void startPicker() {
        new Picker.Builder(PhotoMovieActivity.this, PhotoMovieActivity.this, R.style.AppTheme)
                .setPickMode(Picker.PickMode.MULTIPLE_IMAGES)
                .setVideosEnabled(isMovie)
                .setImagesEnabled(!isMovie)
                .setBackBtnInMainActivity(true)
                .build()
                .startActivity(prefs.getBoolean(R.string.pref_is_face_down_enable, false), prefs.getInt(R.string.pref_face_down_type, -1), prefs.getString(R.string.pref_face_down_string));
    }


    /**
     * Rebuilds the grid from the database on every resume and after each hide. The query groups
     * rows by parentDir, so the grid lists one item per folder: five hidden photos in two folders
     * give two cells. A database error or a missing helper leaves the list empty, which shows the
     * empty text instead of the grid.
     */
    public final void reloadGallery() {
        if (isMovie) {
            ArrayList hideMovies = new ArrayList<>();
            try {
                if (databaseHelper != null) {
                    hideMovies = (ArrayList) databaseHelper.getHideMoviesDao().queryBuilder().groupBy("parentDir").query();
                }
                Log.i(logTag, "getAllHideMovies:==> " + hideMovies.size());
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (hideMovies.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // The adapter takes the photo list and the movie list as separate arguments; the
                // one for the other mode is null.
                adapter = new MediaGridAdapter(this, null, hideMovies, recyclerView, databaseHelper);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(R.string.gallery_empty_movie);
            }
        } else {
            ArrayList<HidePhotos> hidePhotos = new ArrayList<HidePhotos>();
            try {
                if (databaseHelper != null) {
                    hidePhotos = (ArrayList) databaseHelper.getHidePicturesDao().queryBuilder().groupBy("parentDir").query();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (hidePhotos.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter = new MediaGridAdapter(this, hidePhotos, null, recyclerView, databaseHelper);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(R.string.gallery_empty_photo);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 15 with data is handled here. A successful result saves the new URI,
        // storedUri is then reread from preferences so later picks skip the SD-card prompt, and
        // hiding starts for the current selection.
        if ((requestCode == 15) && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                selectedUri = data.getData();
                if (selectedUri != null) {
                    prefs.putString(R.string.uri, selectedUri.toString()).commit();
                }
            }
            if (resultCode != RESULT_OK) {
                if (selectedUri != null) {
                    prefs.putString(R.string.uri, storedUri.toString()).commit();
                }
            }
            storedUri = Uri.parse(prefs.getString(R.string.uri));
            new HideMediaTask().execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPickedSuccessfully(ArrayList<ImageEntry> images) {

        selectedImages = images;
        // When the activity is closing no dialog is shown; the selection stays stored.
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.app_name);
        // The builder's params are set directly: the alert message, the launcher icon and
        // non-cancelable, so only Yes or No closes it.
        builder.P.mMessage = alertMessage;
        builder.P.mIconId = R.mipmap.ic_launcher;
        builder.P.mCancelable = false;
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a stored access URI, any selected entry on the SD card routes to the
                // permission dialog before hiding; with one, hiding starts directly. An empty
                // selection does nothing in either branch.
                if (storedUri == null) {
                    if (selectedImages != null && selectedImages.size() > 0) {
                        for (ImageEntry imageEntry : selectedImages) {
                            if (AppUtils.isOnSdCard(new File(imageEntry.path))) {
                                needsSdcardPermission = true;
                            }
                        }
                        if (needsSdcardPermission) {
                            String name = AppUtils.getSdCardName();
                            showPermissionDialog(name);
                        } else {
                            new HideMediaTask().execute();
                        }
                    }
                } else {
                    if (selectedImages != null && selectedImages.size() > 0) {
                        new HideMediaTask().execute();
                    }
                }
            }
        });

        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onUserLeaveHint() {
        Log.d("NEWERROR", "onUserLeaveHint: ");
        super.onUserLeaveHint();
    }


    @Override
    public void onDestroy() {
        Log.d("NEWERROR", "onDestroy: ");
        // A backup is started whenever the activity is destroyed, in addition to the one after
        // each hide.
        BackupFilesIntentService.startBackup(this);
        super.onDestroy();
    }

    /**
     * Builds the SD-card access dialog from the access_permission layout, naming the card in the
     * text and showing the step image. The Ok and Cancel buttons get listeners constructed with
     * this activity, and the dialog is kept in sdcardPermissionDialog so it remains reachable
     * after this method returns.
     */
    private void showPermissionDialog(String name) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.sdcard_permission);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.access_permission, null);
        dialog.setContentView(view);

        TextView description = view.findViewById(R.id.description);
        description.setText("Please choose the root directory of " + name
                + " to grant write access to operate");

        ImageView image = view.findViewById(R.id.icon);
        image.setImageResource(R.drawable.sd_operate_step);

        Button okButton = view.findViewById(R.id.okbtn);
        Button cancel = view.findViewById(R.id.cancelbtn);
        okButton.setOnClickListener(new OkClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        this.sdcardPermissionDialog = dialog;
        this.sdcardPermissionDialog.show();

    }


    /**
     * Hides selectedImages off the main thread. onPreExecute resets the counter and opens the
     * managed progress dialog, doInBackground advances the counter, onProgressUpdate mirrors it to
     * the dialog and notification, and onPostExecute closes the dialog, reloads the grid and
     * starts a backup.
     */
    public class HideMediaTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            processedCount = 0;
            if (selectedImages != null && selectedImages.size() > 0) {
                // showDialog calls onCreateDialog the first time for this id, which assigns
                // progressDialog; setMax on the next line depends on that assignment.
                showDialog(PROGRESS_DIALOG_ID);
                progressDialog.setMax(selectedImages.size());
            }
        }


        @Override
        public Boolean doInBackground(Void... params) {
            // The counter is advanced and published before each AppUtils.hideMedia call, so with
            // three entries the dialog shows 1, 2 and 3 of 3; an exception is printed and the loop
            // carries on.
            while (processedCount < selectedImages.size()) {
                try {
                    publishProgress(++processedCount);
                    AppUtils.hideMedia(selectedImages, PhotoMovieActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setProgress(processedCount);

            // notificationManager exists only once onCreateDialog has run. The sub text reads like
            // 2/5, and at the last entry the text changes to the completed message while
            // setProgress(0, 0, false) removes the bar.
            if (notificationManager != null) {
                notificationBuilder.setProgress(selectedImages.size(), processedCount, false);
                notificationBuilder.setSubText(values[0] + "/" + selectedImages.size());
                notificationManager.notify(notificationId, notificationBuilder.build());
                if (processedCount == selectedImages.size()) {
                    if (!isMovie) {
                        notificationBuilder.setContentText(getString(R.string.hiding_photos_completed));
                        notificationBuilder.setProgress(0, 0, false);
                    } else {
                        notificationBuilder.setContentText(getString(R.string.hiding_movies_completed));
                        notificationBuilder.setProgress(0, 0, false);
                    }
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The dialog is dismissed only while the activity is not finishing; the grid reload
            // and the backup run either way.
            if (!isFinishing()) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            reloadGallery();

            BackupFilesIntentService.startBackup(PhotoMovieActivity.this);
        }
    }

    /**
     * Managed-dialog factory: showDialog(PROGRESS_DIALOG_ID) lands here, and the activity keeps
     * the returned dialog for later showDialog calls with the same id. It also prepares the
     * notification that mirrors progress, whose tap opens MainActivity.
     */
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case PROGRESS_DIALOG_ID:
                Intent intent = new Intent(PhotoMovieActivity.this, MainActivity.class);
                int requestId = 0;
                PendingIntent pendingIntent = PendingIntent.getActivity(this, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // From API 26 a notification needs a channel, so the builder is tied to
                // primary_notification_channel, created here with high importance, lights and
                // vibration; older versions use the builder without a channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(this, "primary_notification_channel");
                    notificationBuilder.mContentIntent = pendingIntent;
                    notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
                    notificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
                    NotificationChannel channel = new NotificationChannel("primary_notification_channel",
                            "Calculator Vault", NotificationManager.IMPORTANCE_HIGH);
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.enableVibration(true);
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationBuilder.mChannelId = "primary_notification_channel";
                    notificationManager.createNotificationChannel(channel);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(PhotoMovieActivity.this);
                    notificationBuilder.mContentIntent = pendingIntent;
                    notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
                    notificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
                }

                progressDialog = new ProgressDialog(PhotoMovieActivity.this);

                if (!isMovie) {
                    progressDialog.setMessage(getString(R.string.hide_photo));
                } else {
                    progressDialog.setMessage(getString(R.string.hide_video));
                }
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setProgressDrawable(getResources()
                        .getDrawable(R.drawable.custom_progress_bar_horizontal));
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);

                // Cancel only dismisses the dialog; the task keeps running.
                progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                    }
                });
                // Hide moves progress to the background: the dialog is hidden and the notification
                // shows an indeterminate bar, so the 100 and processedCount values are not drawn
                // until onProgressUpdate sets a determinate bar again.
                progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, getString(R.string.hide), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.hide();

                        if (!isMovie) {
                            notificationBuilder.setContentText(getString(R.string.hideing_photo_message));
                        } else {
                            notificationBuilder.setContentText(getString(R.string.hiding_video_progress));
                        }
                        notificationBuilder.setProgress(100, processedCount, true);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                });
                progressDialog.show();


                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * For request code 8 the picker opens whether or not the permission was granted; only a grant
     * is logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG", "onRequestPermissionsResult: permissions==> " + grantResults[0]);
                }
                startPicker();
                return;
            }

        }
    }

    /**
     * The grid is reloaded on every resume, which covers coming back from the picker or another
     * screen.
     */
    @Override
    public void onResume() {
        Log.d("NEWERROR", "onResume: ");
        super.onResume();
        reloadGallery();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Back finishes through super first, then shows the interstitial for the current mode. Ad type
     * admob, or any value other than fb, uses the AdMob ad for the mode and skips it while still
     * null; fb shows the Facebook interstitial in both modes.
     */
    @Override
    public void onBackPressed() {
        Log.d("NEWERROR", "onBackPressed: ");
        super.onBackPressed();
        if (PreferenceHelper.getAdType(this).equals("admob")) {
            if (isMovie) {
                if (admobMovieInterstitial != null) {
                    admobMovieInterstitial.show(this);
                }
            } else {
                if (admobPhotoInterstitial != null) {
                    admobPhotoInterstitial.show(this);
                }
            }
        } else if (PreferenceHelper.getAdType(this).equals("fb")) {
            if (!isMovie) {
                AppUtils.showFbInterstitial(facebookInterstitial);
            } else {
                AppUtils.showFbInterstitial(facebookInterstitial);
            }
        } else {
            if (isMovie) {
                if (admobMovieInterstitial != null) {
                    admobMovieInterstitial.show(this);
                }
            } else {
                if (admobPhotoInterstitial != null) {
                    admobPhotoInterstitial.show(this);
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home arrow goes through onBackPressed, so it follows the same ad logic.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
