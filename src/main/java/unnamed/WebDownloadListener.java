/*
 * Hands each download the WebView starts to the system DownloadManager, which saves it into public
 * Downloads and notifies on completion.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

public final class WebDownloadListener implements DownloadListener {
    private final Context context;

    public WebDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The name comes from Content-Disposition, else from the URL, with an extension matched to
        // the MIME type.
        String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // Request accepts only http and https URIs and throws IllegalArgumentException for others,
        // such as blob: links; the page's cookies and user agent are resent so the server sees the
        // same session.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimeType)
                .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                .addRequestHeader("User-Agent", userAgent)
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
