// Stand-in for Play Core's task executors (minified e.i.b.f.a.h.e_2).
package e.i.b.f.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    /** Runs each command on the main thread. */
    public static final Executor a = new Executor() {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
}
