/*
 * Base for a packet-based audio reader: subclasses parse header packets and convert a packet's
 * granule position to microseconds. reset(true) clears the learned sample rate; reset(false) keeps
 * it.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;

public abstract class AudioReaderBase {
    public int sampleRate;

    public abstract long granuleToUs(ParsableByteArray packet);

    public abstract boolean readHeaders(ParsableByteArray packet, long position, TrackOutput output) throws ParserException;

    public void reset(boolean headerData) {
        if (headerData) {
            sampleRate = 0;
        }
    }
}
