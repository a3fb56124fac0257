/*
 * Reads Opus stream headers and packet durations. readHeaders takes the identification header to
 * build the track Format, then takes the comment header once to merge its metadata. It returns
 * false at the first other packet, which ends the header phase. headerRead guards against a second
 * comment header and is cleared only by reset(true). granuleToUs turns a packet's first two bytes
 * into a duration scaled by the sample rate.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.OpusUtil;
import androidx.media3.extractor.VorbisUtil.CommentHeader;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends AudioReaderBase {
  public static final byte[] OPUS_ID_HEADER = {};
  public static final byte[] OPUS_COMMENT_HEADER = {};

  /**
   * Set once the comment header has been used, so later comment headers are skipped.
   */
  public boolean headerRead;


  @Override
  public final long granuleToUs(ParsableByteArray packet) {
	  byte[] data = packet.getData();
	  // A one-byte packet passes 0 as its second byte.
	  long granule = MediaUtils.opusPacketDurationUs(data[0], (data.length > 1) ? data[1] : 0);

    // Multiplying before dividing keeps precision: for example, 48000 × 20000 / 1000000 gives 960.
    return sampleRate * granule / C.MICROS_PER_SECOND;
  }

  @Override
  public final boolean readHeaders(ParsableByteArray packet, long position, TrackOutput output)
      throws ParserException {
	    // matchesPrefix restores the read position, so the checks can be chained and the parsers
	    // below start at the packet's beginning.
	    if (matchesPrefix(packet, OPUS_ID_HEADER)) {
	      byte[] headerData = Arrays.copyOf(packet.getData(), packet.limit());
	      // In the Opus identification header the channel count is byte 9; masking with 0xFF keeps
	      // values above 127 positive.
	      int channelCount = headerData[9] & 0xFF;
	      ArrayList<byte[]> initializationData = MediaUtils.opusInitializationData(headerData);

	      // Only the first identification header builds the format; a repeated one falls through
	      // to the final return true.
	      if (output.format == null) {
	        output.format =
	            new Format.Builder()
	                .setSampleMimeType("audio/opus")
	                .setChannelCount(channelCount)
	                .setSampleRate(OpusUtil.SAMPLE_RATE)
	                .setInitializationData(initializationData)
	                .build();

	        return true;
	      }
	    } else if (matchesPrefix(packet, OPUS_COMMENT_HEADER)) {
	    	// A comment header before any identification header throws IllegalStateException.
	    	Assertions.checkStateNotNull(output.format);
	      if (!headerRead) {
	        headerRead = true;
	        // Skips the 8 signature bytes so that parsing starts at the vendor string.
	        packet.skipBytes(8);
	        CommentHeader commentHeader = CommentParser.readCommentHeader(packet, false, false);

	        Metadata metadata = CommentParser.toMetadata(
	        		ImmutableList.copyOf(
	        				commentHeader.comments));

	        // If there is no metadata, nothing changes and the method still returns true below.
	        // The new comment entries come first, followed by any metadata the format already had.
	        if (metadata != null) {
	          output.format =
	              output.format.buildUpon()
	                  .setMetadata(metadata.copyWithAppendedEntriesFrom(
	                		  output.format.metadata))
	                  .build();

	          return true;
	        }
	      }
	    } else {
	    	// Any other packet ends the header phase, but only once a format exists.
	    	Assertions.checkStateNotNull(output.format);
	      return false;
	    }

    // Reached by a repeated identification header, a repeated comment header, or a comment header
    // that yields no metadata.
    return true;
  }

  @Override
  public final void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      headerRead = false;
    }
  }

  /**
   * Peeks header.length bytes and then restores the position. With 5 bytes left and an 8-byte
   * header it returns false without reading.
   */
  public static boolean matchesPrefix(ParsableByteArray packet, byte[] header) {
    if (packet.bytesLeft() < header.length) {
      return false;
    }
    int offset = packet.getPosition();
    byte[] bytes = new byte[header.length];
    packet.readBytes(bytes, 0, bytes.length);
    packet.setPosition(offset);
    return Arrays.equals(bytes, header);
  }
}
