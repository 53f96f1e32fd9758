package app.vault.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import ads.markers.AdsMarker;

/**
 * Holds what home needs to hear of connectivity changes: the context that registers the receiver,
 * the filter for the connectivity broadcast, the listener, and the receiver itself.
 */
public class ReceiverManager {

    public final Context context;
    public final IntentFilter intentFilter;
    public AdsMarker listener;
    public BroadcastReceiver receiver;

    public ReceiverManager(Context context) {
        this.context = context;
        this.intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /** Logs whether the device is online each time connectivity changes, while a listener is set. */
    public class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) {
                return;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            Log.d("ReceiverManager", "Connected: " + (network != null && network.isConnected()));
        }
    }
}
