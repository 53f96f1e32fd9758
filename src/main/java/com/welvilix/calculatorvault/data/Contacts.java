/*
 * An ORMLite row of the contacts table, holding a generated id, a name and a number, with equality
 * decided by the id alone.
 */
package com.welvilix.calculatorvault.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A contact kept in the vault: a name and a number.
 */
@DatabaseTable(tableName = "contacts")
public class Contacts {

    /**
     * ORMLite assigns this id when the row is created.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int contactId;

    @DatabaseField(columnName = "contactName")
    public String contactName;

    @DatabaseField(columnName = "contactNumber")
    public String contactNumber;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public Contacts() {
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    // One stored contact is one contact, however often it is reloaded.
    @Override
    public boolean equals(Object o) {
        // Two contacts with the same id are equal even when their name or number differ.
        return o instanceof Contacts && ((Contacts) o).contactId == contactId;
    }

    @Override
    public int hashCode() {
        // The id alone is the hash, in step with equals.
        return contactId;
    }
}
