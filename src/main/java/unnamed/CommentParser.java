/*
 * Thin wrappers over media3's VorbisUtil. One reads a Vorbis comment header from a packet,
 * throwing ParserException when it is malformed. The other turns "KEY=value" comment strings into
 * Metadata. The flags say whether the packet starts with the Vorbis type and signature bytes and
 * whether a framing bit ends it.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.VorbisUtil;

import java.util.List;

public final class CommentParser {
    public static VorbisUtil.CommentHeader readCommentHeader(ParsableByteArray data, boolean hasMetadataHeader, boolean hasFramingBit)
            throws ParserException {
        return VorbisUtil.readVorbisCommentHeader(data, hasMetadataHeader, hasFramingBit);
    }

    public static Metadata toMetadata(List<String> comments) {
        return VorbisUtil.parseVorbisComments(comments);
    }
}
