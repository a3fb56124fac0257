package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Mutable fields describing one data request: URI, HTTP method, body, headers, byte position and
 * length, key and flags.
 */
public final class DataSpecBuilder {
    public Uri uri;
    public int httpMethod;
    public byte[] httpBody;
    public Map<String, String> httpRequestHeaders;
    public long position;
    public long length;
    public String key;
    public int flags;
}
