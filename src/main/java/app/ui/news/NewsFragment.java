/*
 * Fragment that shows one news article. It binds the image, title, author, date and buttons from
 * an article given through setNews, then loads the article's HTML body into a WebView. When the
 * page reports full progress, a chain of callbacks runs in a fixed order: a viewport meta tag is
 * added, then CSS is injected, then the WebView is made visible and the scroll view is checked.
 * The close button is restyled at once if the content cannot scroll, or on the first scroll event
 * if it can. Views are found through a per-id cache, which onDestroyView clears together with the
 * close-button flag.
 */
package app.ui.news;

import app.util.ContextExtensionsKt;
import app.util.ScrollViewKt;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.VideoFullScreenActivity;
import fr.fenmeria.welmevio.utils.DisplayUtils;
import fr.fenmeria.welmevio.views.RobotoTextView;

import app.di.ViewIds;
import article.NewsArticle;
import app.web.StyleInjector;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NewsFragment extends Fragment {
    /**
     * Must be set through setNews before onViewCreated; if it is still null then, nothing is bound
     * and no HTML is loaded.
     */
    private NewsArticle newsData;
    /**
     * Makes sure the close button is restyled on the first scroll event only; onDestroyView resets
     * it so a recreated view restyles again.
     */
    private boolean closeButtonShown;

    /**
     * Maps a view id to the view found in the current hierarchy. Its entries point into one view
     * instance, so it must be emptied when that view is destroyed, or later lookups would return
     * views that are gone.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Holds both the WebView and the fragment. It starts the injection chain on load, and both URL
     * overrides return true, so links tapped in the page go to the context's open helpers and the
     * WebView itself never navigates.
     */
    static final class NewsWebViewClient extends WebViewClient {
        final WebView webView;
        final NewsFragment fragment;

        NewsWebViewClient(WebView webView, NewsFragment fragment) {
            this.webView = webView;
            this.fragment = fragment;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The injection chain starts only when onPageFinished arrives with progress 100; a
            // call at lower progress does nothing.
            if (view != null && view.getProgress() == 100) {
                onPageLoaded(fragment);
            }
        }

        /**
         * Request-based overload, available from API 24; it passes the request's Uri on and
         * returns true so the WebView does not load it.
         */
        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Context context = webView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            Uri url = request.getUrl();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "request.url");
            ContextExtensionsKt.openUri(context, url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL opens nothing, but returning true still stops the WebView from loading
            // anything.
            if (url != null) {
                Context context = webView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                ContextExtensionsKt.openUrl(context, url);
            }
            return true;
        }
    }

    public static void onPageLoaded(NewsFragment fragment) {
        fragment.injectViewport();
    }

    private void showPlayButton(NewsArticle article) {
        // An empty video URL hides the play-button layout. A non-empty one shows it, shifts it up
        // by 20dp converted to pixels, and makes a tap open the video full screen.
        boolean hasVideo = article.getVideoUrl().length() > 0;
        ConstraintLayout constraintLayout = (ConstraintLayout) getCachedView(ViewIds.play_btn_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "play_btn_layout");
        constraintLayout.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            ((ConstraintLayout) getCachedView(ViewIds.play_btn_layout)).setTranslationY(DisplayUtils.dpToPx(-20f, ((ConstraintLayout) getCachedView(ViewIds.play_btn_layout)).getContext()));
            ((ConstraintLayout) getCachedView(ViewIds.play_btn_layout)).setOnClickListener(v ->
                    openVideo(NewsFragment.this, article, v));
        }
    }

    private static void openVideo(NewsFragment this$0, NewsArticle $newsUIData, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($newsUIData, "$newsUIData");
        FragmentActivity activity = this$0.getActivity();
        // getActivity is null once the fragment is detached, and then the tap does nothing.
        if (activity != null) {
            VideoFullScreenActivity.Companion.start(activity, $newsUIData.getVideoUrl());
        }
    }

    private void injectViewport() {
        WebView newsWebView = (WebView) getCachedView(ViewIds.news_webview);
        // Adds a viewport meta tag that fixes the scale at 1.0 and turns off user zoom, so the
        // injected font sizes render as written.
        String viewportScript = "var meta = document.createElement('meta'); "
                + "meta.setAttribute('name', 'viewport'); "
                + "meta.setAttribute('content', 'initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'); "
                + "document.getElementsByTagName('head')[0].appendChild(meta);";
        if (newsWebView != null) {
            // The CSS step runs in this script's completion callback, so the styles are added only
            // after the viewport tag.
            newsWebView.evaluateJavascript(viewportScript, s -> injectStyles(NewsFragment.this, s));
        }
    }

    private static void injectStyles(NewsFragment this$0, String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The view is looked up again because the callback can arrive after the view is destroyed;
        // getCachedView then returns null and the step is skipped.
        WebView newsWebView = (WebView) this$0.getCachedView(ViewIds.news_webview);
        if (newsWebView != null) {
            // The CSS text is turned into a script by StyleInjector. Only after that script
            // finishes does onStylesInjected reveal the WebView, so the page is not shown
            // unstyled.
            newsWebView.evaluateJavascript(
                    new StyleInjector("body {    word-break: break-word;    font-family: 'Roboto';    font-size: 14px;    }    h2 {    text-transform: uppercase;    }    ul {    padding-left: 0;    }    li {    list-style-type: none;    padding: 5px 10px;    border-left: 3px solid #008d68;    margin-bottom: 1em;    }    img {    display: inline;    height: auto;    max-width: 100%;    }")
                            .build()
                            .getScript(),
                    s1 -> onStylesInjected(this$0, s1));
        }
    }

    private static void onStylesInjected(NewsFragment this$0, String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showWebView();
    }

    private void showCloseButton() {
        // Gives the floating button a dark background tint and a white close icon, then records
        // that this has been done.
        FloatingActionButton button = (FloatingActionButton) getCachedView(ViewIds.close_floating_btn);
        button
                .setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(button.getContext(), R.color.univers_sante_main_background_dark)));
        button.setImageResource(R.drawable.ic_close_white);
        closeButtonShown = true;
    }

    private void showWebView() {
        // Callbacks can arrive after onDestroyView; without this guard the cached lookups below
        // would return null and the casts would fail. The scroll check is posted with zero delay,
        // so it runs on a later turn of the main thread's queue rather than inline after the
        // visibility change.
        if (getView() == null) return;
        ((WebView) getCachedView(ViewIds.news_webview)).setVisibility(View.VISIBLE);
        ((NestedScrollView) getCachedView(ViewIds.main_view)).postDelayed(
                () -> checkScrollable(NewsFragment.this), 0);
    }

    private static void checkScrollable(NewsFragment this$0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setupScrollListener();
    }

    private void setupScrollListener() {
        NestedScrollView nestedScrollView = (NestedScrollView) getCachedView(ViewIds.main_view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nestedScrollView, "main_view");
        // If the scroll view can scroll, the close button waits for the first scroll event. The
        // listener stays registered, and later events do nothing because of the flag.
        if (ScrollViewKt.isScrollable(nestedScrollView)) {
            NestedScrollView.OnScrollChangeListener listener = new NestedScrollView.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(NestedScrollView scrolledView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    NewsFragment.onScrolled(NewsFragment.this, scrolledView, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            };
            ((NestedScrollView) getCachedView(ViewIds.main_view)).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) listener);
            return;
        }
        // Content fits on screen: no scroll will happen, show the close button right away
        showCloseButton();
    }

    private static void onScrolled(NewsFragment this$0, NestedScrollView scrolledView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Later scroll events find the flag set and return without restyling.
        if (!this$0.closeButtonShown) {
            this$0.showCloseButton();
        }
    }

    private void bindNews(NewsArticle article) {
        String imageUrl = article.getImageUrl();
        // An empty image URL skips loading and leaves the ImageView as laid out; otherwise Glide
        // center-crops the image to fill the view.
        if (imageUrl.length() > 0) {
            RequestBuilder request = (RequestBuilder) Glide
                    .with(requireContext())
                    .load(imageUrl)
                    .centerCrop();
            request
                    .into((ImageView) getCachedView(ViewIds.news_iv));
        }
        ((RobotoTextView) getCachedView(ViewIds.news_title)).setText(article.getTitle());
        ((RobotoTextView) getCachedView(ViewIds.news_author)).setText(article.getAuthor());
        ((RobotoTextView) getCachedView(ViewIds.news_date)).setText(article.getDate());
        ((FloatingActionButton) getCachedView(ViewIds.close_floating_btn)).setOnClickListener(view ->
                onCloseClick(NewsFragment.this, view));
        showPlayButton(article);
        // The terms text is underlined and opens a fixed terms page through the context's URL
        // helper.
        RobotoTextView robotoTextView = (RobotoTextView) getCachedView(ViewIds.CGU_tv);
        // 8 = Paint.UNDERLINE_TEXT_FLAG
        robotoTextView.setPaintFlags(((RobotoTextView) getCachedView(ViewIds.CGU_tv)).getPaintFlags() | 8);
        robotoTextView.setOnClickListener(view -> onTermsClick(robotoTextView, view));
    }

    private static void onCloseClick(NewsFragment this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
            // Closing behaves like a back press; when detached, nothing happens.
            activity.onBackPressed();
        }
    }

    private static void onTermsClick(RobotoTextView v, View view) {
        Context context = v.getContext();
        if (context != null) {
            ContextExtensionsKt.
                    openUrl(context, "https://www.santemagazine.fr/conditions-generales-dutilisation-201371");
        }
    }

    private void loadHtml(String html) {
        if (html != null) {
            WebView webView = (WebView) getCachedView(ViewIds.news_webview);
            // JavaScript must be enabled for the evaluateJavascript chain to run. The client is
            // set before loading so that its page-finished and link handling apply to this load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new NewsWebViewClient(webView, this));
            webView = (WebView) getCachedView(ViewIds.news_webview);
            // The HTML is loaded with empty base and history URLs and decoded as UTF-8. A null
            // body skips the whole block, so the injection chain never runs and showWebView is
            // never called.
            webView.loadDataWithBaseURL("", html, "text/html; charset=utf-8", "UTF-8", "");
        }
    }

    /**
     * Singleton instance of a companion class that has no members of its own.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public void clearViews() {
        viewCache.clear();
    }

    /**
     * Checks the cache first, then searches the fragment's root view and caches only found views.
     * It returns null when no view exists or the id is absent, and misses are not cached, so a
     * later call tries again.
     */
    public View getCachedView(int id) {
        View view = viewCache.get(id);

        if (view == null) {
            View contentView = getView();
            if (contentView == null) return null;
            view = contentView.findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Only stores the article; a call after onViewCreated does not rebind the views that are
     * already shown.
     */
    public final void setNews(NewsArticle newsData) {
        this.newsData = newsData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater
                .inflate(R.layout.news_fentetia_news_fragment,
                        container,
                        false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views and resets the flag, so a recreated view
        // restyles its close button again.
        clearViews();
        closeButtonShown = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The header fields are bound before the HTML load starts, so the play and close buttons
        // are wired before any page callback can reach them.
        NewsArticle article = newsData;
        if (article != null) {
            bindNews(article);
            loadHtml(article.getContent());
        }
    }
}
