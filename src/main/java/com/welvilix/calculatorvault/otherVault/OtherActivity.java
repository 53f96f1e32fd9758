/*
 * Lists the hidden "other" files recorded in the database and drives hiding and unhiding them.
 * onCreate loads every HideOthers row into displayItems, asks the user to confirm a picker result
 * passed in the "result" extra, and wires fabAdd to a storage-permission check that leads to
 * StorageOptionsActivity and fabDone to an unhide confirmation. HideFilesTask does the work on a
 * background thread, sharing the fields isUnhiding, selectedItems, otherItems and progress with
 * the activity. It reports through the dialog built in onCreateDialog(0) and a notification, then
 * reloads the list from the database and starts a backup.
 */
package com.welvilix.calculatorvault.otherVault;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.HideOthers;
import com.welvilix.calculatorvault.receiver.BackupFilesIntentService;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import vault.other.OtherConfigListener;
import vault.other.OtherDismissListener;
import vault.other.OtherFilesAdapter;
import vault.other.OtherImportConfirmListener;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.bartwell.exfilepicker.data.ExFilePickerResult;

public class OtherActivity extends FaceDownActivity {

    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Set in onCreate and used for the HideOthers DAO queries that fill the list in onCreate and
     * after every HideFilesTask run.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * Created only in onCreateDialog(0); onPreExecute sets its maximum right after showDialog(0),
     * and onProgressUpdate and onPostExecute write to it.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned only in onCreateDialog, so onProgressUpdate checks it for null before posting
     * notifications.
     */
    public NotificationManager notificationManager;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout fbBannerLayout;
    public FrameLayout admobBannerLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ImageView fabAdd, fabDone;
    /**
     * Replaced by a new adapter on every displayItems call, so any reference held from before a
     * reload points at the old adapter.
     */
    public OtherFilesAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Every notify call uses this one id, so each update replaces the previous notification
     * instead of adding another.
     */
    public int notificationId = 1;
    /**
     * Count of processed items: reset in onPreExecute, incremented on the background thread in
     * doInBackground, and read on the main thread in onProgressUpdate and by the dialog's hide
     * button.
     */
    public int progress;
    public MenuItem deselectAllItem, selectAllItem;

    /**
     * List processed when hiding; onCreate shows its own query result without storing it here, and
     * onPostExecute reassigns this field from the database.
     */
    public ArrayList<HideOthers> otherItems = new ArrayList<>();

    /**
     * Assigned from adapter.selectedItems when an unhide is confirmed. That field is also reached
     * as OtherFilesAdapter.selectedItems, so it is static, and both names refer to the same list
     * object; clearing one clears the other.
     */
    public ArrayList<HideOthers> selectedItems = new ArrayList<>();

    public PreferenceHelper preferences;
    /**
     * Chooses which list HideFilesTask processes and which texts the dialog and notification show.
     * Here it is set only to true, when an unhide is confirmed.
     */
    public boolean isUnhiding = false;
    public Dialog permissionDialog = null;

    public InterstitialAd fbInterstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;

    /**
     * storageUri mirrors the Uri string saved under R.string.uri. pickerUri keeps the last Uri
     * returned for request code 15, and it stays set across later results.
     */
    public Uri storageUri = null, pickerUri = null;

    /**
     * super.onBackPressed runs first, and then an interstitial is shown by ad type: "fb" goes
     * through AppUtils.showFbInterstitial, while "admob" and any other value show the AdMob ad if
     * one is loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (PreferenceHelper.getAdType(this).equals("admob")) {
            if (admobInterstitialAd != null) {
                admobInterstitialAd.show(this);
            }
        } else if (PreferenceHelper.getAdType(this).equals("fb")) {
            AppUtils.showFbInterstitial(fbInterstitialAd);
        } else
        {
            if (admobInterstitialAd != null) {
                admobInterstitialAd.show(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        AppUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        AppUtils.setupToolbar(this, getString(R.string.others));
        remoteConfig = AppUtils.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbBannerLayout = findViewById(R.id.banner_container);
        admobBannerLayout = findViewById(R.id.banner_admob);



        // Remote config is fetched asynchronously; OtherConfigListener receives the activity and
        // runs once the fetch completes, which may be after the rest of onCreate.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OtherConfigListener(this));
        recyclerView = findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.gallery_empty);

        // displayItems later replaces this two-column grid with a LinearLayoutManager, so after
        // the first load the list shows one column.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        fabAdd = findViewById(R.id.fab_add);
        fabDone = findViewById(R.id.fabdone);
        databaseHelper = AppUtils.getDatabaseHelper(this);
        preferences = new PreferenceHelper(this);
        String uriString = preferences.getString(R.string.uri);
        // Stays null when no Uri string has been saved yet.
        storageUri = uriString != null ? Uri.parse(uriString) : null;

        Intent intent = getIntent();

        if (intent != null) {
            // StorageOptionsActivity sets this extra from the file picker's result. It is null
            // when the activity is opened without one, or when the picker returned no result
            // object.
            ExFilePickerResult result = intent.getParcelableExtra("result");
            /**
             * Ask the user to confirm the files picked in the file picker
             */
            if (result != null) {
                // The confirmation dialog appears only when result.getCount() is positive.
                // Otherwise the picker result is ignored and the stored list is shown as usual.
                if (result.getCount() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.P.mTitle = getResources().getString(R.string.app_name);
                    builder.setMessage(R.string.get_pickerfile_message);
                    // The confirm listener gets both the activity and the picked files, so
                    // importing is handled there rather than in this method.
                    builder.setPositiveButton(getResources().getString(android.R.string.yes), new OtherImportConfirmListener(this, result));
                    builder.setNegativeButton(android.R.string.cancel, new OtherDismissListener(this));
                    builder.show();
                }
            }
        }
        /**
         * Show the hidden files stored in the database
         */
        try {
            // Shows every stored HideOthers row. On SQLException the trace is printed and
            // displayItems is not called, so adapter stays null.
            displayItems((ArrayList<HideOthers>) databaseHelper.getHideOthersDao().queryBuilder().query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        /**
         * On click to add new files
         */
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Above API 22 storage access needs a runtime grant. The inner M check always
                // holds on this branch, and the user's answer comes back in
                // onRequestPermissionsResult with request code 8.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (ContextCompat.checkSelfPermission(OtherActivity.this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8);
                        }
                    } else {
                        startStorageOptions();
                    }
                } else {
                    startStorageOptions();
                }
            }
        });
        /**
         * Unhide selected files
         */
        fabDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(OtherActivity.this);
                builder.P.mTitle = getResources().getString(R.string.app_name);
                builder.setMessage(R.string.unhide_other_message);
                builder.setPositiveButton(getResources().getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With nothing selected, confirming only closes the dialog and no task
                        // starts.
                        if (adapter.selectedItems.size() > 0) {
                            // This shares the adapter's static selection list rather than copying
                            // it, so onPostExecute's clear empties this list too.
                            selectedItems = adapter.selectedItems;
                            isUnhiding = true;
                            new HideFilesTask().execute();
                        }
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Open storage options activity
     */
    public void startStorageOptions() {
        // finish() closes this screen. StorageOptionsActivity starts a fresh OtherActivity when it
        // returns a picker result or the user goes back, so onCreate runs again with the new
        // intent.
        Intent intentOption = new Intent(this, StorageOptionsActivity.class);
        intentOption.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivity(intentOption);
        finish();
    }

    /**
     * Rebuilds the list from the given items. A null or empty list shows emptyView instead of the
     * RecyclerView, and the adapter is still created even with null items. Each call sets a new
     * adapter and a new linear layout manager, then updateToolbar lets the adapter refresh the
     * toolbar.
     */
    public void displayItems(ArrayList<HideOthers> items) {
        if (items != null) {
            if (items.size() > 0) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        /**
         * Recyclerview implementation
         */
        adapter = new OtherFilesAdapter(items, recyclerView, this);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.updateToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Request code 101 clears the .temp folder, and request code 15 stores a returned Uri and
        // starts a HideFilesTask.
        super.onActivityResult(requestCode, responseCode, data);
        /**
         * On back after importing files, delete temp folder for already imported files, if any
         */
        if (requestCode == 101 && data != null) {
            File destFolder = new File(String.valueOf(Environment.getExternalStorageDirectory().getPath() + File.separator + "/.calculatorvaulty/.temp"));
            if (destFolder.exists()) {
                if (destFolder.listFiles().length > 0) {
                    // Only direct children are deleted. File.delete does not remove a non-empty
                    // directory, so the folder stays if it still holds subfolders.
                    for (File file : destFolder.listFiles()) {
                        file.delete();
                    }
                }
                destFolder.delete();
            }
        }
        /**
         * Store the returned Uri in preferences.
         */
        if (requestCode == 15 && data != null) {
            // Only a successful result with a non-null Uri replaces the stored Uri.
            if (responseCode == RESULT_OK) {
                pickerUri = data.getData();
                if (pickerUri != null) {
                    preferences.putString(R.string.uri, pickerUri.toString()).commit();
                }
            }
            if (responseCode != RESULT_OK) {
                if (pickerUri != null) {
                    preferences.putString(R.string.uri, storageUri.toString()).commit();
                }
            }
            // Re-reads preferences so storageUri matches what is saved whichever branch ran, just
            // before the task that uses it starts.
            storageUri = Uri.parse(preferences.getString(R.string.uri));
            /**
             * Process the files once the Uri is known
             */
            new HideFilesTask().execute();
        }
    }

    /**
     * Worked cases: an adapter with 0 items hides both entries. With 5 items and 2 selected, both
     * are shown. With 5 of 5 selected, only "deselect all" is shown. With none selected, or with a
     * null adapter, only "select all" is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_menu, menu);
        deselectAllItem = menu.findItem(R.id.deselect_all);
        selectAllItem = menu.findItem(R.id.select_all);
        if (adapter != null && adapter.getItemCount() == 0) {
            deselectAllItem.setVisible(false);
            selectAllItem.setVisible(false);
        } else {
            try {
                // Counts selections only when the adapter's items list is non-null; otherwise the
                // count is treated as 0.
                if (adapter != null && (adapter.items != null ? adapter.selectedItems.size() : 0) > 0) {
                    deselectAllItem.setVisible(true);
                    if (adapter.getItemCount() != (adapter.items != null ? adapter.selectedItems.size() : 0)) {
                        selectAllItem.setVisible(true);
                    } else {
                        selectAllItem.setVisible(false);
                    }
                } else {
                    selectAllItem.setVisible(true);
                    deselectAllItem.setVisible(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Activity.showDialog calls this only the first time an id is used on an activity instance
        // and reuses the returned dialog after that. So the builder, channel and message chosen
        // here come from the first run.
        switch (id) {
            case 0:
                Intent notificationIntent = new Intent(this, MainActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // From API 26 notifications must be posted to a channel, so the channel is created
                // and the builder is bound to its id before anything is posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel;
                    String CHANNEL_ID = "primary_notification_channel";
                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                    notificationBuilder.mContentIntent = pendingIntent;
                    notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
                    notificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
                    notificationChannel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationBuilder.mChannelId = CHANNEL_ID;
                    notificationManager.createNotificationChannel(notificationChannel);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this);
                    notificationBuilder.mContentIntent = pendingIntent;
                    notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
                    notificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
                }
                progressDialog = new ProgressDialog(this);
                // The message depends on isUnhiding at the time the dialog is created.
                if (isUnhiding) {
                    progressDialog.setMessage(getString(R.string.unhide_files));
                } else {
                    progressDialog.setMessage(getString(R.string.hide_files));
                }
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_bar_horizontal));
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);
                // Cancel only closes the dialog; the running HideFilesTask is not referenced here
                // and keeps going.
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                    }
                });
                progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.hide), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hides the dialog without dismissing it and moves progress to an
                        // indeterminate notification; with indeterminate true the 100 and progress
                        // values are not drawn.
                        progressDialog.hide();
                        if (isUnhiding) {
                            notificationBuilder.setContentText(getString(R.string.unhide_progress_message));
                        } else {
                            notificationBuilder.setContentText(getString(R.string.hide_progress_message));
                        }
                        notificationBuilder.setProgress(100, progress, true);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                });

                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 8, sent by fabAdd, is handled. A denial, or empty grantResults from an
        // interrupted request, leaves the user on this screen.
        switch (requestCode) {
            case 8: {
                Log.i("TAG", "onRequestPermissionsResult: permissions==> " + (permissions.length > 0 ? permissions[0] : ""));
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startStorageOptions();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Starts a backup whenever the activity is destroyed, including the finish() in
        // startStorageOptions.
        BackupFilesIntentService.startBackup(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Only the adapter's flags are set here; the adapter applies them when
            // notifyDataSetChanged rebinds the rows.
            case R.id.select_all:
                adapter.selectAll = true;
                // "Select all" also turns on selection mode. "Deselect all" clears selectAll and
                // the selection and leaves selectionMode as it is.
                adapter.selectionMode = true;
                adapter.notifyDataSetChanged();
                break;
            case R.id.deselect_all:
                adapter.selectAll = false;
                // Clears the static selection list, which selectedItems may also point to.
                OtherFilesAdapter.selectedItems.clear();
                adapter.notifyDataSetChanged();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An inner class, so it reads and writes the activity's fields from both the background thread
     * and the main thread.
     */
    public class HideFilesTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progress = 0;
            // With an empty list no dialog is shown. doInBackground's loop then never runs, so
            // onProgressUpdate never touches progressDialog.
            if (isUnhiding) {
                if (selectedItems.size() > 0) {
                    showDialog(0);
                    progressDialog.setMax(selectedItems.size());
                }
            } else {
                if (otherItems.size() > 0) {
                    showDialog(0);
                    progressDialog.setMax(otherItems.size());
                }
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            /**
             * Is unhiding, start process selected files one by one.
             */
            if (isUnhiding) {
                // progress is advanced before each processFiles call, and each pass gets the whole
                // list. With 3 selected items it publishes 1, 2 and 3 and calls processFiles three
                // times. An exception is printed and the loop still ends, because progress was
                // already advanced.
                while (progress < selectedItems.size()) {
                    try {
                        publishProgress(++progress);
                        AppUtils.processFiles(selectedItems, OtherActivity.this, isUnhiding);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {

                while (progress < otherItems.size()) {
                    try {
                        publishProgress(++progress);
                        AppUtils.processFiles(otherItems, OtherActivity.this, isUnhiding);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Clears the static selection list; when unhiding this is the same list object as
            // selectedItems.
            OtherFilesAdapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // Reloading from the database lets the view reflect whatever processFiles changed,
                // and it also refills otherItems for the next hide run.
                otherItems = (ArrayList<HideOthers>) databaseHelper.getHideOthersDao().queryBuilder().query();
                displayItems(otherItems);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            BackupFilesIntentService.startBackup(OtherActivity.this);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Uses the shared progress field, not values[0], so the dialog may show a higher count
            // than the subtext if the background loop has moved on.
            progressDialog.setProgress(progress);
            // Null until onCreateDialog has run, in which case only the dialog is updated.
            if (notificationManager != null) {
                if (isUnhiding) {
                    notificationBuilder.setProgress(selectedItems.size(), progress, false);
                    // Example: the second of 4 items gives the subtext "2/4".
                    notificationBuilder.setSubText(values[0] + "/" + selectedItems.size());
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    // When the last item is reached, the text switches to "completed" and
                    // setProgress(0, 0, false) replaces the progress values.
                    if (progress == selectedItems.size()) {
                        notificationBuilder.setContentText(getString(R.string.unhiding_files_completed));
                        notificationBuilder.setProgress(0, 0, false);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                } else {
                    notificationBuilder.setProgress(otherItems.size(), progress, false);
                    notificationBuilder.setSubText(values[0] + "/" + otherItems.size());
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    // When progress reaches the list size, for example 4 of 4, a final update sets
                    // the completed text and setProgress(0, 0, false), which removes the progress
                    // bar from the notification.
                    if (progress == otherItems.size()) {
                        notificationBuilder.setContentText(getString(R.string.hiding_files_completed));
                        notificationBuilder.setProgress(0, 0, false);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                }
            }
        }
    }
}
