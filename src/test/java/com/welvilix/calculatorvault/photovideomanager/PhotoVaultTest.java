package com.welvilix.calculatorvault.photovideomanager;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.VaultScreensTestBase;
import com.welvilix.calculatorvault.data.HidePhotos;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.util.PreferenceHelper;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The photo vault, from home's Photos tile. */
public class PhotoVaultTest extends VaultScreensTestBase {

    /** A real small PNG under external storage. */
    private static File png(String path, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return file(path, out.toByteArray());
    }

    /** The home tile's vault, its add button, the picker with these files ticked, and yes to the confirm dialog. */
    static PhotoMovieActivity hideThrough(int tileId, String... names) {
        PhotoMovieActivity vault = fromHome(tileId, PhotoMovieActivity.class);
        vault.fabAdd.performClick();
        pick(launch(nextStarted(vault)), names);
        answer(BUTTON_POSITIVE);
        return vault;
    }

    /** The folder's tile opens PhotoActivity for that folder. */
    static PhotoActivity openFolder(PhotoMovieActivity vault, String folder, String mode) {
        for (View tile : items(vault.recyclerView)) {
            if (folder.equals(((TextView) tile.findViewById(R.id.media_grid_name)).getText().toString())) {
                tile.performClick();
            }
        }
        Intent intent = nextStarted(vault);
        assertEquals(folder, intent.getStringExtra("parent_dir"));
        assertEquals(mode, intent.getStringExtra("image_file_path"));
        PhotoActivity photos = launch(intent);
        idle(100);
        return photos;
    }

    private static List<HidePhotos> rows(PhotoMovieActivity vault) throws Exception {
        return vault.databaseHelper.getHidePicturesDao().queryForAll();
    }

    /** Waits (in real time: the slideshow runs on a timer) until the slideshow has shown this photo. */
    private static void awaitSlide(PhotoSlideShowActivity slideshow, int position) throws InterruptedException {
        long end = System.currentTimeMillis() + 6000;
        while (slideshow.nextIndex != (position + 1) % slideshow.hiddenPhotos.size()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle(10);
        }
        assertEquals(position, slideshow.shownPosition);
    }

    @Test
    public void hideShowPagerSlideshowAndUnhide() throws Exception {
        File a = png("DCIM/Trip/a.png", Color.RED);
        File b = png("DCIM/Trip/b.png", Color.BLUE);
        File c = png("Pictures/Home/c.png", Color.GREEN);
        PhotoMovieActivity vault = hideThrough(R.id.photoLinearLayout, "Trip/a.png", "Trip/b.png", "Home/c.png");

        // Each photo moved into the vault under its folder's name, with its row; one tile per folder.
        for (File photo : new File[]{a, b, c}) {
            assertFalse(photo.exists());
            assertTrue(external(".calculatorvaulty/.photos/" + photo.getParentFile().getName() + "/" + photo.getName()).exists());
        }
        for (HidePhotos row : rows(vault)) {
            assertEquals(new File(row.getOldPathUrl()).getParentFile().getName(), row.parentDir);
        }
        assertEquals(3, rows(vault).size());
        assertEquals(3, vault.progressDialog.getProgress());
        assertFalse(vault.progressDialog.isShowing());
        NotificationManager notifications = (NotificationManager) vault.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
        assertEquals(2, items(vault.recyclerView).size());

        PhotoActivity folder = openFolder(vault, "Trip", "photo");
        assertEquals(2, items(folder.recyclerView).size());

        // The second photo opens the pager there; a tap shows the controls, whose button runs the slideshow,
        // which hands back the last photo shown.
        items(folder.recyclerView).get(1).performClick();
        PhotosPagerActivity pager = launchForResult(folder, 1250);
        assertEquals(1, pager.viewPager.getCurrentItem());
        assertEquals(View.GONE, pager.controlsView.getVisibility());
        pager.viewPager.findViewWithTag("view_tag1").performClick();
        assertEquals(View.VISIBLE, pager.controlsView.getVisibility());
        pager.slideshowButton.performClick();
        PhotoSlideShowActivity slideshow = launchForResult(pager, PhotosPagerActivity.SLIDESHOW_REQUEST);
        awaitSlide(slideshow, 1);
        awaitSlide(slideshow, 0);
        slideshow.onBackPressed();
        assertEquals(101, Shadows.shadowOf(slideshow).getResultCode());
        handBack(slideshow, PhotosPagerActivity.SLIDESHOW_REQUEST, pager);
        assertEquals(0, pager.viewPager.getCurrentItem());
        // A slideshow whose screen is turned with the phone shows no more slides on the old screen.
        pager.slideshowButton.performClick();
        ActivityController<PhotoSlideShowActivity> turned = Robolectric.buildActivity(PhotoSlideShowActivity.class,
                Shadows.shadowOf(pager).getNextStartedActivityForResult().intent).setup();
        PhotoSlideShowActivity old = turned.get();
        turned.recreate();
        Thread.sleep(1000);
        idle(10);
        assertEquals(0, old.nextIndex);
        turned.get().onBackPressed();
        pager.onBackPressed();
        handBack(pager, 1250, folder);
        assertEquals(2, items(folder.recyclerView).size());

        // Long press selects; the menu selects all and shares copies of both.
        assertEquals(View.GONE, folder.doneButton.getVisibility());
        items(folder.recyclerView).get(0).performLongClick();
        assertEquals(1, folder.mediaAdapter.getSelectedCount());
        assertEquals(View.VISIBLE, folder.doneButton.getVisibility());
        menu(folder, R.id.action_select_all);
        assertEquals(2, folder.mediaAdapter.getSelectedCount());
        menu(folder, R.id.action_share);
        Intent share = nextStarted(folder);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, shared.size());
        assertEquals("content", shared.get(0).getScheme());

        // Done asks; yes moves both back on a worker thread and drops their rows; the grid's list changes only
        // on the main thread; the emptied folder screen closes.
        List<Runnable> unhide = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(unhide::add);
        folder.doneButton.performClick();
        answer(BUTTON_POSITIVE);
        Thread worker = new Thread(unhide.get(0));
        worker.start();
        worker.join();
        assertEquals(2, folder.mediaAdapter.getItemCount());
        idle(100);
        assertTrue(a.exists() && b.exists());
        assertEquals(1, rows(vault).size());
        assertTrue(folder.isFinishing());
        vault.onResume();
        assertEquals(1, items(vault.recyclerView).size());
    }

    @Test
    public void emptyTextsSelectNoneAndRestoreIntoMissingFolder() throws Exception {
        PhotoMovieActivity movies = fromHome(R.id.videoLinearLayout, PhotoMovieActivity.class);
        assertEquals(movies.getString(R.string.gallery_empty_movie), movies.emptyView.getText().toString());
        File a = png("DCIM/Gone/a.png", Color.RED);
        png("DCIM/Gone/b.png", Color.BLUE);
        PhotoMovieActivity vault = fromHome(R.id.photoLinearLayout, PhotoMovieActivity.class);
        assertEquals(vault.getString(R.string.gallery_empty_photo), vault.emptyView.getText().toString());
        vault.fabAdd.performClick();
        pick(launch(nextStarted(vault)), "Gone/a.png", "Gone/b.png");
        answer(BUTTON_POSITIVE);
        // The original folder is removed while its photos are hidden.
        assertTrue(a.getParentFile().delete());

        // Select all, then none: done with no selection does nothing.
        PhotoActivity folder = openFolder(vault, "Gone", "photo");
        menu(folder, R.id.action_select_all);
        menu(folder, R.id.action_deselect_all);
        assertEquals(0, folder.mediaAdapter.getSelectedCount());
        assertEquals(View.GONE, folder.doneButton.getVisibility());
        folder.doneButton.performClick();
        answer(BUTTON_POSITIVE);
        assertEquals(2, rows(vault).size());
        assertFalse(a.exists() || folder.isFinishing());

        // One photo selected by a long press is restored, into its re-made folder; the other stays hidden.
        items(folder.recyclerView).get(0).performLongClick();
        HidePhotos chosen = folder.mediaAdapter.selectedPhotos.get(0);
        folder.doneButton.performClick();
        answer(BUTTON_POSITIVE);
        assertTrue(new File(chosen.getOldPathUrl()).exists());
        assertFalse(new File(chosen.getNewPathUrl()).exists());
        assertEquals(1, rows(vault).size());
        assertNotEquals(chosen.getOldPathUrl(), rows(vault).get(0).getOldPathUrl());
        assertEquals(1, items(folder.recyclerView).size());
        assertFalse(folder.isFinishing());

        // A photo from an SD card first asks for the card's folder (document tree picker, request 15);
        // its answer is stored and the selection restored.
        items(folder.recyclerView).get(0).performLongClick();
        HidePhotos last = folder.mediaAdapter.selectedPhotos.get(0);
        folder.showPermissionDialog("sdcard");
        folder.sdcardPermissionDialog.findViewById(R.id.okbtn).performClick();
        ShadowActivity.IntentForResult tree = Shadows.shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, tree.intent.getAction());
        Uri card = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        folder.onActivityResult(tree.requestCode, Activity.RESULT_OK, new Intent().setData(card));
        idle(100);
        assertEquals(card.toString(), new PreferenceHelper(folder).getString(R.string.uri));
        assertTrue(new File(last.getOldPathUrl()).exists());
        assertEquals(0, rows(vault).size());
        assertTrue(folder.isFinishing());
    }
}
