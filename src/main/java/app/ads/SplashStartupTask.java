/*
 * Startup step for the splash screen. With no active network it goes straight on through
 * navigateNext(). Otherwise it attaches a value listener to activity.databaseReference that
 * compares the stored version number with activity.appVersion. A newer stored version brings up a
 * continue-or-exit dialog; otherwise the remote config is fetched and handed to
 * SplashInterstitialListener, and a cancelled read moves on. The listener is attached directly
 * through the Realtime Database core classes: the registration is filed in ZombieEventManager's
 * global map and marked user-initiated, then an AddEventCallback is scheduled on the query's repo.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.SplashActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.List;

public class SplashStartupTask implements Runnable {
    public final SplashActivity activity;

    public SplashStartupTask(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        // A null active network means no connection, and the splash moves on without checking
        // versions.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean unregistered = true;
        if(activeNetworkInfo != null) {
            Query database = activity.databaseReference;
            // Attach a listener to the database reference
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // The value under "user" is the newest version; above this build's version the
                    // user may go on or leave, otherwise the splash ad path runs.
                    double latestVersion = 0;
                    try {
                        // For example, a stored 2.5 or "2.5" parses to 2.5, which shows the dialog
                        // when appVersion is 2.0, while a stored 2.0 or lower takes the remote
                        // config path. String.valueOf turns a null value into "null", which fails
                        // to parse and leaves 0.
                        latestVersion = Double.parseDouble(String.valueOf(snapshot.getValue()));
                    } catch (NumberFormatException e) {
                        // Nothing stored there, or no number: no newer version is known.
                    }
                    if (latestVersion > activity.appVersion) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(R.string.update_available);
                        // Not cancelable, so neither back nor a tap outside dismisses it; the user
                        // must choose continue or exit.
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.update_continue, new SplashDismissListener(activity));
                        builder.setNegativeButton(R.string.update_exit, new SplashExitListener(activity));
                        // The dialog is skipped when the activity is already finishing, since its
                        // window may be going away.
                        if (!activity.isFinishing())
                            builder.show();
                    } else {
                        // Passing the activity scopes the listener to it, so the Tasks API removes
                        // it when the activity stops.
                        activity.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new SplashInterstitialListener(activity));
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    activity.navigateNext();
                }
            };
            // The registration ties the listener to the query's repo, path and params.
            ValueEventRegistration registration = new ValueEventRegistration(database.repo, listener, new QuerySpec(database.path, database.params));
            ZombieEventManager registrar = ZombieEventManager.defaultInstance;
            // globalEventRegistrations is read and written only inside this block, under its own lock.
            synchronized (registrar.globalEventRegistrations) {
                // Registrations are grouped in lists keyed by the registration itself, and a list
                // is created on first use.
                List<EventRegistration> registrations = registrar.globalEventRegistrations.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    registrar.globalEventRegistrations.put(registration, registrations);
                }
                registrations.add(registration);
                // When registration.getQuerySpec().isDefault() is false, it is also filed under a
                // second key built from registration.getQuerySpec().path.
                if (!registration.getQuerySpec().isDefault()) {
                    EventRegistration defaultRegistration = registration.clone(QuerySpec.defaultQueryAtPath(registration.getQuerySpec().path));
                    List<EventRegistration> defaultRegistrations = registrar.globalEventRegistrations.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        registrar.globalEventRegistrations.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                // Marking it user-initiated and pointing its listener at the registrar happen
                // under the same lock as the map update.
                registration.isUserInitiated = true;
                Utilities.hardAssert(!registration.isZombied(), "");
                // Since unregistered is always true, this check gets true only while
                // registration.listener is still null, so it must run before the assignment below.
                Utilities.hardAssert(registration.listener != null ? false : unregistered, "");
                registration.listener = registrar;
            }
            // The add callback is scheduled on the repo only after the registration is recorded;
            // the repo then attaches it and starts delivering onDataChange or onCancelled.
            database.repo.scheduleNow(new Query.AddEventCallback(database, registration));
        }else{
            activity.navigateNext();
        }
    }
}
