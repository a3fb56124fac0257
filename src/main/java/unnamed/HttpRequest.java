package unnamed;

import java.net.URL;

public final class HttpRequest {
    public final URL url;
    public final Payload payload;
    public final String apiKey;

    public HttpRequest(URL url, Payload payload, String apiKey) {
        this.url = url;
        this.payload = payload;
        this.apiKey = apiKey;
    }
}
