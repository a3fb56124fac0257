/*
 * Adapts a platform ContentInfo.Builder to the ContentInfoBuilder interface, so received content
 * is built the same way as with ContentInfoBuilderLegacy; build returns a platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

// Holds a library object: for ClipData (kind = source) a ContentInfo.Builder (API 31+), else the object itself.
public final class CompatHolder implements ContentInfoBuilder {
    public final Object raw;

    public CompatHolder(Object target, int kind) {
        // With ClipData, kind becomes the ContentInfo source. Any other target is kept unchanged,
        // and then the builder methods below throw a ClassCastException, so they serve only the
        // ClipData case.
        raw = target instanceof ClipData ? new ContentInfo.Builder((ClipData) target, kind) : target;
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) raw).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) raw).setExtras(extras);
    }

    @Override
    public Object build() {
        return ((ContentInfo.Builder) raw).build();
    }
}
