package com.welvilix.calculatorvault.contact;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.VaultTestBase;
import com.welvilix.calculatorvault.data.Contacts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.ui.adapter.ContactListAdapter;

/** Job 9: the contacts vault, from home's Contacts tile. */
public class ContactsTest extends VaultTestBase {

    /** Home's tile opens the list, as the user taps it. */
    private ContactListActivity openList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        home.findViewById(R.id.contactLinearLayout).performClick();
        Intent intent = nextStarted(home);
        while (intent != null && !ContactListActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted(home);
        }
        assertNotNull(intent);
        ContactListActivity list = launch(intent);
        idle(100);
        return list;
    }

    /** Runs the request the list started in AddEditContactDetailsActivity, then hands its result back. */
    private static AddEditContactDetailsActivity openForm(ContactListActivity list, int request) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        return launch(started.intent);
    }

    private static void save(ContactListActivity list, AddEditContactDetailsActivity form, int request,
                             String name, String number) {
        form.nameInput.setText(name);
        form.numberInput.setText(number);
        form.saveButton.performClick();
        assertTrue(form.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(form);
        list.onActivityResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idle(100);
    }

    private static void add(ContactListActivity list, String name, String number) {
        list.addButton.performClick();
        save(list, openForm(list, 1601), 1601, name, number);
    }

    /** The names the list shows now, top to bottom. */
    private static List<String> shown(ContactListActivity list) {
        List<String> names = new ArrayList<>();
        if (list.recyclerView.getVisibility() != View.VISIBLE) {
            return names;
        }
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.text_view_name)).getText().toString());
        }
        return names;
    }

    /** The shown rows: the item views in the list's content. */
    private static List<View> rows(ContactListActivity list) {
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ViewGroup content = (ViewGroup) list.recyclerView.getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            rows.add(content.getChildAt(i));
        }
        return rows;
    }

    private static Menu menu(Activity activity) {
        idle(100);
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        assertNotNull(menu);
        return menu;
    }

    private static void search(ContactListActivity list, String text) {
        SearchView searchView = (SearchView) menu(list).findItem(R.id.contactSearch).getActionView();
        searchView.setQuery(text, false);
        idle(100);
    }

    private static void select(ContactListActivity list, int itemId) {
        list.onOptionsItemSelected(menu(list).findItem(itemId));
        idle(100);
    }

    private static void confirm(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle(100);
    }

    @Test
    public void addEditSearchSelectAndDelete() throws Exception {
        ContactListActivity list = openList();
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals("There is no contacts in Contact List.", list.emptyView.getText().toString());

        // An empty name, then an empty number, shows its error and keeps the form open.
        list.addButton.performClick();
        AddEditContactDetailsActivity form = openForm(list, 1601);
        form.saveButton.performClick();
        assertEquals(form.getString(R.string.err_msg_name), form.nameInput.getError().toString());
        form.nameInput.setText("Zed");
        form.saveButton.performClick();
        assertEquals(form.getString(R.string.err_msg_phoneNumber), form.numberInput.getError().toString());
        assertFalse(form.isFinishing());
        save(list, form, 1601, "carla", "555-0199");
        add(list, "Anna", "555-0100");
        add(list, "bob", "444-0123");
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(List.of("Anna", "bob", "carla"), shown(list));

        // A tap opens bob for editing with his id, name and number; saving updates him.
        rows(list).get(1).performClick();
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1602, edit.requestCode);
        assertEquals("bob", edit.intent.getStringExtra("action_get_contact_name"));
        assertEquals("444-0123", edit.intent.getStringExtra("action_get_contact_phone"));
        int bobId = edit.intent.getIntExtra("action_get_contact_id", -1);
        save(list, launch(edit.intent), 1602, "Bobby", "444-0123");
        assertEquals(List.of("Anna", "Bobby", "carla"), shown(list));
        assertEquals("Bobby", list.contactsDao.queryForId(bobId).getContactName());
        assertEquals(3, list.contactsDao.countOf());

        // Typing filters by part of a name (any case), then by part of a number.
        search(list, "CAR");
        assertEquals(List.of("carla"), shown(list));
        search(list, "0123");
        assertEquals(List.of("Bobby"), shown(list));
        search(list, "");
        assertEquals(List.of("Anna", "Bobby", "carla"), shown(list));

        // Two long presses select two rows; delete asks, and yes deletes them.
        rows(list).get(0).performLongClick();
        rows(list).get(2).performLongClick();
        assertEquals(2, ContactListAdapter.selectedContacts.size());
        assertEquals(View.GONE, list.normalModeView.getVisibility());
        select(list, R.id.action_delete);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Bobby"), shown(list));
        assertEquals(1, list.contactsDao.countOf());
    }
}
