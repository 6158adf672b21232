// Stand-in for androidx NotificationManagerCompat, which utilcode 1.30.7's ToastUtils names (androidx is not
// served here): the members it calls, over the support library's NotificationManagerCompat.
package androidx.core.app;

import android.content.Context;

/**
 * Only areNotificationsEnabled; androidx's class also posts and cancels notifications.
 */
public final class NotificationManagerCompat {

    private final android.support.v4.app.NotificationManagerCompat compat;

    private NotificationManagerCompat(Context context) {
        compat = android.support.v4.app.NotificationManagerCompat.from(context);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return compat.areNotificationsEnabled();
    }
}
