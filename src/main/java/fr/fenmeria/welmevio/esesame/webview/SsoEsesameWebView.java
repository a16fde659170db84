/*
 * Configures a web view for the SSO pages and carries messages between the page and native code.
 * The constructor applies the settings, registers a JavascriptBridge under the name Android, and
 * installs default clients and a download listener. Incoming messages: injectPostMessageListener
 * adds a page script that sends each message event's data as JSON to the bridge's
 * onPostMessageFetched. The bridge is built with PostMessageCallback, which hands strings to
 * postMessageListener when one is set. Outgoing messages: postMessageToFrame runs
 * window.postMessage on the page, targeted at the origin of the current URL.
 */
package fr.fenmeria.welmevio.esesame.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import webview.MessageListener;

import kotlin.jvm.functions.Function1;

import fr.fenmeria.welmevio.views.AdvancedWebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javascript.JavascriptBridge;

import kotlin.Unit;

/**
 *  WebView to set up and contain sso webview
 */
public final class SsoEsesameWebView extends AdvancedWebView {
    private MessageListener postMessageListener;
    public Map<Integer, View> viewCache = new LinkedHashMap();


    public SsoEsesameWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // The bridge is added during construction, before any page loads, so scripts on the first
        // page can already see the Android name.
        this.configureSettings();
        this.addJavascriptBridge();
        this.setupClients();
        this.setupDownloadListener();
        // The callback reads this field only when a message arrives, so a listener can be set at
        // any time after construction.
        this.postMessageListener = null;
    }

    private final void configureSettings() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        // 2 is View.OVER_SCROLL_NEVER, which removes the overscroll effect.
        this.setOverScrollMode(2);
    }

    private final void setupClients() {
        // With a plain WebViewClient, links open inside this view and not in an external browser.
        this.setWebViewClient(new WebViewClient());
        this.setWebChromeClient(new WebChromeClient());
    }

    private final void setupDownloadListener() {
        SsoEsesameWebView view = this;
        this.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                setupDownloadListener$lambda(view, url, userAgent, contentDisposition, mimeType, contentLength));
    }

    private static final void setupDownloadListener$lambda(SsoEsesameWebView ssoEsesameWebView, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intrinsics.checkNotNullParameter(ssoEsesameWebView, "this$0");
        JavascriptBridge.Companion helper = JavascriptBridge.Companion;
        Intrinsics.checkNotNullExpressionValue(url, "url");
        // Only the URL is used, and the user agent, disposition, MIME type and length are ignored;
        // the converted URL is loaded in this same view.
        ssoEsesameWebView.loadUrl(helper.toDownloadUrl(url));
    }


    private final void addJavascriptBridge() {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        SsoEsesameWebView.PostMessageCallback postMessageCallback = new SsoEsesameWebView.PostMessageCallback();
        this.addJavascriptInterface(new JavascriptBridge(context, postMessageCallback), "Android");
    }

    public final void injectPostMessageListener() {
        // Listens on window.parent and stringifies event.data, so the listener receives JSON text.
        // A new page load discards the listener, so this has to be called again for each page.
        this.loadUrl("javascript:(function() {window.parent.addEventListener('message', function(event) { Android.onPostMessageFetched(JSON.stringify(event.data));});})()");
    }

    public final MessageListener getPostMessageListener() {
        return this.postMessageListener;
    }

    public final void setPostMessageListener(MessageListener postMessageListener) {
        this.postMessageListener = postMessageListener;
    }

    public final void loadHtml(String baseUrl, String htmlToLoad) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(htmlToLoad, "htmlToLoad");
        SsoEsesameWebView view = this;
        // Posted to the view's queue, so the load runs on the UI thread after pending work even
        // when loadHtml is called from elsewhere.
        this.post(() -> loadHtml$lambda(view, baseUrl, htmlToLoad));
    }

    private static final void loadHtml$lambda(SsoEsesameWebView this$0, String baseUrl, String htmlToLoad) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(baseUrl, "$baseUrl");
        Intrinsics.checkNotNullParameter(htmlToLoad, "$htmlToLoad");
        // Clears the cache, disk files included, so the new HTML does not reuse resources from an
        // earlier page.
        this$0.clearCache(true);
        this$0.loadDataWithBaseURL(baseUrl, htmlToLoad, "text/html", "utf-8", null);
    }

    public final void postMessageToFrame(String postMessage) {
        Intrinsics.checkNotNullParameter(postMessage, "postMessage");

        try {
            String currentUrl = this.getUrl();
            // A null URL becomes an empty string, which URL rejects with MalformedURLException, so
            // nothing is posted before a page has loaded.
            URL url = new URL(currentUrl == null ? "" : currentUrl);
            String origin;
            String protocol = url.getProtocol();
            String host = url.getHost();
            origin = protocol + "://" +  host + "/" ;

            // The postMessage text is inserted as it is into a script expression, so callers must
            // pass valid JavaScript such as a JSON literal.
            this.loadUrl("javascript:window.postMessage(" + postMessage + ", '" + origin + "');");
        } catch (MalformedURLException exception) {
            // Failures are only logged, and the caller gets no signal.
            Log.w("SsoEsesameWebView", "postClosingMessage went wrong!");
        }
    }

    /**
     * A non-static inner class, so it reads the outer postMessageListener at the moment each
     * message arrives.
     */
    private final class PostMessageCallback extends Lambda implements Function1 {
        PostMessageCallback() {
            super(1);
        }
        public final void onPostMessage(String message) {
            final MessageListener listener = postMessageListener;
            if(listener != null) {
                listener.onMessage(message);
            }
        }

        @Override
        public Object invoke(Object message) {
            // Any argument that is not a String throws ClassCastException here.
            this.onPostMessage((String)message);
            return Unit.INSTANCE;
        }
    }
}
