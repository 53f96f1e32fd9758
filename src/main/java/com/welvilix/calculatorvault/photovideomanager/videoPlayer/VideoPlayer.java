/*
 * Wraps a framework VideoView that fills this FrameLayout and is centred in it, and gives it a
 * MediaController. Callers hand it a Uri through setSource and can pause it; the controller
 * supplies the on-screen play, pause and seek controls.
 */
package com.welvilix.calculatorvault.photovideomanager.videoPlayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import app.ads.base.player.callback.PlayerCallback;

/**
 * Plays one video file in a framework VideoView, with the framework's media controls.
 */
public class VideoPlayer extends FrameLayout {

    public VideoView videoView;
    public PlayerCallback callback;

    /**
     * Chains to the two-argument constructor with no attributes, so players built in code and from
     * layouts get the same child view and controller.
     */
    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MediaController controller = new MediaController(context);
        // Anchoring to this frame places the controller bar relative to the whole player view.
        controller.setAnchorView(this);
        videoView.setMediaController(controller);
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Plays the given file; playback starts once the player is prepared.
     */
    public void setSource(Uri source) {
        videoView.setVideoURI(source);
        videoView.start();
    }

    public void pause() {
        // VideoView keeps the current position when paused, so a later start resumes there.
        videoView.pause();
    }
}
