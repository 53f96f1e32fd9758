// Stand-in for AndroidX Core's NotificationCompat.Builder (minified d.j.b.l_2, no jar on Maven Central): collects the fields and calls the code makes (f content intent, t channel, v.icon, f/e/d texts, i progress) and a() builds a framework Notification from them.
package d.j.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class l_2 {

    /** The intent sent when the notification is tapped. */
    public PendingIntent f;
    /** The notification channel id (Android 8+). */
    public String t;
    /** Holds the small icon (v.icon) and the time. */
    public final Notification v = new Notification();

    private final Context context;
    private CharSequence title;
    private CharSequence text;
    private CharSequence subText;
    private int progressMax;
    private int progress;
    private boolean progressIndeterminate;

    public l_2(Context context, String channelId) {
        this.context = context;
        this.t = channelId;
        v.when = System.currentTimeMillis();
    }

    public l_2(Context context) {
        this(context, null);
    }

    /** The line under the text, e.g. "3/10". */
    public l_2 d(CharSequence subText) {
        this.subText = subText;
        return this;
    }

    /** The text. */
    public l_2 e(CharSequence text) {
        this.text = text;
        return this;
    }

    /** The title. */
    public l_2 f(CharSequence title) {
        this.title = title;
        return this;
    }

    /** The progress bar; max 0 removes it. */
    public l_2 i(int max, int progress, boolean indeterminate) {
        this.progressMax = max;
        this.progress = progress;
        this.progressIndeterminate = indeterminate;
        return this;
    }

    /** Builds the framework Notification. */
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && t != null
                ? new Notification.Builder(context, t)
                : new Notification.Builder(context);
        builder.setSmallIcon(v.icon)
                .setWhen(v.when)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subText)
                .setContentIntent(f)
                .setProgress(progressMax, progress, progressIndeterminate);
        return builder.build();
    }
}
