/*
 * Binds Contacts records to RecyclerView rows, styles each row as selected or not, and reports the
 * selection to the hosting ContactListActivity. A long press starts selection mode and toggles the
 * row. While selectionActive is set, a plain click also toggles; otherwise it opens
 * AddEditContactDetailsActivity with the contact's id, name and number. Every bind and every
 * toggle ends in updateSelectionMode, which swaps the activity's normal-mode view and refreshes
 * its menu. The context must be a ContactListActivity, since several paths cast it to that class.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.welvilix.calculatorvault.contact.AddEditContactDetailsActivity;
import com.welvilix.calculatorvault.contact.ContactListActivity;
import com.welvilix.calculatorvault.data.Contacts;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.mopub.mobileads.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows contacts in a RecyclerView, and getSectionTitle(int) gives each row a one-letter label.
 * The selection lives in the static selectedContacts list, which every instance shares.
 */
public class ContactListAdapter extends RecyclerView.Adapter implements SectionTitleProvider {
	/**
	 * Theme resource id of selectableItemBackground, applied to each new row in
	 * onCreateViewHolder.
	 */
	public final int selectableBackground;
	public final Context context;
	/**
	 * When true, each bind selects every contact; toggleSelection sets it back to false.
	 */
	public boolean selectAll = false;
	/**
	 * Makes a plain click toggle selection instead of opening the editor; updateSelectionMode
	 * clears it once nothing is selected.
	 */
	public boolean selectionActive = false;
	public DatabaseHelper databaseHelper = null;
	public Dao<Contacts, Integer> contactsDao;
	public List<Contacts> contacts;
	public ContactListAdapter(Context context, List<Contacts> contacts, Dao<Contacts, Integer> contactsDao) {
		new Random();
		this.databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
		this.contactsDao = databaseHelper.getContactsDao();
		OpenHelperManager.releaseHelper();
		this.contacts = contacts;
		this.context = context;
		this.contactsDao = contactsDao;
		final TypedValue typedValue = new TypedValue();
		// With resolveRefs set to true, resolveAttribute follows the theme reference down to a
		// resource id, which is then kept for row backgrounds.
		context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
		this.selectableBackground = typedValue.resourceId;
	}

	@Override
	public int getItemCount() {
		// A null list shows as empty instead of throwing.
		return contacts != null ? contacts.size() : 0;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final Contacts contact = contacts.get(position);
		final ContactViewHolder viewHolder = (ContactViewHolder) holder;

		this.selectAll = selectAll ? selectAll : false;

		// While selectAll is true, every bind puts the whole list into the selection.
		// Otherwise the row is styled by whether selectedContacts holds it.
		if (selectAll) {
			this.selectionActive = selectAll;
			if (contacts != null) {
				selectedContacts.clear();
				selectedContacts.addAll(contacts);
			}
			styleChecked(viewHolder);

		} else if (selectedContacts.contains(contact)) {
			styleChecked(viewHolder);
		} else {
			styleUnchecked(viewHolder);
		}
		updateSelectionMode();

		// Both listeners capture the position from this bind, and toggleSelection uses that index
		// into contacts.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (selectionActive) {
					toggleSelection(ContactListAdapter.this, viewHolder, position);
				} else {
					int contactId = contact.getContactId();
					String name = contact.getContactName();
					String number = contact.getContactNumber();

					Intent intent = new Intent(v.getContext(), AddEditContactDetailsActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
					intent.putExtra("action_edit_contact", "edit");
					intent.putExtra("action_get_contact_id", contactId);
					intent.putExtra("action_get_contact_name", name);
					intent.putExtra("action_get_contact_phone", number);
					((Activity)context).startActivityForResult(intent,1602);

				}
			}
		});

		viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				// Setting selectionActive first makes later plain clicks toggle as well, until the
				// selection becomes empty.
				selectionActive = true;
				toggleSelection(ContactListAdapter.this, viewHolder, position);
				// Returning true consumes the long press, so no plain click fires after it.
				return true;
			}
		});

		viewHolder.nameText.setText(contact.getContactName());
		viewHolder.phoneText.setText(contact.getContactNumber());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View v = LayoutInflater.from(this.context).inflate(com.welvilix.calculatorvault.R.layout.contact_item, parent, false);
		// Every row starts with the theme's selectable background; styleUnchecked and styleChecked
		// later replace it with a plain color.
		v.setBackgroundResource(selectableBackground);

		return new ContactViewHolder(v);
	}

	@Override
	public String getSectionTitle(final int position) {
		// The fast-scroll label is the first character of the contact's name, e.g. "K" for a name
		// starting with K.
		return contacts.get(position).getContactName().substring(0, 1);
	}

	/**
	 * Static, so it works on whichever adapter is passed in. The position must index
	 * adapter.contacts, and an out-of-range position is ignored. contains and remove match items
	 * through Contacts.equals. A toggle ends Select All, so later binds keep the choice.
	 */
	public static void toggleSelection(ContactListAdapter adapter, ContactViewHolder viewHolder, int position) {
		adapter.selectAll = false;
		if (adapter.contacts != null) {
			try {
				if (selectedContacts.contains(adapter.contacts.get(position))) {
					// remove(Object) drops only the first equal item, so a duplicate in
					// selectedContacts would remain.
					selectedContacts.remove(adapter.contacts.get(position));
					adapter.styleUnchecked(viewHolder);
				} else {
					selectedContacts.add(adapter.contacts.get(position));
					adapter.styleChecked(viewHolder);
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}
		adapter.updateSelectionMode();
	}
	/**
	 * Shared by every instance and kept for the life of the process, so a selection made through
	 * one adapter is seen by any other until it is cleared.
	 */
	public static ArrayList<Contacts> selectedContacts = new ArrayList<>();

	public final void styleUnchecked(final ContactViewHolder viewHolder) {
		// A transparent background plus the unchecked padding marks a row as not selected.
		viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

		final int padding = context.getResources().getDimensionPixelSize(com.welvilix.calculatorvault.R.dimen.image_unChecked_padding);
		viewHolder.itemView.setPadding(padding, padding, padding, padding);
	}

	public final void styleChecked(final ContactViewHolder viewHolder) {
		// Checked rows get the image_checked_padding inset and the color_overlay tint;
		// styleUnchecked reverses both.
		final int padding = context.getResources().getDimensionPixelSize(com.welvilix.calculatorvault.R.dimen.image_checked_padding);
		viewHolder.itemView.setPadding(padding, padding, padding, padding);

		viewHolder.itemView.setBackgroundColor(context.getResources().getColor(com.welvilix.calculatorvault.R.color.color_overlay));
	}

	public void updateSelectionMode() {
		// Size is zero whenever contacts is null, whatever selectedContacts holds; otherwise it is
		// the number of selected items.
		int size = contacts != null ? selectedContacts.size() > 0 ? selectedContacts.size() : 0 : 0;

		// Any selection hides the normal-mode view; an empty selection shows it again and leaves
		// selection mode.
		if (size > 0) {
			((ContactListActivity) context).normalModeView.setVisibility(View.GONE);
		} else {
			((ContactListActivity) context).normalModeView.setVisibility(View.VISIBLE);
			selectionActive = false;
		}

		// The options menu is rebuilt unless the activity has set isSearching.
		if(!((ContactListActivity) context).isSearching)
			((ContactListActivity) context).invalidateOptionsMenu();
	}

	/**
	 * Holds the name and phone TextViews, looked up once per row so that binds don't search for
	 * them again.
	 */
	public class ContactViewHolder extends RecyclerView.ViewHolder {
		public final TextView nameText;
		public final TextView phoneText;

		public ContactViewHolder(View itemView) {
			super(itemView);

			nameText = itemView.findViewById(com.welvilix.calculatorvault.R.id.text_view_name);
			phoneText = itemView.findViewById(com.welvilix.calculatorvault.R.id.text_view_phone);
		}

	}
}
