package unnamed;

import java.net.URL;

public final class HttpResponse {
    public final int status;
    public final URL redirect;
    public final long value;

    public HttpResponse(int status, URL redirect, long value) {
        this.status = status;
        this.redirect = redirect;
        this.value = value;
    }
}
