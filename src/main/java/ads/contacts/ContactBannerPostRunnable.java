/*
 * Runnable that shows an AdMob banner in the contact list activity's admobBannerLayout;
 * ContactConfigListener posts it to that layout when the "banner" value is "admob".
 */
package ads.contacts;

import com.welvilix.calculatorvault.contact.ContactListActivity;

import app.ads.util.AppUtils;

public class ContactBannerPostRunnable implements Runnable {
    public final ContactListActivity activity;

    public ContactBannerPostRunnable(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showAdmobBanner(activity, activity.admobBannerLayout);
    }
}
