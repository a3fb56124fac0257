/*
 * Holds the images for an expanded big-picture notification and builds a platform
 * Notification.BigPictureStyle from them. The picture is set only when present. bigLargeIcon is
 * applied whenever bigLargeIconSet is true, even as null, which hides the large icon in the
 * expanded view.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.graphics.drawable.IconCompat;

public class BigPictureStyle {

    public IconCompat picture, bigLargeIcon;
    public boolean bigLargeIconSet;

    Notification.BigPictureStyle apply(Context context) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle();
        if (picture != null) {
            style.bigPicture(picture.getBitmap());
        }
        if (bigLargeIconSet) {
            style.bigLargeIcon(bigLargeIcon == null ? null : bigLargeIcon.toIcon(context));
        }
        return style;
    }
}
