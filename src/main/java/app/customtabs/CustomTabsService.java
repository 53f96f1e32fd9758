/*
 * Client side of a Binder interface with two calls, warmup and newSession. Proxy wraps a remote
 * IBinder and turns each call into a transaction. It writes the interface token and the argument
 * into a data Parcel, sends it with that method's transaction code, and reads any remote exception
 * from the reply. It then reads an int and treats any nonzero value as true. Both Parcels are
 * recycled in finally, so they go back to the pool even when a RemoteException is thrown.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    boolean newSession(app.customtabs.CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public static abstract class Stub extends Binder implements app.customtabs.CustomTabsService {
        /**
         * Written as the first item of every request Parcel, so each request is tagged with this
         * interface's name.
         */
        private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
        /**
         * Transaction codes must match the ones the remote side dispatches on; warmup is 2 and
         * newSession is 3, so swapping them would run the other method remotely.
         */
        static final int TRANSACTION_newSession = 3;
        static final int TRANSACTION_warmup = 2;
        public static final int NO_FALLBACK = 0;

        public Stub() {
        }

        public static class Proxy implements app.customtabs.CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(flags);

                    // Flag 0 makes a blocking two-way call, so _reply is filled before the next
                    // line reads it.
                    if (!remote.transact(TRANSACTION_warmup, _data, _reply, 0)) {
                        // no fallback implementation; the reply is read either way
                        int fallback = Stub.NO_FALLBACK;
                    }
                    _reply.readException();

                    // The remote side answers with an int, for example 1 gives true and 0 gives
                    // false.
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean newSession(app.customtabs.CustomTabsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The cast requires callback to be a CustomTabsCallback.Stub, which is the
                    // Binder object passed to the remote side; any other implementation throws
                    // ClassCastException here.
                    _data.writeStrongBinder((app.customtabs.CustomTabsCallback.Stub) callback);

                    if (!remote.transact(TRANSACTION_newSession, _data, _reply, 0)) {
                        // no fallback implementation; the reply is read either way
                        int fallback = Stub.NO_FALLBACK;
                    }
                    _reply.readException();

                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
