package unnamed;

import java.util.LinkedHashMap;

// A batch of log requests to upload, as JSON fields.
public final class Payload extends LinkedHashMap<String, Object> {
}
