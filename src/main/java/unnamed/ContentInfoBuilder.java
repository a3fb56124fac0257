package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Common builder for received content: set a link URI and extras, then build returns the platform
 * or legacy result.
 */
public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    Object build();
}
