/*
 * Lets the user add a new contact or edit an existing one, picking the mode by whether the
 * launching intent carries an "action_edit_contact" extra. In edit mode the name, number and id
 * come from intent extras, and the button label becomes "Edit"; the click handler later branches
 * on that label. Both paths check the fields with validateInputs, get the ORMLite helper on first
 * use and write through the contacts DAO. They then return RESULT_OK with a boolean extra and
 * finish. The helper taken on the first click is released in onDestroy.
 */
package com.welvilix.calculatorvault.contact;

import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.Contacts;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;

public class AddEditContactDetailsActivity extends FaceDownActivity
{

    public EditText nameInput;
    public EditText numberInput;
    public Button saveButton;
    public LinearLayout contactLayout;
    /**
     * Null until the first save or edit click, when it is fetched from OpenHelperManager;
     * onDestroy releases it only if it was set, which matches that single getHelper call.
     */
    public DatabaseHelper databaseHelper;
    public GradientDrawable layoutBackground;
    public GradientDrawable buttonBackground;

    /**
     * Checks the name first, then the number, so only the first empty field gets an error and
     * focus; with both empty, only the name is flagged. Returns true only when both are non-empty,
     * and text made only of spaces counts as non-empty.
     */
    public static boolean validateInputs(AddEditContactDetailsActivity activity)
    {
        boolean validInputs = false;

        if (activity.nameInput.getText().toString().isEmpty())
        {
            activity.nameInput.setError(activity.getString(R.string.err_msg_name));
            activity.nameInput.requestFocus();
        }
        else if (activity.numberInput.getText().toString().isEmpty()) {
            activity.numberInput.setError(activity.getString(R.string.err_msg_phoneNumber));
            activity.numberInput.requestFocus();
        }
        else{
            validInputs = true;
        }

        return validInputs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_contact_details);

        nameInput = findViewById(R.id.edit_text_contact_name);

        numberInput = findViewById(R.id.edit_text_contact_number);

        saveButton = findViewById(R.id.button_add_contacts);

        contactLayout = findViewById(R.id.contactLinearLayout);

        Intent intent = getIntent();

        // Any non-null value for this extra selects edit mode; without it the screen stays in add
        // mode.
        if (intent.getStringExtra("action_edit_contact") != null) {
            AppUtils.setupToolbar(this, this.getString(R.string.title_edit_contacts));

            String contactName = intent.getStringExtra("action_get_contact_name");
            String contactNumber = intent.getStringExtra("action_get_contact_phone");

            nameInput.setText(contactName);
            // String.valueOf picks the Object overload here, so a missing number extra shows as
            // the text "null" rather than an empty field.
            numberInput.setText(String.valueOf(contactNumber));

            // The click handler tells edit from add only by this label, so changing either label
            // text changes which branch runs.
            saveButton.setText("Edit");
        }

        else {
            AppUtils.setupToolbar(this, this.getString(R.string.title_add_contacts));
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any label other than exactly "Save" falls through to the edit branch.
                if (saveButton.getText().toString().equals("Save"))
                {
                    if (validateInputs(AddEditContactDetailsActivity.this))
                    {
                        //We have valid contact Name and contact number.
                        String contactName = nameInput.getText().toString();
                        String contactNumber = numberInput.getText().toString();

                        Contacts contact = new Contacts();
                        contact.setContactName(contactName);
                        contact.setContactNumber(contactNumber);

                        try {
                            if (databaseHelper == null) {
                                databaseHelper = OpenHelperManager.getHelper(AddEditContactDetailsActivity.this, DatabaseHelper.class);
                            }

                            Dao<Contacts, Integer> dao = databaseHelper.getContactsDao();
                            // On either SQLException type the stack trace is printed and nothing
                            // after the insert runs, so the fields keep their text and the screen
                            // stays open.
                            dao.create(contact);
                            nameInput.setText("");
                            numberInput.setText("");
                            Intent resultIntent = new Intent();
                            // Only a flag is sent back, not the contact, so the caller must reload
                            // from the database to see the new row.
                            resultIntent.putExtra("action_add_contact", true);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            setResult(RESULT_OK, resultIntent);
                            finish();


                        } catch (SQLException e) {
                            e.printStackTrace();
                        } catch (java.sql.SQLException e) {
                            e.printStackTrace();
                        }

                    }
                }
                else
                { //Edit
                    if (validateInputs(AddEditContactDetailsActivity.this))
                    {

                        Intent intent = getIntent();
                        // Falls back to 0 when the extra is missing.
                        int id = intent.getIntExtra("action_get_contact_id", 0);

                        String contactName = AddEditContactDetailsActivity.this.nameInput.getText().toString();
                        String contactNumber = AddEditContactDetailsActivity.this.numberInput.getText().toString();

                        Contacts contact = new Contacts();
                        contact.setContactId(id);
                        contact.setContactName(contactName);
                        contact.setContactNumber(contactNumber);

                        // Unlike the add path, this lookup happens outside the try, so a failure
                        // here is not caught by the handlers below.
                        if (databaseHelper == null) {
                            databaseHelper = OpenHelperManager.getHelper(AddEditContactDetailsActivity.this, DatabaseHelper.class);
                        }

                        Dao<Contacts, Integer> dao = databaseHelper.getContactsDao();

                        try {
                            // A failed update is logged and the screen stays open with the
                            // input kept.
                            dao.update(contact);
                        } catch (SQLException e) {
                            e.printStackTrace();
                            return;
                        } catch (java.sql.SQLException e) {
                            e.printStackTrace();
                            return;
                        }

                        // The fields are cleared and the screen is closed only after the update
                        // succeeds, because both catch blocks return first.
                        AddEditContactDetailsActivity.this.nameInput.setText("");
                        AddEditContactDetailsActivity.this.numberInput.setText("");

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("action_edit_contact", true);
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            }

        });

        layoutBackground = new GradientDrawable();
        layoutBackground.setColor(getResources().getColor(R.color.colorPrimary)); // Changes this drawbale to use a single color instead of a gradient
        // GradientDrawable takes the radius in pixels, so the rounding looks different across
        // screen densities.
        layoutBackground.setCornerRadius(20);
        contactLayout.setBackground(layoutBackground);

        buttonBackground = new GradientDrawable();
        buttonBackground.setColor(getResources().getColor(R.color.colorPrimaryDark));
        buttonBackground.setCornerRadius(10);
        saveButton.setBackground(buttonBackground);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The helper is released only if a click acquired it, and then the field is reset to null.
        if (databaseHelper != null)
            OpenHelperManager.releaseHelper();
        databaseHelper = null;
    }
}
