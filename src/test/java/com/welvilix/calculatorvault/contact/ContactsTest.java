/*
 * Drives the contacts vault screen under Robolectric: it opens the list from home, adds and edits
 * contacts through the form activity, filters with the search view, and selects and deletes rows
 * by long press, menu items and the unlock button. Form results are fed back by calling the list's
 * onActivityResult directly. rows forces a layout before reading the RecyclerView's children, and
 * shown turns those rows into names. Selection counts are read from ContactListAdapter's static
 * selectedContacts, while deletions are checked against the database through contactsDao.
 */
package com.welvilix.calculatorvault.contact;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.welvilix.calculatorvault.MainActivity;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.VaultTestBase;
import com.welvilix.calculatorvault.data.Contacts;
import com.welvilix.calculatorvault.settings.SettingsTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ContactListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The contacts vault, from home's Contacts tile. */
public class ContactsTest extends VaultTestBase {

    /**
     * Home comes from SettingsTest's helper, and the Contacts tile's recorded intent is launched
     * as the list screen.
     */
    private static ContactListActivity openList() {
        MainActivity home = SettingsTest.home();
        home.findViewById(R.id.contactLinearLayout).performClick();
        ContactListActivity list = launch(SettingsTest.started(home, ContactListActivity.class));
        // The empty loop drains every intent the list has recorded, so that later
        // nextStarted(list) checks see only what the test itself causes.
        while (nextStarted(list) != null) {
            // home's permission request
        }
        return list;
    }

    /** Fills the form the list opened for this request, saves it and hands its result back to the list. */
    private static AddEditContactDetailsActivity save(ContactListActivity list, int request, String name, String number) {
        // The request code is asserted here, so an add (1601) that was expected to be an edit
        // (1602), or the reverse, fails at this point.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        AddEditContactDetailsActivity form = launch(started.intent);
        form.nameInput.setText(name);
        form.numberInput.setText(number);
        form.saveButton.performClick();
        // A form that fails validation stays open with no result to hand back, so the caller can
        // read its errors, as the empty-name case below does.
        if (form.isFinishing()) {
            ShadowActivity shadow = Shadows.shadowOf(form);
            list.onActivityResult(request, shadow.getResultCode(), shadow.getResultIntent());
            idle(100);
        }
        return form;
    }

    /** The shown rows, top to bottom. */
    private static List<View> rows(ContactListActivity list) {
        // An exact 1080x1920 measure makes the RecyclerView lay out its current children; without
        // it, the rows could lag behind the latest data or filter.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ViewGroup content = (ViewGroup) list.recyclerView.getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.recyclerView.getVisibility() == View.VISIBLE && i < content.getChildCount(); i++) {
            rows.add(content.getChildAt(i));
        }
        return rows;
    }

    /**
     * Names come from each row's text_view_name, top to bottom, so the assertions check both
     * content and sort order.
     */
    private static List<String> shown(ContactListActivity list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.text_view_name)).getText().toString());
        }
        return names;
    }

    private static Menu menu(ContactListActivity list) {
        // Idling first lets pending menu updates run, so item visibility reflects the latest
        // selection state.
        idle(100);
        return Shadows.shadowOf(list).getOptionsMenu();
    }

    private static void search(ContactListActivity list, String text) {
        ((SearchView) menu(list).findItem(R.id.contactSearch).getActionView()).setQuery(text, false);
        idle(100);
    }

    private static void select(ContactListActivity list, int itemId) {
        // The handler is called directly with the real menu item, just as a tap on that item would
        // call it.
        list.onOptionsItemSelected(menu(list).findItem(itemId));
        idle(100);
    }

    @Test
    public void addEditSearchSelectAndDelete() throws Exception {
        ContactListActivity list = openList();
        assertEquals("There is no contacts in Contact List.", list.emptyView.getText().toString());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());

        // An empty name, then an empty number, shows its error and keeps the form open.
        list.addButton.performClick();
        // Both fields are empty, so only the name error is expected at this point; the number is
        // checked after a name is typed.
        AddEditContactDetailsActivity form = save(list, 1601, "", "");
        assertEquals(form.getString(R.string.err_msg_name), form.nameInput.getError().toString());
        form.nameInput.setText("Zed");
        form.saveButton.performClick();
        assertEquals(form.getString(R.string.err_msg_phoneNumber), form.numberInput.getError().toString());
        assertFalse(form.isFinishing());
        // Leaving through up saves nothing, so the list still has no contacts before the three
        // adds.
        up(form, ContactListActivity.class);
        list.addButton.performClick();
        save(list, 1601, "Carla", "555-0199");
        list.addButton.performClick();
        save(list, 1601, "anna", "555-0100");
        list.addButton.performClick();
        save(list, 1601, "bob", "444-0123");
        // Carla was added first yet shows last, so the order is alphabetical without regard to
        // case; a case-sensitive sort would put Carla first.
        assertEquals(List.of("anna", "bob", "Carla"), shown(list));
        assertEquals(View.GONE, list.emptyView.getVisibility());

        // A tap opens bob for editing with his id, name and number; saving updates him.
        rows(list).get(1).performClick();
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(list).peekNextStartedActivityForResult();
        assertEquals("bob", edit.intent.getStringExtra("action_get_contact_name"));
        assertEquals("444-0123", edit.intent.getStringExtra("action_get_contact_phone"));
        // If the intent carried no id, the -1 default would make the queryForId check below fail.
        int bobId = edit.intent.getIntExtra("action_get_contact_id", -1);
        save(list, 1602, "Bobby", "444-0123");
        assertEquals(List.of("anna", "Bobby", "Carla"), shown(list));
        assertEquals("Bobby", list.contactsDao.queryForId(bobId).getContactName());

        // Typing filters: no match shows none; part of a name (any case) or of a number shows its matches.
        search(list, "zzz");
        assertEquals(List.of(), shown(list));
        search(list, "cAR");
        assertEquals(List.of("Carla"), shown(list));
        search(list, "0123");
        assertEquals(List.of("Bobby"), shown(list));
        search(list, "");
        assertEquals(List.of("anna", "Bobby", "Carla"), shown(list));

        // Two long presses select two rows; delete asks, and yes deletes them.
        rows(list).get(0).performLongClick();
        rows(list).get(2).performLongClick();
        // normalModeView being hidden shows that the list is in selection mode.
        assertEquals(View.GONE, list.normalModeView.getVisibility());
        select(list, R.id.action_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Bobby"), shown(list));
        // countOf confirms that the rows were removed from the database, not only from the screen.
        assertEquals(1, list.contactsDao.countOf());
    }

    @Test
    public void selectionMenuAndUnlockRules() throws Exception {
        ContactListActivity list = openList();
        // Contacts are inserted straight through the DAO, bypassing the form, so refreshList is
        // needed for the list to show them.
        for (String name : new String[]{"Dan", "amy", "Cy"}) {
            Contacts contact = new Contacts();
            contact.setContactName(name);
            contact.setContactNumber("555");
            list.contactsDao.create(contact);
        }
        list.refreshList();
        assertEquals(List.of("amy", "Cy", "Dan"), shown(list));
        // With nothing selected, delete is not offered in the menu.
        assertFalse(menu(list).findItem(R.id.action_delete).isVisible());

        // A second long press drops the row again; a tap while selecting toggles and opens nothing.
        rows(list).get(0).performLongClick();
        // A second long press on the same row deselects it, and with no selection left the normal
        // mode view returns.
        rows(list).get(0).performLongClick();
        assertEquals(View.VISIBLE, list.normalModeView.getVisibility());
        rows(list).get(0).performLongClick();
        rows(list).get(1).performClick();
        assertNull(nextStarted(list));
        // amy was selected by the long press and Cy by the tap, giving 2.
        assertEquals(2, ContactListAdapter.selectedContacts.size());
        assertTrue(menu(list).findItem(R.id.action_select_all).isVisible());
        assertTrue(menu(list).findItem(R.id.action_deselect_all).isVisible());
        assertTrue(menu(list).findItem(R.id.action_delete).isVisible());

        select(list, R.id.action_select_all);
        // These shown calls are made only for their layout pass, which rebinds rows to the new
        // selection; their results are ignored.
        shown(list);
        assertEquals(3, ContactListAdapter.selectedContacts.size());
        assertFalse(menu(list).findItem(R.id.action_select_all).isVisible());
        select(list, R.id.action_deselect_all);
        shown(list);
        assertEquals(0, ContactListAdapter.selectedContacts.size());
        assertEquals(View.VISIBLE, list.normalModeView.getVisibility());

        // The unlock button asks too: no keeps them, yes deletes the selection; none left shows the empty text.
        select(list, R.id.action_select_all);
        shown(list);
        list.unlockButton.performClick();
        // The negative button leaves all three contacts in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, list.contactsDao.countOf());
        list.unlockButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.contactsDao.countOf());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());

        // The info item still works once the list is empty.
        select(list, R.id.action_info);
        assertEquals(list.getString(R.string.contact_info), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void selectionOutlastsSearchesThatRebindTheRows() throws Exception {
        ContactListActivity list = openList();
        for (String name : new String[]{"amy", "Cy", "Dan", "Eve"}) {
            Contacts contact = new Contacts();
            contact.setContactName(name);
            contact.setContactNumber("555");
            list.contactsDao.create(contact);
        }
        list.refreshList();

        // amy, then Cy found by a search, are chosen; with the search cleared amy is pressed out again.
        rows(list).get(0).performLongClick();
        // Once the filter shows only Cy, row 0 is Cy; after the filter is cleared, row 0 is amy
        // again, so the third press deselects her, and only Cy is deleted.
        search(list, "cy");
        rows(list).get(0).performLongClick();
        search(list, "");
        rows(list).get(0).performLongClick();
        select(list, R.id.action_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("amy", "Dan", "Eve"), shown(list));

        // A row pressed out after Select all stays out when a search shows it again.
        select(list, R.id.action_select_all);
        shown(list);
        // Of amy, Dan and Eve, row 1 (Dan) is pressed out; 555 matches every contact's number, so
        // all rows rebind, and the delete removes amy and Eve.
        rows(list).get(1).performLongClick();
        search(list, "555");
        select(list, R.id.action_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Dan"), shown(list));
    }
}
