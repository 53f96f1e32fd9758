package com.welvilix.calculatorvault.photovideomanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.HidePhotos;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import app.ui.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * Full view of one folder's hidden photos, opened at the tapped one. A tap on a photo shows the
 * controls, whose button runs the slideshow from the current photo. Closing returns the folder to
 * PhotoActivity.
 */
public class PhotosPagerActivity extends FaceDownActivity implements View.OnClickListener {

    public static final int SLIDESHOW_REQUEST = 101;

    public ViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter;
    public ArrayList<HidePhotos> photos = new ArrayList<>();
    public String parentDir;
    /**
     * Shown by PhotoPagerAdapter when a photo is tapped.
     */
    public View controlsView;
    public View slideshowButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_pager);
        parentDir = getIntent().getStringExtra("parent_dir");
        AppUtils.setupToolbar(this, parentDir);
        viewPager = findViewById(R.id.photos_pager);
        controlsView = findViewById(R.id.photos_pager_controls);
        slideshowButton = findViewById(R.id.photos_pager_slideshow);
        slideshowButton.setOnClickListener(this);

        if (getIntent().getSerializableExtra("lock_image_array") != null) {
            photos = (ArrayList<HidePhotos>) getIntent().getSerializableExtra("lock_image_array");
        }
        pagerAdapter = new PhotoPagerAdapter(this, photos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onClick(View v) {
        if (v == slideshowButton) {
            Intent intent = new Intent(this, PhotoSlideShowActivity.class);
            intent.putExtra("lock_image_array", photos);
            intent.putExtra("position", viewPager.getCurrentItem());
            startActivityForResult(intent, SLIDESHOW_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The slideshow hands back the last photo it showed; the pager moves to it.
        if (requestCode == SLIDESHOW_REQUEST && resultCode == 101 && data != null) {
            viewPager.setCurrentItem(data.getIntExtra("position", 0));
        }
    }

    @Override
    public void onBackPressed() {
        // PhotoActivity reloads this folder's photos (image_file_path true) for request 1250.
        Intent intent = new Intent();
        intent.putExtra("parent_dir", parentDir);
        intent.putExtra("image_file_path", true);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
