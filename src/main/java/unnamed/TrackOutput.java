/*
 * Holds one mutable media Format, null until a caller sets it.
 */
package unnamed;

import androidx.media3.common.Format;

public final class TrackOutput {
    public Format format;
}
