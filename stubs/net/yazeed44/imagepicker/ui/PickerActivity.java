// Stand-in for the image picker's screen (net.yazeed44.imagepicker): lists the device's images and/or videos from the MediaStore (or, when it has none, from a scan of external storage); Done hands the ticked ones to the PickListener, back or cancel calls onCancel.
package net.yazeed44.imagepicker.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * In this stub the picker is a plain checklist of files, each shown as folder/name. The files come
 * newest first from the MediaStore image and/or video collections. Only if those give nothing does
 * it scan external storage recursively, skipping dot-folders and matching by extension. Done
 * passes the ticked paths as ImageEntry items, possibly none. Cancel and back call onCancel. Both
 * clear the static listener first.
 */
public class PickerActivity extends Activity {

    public static final String EXTRA_THEME = "picker_theme";
    public static final String EXTRA_MULTIPLE = "picker_multiple";
    public static final String EXTRA_IMAGES = "picker_images";
    public static final String EXTRA_VIDEOS = "picker_videos";
    public static final String EXTRA_BACK_BUTTON = "picker_back_button";

    static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");

    /** The listener of the open picker, set by Picker.startActivity. */
    public static Picker.PickListener listener;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        boolean images = getIntent().getBooleanExtra(EXTRA_IMAGES, true);
        boolean videos = getIntent().getBooleanExtra(EXTRA_VIDEOS, false);

        if (images) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (videos) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        if (paths.isEmpty()) {
            scan(Environment.getExternalStorageDirectory(), images, videos);
        }

        ArrayList<String> labels = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            File parent = file.getParentFile();
            labels.add(parent != null ? parent.getName() + "/" + file.getName() : file.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(getIntent().getBooleanExtra(EXTRA_MULTIPLE, true)
                ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        if (getIntent().getBooleanExtra(EXTRA_BACK_BUTTON, false)) {
            Button cancel = new Button(this);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            buttons.addView(cancel);
        }
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        buttons.addView(done);
        root.addView(buttons);
        setContentView(root);
    }

    /** Adds the files the MediaStore knows under this collection, newest first. */
    private void query(Uri collection) {
        Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null) {
                paths.add(path);
            }
        }
        cursor.close();
    }

    /** Adds the image or video files under this folder, leaving out hidden folders. */
    private void scan(File dir, boolean images, boolean videos) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) {
                    scan(file, images, videos);
                }
                continue;
            }
            String name = file.getName();
            String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if ((images && IMAGE_TYPES.contains(type)) || (videos && VIDEO_TYPES.contains(type))) {
                paths.add(file.getPath());
            }
        }
    }

    private void done() {
        ArrayList<ImageEntry> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                picked.add(new ImageEntry(paths.get(i)));
            }
        }
        Picker.PickListener pickListener = listener;
        listener = null;
        finish();
        pickListener.onPickedSuccessfully(picked);
    }

    private void cancel() {
        Picker.PickListener pickListener = listener;
        listener = null;
        finish();
        pickListener.onCancel();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }
}
