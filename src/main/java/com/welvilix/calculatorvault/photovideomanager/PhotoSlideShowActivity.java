/*
 * Plays a full-screen slideshow of the hidden photos passed in the intent, starting from the given
 * position. A Timer fires after 500 ms and then every 2500 ms, posting to a main-thread Handler
 * that loads the next photo with Glide, fades it in and moves the index on, wrapping at the end.
 * Tapping the image or pressing back returns the last shown position with result code 101 and
 * stops the timer.
 */
package com.welvilix.calculatorvault.photovideomanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.HidePhotos;

import app.ads.FaceDownActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PhotoSlideShowActivity extends FaceDownActivity {

    public static final int INITIAL_SLIDE_INDEX = 0;

    public int startPosition;
    public ArrayList<HidePhotos> hiddenPhotos;
    public Timer slideTimer;
    public ImageView slideImage;
    /**
     * Index of the next photo to load; shownPosition holds the one on screen and is what the
     * result returns.
     */
    public int nextIndex = INITIAL_SLIDE_INDEX;
    public int shownPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_slide_show);

        getSupportActionBar().hide();

        final Handler handler = new Handler();
        slideImage = findViewById(R.id.img_slider);
        if (getIntent().getExtras() != null) {
            if (getIntent().getSerializableExtra("lock_image_array") != null) {
                hiddenPhotos = (ArrayList<HidePhotos>) getIntent().getSerializableExtra("lock_image_array");
                // The position extra is unboxed to int; both extras are read only when the photo
                // list is present.
                startPosition = (int) getIntent().getSerializableExtra("position");
            }
        }
        // With four photos and start 2 the show runs 2, 3, 0, 1, 2 and so on; a start of 0 keeps
        // the defaults.
        if (startPosition > 0) {
            nextIndex = shownPosition = startPosition;
        }
        if (hiddenPhotos != null) {
            final Runnable slideRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(PhotoSlideShowActivity.this).getRequestManagerRetriever().get(PhotoSlideShowActivity.this).asDrawable()
                                .load(hiddenPhotos.get(nextIndex).getNewPathUrl()).into(slideImage);
                        shownPosition = nextIndex;
                        nextIndex++;
                        // Reaching the list size wraps back to the first photo.
                        if (hiddenPhotos.size() == nextIndex) {
                            nextIndex = 0;
                        }

                        Animation animFadein = AnimationUtils.loadAnimation(PhotoSlideShowActivity.this, R.anim.fade_in);

                        slideImage.startAnimation(animFadein);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            };

            slideTimer = new Timer();

            slideTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own thread, so the work is posted to the Handler
                    // created in onCreate, which runs it on the main thread where the view and
                    // Glide calls belong.
                    handler.post(slideRunnable);
                }
            }, 500, 2500);
        }

        slideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("position", shownPosition);
                setResult(101, intent);
                slideTimer.cancel();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("position", shownPosition);
        setResult(101, intent);
        slideTimer.cancel();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // No timer runs when the screen was started without photos.
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        super.onDestroy();
    }
}
