// Stand-in for AndroidX Core's NotificationCompat.Builder (no jar on Maven Central): collects the fields and calls the code makes (content intent, channel id, the notification's icon, texts, progress) and build() makes a framework Notification from them.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationCompat {

    private NotificationCompat() {
    }

    public static class Builder {

        /** The intent sent when the notification is tapped. */
        public PendingIntent mContentIntent;
        /** The notification channel id (Android 8+). */
        public String mChannelId;
        /** Holds the small icon (mNotification.icon) and the time. */
        public final Notification mNotification = new Notification();

        private final Context context;
        private CharSequence title;
        private CharSequence text;
        private CharSequence subText;
        private int progressMax;
        private int progress;
        private boolean progressIndeterminate;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder(Context context) {
            this(context, null);
        }

        /** The line under the text, e.g. "3/10". */
        public Builder setSubText(CharSequence subText) {
            this.subText = subText;
            return this;
        }

        /** The text. */
        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        /** The title. */
        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** The progress bar; max 0 removes it. */
        public Builder setProgress(int max, int progress, boolean indeterminate) {
            this.progressMax = max;
            this.progress = progress;
            this.progressIndeterminate = indeterminate;
            return this;
        }

        /** Builds the framework Notification. */
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mChannelId != null
                    ? new Notification.Builder(context, mChannelId)
                    : new Notification.Builder(context);
            builder.setSmallIcon(mNotification.icon)
                    .setWhen(mNotification.when)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSubText(subText)
                    .setContentIntent(mContentIntent)
                    .setProgress(progressMax, progress, progressIndeterminate);
            return builder.build();
        }
    }
}
