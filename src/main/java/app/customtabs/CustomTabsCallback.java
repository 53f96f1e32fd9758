package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback that a custom tabs session reports to; CustomTabsService passes its Stub as a
 * binder.
 */
public interface CustomTabsCallback extends IInterface {

    abstract class Stub extends Binder implements CustomTabsCallback {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
