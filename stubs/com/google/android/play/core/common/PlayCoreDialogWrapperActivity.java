// Stand-in for Play Core's PlayCoreDialogWrapperActivity: starts the review flow's intent and reports its end.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {

    /** Starts the "confirmation_intent", then tells the "result_receiver" that the flow has ended, and closes. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        if (confirmation != null) {
            try {
                confirmation.send();
            } catch (PendingIntent.CanceledException e) {
                // The flow cannot start; its end is reported all the same.
            }
        }
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(RESULT_OK, new Bundle());
        }
        finish();
    }
}
