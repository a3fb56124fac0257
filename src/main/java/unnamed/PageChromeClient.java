package unnamed;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dallalor.mansori.activity.WebPageActivity;

public final class PageChromeClient extends WebChromeClient {
    private final WebPageActivity activity;

    public PageChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.progressBar != null && activity.page.showProgress) {
            activity.progressBar.setProgress(newProgress);
            activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.fullscreenContainer.addView(view);
        activity.fullscreenContainer.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        if (activity.customView == null) {
            return;
        }
        activity.fullscreenContainer.removeView(activity.customView);
        activity.fullscreenContainer.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.customViewCallback.onCustomViewHidden();
        activity.customView = null;
        activity.customViewCallback = null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = callback;
        try {
            activity.activityLauncher.launch(params.createIntent());
        } catch (ActivityNotFoundException e) {
            activity.filePathCallback = null;
            return false;
        }
        return true;
    }
}
