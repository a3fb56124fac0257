/*
 * Parses a whole JSON response body into one long; bad JSON is rethrown as IOException, so callers
 * handle a single failure type.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

public final class ResponseParser {
    public final long value;

    private ResponseParser(long value) {
        this.value = value;
    }

    // The body names the wait before the next request.
    public static ResponseParser parse(BufferedReader reader) throws IOException {
        try {
            // Lines are joined with no separator; optLong returns 0 when the key is absent, so {}
            // gives 0.
            return new ResponseParser(new JSONObject(reader.lines().collect(Collectors.joining())).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
