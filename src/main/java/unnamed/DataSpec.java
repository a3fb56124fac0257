package unnamed;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.util.Assertions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    MediaLibraryInfo.registerModule("media3.datasource");
  }

  /** The location of the data. */
  public final Uri uri;

  /** The HTTP method to use: 1 for GET, 2 for POST, 3 for HEAD. */
  public final int httpMethod;
  /** The request body, or {@code null} if there is none. */
  public final byte[] httpBody;
  /** Request headers. */
  public final Map<String, String> httpRequestHeaders;

  /** The absolute position of the data in the full stream. */
  public final long position;
  /** The length of the data, or -1 if unknown. */
  public final long length;
  /** A key that identifies the data, or {@code null}. */
  public final String key;
  /** Request flags. */
  public final int flags;

  /**
   * Construct a {@link DataSpec} with the GET method, no body, and no
   * {@link #httpRequestHeaders}.
   *
   * @param uri {@link #uri}.
   */
  public DataSpec(Uri uri) {
    this(uri, 1, /* httpBody= */ null, Collections.emptyMap(), 0L, C.LENGTH_UNSET, /* key= */ null, /* flags= */ 0);
  }

  /**
   * Constructs an instance.
   *
   * @param uri {@link #uri}.
   * @param httpMethod {@link #httpMethod}.
   * @param httpBody {@link #httpBody}. An empty body is stored as {@code null}.
   * @param httpRequestHeaders {@link #httpRequestHeaders}.
   * @param position {@link #position}.
   * @param length {@link #length}.
   * @param key {@link #key}.
   * @param flags {@link #flags}.
   */
  public DataSpec(
      Uri uri,
      int httpMethod,
      byte[] httpBody,
      Map<String, String> httpRequestHeaders,
      long position,
      long length,
      String key,
      int flags) {
    Assertions.checkArgument(position >= 0);
    Assertions.checkArgument(length > 0 || length == C.LENGTH_UNSET);
    this.uri = uri;
    this.httpMethod = httpMethod;
    this.httpBody = (httpBody != null && httpBody.length != 0) ? httpBody : null;
    this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
    this.position = position;
    this.length = length;
    this.key = key;
    this.flags = flags;
  }

  /** Returns a builder initialized with the values of this instance. */
  public final DataSpecBuilder getBuilder() {
	  DataSpecBuilder builder = new DataSpecBuilder();
    // Copy all fields.
    builder.uri = uri;
    builder.httpMethod = httpMethod;
    builder.httpBody = httpBody;
    builder.httpRequestHeaders = httpRequestHeaders;
    builder.position = position;
    builder.length = length;
    builder.key = key;
    builder.flags = flags;
    return builder;
  }

  /**
   * Returns a copy of this DataSpec with the specified position advanced by {@code offset} and the
   * specified length.
   *
   * @param offset The offset to move the position forward.
   * @param length The length of the subrange.
   * @return The DataSpec.
   */
  public final DataSpec subrange(long offset, long length) {
    return (offset == 0 && this.length == length) ? this : new DataSpec(
			uri,
			httpMethod,
			httpBody,
			httpRequestHeaders,
			position + offset,
			length,
			key,
			flags);
  }

  @Override
  public final String toString() {
    return "DataSpec["
        + getStringForHttpMethod(httpMethod)
        + " "
        + uri
        + ", "
        + position
        + ", "
        + length
        + ", "
        + key
        + ", "
        + flags
        + "]";
  }

  private static String getStringForHttpMethod(int httpMethod) {
    switch (httpMethod) {
      case 1:
        return "GET";
      case 2:
        return "POST";
      case 3:
        return "HEAD";
      default:
        throw new IllegalStateException();
    }
  }

}
