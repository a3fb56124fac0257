/*
 * Hosts a full-screen WebView whose content is picked from the launching intent's extras: an
 * explicit URL wins over raw HTML, and raw HTML wins over a stored page template looked up by id.
 * Page settings are read from PageDatabase before loading, and the database is closed on every
 * exit path. The constructor registers an activity-result launcher while the lifecycle is still
 * below STARTED. setupWebView configures JavaScript, zoom, cache mode from current connectivity,
 * cookies and the client callbacks before it loads anything. onDestroy releases any pending file
 * callback and tears the WebView down.
 */
package com.dallalor.mansori.activity;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.dallalor.mansori.R;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import unnamed.BaseActivity;
import unnamed.DelegateHolder;
import unnamed.DialogBuilder;
import unnamed.DialogClickHandler;
import unnamed.DialogParams;
import unnamed.PageChromeClient;
import unnamed.PageDatabase;
import unnamed.PageSettings;
import unnamed.PageTemplate;
import unnamed.PageWebViewClient;
import unnamed.ResultCallback;
import unnamed.ResultLauncher;
import unnamed.ResultLifecycleHolder;
import unnamed.ResultLifecycleObserver;
import unnamed.ResultRegistry;
import unnamed.StringDecoder;
import unnamed.WebAppInterface;
import unnamed.WebBackCallback;
import unnamed.WebDownloadListener;

public class WebPageActivity extends BaseActivity {

    /**
     * Key of the int extra naming the stored page template, read with a default of -1.
     */
    public static final String EXTRA_PAGE_ID;
    /**
     * Key of the string extra carrying raw HTML to show instead of a stored template.
     */
    public static final String EXTRA_HTML;
    /**
     * Key of the string extra carrying a URL; onCreate and setupWebView both check it first.
     */
    public static final String EXTRA_URL;
    public WebView webView;
    public FrameLayout fullscreenContainer;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Pending value callback; onDestroy completes it with null if it is still set.
     */
    public ValueCallback filePathCallback;
    /**
     * Launcher built in the constructor and bound to the registry key created there.
     */
    public final ResultLauncher activityLauncher;
    public ProgressBar progressBar;
    public PageSettings page;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        EXTRA_PAGE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        EXTRA_HTML = StringDecoder.decode(new byte[]{}, new byte[]{});
        EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Registration runs here because the activity is not yet STARTED during construction; the
     * check below throws if that rule is broken.
     */
    public WebPageActivity() {
        StringDecoder stringDecoder = new StringDecoder(1);
        ResultCallback callback = new DelegateHolder(this, 3);
        ResultRegistry registry = this.resultRegistry;
        // Each instance gets its own key from the shared counter, for example "activity_rq#0" for
        // the first one and "activity_rq#1" for the next.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registration is only allowed before the activity reaches STARTED
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        // Reuses an existing holder for this key so observers accumulate on one lifecycle entry;
        // otherwise a new holder wraps this activity's lifecycle.
        ResultLifecycleHolder holder = (ResultLifecycleHolder) containers.get(key);
        if (holder == null) {
            holder = new ResultLifecycleHolder(lifecycle);
        }
        // The observer is attached to the lifecycle and also kept in the holder's list, then the
        // holder is stored back under the key so the registry can find it.
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, callback, stringDecoder);
        holder.lifecycle.addObserver(observer);
        holder.observers.add(observer);
        containers.put(key, holder);
        this.activityLauncher = new ResultLauncher(registry, key, stringDecoder);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars; applyInsets on main_lay is called next.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.abk_activity_web);
        StringDecoder.applyInsets(this, R.id.main_lay);
        fullscreenContainer = findViewById(R.id.fullscreen_container);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress_bar_top);

        // Passing this as owner ties the back callback to the activity's lifecycle.
        getBackDispatcher().addCallback(this, new WebBackCallback(this));

        Bundle b = getIntent().getExtras();

        // Without extras there is nothing to load, so the activity closes before the database is
        // opened.
        if (b == null) {
            finish();
            return;
        }

        // A missing page id becomes -1, which reaches findPage only when neither the URL nor the
        // HTML extra is present.
        int pageId = b.getInt(EXTRA_PAGE_ID, -1);
        String customHtml = b.getString(EXTRA_HTML);
        String customUrl = b.getString(EXTRA_URL);

        PageDatabase pageDatabase = new PageDatabase(this);
        // The finally block closes the database on every return below and on any exception.
        try {
            page = PageSettings.fromJson(pageDatabase.readSetting(StringDecoder.decode(new byte[]{}, new byte[]{})));

            if (!page.showProgress) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
            if (customUrl != null) {
                // html is passed as null because setupWebView reads the URL straight from the
                // bundle.
                setupWebView(page, null, b);
                return;
            } else if (customHtml != null) {
                setupWebView(page, customHtml, b);
                return;
            }
            PageTemplate template = pageDatabase.findPage(pageId);
            // No template for the id: a non-cancelable dialog is shown instead of loading a page.
            if (template == null) {

                boolean isSplashMode = b.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                DialogBuilder builder = new DialogBuilder(this);
                DialogParams params = builder.params;
                // A true flag selects abk_not_page and a false or missing flag selects
                // abk_splash_not_page.
                params.message = params.context.getText(isSplashMode ? R.string.abk_not_page : R.string.abk_splash_not_page);
                params.cancelable = false;
                builder.setPositiveButton(android.R.string.yes, new DialogClickHandler(this, 3)).create().show();
                return;
            }
            setupWebView(page, template.html, b);
        } finally {
            pageDatabase.close();
        }
    }

    public final void setupWebView(PageSettings page, String html, Bundle b) {
        // Returns quietly when the layout had no WebView, so no settings are applied.
        if (webView == null) return;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        WebAppInterface jsInterface = new WebAppInterface(this, webView);
        // XOR-decode the JavaScript interface name
        byte[] nameBytes = {};
        byte[] nameKey = {};
        int i = 0;
        int k = 0;
        // Builds the name by cycling through the key bytes, restarting at index 0 when the key
        // runs out, and XORing each name byte in place.
        while (i < nameBytes.length) {
            if (k >= nameKey.length) {
                k = 0;
            }
            nameBytes[i] ^= nameKey[k];
            i++;
            k++;
        }
        webView.addJavascriptInterface(jsInterface, new String(nameBytes, StandardCharsets.UTF_8));
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        // Zoom support and the built-in zoom controls both follow the page setting, while the
        // on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(page.zoomEnabled);
        webSettings.setBuiltInZoomControls(page.zoomEnabled);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);

        // XOR-decode the system service name
        byte[] serviceBytes = {};
        byte[] serviceKey = {};
        int j = 0;
        int m = 0;
        // Same cycling-key loop as above, producing the service name passed to getSystemService.
        while (j < serviceBytes.length) {
            if (m >= serviceKey.length) {
                m = 0;
            }
            serviceBytes[j] ^= serviceKey[m];
            j++;
            m++;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(new String(serviceBytes, StandardCharsets.UTF_8));
        boolean isNetworkAvailable = false;

        // Counts the device as online only if there is an active network with Wi-Fi, cellular or
        // Ethernet transport; any null along the way leaves it false.
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    isNetworkAvailable = true;
                }
            }
        }
        // When online, the normal cache rules apply; when offline, cached copies are used even if
        // stale, and the network is tried only if nothing is cached.
        webSettings.setCacheMode(isNetworkAvailable ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new PageChromeClient(this));
        webView.setWebViewClient(new PageWebViewClient());
        webView.setDownloadListener(new WebDownloadListener(this));
        // The URL extra takes priority; if it and html are both null, nothing is loaded.
        String savedUrl = b.getString(EXTRA_URL);
        if (savedUrl != null) {
            webView.loadUrl(savedUrl);
        } else if (html != null) {
            // HTML is loaded against a base URL so relative links in the markup can resolve.
            String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            webView.loadDataWithBaseURL(baseUrl, html, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
    }

    @Override
    public final void onDestroy() {
        // Gives any waiting receiver a null result so it is not left pending after the activity is
        // gone.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

        // Teardown order: stop loading, clear state, navigate away, detach from the parent, and
        // only then destroy.
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            // XOR-decode the blank page URL
            byte[] urlBytes = {};
            byte[] urlKey = {};
            int length = urlBytes.length;
            int keyLength = urlKey.length;
            int i = 0;
            int k = 0;
            while (i < length) {
                if (k >= keyLength) {
                    k = 0;
                }
                urlBytes[i] ^= urlKey[k];
                i++;
                k++;
            }
            webView.loadUrl(new String(urlBytes, StandardCharsets.UTF_8));
            webView.removeAllViews();
            // The WebView is removed from its parent before destroy() is called.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            // Clearing the field makes setupWebView return early if it is called afterwards.
            webView = null;
        }
        super.onDestroy();
    }

}
