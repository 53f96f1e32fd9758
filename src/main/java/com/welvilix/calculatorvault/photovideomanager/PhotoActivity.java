/*
 * Shows the hidden photos or hidden movies of one folder, read from the database by parent
 * directory, in a three-column grid, and lets the user restore, share or select them. The done
 * button's confirmation sets totalCount and isPhotoMode from the adapter's selection. When no tree
 * URI is saved and a selected original path lies on the SD card, it first asks for folder access;
 * otherwise it starts UnhideTask. The task's background loop calls unhideSelected, which moves
 * files back, deletes their database rows and removes them from the shared lists on the UI thread.
 * A progress dialog and a notification, both built in onCreateDialog, follow the shared progress
 * field, while sharing copies selected hidden files to a temporary folder and sends them in one
 * multi-item intent.
 */
package com.welvilix.calculatorvault.photovideomanager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.core.internal.view.SupportMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.HideMovies;
import com.welvilix.calculatorvault.data.HidePhotos;
import com.welvilix.calculatorvault.receiver.BackupFilesIntentService;

import app.ads.FaceDownActivity;
import app.ads.adapter.MediaAdapter;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import net.yazeed44.imagepicker.ui.SpacesItemDecoration;

/**
 * State lives in public fields that the inner task, the dialog handlers and the menu code all read
 * and write, so these fields are the shared state between the UI thread and the background task.
 */
public class PhotoActivity extends FaceDownActivity {

    /**
     * Set in onCreate from AppUtils.getDatabaseHelper; every database read and delete here goes
     * through its picture and movie DAOs, so it must be set before loadPhotos, loadMovies or
     * unhideSelected run.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * Set by the confirmation handler: true when at least one selected item's original path is on
     * the SD card, which routes the flow through showPermissionDialog instead of starting the task
     * directly.
     */
    public boolean hasSdCardPhoto, hasSdCardMovie;
    public RecyclerView recyclerView;

    /**
     * Assigned in onCreateDialog(0), reached through showDialog(0); UnhideTask reads it for its
     * max and progress, so it stays null until that first call.
     */
    public ProgressDialog progressDialog;

    /**
     * Built from the URI string saved in preferences under R.string.uri, read in onCreate and
     * again after the tree picker returns; a non-null value skips the SD card check before
     * unhiding.
     */
    public Uri treeUri = null;
    public ImageView doneButton;
    /**
     * Last tree URI returned by a successful request-15 result; it keeps its value across later
     * results.
     */
    public Uri selectedUri = null;
    /**
     * Points to each hidden photo file in turn while a share intent is being built.
     */
    public File hiddenFile;
    public Dialog sdcardPermissionDialog;

    @Override
    public void onDestroy() {
        // Asks BackupFilesIntentService to start a backup each time the activity is destroyed,
        // before the superclass teardown.
        BackupFilesIntentService.startBackup(this);
        super.onDestroy();
    }
    /**
     * Number of selected items, fixed when the user confirms unhiding; it is the progress dialog's
     * max, the notification's max and the bound of the background loop. If neither selection is
     * non-empty on confirm, it keeps the value from the previous run.
     */
    public int totalCount;
    /**
     * Counter written by doInBackground on the worker thread and read on the UI thread by
     * onProgressUpdate and the dialog's hide button; onPreExecute resets it to 0.
     */
    public int progress;
    /**
     * These lists back the adapter; unhideSelected removes restored entries through runOnUiThread,
     * and onPostExecute leaves the screen when one of them becomes empty.
     */
    public ArrayList<HidePhotos> hidePhotos;
    public ArrayList<HideMovies> hideMovies;
    public MediaAdapter mediaAdapter;
    public String alertMessage;
    /**
     * Used only as the max of the indeterminate notification bar shown when the dialog is hidden;
     * an indeterminate bar ignores max and progress.
     */
    static  final int MAX_PROGRESS=100;
    /**
     * Picks photo or movie wording for the dialog and notification texts; set from whichever
     * selection is non-empty when the user confirms.
     */
    public boolean isPhotoMode=false;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * Fixed id, so every notify call replaces the same notification instead of posting a new one.
     */
    public int notificationId=1;

    /**
     * onPreExecute, onProgressUpdate and onPostExecute run on the UI thread and drive the dialog,
     * notification and list; only doInBackground runs on the worker thread and does the file work.
     */
    public class UnhideTask extends AsyncTask<Void,Integer,Boolean>{

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Resets the counter so a second run starts from zero. showDialog(0) calls
            // onCreateDialog only the first time and reuses the cached dialog later; setMax must
            // follow it, because the dialog field is assigned inside onCreateDialog.
            progress = 0;
            if(totalCount>0){
                showDialog(0);
            }
            progressDialog.setMax(totalCount);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // The bar reads the shared progress field rather than values[0], so it can already
            // show later increments made by the worker thread; the subtext uses the published
            // value. With totalCount 4 the subtext goes from 1/4 to 4/4.
            if(totalCount>0){
                progressDialog.setProgress(progress);


                // notificationManager is assigned only in onCreateDialog, so once the dialog has
                // been created the notification is updated on every step, whether or not the
                // dialog was hidden.
                if(notificationManager!=null) {
                    // Update the notification with the current progress
                    notificationBuilder.setProgress(totalCount, progress, false);
                    notificationBuilder.setSubText(values[0] + "/" + totalCount);
                    notificationManager.notify(notificationId, notificationBuilder.build());


                    // setProgress(0, 0, false) removes the bar from the notification, leaving only
                    // the completed text.
                    if(progress==totalCount) {
                        // When the loop is finished, update the notification
                        if (isPhotoMode)
                            notificationBuilder.setContentText(getString(R.string.unhide_photos_completed));
                        else
                            notificationBuilder.setContentText(getString(R.string.unhide_movies_completed));
                        notificationBuilder.setProgress(0,0, false);
                        notificationManager.notify(notificationId, notificationBuilder
                                .build());
                    }
                }

            }

        }


        @Override
        public Boolean doInBackground(Void... voids) {

            // Each pass increments progress, publishes it and calls unhideSelected, which walks
            // the whole current selection; with totalCount 3 there are three passes publishing 1,
            // 2 and 3. An exception in a pass is printed and the loop continues, and the task
            // always returns true.
            if(totalCount>0){
                while(progress<totalCount){
                    try {
                        progress += 1;
                        publishProgress(progress);
                        PhotoActivity.this.unhideSelected();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
            return true;
        }


        @Override
        public void onPostExecute(Boolean result) {
            // Clearing the recycled view pool discards cached item views, so items are bound into
            // newly created views after notifyDataSetChanged.
            super.onPostExecute(result);
            if (PhotoActivity.this != null && !isFinishing()) {
                if (mediaAdapter != null) {
                    recyclerView.getRecycledViewPool().clear();
                }

                if (mediaAdapter != null) {
                    mediaAdapter.notifyDataSetChanged();
                }

                // When either list has become empty the activity goes back, and onBackPressed also
                // calls finish. The dialog is dismissed only afterwards, and the options menu is
                // rebuilt even when the activity is finishing.
                if ((hidePhotos!= null&&hidePhotos.size()==0)||(hideMovies!=null &&hideMovies.size()==0)) {

                    if (!isFinishing())
                        onBackPressed();
                }

                if (progressDialog!=null && progressDialog.isShowing())
                    progressDialog.dismiss();

            }
            invalidateOptionsMenu();
        }
    }


    /**
     * Restores photos when selectedPhotos is non-empty, otherwise movies. It iterates over a copy
     * of the selection, so changes to the adapter's selection during the loop do not disturb it.
     * Because it runs on the worker thread, list removals and adapter notifications are posted
     * with runOnUiThread.
     */
    public void unhideSelected() {
        if (mediaAdapter.selectedPhotos.size() > 0) {

            for (HidePhotos photo : new ArrayList<>(mediaAdapter.selectedPhotos)) {
                // The file at getNewPathUrl is moved to getOldPathUrl.
                File from = new File(photo.getNewPathUrl());

                if (from.exists()) {
                    File to = new File(photo.getOldPathUrl());
                    // A plain rename is tried first; File.renameTo returns false when it cannot
                    // move the file, for example across volumes, and then the copy-based
                    // AppUtils.moveFile branch is used.
                    if (from.renameTo(to)) {

                        try {

                            // The row is deleted and the entry removed only after the rename
                            // succeeded. onPhotoRestored sits after the try block, so it still
                            // runs when the delete throws SQLException.
                            databaseHelper.getHidePicturesDao().deleteById(photo.imageId);
                            runOnUiThread(() -> { hidePhotos.remove(photo); mediaAdapter.notifyDataSetChanged(); });
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        AppUtils.onPhotoRestored(photo, PhotoActivity.this);

                    } else {
                        try {
                            // After moveFile, the target's existence is the success test; if it is
                            // absent the record and list entry stay, and the photo remains listed
                            // as hidden.
                            AppUtils.moveFile(from, to,PhotoActivity.this);
                            if (to.exists()) {

                                databaseHelper.getHidePicturesDao().deleteById(photo.imageId);
                                runOnUiThread(() -> { hidePhotos.remove(photo); mediaAdapter.notifyDataSetChanged(); });
                                AppUtils.onPhotoRestored(photo, PhotoActivity.this);

                            }
                        } catch (IOException | SQLException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // The hidden file is already gone, so only the database row and the list entry
                    // are dropped; onPhotoRestored is not called in this case.
                    try {
                        databaseHelper.getHidePicturesDao().deleteById(photo.imageId);
                        runOnUiThread(() -> { hidePhotos.remove(photo); mediaAdapter.notifyDataSetChanged(); });
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }

            }

        } else {
            // The same three cases as the photo branch, using the movie DAO, videoId, hideMovies
            // and onMovieRestored.
            for (HideMovies video : new ArrayList<>(mediaAdapter.selectedMovies)) {
                File from = new File(video.getNewPathUrl());

                if (from.exists()) {
                    File to = new File(video.getOldPathUrl());
                    if (from.renameTo(to)) {

                        try {

                            databaseHelper.getHideMoviesDao().deleteById(video.videoId);
                            runOnUiThread(() -> { hideMovies.remove(video); mediaAdapter.notifyDataSetChanged(); });
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        AppUtils.onMovieRestored(video, PhotoActivity.this);
                    } else {
                        try {

                            AppUtils.moveFile(from, to,this);
                            if (to.exists()) {

                                databaseHelper.getHideMoviesDao().deleteById(video.videoId);
                                runOnUiThread(() -> { hideMovies.remove(video); mediaAdapter.notifyDataSetChanged(); });
                                AppUtils.onMovieRestored(video, PhotoActivity.this);

                            }
                        } catch (IOException | SQLException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        databaseHelper.getHideMoviesDao().deleteById(video.videoId);
                        runOnUiThread(() -> { hideMovies.remove(video); mediaAdapter.notifyDataSetChanged(); });
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }

            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

    }
    @Override
    public void onBackPressed() {
            // Also called by onPostExecute and onActivityResult to leave the screen once its list
            // is empty; finish runs after the superclass back handling.
            super.onBackPressed();
            finish();
    }


    @Override
    public Dialog onCreateDialog(int id) {

        // Only id 0 is handled, requested by UnhideTask.onPreExecute; other ids return null.
        // Besides the progress dialog it sets notificationManager and notificationBuilder, which
        // onProgressUpdate and the hide button depend on.
        switch (id){
            case 0:
                Intent notificationIntent = new Intent(this, MainActivity.class);
                // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT makes a
                // repeated creation update the existing pending intent instead of keeping the old
                // one.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                String channelId = "primary_notification_channel";
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Build the notification
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O a notification needs a channel, so the builder is bound to
                    // the channel id and the channel is registered before any notify; the content
                    // intent, icon and channel id are set through the builder's public fields.
                    notificationBuilder =  new NotificationCompat.Builder(this,channelId);

                    notificationBuilder.mContentIntent=contentIntent;
                    // Add the metadata for the notification
                    notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
                    notificationBuilder.mNotification.icon=(R.mipmap.ic_launcher);

                    // An app cannot change a channel's lights and vibration once it exists, so
                    // these settings apply only when the channel is first created.
                    NotificationChannel channel = new NotificationChannel(channelId, "Calculator Vault", NotificationManager.IMPORTANCE_HIGH);
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.enableVibration(true);
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationBuilder.mChannelId=channelId;
                    notificationManager.createNotificationChannel(channel);
                }
                else{
                    // Older releases have no channels, so the builder is created without one.
                    notificationBuilder =  new NotificationCompat.Builder(this);

                    notificationBuilder.mContentIntent=contentIntent;
                    // Add the metadata for the notification
                    notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
                    notificationBuilder.mNotification.icon=(R.mipmap.ic_launcher);
                }

                // The message depends on isPhotoMode, which the confirmation handler sets before
                // the task starts.
                progressDialog=new ProgressDialog(this);
                if(isPhotoMode)
                    progressDialog.setMessage(getString(R.string.unhide_photo));
                else
                    progressDialog.setMessage(getString(R.string.unhide_video));

                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setProgressDrawable(getResources()
                        .getDrawable(R.drawable.custom_progress_bar_horizontal));
                progressDialog.setIndeterminate(false);
                // Not cancelable by back or an outside touch, so only its buttons or onPostExecute
                // close it.
                progressDialog.setCancelable(false);
                // The negative button only dismisses the dialog; the background task keeps
                // running, and onPostExecute still updates the list.
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                    }
                });

                // The positive button hides the dialog and posts an indeterminate bar in the
                // notification, which the next onProgressUpdate replaces with the determinate
                // count.
                progressDialog.setButton(DialogInterface.BUTTON_POSITIVE,getString(R.string.hide), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keep working in the background and report progress in the notification
                        progressDialog.hide();

                        if(isPhotoMode)
                        notificationBuilder.setContentText(getString(R.string.unhide_photo_progress));
                        else
                        notificationBuilder.setContentText(getString(R.string.unhide_video_progress));
                        notificationBuilder.setProgress(MAX_PROGRESS,progress, true);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                });

                // show is called here as well as by showDialog.
                progressDialog.show();
                return progressDialog;

        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1250 with RESULT_OK reloads the grid for the returned parent_dir. Here
        // image_file_path is read as a boolean, true meaning photos, whereas onCreate reads it as
        // the string photo or movie. An empty result list leaves the screen at once.
        if (requestCode == 1250 && resultCode == RESULT_OK) {


            String parentDir=data.getStringExtra("parent_dir");
            AppUtils.setupToolbar(PhotoActivity.this, parentDir);
            if (data.getBooleanExtra("image_file_path",false)){
                alertMessage=getResources().getString(R.string.alert_unhide_photos);
                hidePhotos=loadPhotos(parentDir);
                mediaAdapter= new MediaAdapter(PhotoActivity.this, hidePhotos,null, recyclerView);
                if(hidePhotos.size()==0){
                    onBackPressed();
                }
            }else {
                alertMessage=getResources().getString(R.string.alert_unhide_movies);
                hideMovies=loadMovies(parentDir);
                mediaAdapter= new MediaAdapter(PhotoActivity.this, null,hideMovies, recyclerView);
                if(hideMovies.size()==0){
                    onBackPressed();
                }
            }
            recyclerView.getRecycledViewPool().clear();

            recyclerView.setAdapter(mediaAdapter);
            mediaAdapter.notifyDataSetChanged();

        }


        // Result of the tree picker started from showPermissionDialog. Only a successful pick with
        // a URI replaces the saved preference. Whatever the result code, treeUri is then reread
        // from preferences and UnhideTask starts, so the unhide also proceeds after a cancelled
        // pick.
        if (requestCode == 15 && data != null) {
            //uri is returned only when select some directory, not in case of cancel
            if (resultCode == RESULT_OK) {
                selectedUri = data.getData();
                if (selectedUri != null ) {
                    // commit writes synchronously, so the new value is in place when it is reread
                    // at the end of this branch.
                    prefs.putString(R.string.uri,selectedUri.toString()).commit();//save uri to preference

                }
            }
            if (resultCode != RESULT_OK && selectedUri != null) {
                prefs.putString(R.string.uri,treeUri.toString()).commit();//save uri to preference
            }

            treeUri = Uri.parse(prefs.getString(R.string.uri));
            new PhotoActivity.UnhideTask().execute();
        }
    }

    /**
     * Queries the movie rows whose parentDir column equals parent, stores them in hideMovies and
     * returns that same list. On SQLException or IllegalStateException the field keeps its
     * previous value, which is null on a fresh activity.
     */
    public final ArrayList loadMovies(String parent){

        try {
            hideMovies = (ArrayList<HideMovies>) databaseHelper.getHideMoviesDao().queryBuilder().where().eq("parentDir", parent).query();

        } catch (SQLException e) {
            e.printStackTrace();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return hideMovies;

    }

    /**
     * Photo counterpart of loadMovies, filling hidePhotos under the same rules.
     */
    public final ArrayList loadPhotos(String parent){


        try {
            hidePhotos = (ArrayList<HidePhotos>) databaseHelper.getHidePicturesDao().queryBuilder().where().eq("parentDir", parent).query();

        } catch (SQLException e) {
            e.printStackTrace();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return hidePhotos;


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views are looked up first; prefs and databaseHelper are set before the intent branch,
        // because loadPhotos and loadMovies read the database.
        setContentView(R.layout.activity_photos);
        recyclerView=findViewById(R.id.recyclerview);
        doneButton=findViewById(R.id.fabdone);

        prefs = new PreferenceHelper(PhotoActivity.this);

        String uriString = prefs.getString(R.string.uri);
        // A missing preference leaves treeUri null, which later forces the SD card check when
        // unhiding.
        treeUri = (uriString!=null)?Uri.parse(uriString):null;
        databaseHelper = AppUtils.getDatabaseHelper(PhotoActivity.this);
        recyclerView.setHasFixedSize(true);

        // Three columns, scrolling vertically, with spacing taken from R.dimen.image_spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.image_spacing)));

        // The image_file_path extra picks the list, photo or movie, and parent_dir names the
        // folder used for the toolbar and the database query.
        if(getIntent().getExtras()!=null) {

            Intent intent=getIntent();
            String parentDir=intent.getStringExtra("parent_dir");
            AppUtils.setupToolbar(PhotoActivity.this, parentDir);

            String mode=intent.getStringExtra("image_file_path");
            if(mode.equals("photo")) {
                alertMessage=getResources().getString(R.string.alert_unhide_photos);
                hidePhotos=loadPhotos(parentDir);
                mediaAdapter = new MediaAdapter(this, hidePhotos,null, recyclerView);

            }
            else if(mode.equals("movie")) {
                alertMessage=getResources().getString(R.string.alert_unhide_movies);
                hideMovies=loadMovies(parentDir);
                mediaAdapter = new MediaAdapter(this, null,hideMovies, recyclerView);

            }
            recyclerView.getRecycledViewPool().clear();

            recyclerView.setAdapter(mediaAdapter);
            mediaAdapter.notifyDataSetChanged();
        }
        recyclerView.scrollToPosition(0);

        // The done button starts hidden; its click asks for confirmation with alertMessage, which
        // matches the loaded media type.
        doneButton.setVisibility(View.GONE);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(PhotoActivity.this)
                        
                        .setTitle(R.string.app_name)
                        .setMessage(alertMessage)
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {

                                    // Photos take priority: when any photo is selected, the movie
                                    // selection is not considered.
                                    if (mediaAdapter.selectedPhotos.size() > 0) {
                                        isPhotoMode = true;
                                        totalCount = mediaAdapter.selectedPhotos.size();
                                    } else if (mediaAdapter.selectedMovies.size() > 0) {
                                        isPhotoMode = false;
                                        totalCount = mediaAdapter.selectedMovies.size();
                                    }

                                if(totalCount>0) {
                                    // Without a saved tree URI, every selected original path is
                                    // checked, and one on the SD card is enough to ask for folder
                                    // access; the task then starts from onActivityResult with
                                    // request code 15 instead of here.
                                    if (treeUri == null) {

                                        if (mediaAdapter.selectedPhotos.size() > 0) {
                                            hasSdCardPhoto = false;
                                            for (HidePhotos photo : mediaAdapter.selectedPhotos) {
                                                File file = new File(photo.getOldPathUrl());
                                                if (AppUtils.isOnSdCard(file))
                                                    hasSdCardPhoto = true;

                                            }

                                            if (hasSdCardPhoto) {
                                                showPermissionDialog(AppUtils.getSdCardName());
                                            } else {
                                                new PhotoActivity.UnhideTask().execute();


                                            }
                                        } else if (mediaAdapter.selectedMovies.size() > 0) {
                                            hasSdCardMovie = false;
                                            for (HideMovies video : mediaAdapter.selectedMovies) {
                                                File file = new File(video.getOldPathUrl());
                                                if (AppUtils.isOnSdCard(file))
                                                    hasSdCardMovie = true;
                                            }

                                            if (hasSdCardMovie) {
                                                showPermissionDialog(AppUtils.getSdCardName());

                                            } else {
                                                new PhotoActivity.UnhideTask().execute();
                                            }
                                        }
                                    } else {
                                        new PhotoActivity.UnhideTask().execute();

                                    }
                                }
                            }

                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // Declining turns off both selection mode and select-all, then
                                // rebinds every item.
                                mediaAdapter.selectionMode = mediaAdapter.selectAll = false;
                                recyclerView.getRecycledViewPool().clear();

                                mediaAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                                return;
                            }

                        }).show();

                // show returns at once, so these lines run before the user answers; the options
                // menu is rebuilt as soon as the confirmation dialog appears.
                Objects.requireNonNull(mediaAdapter);
                invalidateOptionsMenu();
            }
        });




    }

    /**
     * The dialog is stored in the field so that both button handlers can close it through
     * PhotoActivity.this.sdcardPermissionDialog.
     */
    public void showPermissionDialog(String sdCardName){

        // Builds the access dialog from R.layout.access_permission, with text naming the SD card
        // and a step image.
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.sdcard_permission);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.access_permission, null);
        dialog.setContentView(view);

       TextView description = view.findViewById(R.id.description);
        description.setText("Please choose the root directory of "+sdCardName+" to grant write access to operate");
        ImageView image = view.findViewById(R.id.icon);
        image.setImageResource(R.drawable.sd_operate_step);

        Button okButton = view.findViewById(R.id.okbtn);
        Button cancelBtn = view.findViewById(R.id.cancelbtn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhotoActivity.this.sdcardPermissionDialog!=null && PhotoActivity.this.sdcardPermissionDialog.isShowing()) {
                    PhotoActivity.this.sdcardPermissionDialog.dismiss();
                }

                try {
                    // The picked tree comes back to onActivityResult with request code 15; if no
                    // app handles ACTION_OPEN_DOCUMENT_TREE, the exception is swallowed and
                    // nothing further happens.
                    startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 15);
                } catch (ActivityNotFoundException e){
                    // No document tree picker available on this device
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhotoActivity.this.sdcardPermissionDialog!=null && PhotoActivity.this.sdcardPermissionDialog.isShowing()) {
                    PhotoActivity.this.sdcardPermissionDialog.dismiss();
                }

                // Cancelling shows a short toast and does not start the unhide.
                Toast.makeText(PhotoActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            dialog.create();
        this.sdcardPermissionDialog=dialog;
        dialog.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // invalidateOptionsMenu rebuilds this menu, so item visibility follows the adapter's
        // current selection count.
        getMenuInflater().inflate(R.menu.select_media,menu);

        // Group dividers are enabled through SupportMenu when the menu is one, otherwise through
        // the framework call, which exists only from Android P.
        if (menu instanceof SupportMenu) {

            ((SupportMenu)menu).setGroupDividerEnabled(true);

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                menu.setGroupDividerEnabled(true);
            }

        }

        MenuItem selectAll=menu.findItem(R.id.action_select_all);
        MenuItem deselectAll=menu.findItem(R.id.action_deselect_all);
        MenuItem share=menu.findItem(R.id.action_share);
        MenuItem delete=menu.findItem(R.id.action_delete);
        MenuItem info=menu.findItem(R.id.action_info);
        MenuItem search=menu.findItem(R.id.contactSearch);

        // Delete, info and search are never shown on this screen.
        delete.setVisible(false);
        info.setVisible(false);
        search.setVisible(false);

        // With a selection, deselect and share show, and select all hides only when every item is
        // selected: with 5 items and 5 selected it is hidden, with 3 selected it stays. Without a
        // selection or an adapter, only select all shows.
        if(mediaAdapter!=null&&mediaAdapter.getSelectedCount()>0) {
            deselectAll.setVisible(true);
            share.setVisible(true);
            if(mediaAdapter.getItemCount()==mediaAdapter.getSelectedCount()) {
                selectAll.setVisible(false);
            }
            else {
                selectAll.setVisible(true);
            }
        }else {
            selectAll.setVisible(true);
            deselectAll.setVisible(false);
            share.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Both flags are set so the adapter enters selection mode with every item
                // selected; clearing the pool makes each item bind into a fresh view.
                mediaAdapter.selectionMode=mediaAdapter.selectAll=true;
                recyclerView.getRecycledViewPool().clear();
                mediaAdapter.notifyDataSetChanged();
                break;

            case R.id.action_deselect_all:

                // Only selectAll is cleared; selectionMode keeps its current value.
                mediaAdapter.selectAll=false;
                recyclerView.getRecycledViewPool().clear();
                mediaAdapter.notifyDataSetChanged();
                break;

            case R.id.action_share:
                // Shares photos when any photo is selected, otherwise movies. Each existing hidden
                // file is copied into the .calculatorvaulty/.temp folder under the storage
                // directory, and the copy's URI is sent. Missing files or failed copies are left
                // out, and the intent starts even if the list ends up empty.
                if(mediaAdapter.selectedPhotos.size()>0) {
                    Iterator<HidePhotos> it = mediaAdapter.selectedPhotos.iterator();
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();

                    Intent sendIntent = new Intent();
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    sendIntent.setType("image/*");
                    while (it.hasNext()) {
                        HidePhotos thisPhoto = it.next();
                        hiddenFile = new File(thisPhoto.getNewPathUrl());
                        if (hiddenFile.exists()) {
                            try {
                                // The temp folder must already exist; a null result or a missing
                                // folder skips that file.
                                File dir = AppUtils.getStorageDir(File.separator + ".calculatorvaulty" + File.separator + ".temp");
                                if (dir != null && dir.exists()) {
                                    File storeFile = copyFileToDir(hiddenFile, dir);
                                    if (storeFile != null) {
                                        Uri bmpUri;
                                        // From Android N, passing file URIs to other apps raises
                                        // FileUriExposedException, so a FileProvider content URI
                                        // is used; the authority must match a provider declared
                                        // for this package.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            bmpUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() +
                                                    ".provider.fileprovider", storeFile);
                                        } else {
                                            bmpUri = Uri.fromFile(storeFile);
                                        }

                                        imageUris.add(bmpUri);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    // FLAG_GRANT_READ_URI_PERMISSION gives the receiving app temporary read access
                    // to the content URIs in EXTRA_STREAM.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(sendIntent);
                }
                else {
                    Iterator<HideMovies> it = mediaAdapter.selectedMovies.iterator();
                    ArrayList<Uri> videoUris = new ArrayList<Uri>();

                    Intent sendIntent = new Intent();
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    sendIntent.setType("video/*");
                    while (it.hasNext()) {
                        HideMovies thisMovie = it.next();
                        File file = new File(thisMovie.getNewPathUrl());
                        if(file.exists()) {
                            try {
                                File dir = AppUtils.getStorageDir(File.separator + ".calculatorvaulty" + File.separator + ".temp");
                                if (dir != null && dir.exists()) {
                                    File storeFile = copyFileToDir(file, dir);
                                    if (storeFile != null) {
                                        Uri videoUri;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            videoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() +
                                                    ".provider.fileprovider", storeFile);
                                        } else {
                                            videoUri = Uri.fromFile(storeFile);
                                        }

                                        videoUris.add(videoUri);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, videoUris);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(sendIntent);
                }
                break;


            // The toolbar's up arrow finishes the activity; every case then reaches the superclass
            // handler.
            case android.R.id.home:

                finish();

                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Copies file into dir under the same name and returns the new file, or null when file is
     * null. An existing file of that name in dir is overwritten, because FileOutputStream
     * truncates it.
     */
    public final File copyFileToDir(File file,File dir) throws IOException {
        File newFile=null;

        if(file!=null&&file.getName()!=null) {
            Uri uri=Uri.fromFile(file);

            if(uri!=null) {
                // The source is first opened through the content resolver and decoded with
                // inJustDecodeBounds, which reads only the image header without allocating pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                InputStream inputStream= getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(inputStream, null, options);
                if(inputStream!=null){
                    inputStream.close();
                }
                newFile=new File(dir + File.separator + file.getName());

                Log.d("DDAATTAA","getname: ==>>>"+file.getName());
            }

        }
        if(newFile!=null) {
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(newFile);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            // Copies in 1024-byte blocks until read returns -1 at end of file; a 2500-byte file
            // takes reads of 1024, 1024 and 452 bytes.
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

            dir.renameTo(newFile);
            return newFile;
        }


        return newFile;
    }



}
