/*
 * Takes a HideMovies record from the launching intent's "uri" extra, plays the file at its new
 * path, and loads the other records whose parentDir matches that file's folder name. The unhide
 * button asks for confirmation, then moves the file back to its old path, deletes its database row
 * and drops it from the loaded list. The share button copies the file into a temp folder and sends
 * the copy with ACTION_SEND. Back, Home and up navigation all go through onBackPressed, which
 * returns the folder name to the caller. The database helper taken in onCreate is released in
 * onDestroy.
 */
package com.welvilix.calculatorvault.photovideomanager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.HideMovies;
import com.welvilix.calculatorvault.photovideomanager.videoPlayer.VideoPlayer;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import app.ads.FaceDownActivity;
import app.ads.base.player.callback.PlayerCallback;
import app.ads.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

/* Plays a hidden video and offers to unhide or share it. */
public class MoviePlayerActivity extends FaceDownActivity implements PlayerCallback, View.OnClickListener {

    public VideoPlayer videoPlayer;
    public ImageView unhideButton;
    /**
     * The record being played; it stays null when the intent lacks it, which the click handlers
     * check before using it.
     */
    public HideMovies currentMovie;
    public int position;
    public ImageView shareButton;
    /**
     * Records sharing the playing file's folder; unhiding removes the current one, so the list
     * keeps only what is still hidden.
     */
    public ArrayList<HideMovies> movies;
    /**
     * Folder name of the playing file, for example "Trips" for a file at .../Trips/clip.mp4; sent
     * back to the caller as "parent_dir".
     */
    public String parentDir;
    public Toolbar toolbar;
    /**
     * Obtained through OpenHelperManager in onCreate; each getHelper is matched by one
     * releaseHelper in onDestroy.
     */
    public DatabaseHelper databaseHelper = null;
    public File movieFile;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("parent_dir", parentDir);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive parent_dir.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == unhideButton) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name).setMessage(R.string.move_video_album).setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentMovie != null) {
                                File from = new File(currentMovie.getNewPathUrl());
                                // If the hidden file no longer exists, only the stale database row
                                // and list entry are removed.
                                if (from.exists()) {
                                    File to = new File(currentMovie.getOldPathUrl());
                                    // renameTo fails when the paths are on different filesystems,
                                    // so the else branch copies the file with AppUtils.moveFile
                                    // instead.
                                    if (from.renameTo(to)) {
                                        try {
                                            // The row is deleted only after the file is back at
                                            // its old path; in the fallback, an IOException from
                                            // moveFile skips the delete and keeps the record.
                                            databaseHelper.getHideMoviesDao().deleteById(currentMovie.videoId);
                                            movies.remove(currentMovie);
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                        AppUtils.onMovieRestored(currentMovie, MoviePlayerActivity.this);
                                    } else {
                                        try {
                                            AppUtils.moveFile(from, to, MoviePlayerActivity.this);
                                            databaseHelper.getHideMoviesDao().deleteById(currentMovie.videoId);
                                            movies.remove(currentMovie);
                                            AppUtils.onMovieRestored(currentMovie, MoviePlayerActivity.this);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        databaseHelper.getHideMoviesDao().deleteById(currentMovie.videoId);
                                        movies.remove(currentMovie);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Runs after any outcome of the move, closing the player and handing
                            // parent_dir back.
                            onBackPressed();
                        }
                    }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else if (v == shareButton && currentMovie != null) {
            movieFile = new File(currentMovie.getNewPathUrl());
            if (movieFile.exists()) {
                try {
                    // A copy in the temp folder is what gets shared, leaving the hidden original
                    // in place; nothing is sent if the folder is missing or the copy returns null.
                    File folder = AppUtils.getStorageDir("/.calculatorvaulty/.temp");
                    if (folder != null && folder.exists()) {
                        File tmp = AppUtils.copyFileToFolder(movieFile, folder);
                        if (tmp != null) {
                            Uri uri;
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("video/*");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider.fileprovider", tmp);
                            } else {
                                uri = Uri.fromFile(tmp);
                            }
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            // Lets the receiving app read the content URI without holding storage
                            // permission.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the toolbar is hidden so the player gets the full screen height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_player);
        AppUtils.setupToolbar(this, getString(R.string.video_player));
        videoPlayer = findViewById(R.id.player);
        unhideButton = findViewById(R.id.img_unhide);
        shareButton = findViewById(R.id.img_share);
        toolbar = findViewById(R.id.toolbar);
        unhideButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 for a missing "position", so only the "uri" check stops an intent
        // without a record; then nothing plays and the fields stay null.
        if (extras != null && extras.getInt("position") >= 0) {
            if (getIntent().getSerializableExtra("uri") != null) {
                currentMovie = (HideMovies) getIntent().getSerializableExtra("uri");
                position = extras.getInt("position");
                videoPlayer.setCallback(this);

                AppUtils.setupToolbar(this, currentMovie.getTitle());
                File videoFile = new File(currentMovie.getNewPathUrl());
                // The player is given the hidden file's path itself, not a copy.
                videoPlayer.setSource(Uri.parse(currentMovie.getNewPathUrl()));

                String parentDir = videoFile.getParentFile().getName();
                try {
                    // The check avoids taking a second helper reference that onDestroy would
                    // release only once.
                    if (databaseHelper == null) {
                        databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
                    }
                    // Matches the parentDir column against the folder name, loading every hidden
                    // video from the same album.
                    movies = (ArrayList) databaseHelper.getHideMoviesDao().queryBuilder().where().eq("parentDir", parentDir).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                this.parentDir = videoFile.getParentFile().getName();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases only a helper that was taken and clears the field, so the release happens once.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground, including while the share or
        // confirmation target is shown.
        videoPlayer.pause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so it reports the same parent_dir result as the
        // back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


}
