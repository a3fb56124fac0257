/*
 * Fetches the NotificationManager through getSystemService and casts it, so callers skip the cast.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class SystemServices {

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
