/*
 * Runnable that shows an AdMob banner in the contact list activity's admobBannerLayout;
 * ContactConfigListener posts it for any unrecognised "banner" value.
 */
package ads.contacts;

import com.welvilix.calculatorvault.contact.ContactListActivity;

import app.ads.util.AppUtils;

public class ContactBannerRunnable implements Runnable {
    public final ContactListActivity activity;

    public ContactBannerRunnable(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showAdmobBanner(activity, activity.admobBannerLayout);
    }
}
