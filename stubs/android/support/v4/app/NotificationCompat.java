// Stand-in for the support library's NotificationCompat (an AAR, which Maven puts on no class
// path): hands each call on to android.app.Notification.Builder and its styles.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Unlike the support library, which checks the running API level and skips features the platform
 * lacks, this stub calls each Notification.Builder method directly, so grouping and styles need a
 * platform that has them.
 */
public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setTicker(CharSequence ticker) { builder.setTicker(ticker); return this; }
        public Builder setContentTitle(CharSequence title) { builder.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { builder.setContentText(text); return this; }
        public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        public Builder setSmallIcon(int icon) { builder.setSmallIcon(icon); return this; }
        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) { builder.setSound(sound); return this; }
        public Builder setGroup(String groupKey) { builder.setGroup(groupKey); return this; }
        public Builder setGroupSummary(boolean isGroupSummary) { builder.setGroupSummary(isGroupSummary); return this; }
        public Builder setStyle(Style style) { builder.setStyle(style.style); return this; }
        public Notification build() { return builder.build(); }
    }

    public abstract static class Style {
        final Notification.Style style;

        Style(Notification.Style style) {
            this.style = style;
        }
    }

    public static class BigTextStyle extends Style {
        public BigTextStyle() { super(new Notification.BigTextStyle()); }

        public BigTextStyle bigText(CharSequence text) {
            ((Notification.BigTextStyle) style).bigText(text);
            return this;
        }
    }

    public static class InboxStyle extends Style {
        public InboxStyle() { super(new Notification.InboxStyle()); }

        public InboxStyle addLine(CharSequence line) {
            ((Notification.InboxStyle) style).addLine(line);
            return this;
        }

        public InboxStyle setBigContentTitle(CharSequence title) {
            ((Notification.InboxStyle) style).setBigContentTitle(title);
            return this;
        }
    }
}
