// Stand-in for Play Core's logger: formatted messages to the device log.
package com.google.android.play.core.internal;

import android.util.Log;

public class PlayCoreLogger {
    private final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    /** Logs the message, formatted with the arguments, at the priority (a Log.VERBOSE .. Log.ASSERT value). */
    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
