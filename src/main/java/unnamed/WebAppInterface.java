/*
 * Exposes showToast and close to page JavaScript; both hop onto the WebView's UI thread with post,
 * because bridge calls arrive on a background thread.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

public final class WebAppInterface {
    private final Activity activity;
    private final WebView webView;

    public WebAppInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void showToast(String message) {
        webView.post(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    @JavascriptInterface
    public void close() {
        // close finishes the hosting activity, not just the page.
        webView.post(activity::finish);
    }
}
