package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.SplashActivity;

import e.i.e.q.s.q0;
import e.i.e.q.s.u0;

import java.util.ArrayList;
import java.util.List;

public class SplashStartupTask implements Runnable {
    public final SplashActivity activity;

    public SplashStartupTask(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        // getActiveNetworkInfo returns null when there is no default network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean unregistered = true;
        if(activeNetworkInfo != null) {
            e.i.e.q.m_2 database = activity.databaseReference;
            // Attach a listener to the database reference
            e.i.e.q.o_2 listener = new e.i.e.q.o_2() {
                @Override
                public void a(e.i.e.q.c_2 snapshot) {
                    // The value under "user" is the newest version; above this build's version the
                    // user may go on or leave, otherwise the splash ad path runs.
                    double latestVersion = 0;
                    try {
                        latestVersion = Double.parseDouble(String.valueOf(snapshot.b()));
                    } catch (NumberFormatException e) {
                        // Nothing stored there, or no number: no newer version is known.
                    }
                    if (latestVersion > activity.appVersion) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(R.string.update_available);
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.update_continue, new SplashDismissListener(activity));
                        builder.setNegativeButton(R.string.update_exit, new SplashExitListener(activity));
                        if (!activity.isFinishing())
                            builder.show();
                    } else {
                        activity.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new SplashInterstitialListener(activity));
                    }
                }

                @Override
                public void b(e.i.e.q.d_2 error) {
                    activity.navigateNext();
                }
            };
            q0 registration = new q0(database.a_4, listener, new e.i.e.q.s.y0.k_2(database.b, database.c));
            u0 registrar = u0.b;
            // registrar.a is read and written only inside this block, under its own lock.
            synchronized (registrar.a) {
                // The registration is its own key, so it is added to its own list.
                List<e.i.e.q.s.i_2> registrations = registrar.a.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    registrar.a.put(registration, registrations);
                }
                registrations.add(registration);
                // When registration.e().b() is false, it is also filed under a second key built
                // from registration.e().a.
                if (!registration.e().b()) {
                    e.i.e.q.s.i_2 defaultRegistration = registration.a(e.i.e.q.s.y0.k_2.a(registration.e().a));
                    List<e.i.e.q.s.i_2> defaultRegistrations = registrar.a.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        registrar.a.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                registration.c = true;
                e.i.e.q.s.x0.j_2.b(!registration.g(), "");
                // Since unregistered is always true, this check gets true only while
                // registration.b is still null, so it must run before the assignment below.
                e.i.e.q.s.x0.j_2.b(registration.b != null ? false : unregistered, "");
                registration.b = registrar;
            }
            // Handed off only after the synchronized block has released the lock.
            database.a_4.l(new e.i.e.q.l_2(database, registration));
        }else{
            activity.navigateNext();
        }
    }
}
