// Stand-in for the image picker's entry point (net.yazeed44.imagepicker Picker): built with its Builder, it opens PickerActivity, which lists the device's images or videos and tells the PickListener what was picked.
package net.yazeed44.imagepicker.util;

import android.content.Context;
import android.content.Intent;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.ui.PickerActivity;

import java.util.ArrayList;

public class Picker {

    public interface PickListener {
        void onPickedSuccessfully(ArrayList<ImageEntry> images);

        void onCancel();
    }

    public enum PickMode {
        MULTIPLE_IMAGES
    }

    private final Builder builder;

    private Picker(Builder builder) {
        this.builder = builder;
    }

    /** Opens the picker screen; the face-down settings are not used there. */
    public void startActivity(boolean faceDownEnable, int faceDownType, String faceDownString) {
        PickerActivity.listener = builder.listener;
        Intent intent = new Intent(builder.context, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_THEME, builder.themeResId);
        intent.putExtra(PickerActivity.EXTRA_MULTIPLE, builder.pickMode == PickMode.MULTIPLE_IMAGES);
        intent.putExtra(PickerActivity.EXTRA_IMAGES, builder.imagesEnabled);
        intent.putExtra(PickerActivity.EXTRA_VIDEOS, builder.videosEnabled);
        intent.putExtra(PickerActivity.EXTRA_BACK_BUTTON, builder.backButton);
        builder.context.startActivity(intent);
    }

    public static class Builder {
        final Context context;
        final PickListener listener;
        final int themeResId;
        PickMode pickMode = PickMode.MULTIPLE_IMAGES;
        boolean imagesEnabled = true;
        boolean videosEnabled;
        boolean backButton;

        public Builder(Context context, PickListener listener, int themeResId) {
            this.context = context;
            this.listener = listener;
            this.themeResId = themeResId;
        }

        public Builder setPickMode(PickMode pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public Builder setImagesEnabled(boolean enabled) {
            this.imagesEnabled = enabled;
            return this;
        }

        public Builder setVideosEnabled(boolean enabled) {
            this.videosEnabled = enabled;
            return this;
        }

        /** Shows a cancel button beside Done on the picker screen. */
        public Builder setBackBtnInMainActivity(boolean shown) {
            this.backButton = shown;
            return this;
        }

        public Picker build() {
            return new Picker(this);
        }
    }
}
