/*
 * Lets the user choose a storage volume to pick files from, shows each volume's total space, free
 * space and used percentage, and returns the picked files to OtherActivity. onCreate fills in the
 * primary external storage figures, plus the SD card's when AppUtils.getSdCardPath gives a path,
 * and attaches click listeners that receive this activity. openDirectory starts
 * ExFilePickerActivity with request code 102, and onActivityResult forwards its "RESULT" extra as
 * "result" to a new OtherActivity, then finishes. Going back also opens a new OtherActivity.
 */
package com.welvilix.calculatorvault.otherVault;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welvilix.calculatorvault.R;
import com.facebook.ads.NativeAdLayout;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import vault.other.StorageConfigListener;
import vault.other.StorageInternalClickListener;
import vault.other.StorageRootClickListener;

import java.io.File;

import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;
import ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;

public class StorageOptionsActivity extends FaceDownActivity {
    public LinearLayout sdCardLayout;
    public TextView totalInternalText, availableInternalText, totalExternalText, availableExternalText;
    public String selectedPath;
    public ProgressBar internalProgressBar, externalProgressBar;
    public View storageOptionView;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout internalStorageLayout;
    public CardView fbNativeContainer, admobNativeContainer;
    public FrameLayout admobBannerLayout, commonFrame;
    public LinearLayout fbBannerLayout;
    public NativeAdLayout nativeAdContainer;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The start path is set both on the picker's static startPath field and in the START_DIRECTORY
     * extra. The three face-down settings are copied from the inherited prefs, with false, -1 and
     * the stored string as values when unset.
     */
    public void openDirectory(String pathText) {
        ExFilePickerActivity.startPath = pathText;
        Intent intent = new Intent(this, ExFilePickerActivity.class);
        intent.putExtra("IS_SORT_BUTTON_DISABLED", false);
        intent.putExtra("IS_QUIT_BUTTON_ENABLED", true);
        intent.putExtra("CHOICE_TYPE", ExFilePicker.ChoiceType.FILES);
        intent.putExtra("SORTING_TYPE", ExFilePicker.SortingType.NAME_DESC);
        intent.putExtra("START_DIRECTORY", pathText);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        boolean isFaceDownEnable = prefs.getBoolean(R.string.pref_is_face_down_enable, false);
        int faceDownType = prefs.getInt(R.string.pref_face_down_type, -1);
        String faceDownString = prefs.getString(R.string.pref_face_down_string);
        intent.putExtra("pref_is_face_down_enable", isFaceDownEnable);
        intent.putExtra("pref_face_down_type", faceDownType);
        intent.putExtra("pref_face_down_string", faceDownString);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // A result without data leaves this screen open. A missing "RESULT" extra passes null, and
        // OtherActivity then skips its import confirmation.
        if (requestCode == 102 && data != null) {
            ExFilePickerResult result = null;
            if (data != null) {
                result = data.getParcelableExtra("RESULT");
            }
            Intent intent = new Intent(this, OtherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("result", result);
            startActivity(intent);
            // Finishing keeps only the newly started OtherActivity on top.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_options);
        remoteConfig = AppUtils.getRemoteConfig();
        AppUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        AppUtils.setupToolbar(this, getString(R.string.txt_select_storage));

        sdCardLayout = findViewById(R.id.linear_sd_card);
        internalStorageLayout = findViewById(R.id.linear_internal_storage);
        internalProgressBar = findViewById(R.id.internal_progressbar);
        externalProgressBar = findViewById(R.id.external_progressBar);
        storageOptionView = findViewById(R.id.storage_option_view);
        totalInternalText = findViewById(R.id.total_internal);
        availableInternalText = findViewById(R.id.available_internal);
        totalExternalText = findViewById(R.id.total_extrnal);
        availableExternalText = findViewById(R.id.available_extrnal);

        internalStorageLayout = findViewById(R.id.linear_internal_storage);
        fbNativeContainer = findViewById(R.id.card_square_fb_native);
        admobNativeContainer = findViewById(R.id.card_square_admob_native);
        admobBannerLayout = findViewById(R.id.banner_square_admob);
        fbBannerLayout = findViewById(R.id.banner_square_fb);
        commonFrame = findViewById(R.id.framcommon);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new StorageConfigListener(this));


        // The SD card section is shown only when a card path is found; otherwise both its layout
        // and the separator view are hidden.
        if (AppUtils.getSdCardPath() != null) {
            sdCardLayout.setVisibility(View.VISIBLE);
            storageOptionView.setVisibility(View.VISIBLE);
            try {
                StatFs stat = new StatFs(AppUtils.getSdCardPath());
                // The counts are widened to long before multiplying to avoid int overflow:
                // 15,000,000 blocks of 4096 bytes is about 61 GB, far above the int range.
                long total = ((long) stat.getBlockCount() * (long) stat.getBlockSize());
                long available = ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
                // Used share as a whole percent, for example total 64 GB and available 16 GB gives
                // (48 × 100) / 64 = 75. If total is 0 the division throws, the catch prints it,
                // and the texts and bar are left unset.
                long percentage = ((total - available) * 100) / total;
                totalExternalText.setText("Total : " + AppUtils.formatSize(total));
                availableExternalText.setText("Available : " + AppUtils.formatSize(available));
                externalProgressBar.setProgress((int) percentage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            sdCardLayout.setVisibility(View.GONE);
            storageOptionView.setVisibility(View.GONE);
        }
        // The same calculation is done for the primary external storage, which is shown as
        // internal storage.
        File root = Environment.getExternalStorageDirectory();
        try {
            StatFs stat = new StatFs(root.getPath());
            long total = ((long) stat.getBlockCount() * (long) stat.getBlockSize());
            long available = ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
            long percentage = ((total - available) * 100) / total;
            totalInternalText.setText("Total : " + AppUtils.formatSize(total));
            availableInternalText.setText("Available : " + AppUtils.formatSize(available));
            internalProgressBar.setProgress((int) percentage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both listeners receive the activity, so the chosen path is handled there.
        internalStorageLayout.setOnClickListener(new StorageInternalClickListener(this));
        sdCardLayout.setOnClickListener(new StorageRootClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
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

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. Because OtherActivity finished itself in
        // startStorageOptions, a new instance is started so that the list is shown again.
        super.onBackPressed();
        Intent intent = new Intent(this, OtherActivity.class);
        startActivity(intent);
        finish();
    }
}
