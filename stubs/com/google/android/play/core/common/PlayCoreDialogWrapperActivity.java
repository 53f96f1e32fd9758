// Stand-in for Play Core's PlayCoreDialogWrapperActivity: an empty activity, since the review flow never starts here (no review service).
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
