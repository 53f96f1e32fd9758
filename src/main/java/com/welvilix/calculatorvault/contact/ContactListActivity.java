/*
 * Shows the stored contacts in a RecyclerView sorted by name, ignoring case. It supports search
 * filtering, multi-select with delete, and opening the add screen. loadContacts reads every row
 * into contacts and copies it into filteredContacts, and refreshList then rebuilds the adapter and
 * switches between the list and the empty view. The selection lives in the adapter's static
 * selectedContacts list, which this activity reads to delete and to set menu visibility, and which
 * it clears on each refresh. The database helper is taken in onCreate and released in onDestroy
 * after a backup is started. On back press, an interstitial from the network named in preferences
 * is shown.
 */
package com.welvilix.calculatorvault.contact;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.internal.view.SupportMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.Contacts;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.receiver.BackupFilesIntentService;
import com.facebook.ads.AudienceNetworkAds;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import app.ads.FaceDownActivity;
import ads.contacts.ContactConfigListener;
import ads.contacts.ContactDismissListener;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import app.ui.adapter.ContactListAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ContactListActivity extends FaceDownActivity {

    public ImageView addButton;
    public ImageView unlockButton;
    public View normalModeView;
    public TextView emptyView;
    /**
     * Full list sorted by name; each reload replaces it with a new list instead of changing it in
     * place, so the adapter has to be pointed at the new object.
     */
    public List<Contacts> contacts = new ArrayList<>();
    /**
     * Null until loadContacts first runs; the search listener clears and refills it and points the
     * adapter at it.
     */
    public List<Contacts> filteredContacts;
    public RecyclerView recyclerView;
    public AlertDialog alertDialog;
    public ContactListAdapter adapter;

    /**
     * Set on each search keystroke and cleared by the select-all, deselect-all and delete menu
     * actions.
     */
    public boolean isSearching = false;
    public Dao<Contacts, Integer> contactsDao;
    public DatabaseHelper databaseHelper;
    /**
     * Becomes an alias of the adapter's static selection list when a delete is confirmed.
     */
    public ArrayList<Contacts> selectedContacts = new ArrayList<>();

    public LinearLayout fbBannerLayout;
    public FrameLayout admobBannerLayout;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public InterstitialAd admobInterstitial;
    public FirebaseRemoteConfig remoteConfig;


    /**
     * Queries all rows, sorts them with compareToIgnoreCase so that "alice", "Bob", "carl" come
     * out in that order, and then resets filteredContacts to a new copy. Callers must handle the
     * SQLException.
     */
    public final void loadContacts() throws SQLException {
        this.contacts = this.contactsDao.queryForAll();

        Collections.sort(this.contacts, new Comparator<Contacts>() {
            @Override
            public int compare(Contacts lhs, Contacts rhs) {
                return lhs.getContactName().compareToIgnoreCase(rhs.getContactName());
            }
        });

        this.filteredContacts = new ArrayList<>();
        this.filteredContacts.addAll(this.contacts);
    }

    /**
     * Reloads from the DAO, shows the list or the empty message, clears the shared selection and
     * installs a fresh adapter. If the query throws, only the stack trace is printed and the old
     * list and adapter stay in place.
     */
    public void refreshList() {
        try {
            loadContacts();

            if (this.contacts != null && this.contacts.size() > 0) {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
            } else {
                this.recyclerView.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
                this.emptyView.setText("There is no contacts in Contact List.");
            }
            // The selection is static on the adapter class, so it would outlive adapter
            // replacement; clearing it here makes the new adapter start with nothing selected.
            ContactListAdapter.selectedContacts.clear();
            this.adapter = new ContactListAdapter(this, this.contacts, this.contactsDao);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.updateSelectionMode();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload whatever the resultCode is, so cancelling the add screen still
        // triggers a full reload.
        if (requestCode == 1601) {
            refreshList();
            // refreshList has already built an adapter over this same list, so this assignment and
            // notify only repeat that work.
            this.adapter.contacts = this.contacts;
            this.adapter.notifyDataSetChanged();
        }

        if (requestCode == 1602) {
            refreshList();
            this.adapter.contacts = this.contacts;
            this.adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The ad type stored in preferences picks the network, and any value other than "admob" or
        // "fb" falls back to AdMob. The super call runs first, so the activity has already begun
        // finishing when the ad is shown.
        if (PreferenceHelper.getAdType(this).equals("admob")) {
            if (this.admobInterstitial != null) {
                this.admobInterstitial.show(this);
            }
        } else if (PreferenceHelper.getAdType(this).equals("fb")) {
            AppUtils.showFbInterstitial(this.fbInterstitial);
        } else {
            if (this.admobInterstitial != null) {
                this.admobInterstitial.show(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);

        AppUtils.setupToolbar(this, this.getString(R.string.txt_contact));

        remoteConfig = AppUtils.getRemoteConfig();

        AudienceNetworkAds.initialize(this);

        this.fbBannerLayout = findViewById(R.id.banner_container);
        this.admobBannerLayout = findViewById(R.id.banner_admob);

        // Handle the result of the config task
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ContactConfigListener(this));

        // The helper is taken once per activity instance and released in onDestroy.
        if (this.databaseHelper == null) {
            this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        this.contactsDao = this.databaseHelper.getContactsDao();

        this.addButton = findViewById(R.id.fab_add);
        this.unlockButton = findViewById(R.id.fab_unlock);
        // normalModeView is only an alias of the add button.
        this.normalModeView = this.addButton;

        this.addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ContactListActivity.this, AddEditContactDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // This request code matches the reload branch in onActivityResult.
                startActivityForResult(intent, 1601);
            }
        });

        this.emptyView = findViewById(R.id.contact_empty);

        this.recyclerView = findViewById(R.id.recycler_view_contacts);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // refreshList already creates and sets an adapter; the lines below replace it with a
        // second adapter over the same list. The updateSelectionMode call made inside refreshList
        // was therefore applied to the adapter that gets replaced.
        refreshList();
        this.adapter = new ContactListAdapter(this, this.contacts, this.contactsDao);

        this.recyclerView.setAdapter(this.adapter);

        FastScroller fastScroller = findViewById(R.id.fastscroll);
        fastScroller.setRecyclerView(this.recyclerView);
        fastScroller.setBubbleColor(getResources().getColor(R.color.colorPrimary));
        fastScroller.setHandleColor(getResources().getColor(R.color.colorPrimaryDark));
        fastScroller.setBubbleTextAppearance(R.style.StyledScrollerTextAppearance);

        // The unlock button asks for the same confirmation and runs the same deletion loop as the
        // Delete menu item.
        this.unlockButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ContactListActivity.this);
                // Title and message are written straight into the builder's P params instead of
                // through setTitle and setMessage.
                alertBuilder.P.mTitle = ContactListActivity.this.getString(R.string.app_name);
                alertBuilder.P.mMessage = ContactListActivity.this.getString(R.string.delete_msg);
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Used to get the selected contacts from Adapter
                            ContactListActivity.this.selectedContacts = ContactListAdapter.selectedContacts;

                            if (ContactListActivity.this.selectedContacts.size() > 0) {
                                // Iterate over a copy, refreshList() clears the selection
                                for (Contacts contact : new ArrayList<>(ContactListAdapter.selectedContacts)) {
                                    // Each pass deletes one contact, removes it from the shared
                                    // selection, then queries and sorts the whole table again so
                                    // the adapter shows the change at once; with three contacts
                                    // selected, the table is read three times.
                                    ContactListActivity.this.contactsDao.delete(contact);
                                    ContactListAdapter.selectedContacts.remove(contact);
                                    ContactListActivity.this.contacts = ContactListActivity.this.contactsDao.queryForAll();

                                    Collections.sort(ContactListActivity.this.contacts, new Comparator<Contacts>() {
                                        @Override
                                        public int compare(Contacts lhs, Contacts rhs) {
                                            return lhs.getContactName().compareToIgnoreCase(rhs.getContactName());
                                        }
                                    });

                                    ContactListActivity.this.adapter.contacts = ContactListActivity.this.contacts;
                                    ContactListActivity.this.adapter.notifyDataSetChanged();
                                    // Once the last contact is gone, refreshList switches to the
                                    // empty message and installs a new adapter.
                                    if (ContactListActivity.this.contacts.size() == 0) {
                                        ContactListActivity.this.refreshList();
                                    }
                                }
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                });
                alertBuilder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alertBuilder.create().show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items are shown or hidden from the adapter count and the selection size. For
        // example, with 5 items and 2 selected, Select none, Delete and Select all are all shown;
        // with all 5 selected, Select all is hidden.
        getMenuInflater().inflate(R.menu.select_main, menu);

        // SupportMenu offers group dividers on every API level, but the platform Menu has them
        // only from Android P, so older platforms get no dividers.
        if (menu instanceof SupportMenu) {
            ((SupportMenu) menu).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            menu.setGroupDividerEnabled(true);
        }

        MenuItem menuItemSelectAll = menu.findItem(R.id.action_select_all);
        MenuItem menuItemSelectNone = menu.findItem(R.id.action_deselect_all);
        MenuItem menuItemShare = menu.findItem(R.id.action_share);
        MenuItem menuItemDelete = menu.findItem(R.id.action_delete);
        MenuItem menuItemMove = menu.findItem(R.id.action_unhide);
        MenuItem menuItemHelp = menu.findItem(R.id.action_help);

        menuItemShare.setVisible(false);
        menuItemMove.setVisible(false);
        menuItemHelp.setVisible(false);

        // An empty list hides every selection action whatever the static selection holds.
        if (this.adapter.getItemCount() == 0) {
            menuItemSelectAll.setVisible(false);
            menuItemSelectNone.setVisible(false);
            menuItemDelete.setVisible(false);
        } else {
            try {
                if ((this.adapter != null) && (ContactListAdapter.selectedContacts.size() > 0)) {
                    menuItemSelectNone.setVisible(true);
                    menuItemDelete.setVisible(true);
                    // When everything is selected, Select all is hidden because it has nothing
                    // left to add.
                    if (this.adapter.getItemCount() == ContactListAdapter.selectedContacts.size()) {
                        menuItemSelectAll.setVisible(false);
                    } else {
                        menuItemSelectAll.setVisible(true);
                    }
                } else {
                    menuItemSelectAll.setVisible(true);
                    menuItemSelectNone.setVisible(false);
                    menuItemDelete.setVisible(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem item = menu.findItem(R.id.contactSearch);
        // The search view is the action view of the contactSearch menu item, so the cast relies on
        // that item being declared with a SearchView.
        SearchView searchView = (SearchView) item.getActionView();

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

        //cursor color
        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);

        try {
            // Uses reflection into TextView's private mCursorDrawableRes field to set the cursor
            // drawable; any failure is caught and printed, and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Filters on every keystroke; submitting returns false, which leaves the SearchView to
        // perform its default submit action.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                isSearching = true;
                // filter recycler view
                String text = newText.toLowerCase(Locale.getDefault());
                filteredContacts.clear();
                if (TextUtils.isEmpty(text)) {
                    // These copied items are thrown away right away, because loadContacts replaces
                    // filteredContacts with a fresh list; the sort and the adapter assignment
                    // below act on that new list.
                    filteredContacts.addAll(ContactListActivity.this.contacts);

                    try {
                        loadContacts();
                        Collections.sort(filteredContacts, new Comparator<Contacts>() {
                            @Override
                            public int compare(Contacts lhs, Contacts rhs) {
                                return lhs.getContactName().compareToIgnoreCase(rhs.getContactName());
                            }
                        });
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    ContactListActivity.this.adapter.contacts = filteredContacts;
                    ContactListActivity.this.adapter.notifyDataSetChanged();
                } else {
                    // Keeps a contact when its name contains the query ignoring case, or its
                    // number contains it as typed. For example, "an" matches "Dana" and "ANNA",
                    // and "55" matches any number with "55" in it. Because contacts is already
                    // sorted, the results keep name order.
                    for (Contacts contact : ContactListActivity.this.contacts) {
                        if (contact.contactName.toLowerCase().contains(text.toLowerCase()) || contact.contactNumber.contains(text.toLowerCase())) {
                            filteredContacts.add(contact);
                            ContactListActivity.this.adapter.contacts = filteredContacts;
                            ContactListActivity.this.adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs after both branches, so the adapter always ends up showing the current
                // filteredContacts even when nothing matched.
                ContactListActivity.this.adapter.contacts = filteredContacts;
                ContactListActivity.this.adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The backup is started before the activity's own teardown and before the database helper
        // is released.
        BackupFilesIntentService.startBackup(this);
        super.onDestroy();
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        this.databaseHelper = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_deselect_all:
                // Clears the selection and points the adapter back at the full list, which also
                // drops any active search filter.
                this.isSearching = false;
                this.adapter.selectAll = false;
                ContactListAdapter.selectedContacts.clear();
                this.adapter.notifyDataSetChanged();
                this.adapter.contacts = this.contacts;
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.action_select_all:
                this.isSearching = false;
                // Select all only sets adapter flags and shows the full list; filling the shared
                // selection is left to the adapter.
                this.adapter.selectAll = true;
                this.adapter.selectionActive = true;
                this.adapter.contacts = this.contacts;
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.action_delete:
                // Runs the same confirmation and deletion loop as the unlock button.
                this.isSearching = false;

                final AlertDialog.Builder deleteAlertBuilder = new AlertDialog.Builder(this);
                deleteAlertBuilder.P.mTitle = getString(R.string.app_name);
                deleteAlertBuilder.P.mMessage = getString(R.string.delete_msg);
                deleteAlertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            ContactListActivity.this.selectedContacts = ContactListAdapter.selectedContacts;

                            if (ContactListActivity.this.selectedContacts.size() > 0) {
                                // Iterate over a copy, refreshList() clears the selection
                                for (Contacts contact : new ArrayList<>(ContactListAdapter.selectedContacts)) {
                                    ContactListActivity.this.contactsDao.delete(contact);
                                    ContactListAdapter.selectedContacts.remove(contact);
                                    ContactListActivity.this.contacts = ContactListActivity.this.contactsDao.queryForAll();

                                    Collections.sort(ContactListActivity.this.contacts, new Comparator<Contacts>() {
                                        @Override
                                        public int compare(Contacts lhs, Contacts rhs) {
                                            return lhs.getContactName().compareToIgnoreCase(rhs.getContactName());
                                        }
                                    });

                                    ContactListActivity.this.adapter.contacts = ContactListActivity.this.contacts;
                                    ContactListActivity.this.adapter.notifyDataSetChanged();
                                    if (ContactListActivity.this.contacts.size() == 0) {
                                        ContactListActivity.this.refreshList();
                                    }
                                }
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                });

                deleteAlertBuilder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

                deleteAlertBuilder.create().show();
                break;
            case R.id.action_info:
                // The FAQ dialog cannot be dismissed by cancelling, so it closes only through the
                // OK button, handled by ContactDismissListener.
                AlertDialog.Builder infoDialogBuilder = new AlertDialog.Builder(this);

                //sets the Contact list FAQ title as FAQ
                Spanned title = Html.fromHtml("<font color='#EBEBEB'>FAQ</font>");
                infoDialogBuilder.P.mTitle = title;

                //sets the message
                infoDialogBuilder.setMessage(R.string.contact_info);
                infoDialogBuilder.P.mCancelable = false;
                infoDialogBuilder.setPositiveButton(Html.fromHtml("<b>" + getString(R.string.ok) + "<b>"), new
                        ContactDismissListener(this));

                this.alertDialog = infoDialogBuilder.create();
                this.alertDialog.show();

                // AlertDialog buttons and window styling are only available after show(), so this
                // styling must follow it.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                alertDialog.getWindow().setTitleColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
        }

        // Every handled item still falls through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
