package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class NotificationBuilder {

    private static final int MAX_TEXT_LENGTH = 5 * 1024;
    private final Context context;
    private final String channelId;
    public CharSequence contentTitle, contentText;
    public PendingIntent contentIntent;
    public int priority;
    public final Notification notification = new Notification();
    private Bitmap largeIcon;
    private BigPictureStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence cleanText(CharSequence text) {
        return text != null && text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
    }

    public void setFlag(int flag, boolean on) {
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public void setStyle(BigPictureStyle style) {
        this.style = style;
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(notification.when).setSmallIcon(notification.icon).setContentTitle(contentTitle)
                .setContentText(contentText).setContentIntent(contentIntent).setPriority(priority)
                .setSound(notification.sound, notification.audioAttributes).setLargeIcon(largeIcon);
        if (style != null) {
            builder.setStyle(style.apply(context));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
