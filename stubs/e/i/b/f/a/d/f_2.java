// Stand-in for Play Core's logger (minified e.i.b.f.a.d.f_2): formatted messages to the device log.
package e.i.b.f.a.d;

import android.util.Log;

public class f_2 {
    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }

    /** Logs the message, formatted with the arguments, at the priority (a Log.VERBOSE .. Log.ASSERT value). */
    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
