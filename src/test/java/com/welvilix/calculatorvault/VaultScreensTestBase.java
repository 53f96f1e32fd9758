package com.welvilix.calculatorvault;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers for the vault screens' tests: made-up files, home's tiles, list items, menus, pickers. */
public abstract class VaultScreensTestBase extends VaultTestBase {

    @Before
    public void runTasksInPlaceWithStorageGranted() {
        // The hide and unhide tasks run their background part at once; their results still go through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    protected static File file(String path, byte[] content) throws IOException {
        File file = external(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** Home, then the tile with this id: the screen it opens. */
    protected static <T extends Activity> T fromHome(int tileId, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        home.findViewById(tileId).performClick();
        Intent intent = nextStarted(home);
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted(home);
        }
        assertNotNull(intent);
        T activity = launch(intent);
        idle(100);
        return activity;
    }

    /** The item views a list shows, in order (laid out as the screen draws it). */
    protected static List<View> items(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        List<View> items = new ArrayList<>();
        collect(list, list, items);
        return items;
    }

    private static void collect(RecyclerView list, ViewGroup group, List<View> items) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (list.getChildViewHolder(child) != null) {
                items.add(child);
            } else if (child instanceof ViewGroup) {
                collect(list, (ViewGroup) child, items);
            }
        }
    }

    /** Picks this item of the activity's options menu. */
    protected static void menu(Activity activity, int itemId) {
        idle(100);
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(itemId).isVisible());
        activity.onOptionsItemSelected(menu.findItem(itemId));
        idle(100);
        activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    }

    /** The activity that this one started for a result with the request code. */
    protected static <T extends Activity> T launchForResult(Activity from, int request) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        return launch(started.intent);
    }

    /** Hands a finished activity's result back to the one that asked for it. */
    protected static void handBack(Activity from, int request, Activity to) throws Exception {
        assertTrue(from.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(from);
        to.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                .invoke(to, request, shadow.getResultCode(), shadow.getResultIntent());
        idle(100);
    }

    /** On a picker stand-in screen (its list over its buttons): taps the entries whose labels end with these names. */
    protected static void tap(Activity picker, String... names) {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(root.getChildCount() - 2);
        int tapped = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (String name : names) {
                if (list.getAdapter().getItem(i).toString().endsWith(name)) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    tapped++;
                }
            }
        }
        assertEquals(names.length, tapped);
    }

    /** Ticks these entries of a picker stand-in screen and presses its Done. */
    protected static void pick(Activity picker, String... names) {
        tap(picker, names);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        idle(100);
    }
}
