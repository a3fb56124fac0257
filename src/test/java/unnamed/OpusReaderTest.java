/*
 * Checks that OpusReader.readHeaders turns an Opus identification header into a Format on the
 * given TrackOutput. The channel count comes from the header, and the whole header is kept as the
 * first initialization data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.media3.common.util.ParsableByteArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpusReaderTest {
    @Test
    public void readsAnIdHeaderIntoAFormat() throws Exception {
        // RFC 7845 ID header: version 1, 2 channels, pre-skip 312, 48 kHz
        byte[] head = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 2, 0x38, 1, (byte) 0x80, (byte) 0xbb, 0, 0, 0, 0, 0};
        TrackOutput output = new TrackOutput();
        new OpusReader().readHeaders(new ParsableByteArray(head), 0, output);
        assertEquals(2, output.format.channelCount);
        // The header bytes are expected unchanged.
        assertArrayEquals(head, output.format.initializationData.get(0));
    }
}
