package unnamed;

import androidx.media3.extractor.OpusUtil;

import java.util.ArrayList;

public final class MediaUtils {
    public static long opusPacketDurationUs(byte toc, byte frameCount) {
        return OpusUtil.getPacketDurationUs(new byte[] {toc, frameCount});
    }

    public static ArrayList<byte[]> opusInitializationData(byte[] idHeader) {
        return new ArrayList<>(OpusUtil.buildInitializationData(idHeader));
    }
}
