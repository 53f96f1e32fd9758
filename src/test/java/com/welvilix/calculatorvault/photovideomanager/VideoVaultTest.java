/*
 * Drives the video vault end to end under Robolectric. Two clips are hidden through home's Videos
 * tile. One is then played, shared and unhidden from the player, and the other is unhidden after
 * its vault copy has been deleted by hand. Screens are chained: the vault leads to a folder
 * screen, which starts the player for result with request code 1250, and the player's result is
 * handed back to the folder. After each step, rows() reads the vault's database to count the
 * HideMovies rows left.
 */
package com.welvilix.calculatorvault.photovideomanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.VaultScreensTestBase;
import com.welvilix.calculatorvault.data.HideMovies;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The video vault, from home's Videos tile. */
public class VideoVaultTest extends VaultScreensTestBase {

    /**
     * Fixed bytes written as each clip's contents; the assertions check only where files sit and
     * which rows exist, never these contents.
     */
    private static final byte[] FAKE_MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0};

    /**
     * Reads every HideMovies row straight from the vault's own DAO, so counts show what hide and
     * unhide stored, not what the screens display.
     */
    private static List<HideMovies> rows(PhotoMovieActivity vault) throws Exception {
        return vault.databaseHelper.getHideMoviesDao().queryForAll();
    }

    @Test
    public void hidePlayShareAndUnhideFromThePlayer() throws Exception {
        File v = file("Movies/Clips/v.mp4", FAKE_MP4);
        File w = file("Movies/Clips/w.mp4", FAKE_MP4);
        PhotoMovieActivity vault = PhotoVaultTest.hideThrough(R.id.videoLinearLayout, "Clips/v.mp4", "Clips/w.mp4");
        assertFalse(v.exists() || w.exists());
        assertTrue(external(".calculatorvaulty/.movies/Clips/v.mp4").exists());
        assertTrue(external(".calculatorvaulty/.movies/Clips/w.mp4").exists());
        List<HideMovies> rows = rows(vault);
        assertEquals(2, rows.size());
        assertEquals("Clips", rows.get(0).parentDir);
        // Both clips share the parent dir Clips, so the vault shows a single folder tile for the
        // two rows.
        assertEquals(1, items(vault.recyclerView).size());

        PhotoActivity folder = PhotoVaultTest.openFolder(vault, "Clips", "movie");
        View tile = items(folder.recyclerView).get(0);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.media_item_play).getVisibility());
        tile.performClick();
        MoviePlayerActivity player = launchForResult(folder, 1250);
        // Which clip the first tile plays depends on the folder's order, so the paths come from
        // the player's current movie instead of assuming v or w.
        File clip = new File(player.currentMovie.getOldPathUrl());
        File hidden = new File(player.currentMovie.getNewPathUrl());
        // lost is whichever of the two clips was not opened, used below for the second unhide.
        File lost = clip.equals(v) ? w : v;
        // The player is pointed at the hidden copy's path, not the original location.
        assertEquals(hidden.getPath(), Shadows.shadowOf(player.videoPlayer.videoView).getVideoURIString());

        // Share hands on a copy through the FileProvider.
        player.shareButton.performClick();
        Intent share = nextStarted(player);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Unhide asks, moves the video back, drops its row and goes back with the folder.
        player.unhideButton.performClick();
        answer(BUTTON_POSITIVE);
        assertTrue(clip.exists());
        assertFalse(hidden.exists());
        assertEquals(1, rows(vault).size());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(player).getResultCode());
        assertEquals("Clips", Shadows.shadowOf(player).getResultIntent().getStringExtra("parent_dir"));
        // One row is still left after taking the result, so the folder screen stays open.
        handBack(player, 1250, folder);
        assertFalse(folder.isFinishing());

        // The other's vault file is gone: unhide drops its row only, and the emptied folder screen closes.
        assertTrue(external(".calculatorvaulty/.movies/Clips/" + lost.getName()).delete());
        items(folder.recyclerView).get(0).performClick();
        player = launchForResult(folder, 1250);
        player.unhideButton.performClick();
        answer(BUTTON_POSITIVE);
        assertEquals(0, rows(vault).size());
        assertFalse(lost.exists());
        handBack(player, 1250, folder);
        // With zero rows the folder screen finishes once it takes the player's result.
        assertTrue(folder.isFinishing());
    }
}
