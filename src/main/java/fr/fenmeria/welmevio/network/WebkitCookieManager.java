/*
 * Bridges OkHttp's CookieJar to the Android WebView CookieManager, so HTTP calls and web views
 * read and write one shared cookie store. Cookies are sent from CookieManager's header string and
 * written back one by one.
 */
package fr.fenmeria.welmevio.network;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import kotlin.collections.CollectionsKt;

/**
 * A wrapper for CookieManager to use with okhttp.
 */
public final class WebkitCookieManager implements CookieJar {
    private final CookieManager cookieManager;

    /**
     * Generates a wrapper class to make CookieManager work with okhttp.
     *
     * @param cookieManager An instance of CookieManager
     */
    public WebkitCookieManager(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // CookieManager returns a single header-style string such as "a=1; b=2", or null when no
        // cookie matches the URL.
        String cookie = this.cookieManager.getCookie(url.toString());
        if (cookie != null) {
            // Splitting on "; " with limit 0 gives one entry per name=value pair, for example
            // "a=1; b=2" becomes ["a=1", "b=2"].
            List<String> cookieList = StringsKt.split(cookie, new String[]{"; "}, false, 0);
            Collection cookieStrings = new ArrayList();
            for (String cookieStr : cookieList) {
                // Each pair carries no attributes, so OkHttp takes the domain and path from the
                // request URL; malformed pairs yield null and are dropped.
                Cookie parsed = Cookie.parse(url, cookieStr);
                if (parsed != null) {
                    cookieStrings.add(parsed);
                }
            }
            return (List) cookieStrings;
        } else {
            return (List) CollectionsKt.emptyList();
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Iterator iterator = cookies.iterator();

        while (iterator.hasNext()) {
            Cookie element = (Cookie) iterator.next();
            // Cookie.toString gives Set-Cookie syntax with attributes, which CookieManager stores
            // under the response URL.
            this.cookieManager.setCookie(url.toString(), element.toString());
        }

    }
}
