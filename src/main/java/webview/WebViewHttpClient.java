/*
 * A stateless singleton that builds HTTP objects for web-view calls. createClient returns an
 * OkHttp client whose cookie jar wraps the platform CookieManager, so the client and the web views
 * share the same cookies, with 30-second connect and read timeouts. createRequest builds a POST to
 * the given URL with an empty form-urlencoded body and the caller's headers.
 */
package webview;

import android.webkit.CookieManager;

import fr.fenmeria.welmevio.network.WebkitCookieManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class WebViewHttpClient {

    public static final WebViewHttpClient INSTANCE = new WebViewHttpClient();

    private WebViewHttpClient() {}

    /**
     * Builds a new client on every call, and nothing is cached between calls.
     */
    public final OkHttpClient createClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new WebkitCookieManager(CookieManager.getInstance()))
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        Intrinsics.checkNotNullExpressionValue(client, "Builder()\n            .c…NDS)\n            .build()");
        return client;
    }

    public final Request createRequest(String url, Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), ""))
                .headers(buildHeaders(headers))
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder()\n            .u…rs))\n            .build()");
        return request;
    }

    /**
     * Headers.Builder.add appends rather than replaces, so the headers follow the map's iteration
     * order. OkHttp's validation throws on an invalid name or value.
     */
    private Headers buildHeaders(Map<String, String> headers) {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Headers build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        return build;
    }
}
