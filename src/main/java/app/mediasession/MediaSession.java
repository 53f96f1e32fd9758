/*
 * Binder interface with no methods beyond asBinder. Stub.asInterface turns an IBinder into a
 * MediaSession, returning the local object when it lives in this process and otherwise a Proxy
 * that only holds the remote binder.
 */
package app.mediasession;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MediaSession extends IInterface {
    public static abstract class Stub extends Binder implements MediaSession {
        private static final String DESCRIPTOR = "android.support.v4.media.session.IMediaSession";

        public Stub() {
        }

        public static app.mediasession.MediaSession asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }
            // Non-null only when a Binder in this process registered an interface under this
            // descriptor, in which case it is returned without wrapping.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if((iInterface != null) && (iInterface instanceof app.mediasession.MediaSession)) {
                return ((app.mediasession.MediaSession) iInterface);
            }
            return new Proxy(obj);
        }

        public static class Proxy implements app.mediasession.MediaSession {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
