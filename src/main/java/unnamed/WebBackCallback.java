/*
 * Decides what back does on the web page screen: close the fullscreen custom view first, then step
 * back in web history, and finish the activity only when neither applies.
 */
package unnamed;

import android.webkit.WebView;

import com.dallalor.mansori.activity.WebPageActivity;

public final class WebBackCallback {
    private final WebPageActivity activity;

    public WebBackCallback(WebPageActivity activity) {
        this.activity = activity;
    }

    public void handleOnBackPressed() {
        WebView webView = activity.webView;
        if (activity.customView != null) {
            webView.getWebChromeClient().onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
