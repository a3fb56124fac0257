/*
 * Wraps one Uri; ZoomImageView decodes images from its uri field.
 */
package unnamed;

import android.net.Uri;

public final class UriSource {
    public final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }
}
