package com.welvilix.calculatorvault.otherVault;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.VaultScreensTestBase;
import com.welvilix.calculatorvault.data.HideOthers;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;
import vault.other.OtherFilesAdapter;
import vault.other.OtherOpenPickerListener;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The other-files vault, from home's Files tile. */
public class OtherFilesTest extends VaultScreensTestBase {

    /** Home's Files tile, add, internal storage, the picker at Documents/Work with these files ticked, and yes. */
    private static OtherActivity hideThrough(String... names) throws Exception {
        // Internal storage of 1000 blocks of 4 KB, 250 of them free.
        ShadowStatFs.registerStats(external(""), 1000, 250, 250);
        OtherActivity other = fromHome(R.id.filesLinearLayout, OtherActivity.class);
        other.fabAdd.performClick();
        StorageOptionsActivity storage = launch(nextStarted(other));
        assertTrue(other.isFinishing());
        assertEquals(75, storage.internalProgressBar.getProgress());
        assertEquals(View.GONE, storage.sdCardLayout.getVisibility());
        storage.internalStorageLayout.performClick();
        ExFilePickerActivity picker = launchForResult(storage, 102);
        tap(picker, "Documents/");
        tap(picker, "Work/");
        pick(picker, names);
        handBack(picker, 102, storage);
        assertTrue(storage.isFinishing());
        OtherActivity confirm = launch(nextStarted(storage));
        idle(100);
        answer(BUTTON_POSITIVE);
        return confirm;
    }

    private static List<String> shown(OtherActivity other) {
        List<String> rows = new ArrayList<>();
        if (other.recyclerView.getVisibility() == View.VISIBLE) {
            for (View row : items(other.recyclerView)) {
                rows.add(((TextView) row.findViewById(R.id.file_name)).getText() + " "
                        + ((TextView) row.findViewById(R.id.file_size)).getText());
            }
        }
        return rows;
    }

    /** Binds the row at this position again, as the list does when a scroll brings it back. */
    private static void bindAgain(OtherActivity other, int position) {
        other.adapter.onBindViewHolder(other.recyclerView.getChildViewHolder(items(other.recyclerView).get(position)), position);
    }

    private static List<HideOthers> rows(OtherActivity other) throws Exception {
        return other.databaseHelper.getHideOthersDao().queryForAll();
    }

    @Test
    public void pickHideListOpenSelectAndUnhide() throws Exception {
        // A locale with a decimal comma (Robolectric sets the locale again before each test).
        Locale.setDefault(Locale.GERMANY);
        File notes = file("Documents/Work/notes.txt", "twelve bytes".getBytes());
        File report = file("Documents/Work/report.pdf", new byte[2560]);
        OtherActivity other = hideThrough("notes.txt", "report.pdf");

        // Each file moved into .others with its row; the list shows names and sizes.
        assertFalse(notes.exists() || report.exists());
        assertTrue(external(".calculatorvaulty/.others/notes.txt").exists());
        assertTrue(external(".calculatorvaulty/.others/report.pdf").exists());
        assertEquals(2, rows(other).size());
        assertEquals(2, other.progressDialog.getProgress());
        assertFalse(other.progressDialog.isShowing());
        List<String> shown = shown(other);
        assertEquals(2, shown.size());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("notes.txt 12B", "report.pdf 2.5KB")));

        // A tap opens a viewer on a content URI of the file.
        items(other.recyclerView).get(shown.indexOf("notes.txt 12B")).performClick();
        ShadowActivity.IntentForResult view = Shadows.shadowOf(other).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, view.intent.getAction());
        assertEquals(other.getPackageName() + ".provider.fileprovider", view.intent.getData().getAuthority());
        assertTrue(view.intent.getData().getPath().endsWith("notes.txt"));

        // Long press selects, and binding another row keeps it; select all, a tap takes one off
        // and a bind keeps it off, then none; done with nothing selected does nothing.
        items(other.recyclerView).get(0).performLongClick();
        bindAgain(other, 1);
        assertEquals(1, OtherFilesAdapter.selectedItems.size());
        assertEquals(View.VISIBLE, other.fabDone.getVisibility());
        menu(other, R.id.select_all);
        assertEquals(2, OtherFilesAdapter.selectedItems.size());
        items(other.recyclerView).get(0).performClick();
        bindAgain(other, 1);
        assertEquals(1, OtherFilesAdapter.selectedItems.size());
        menu(other, R.id.deselect_all);
        assertEquals(0, OtherFilesAdapter.selectedItems.size());
        other.fabDone.performClick();
        answer(BUTTON_POSITIVE);
        assertEquals(2, rows(other).size());
        assertFalse(notes.exists());

        // Done with both selected asks, then puts each back at its old path and drops its row.
        menu(other, R.id.select_all);
        other.fabDone.performClick();
        answer(BUTTON_POSITIVE);
        assertEquals(12, notes.length());
        assertTrue(report.exists());
        assertEquals(0, rows(other).size());
        assertEquals(View.VISIBLE, other.emptyView.getVisibility());
    }

    @Test
    public void storeCardAccessIsStoredAndKeepsTheHiddenFile() throws Exception {
        file("Documents/Work/a.txt", "a".getBytes());
        OtherActivity other = hideThrough("a.txt");

        // The SD card access dialog's OK opens the document tree picker; its answer (request 15) is stored.
        new OtherOpenPickerListener(other).onClick(other.fabAdd);
        ShadowActivity.IntentForResult tree = Shadows.shadowOf(other).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, tree.intent.getAction());
        Uri card = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        other.onActivityResult(tree.requestCode, Activity.RESULT_OK, new Intent().setData(card));
        idle(100);
        assertEquals(card.toString(), other.preferences.getString(R.string.uri));
        assertEquals(1, rows(other).size());
    }
}
