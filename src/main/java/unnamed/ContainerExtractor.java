/*
 * Works as a media3 Extractor for one subtitle file. A supported format forwards every call to a
 * SubtitleExtractor, which decodes cues. Otherwise the file yields a single text track whose
 * sample MIME type is TEXT_UNKNOWN, with the original MIME type kept in codecs. That track has no
 * seek map beyond unseekable, and its bytes are skipped without producing samples.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleExtractor;

import java.io.IOException;

// A side-loaded subtitle file: parsed when a default parser knows its format, else one unknown text track.
public final class ContainerExtractor implements Extractor {
    private final Format format;
    private final Extractor parser;

    public ContainerExtractor(Format format) {
        this.format = format;
        DefaultSubtitleParserFactory factory = new DefaultSubtitleParserFactory();
        parser = factory.supportsFormat(format) ? new SubtitleExtractor(factory.create(format), format) : null;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Without a parser there is no format to check, so every input is accepted.
        return parser == null || parser.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        if (parser != null) {
            parser.init(output);
            return;
        }
        output.track(0, C.TRACK_TYPE_TEXT).format(format.buildUpon().setSampleMimeType(MimeTypes.TEXT_UNKNOWN).setCodecs(format.sampleMimeType).build());
        // Unseekable with an unset duration: playback of this track can only run from the start.
        output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
        // endTracks tells the output that no more tracks will follow, so the player can finish
        // preparing.
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder position) throws IOException {
        if (parser != null) {
            return parser.read(input, position);
        }
        // Skips up to Integer.MAX_VALUE bytes per call and reports CONTINUE until skip reaches the
        // end. No sample data ever reaches the track.
        return input.skip(Integer.MAX_VALUE) == C.RESULT_END_OF_INPUT ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Without a parser there is no read state to reset or release.
        if (parser != null) {
            parser.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (parser != null) {
            parser.release();
        }
    }
}
