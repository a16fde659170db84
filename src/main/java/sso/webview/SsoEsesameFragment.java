/*
 * Shows an SSO page in a SsoEsesameWebView. newInstance packs a URL and token into the arguments,
 * and onCreate reads them into fields. onViewCreated sets the activity title, but only under
 * UniversesActivity, and then calls loadWebPage. That method posts the token as a form body, or
 * loads the URL plainly when the token is empty, and shows a progress bar until the page finishes.
 * Views are found through a per-fragment cache that onDestroyView empties. Back navigation and
 * activity results are handed to the web view.
 */
package sso.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di.ViewIds;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.esesame.webview.SsoEsesameWebView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SsoEsesameFragment extends Fragment { 
  public static final SsoFragmentCompanion Companion = new SsoFragmentCompanion(null);

  /**
   * Lazy holder, so the view model is only obtained through ViewModelSupplier on the first
   * getViewModel call.
   */
  private final Lazy viewModel$delegate;

  /**
   * Stays null until onCreate finds arguments. loadWebPage then throws an uninitialized property
   * error for a fragment built without newInstance.
   */
  private String url;

  private String token;

  /**
   * Keyed by view id and holds only successful lookups.
   */
  public Map<Integer, View> viewCache$esesame_release;

  private final PostTokenViewModel getViewModel() {
    return (PostTokenViewModel) viewModel$delegate.getValue();
  }

  /**
   * Shows the web view and either posts the token to the URL or, without a token, loads the URL.
   */
  private final void loadWebPage() {
    WebView webView = (SsoEsesameWebView) _$_findCachedViewById(ViewIds.sso_esesame_webview);
    // Passing true clears disk-cached files as well, so the page is not served from content cached
    // by an earlier load.
    webView.clearCache(true);
    final SsoEsesameWebView ssoWebView = (SsoEsesameWebView) _$_findCachedViewById(ViewIds.sso_esesame_webview);
    ssoWebView.setup(this, null);
    ssoWebView.setVisibility(View.VISIBLE);
    ssoWebView.setWebViewClient(new WebViewClient() { 
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The lookup returns null once the fragment has no view, so the null check keeps a late
        // page finish from throwing.
        ProgressBar progressBar = (ProgressBar) SsoEsesameFragment.this._$_findCachedViewById(ViewIds.progressLoading);
        if (progressBar != null) 
          progressBar.setVisibility(View.GONE);
      }
    });
    ssoWebView.setWebChromeClient(new WebChromeClient());
    final ProgressBar progressBar = (ProgressBar)_$_findCachedViewById(ViewIds.progressLoading);
    if (progressBar != null) 
      progressBar.setVisibility(View.VISIBLE);
    String token = this.token;
    if (token == null)
      Intrinsics.throwUninitializedPropertyAccessException("token");
    // Example: with token "" the else branch runs loadUrl(url) and nothing is posted; with any
    // non-empty token the page is fetched by a POST.
    int i = (token.length() > 0) ? 1 : 0;
    if (i != 0) {
      String url = this.url;
      if (url == null)
        Intrinsics.throwUninitializedPropertyAccessException("url");
      // postUrl sends a POST whose body is the bytes built by encodeToken.
      ssoWebView.postUrl(url, getViewModel().encodeToken(token));
    } else {
      String value = this.url;
      if (value == null)
        Intrinsics.throwUninitializedPropertyAccessException("url");
      ssoWebView.loadUrl(value);
    }
  }

  /**
   * Returns the cached view, or otherwise searches under getView and caches a non-null match. It
   * returns null when there is no root view or no match, and misses are not cached, so they are
   * retried on the next call.
   */
  public View _$_findCachedViewById(int id) {
    final Map<Integer, View> cache = this.viewCache$esesame_release;
    View view = cache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          cache.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }

  public final boolean canNavigateBack() {
    // Must be called while the fragment view exists, since a null lookup result is dereferenced
    // directly.
    return ((SsoEsesameWebView) _$_findCachedViewById(ViewIds.sso_esesame_webview)).canGoBack();
  }

  public final void navigateBack() {
    ((SsoEsesameWebView) _$_findCachedViewById(ViewIds.sso_esesame_webview)).goBack();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ((SsoEsesameWebView) _$_findCachedViewById(ViewIds.sso_esesame_webview)).handleActivityResult(requestCode, resultCode, data);
  }

  public SsoEsesameFragment() {
    // The view model is scoped to this fragment as lifecycle owner, with no qualifier and no
    // parameters.
    this.viewModel$delegate = LazyKt.lazy(new ViewModelSupplier(this, null, null));
    this.viewCache$esesame_release = new LinkedHashMap<Integer, View>();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    final Bundle arguments = getArguments();
    // Both keys must be present, because a missing value fails checkNotNull. Without a bundle the
    // fields stay unset.
    if (arguments != null) {
      String str = arguments.getString("HUMANIS_URL_TO_CALL");
      Intrinsics.checkNotNull(str);
      Intrinsics.checkNotNullExpressionValue(str, "it.getString(HUMANIS_URL_TO_CALL)!!");
      this.url = str;
      String str1 = arguments.getString("TOKEN_TO_POST");
      Intrinsics.checkNotNull(str1);
      Intrinsics.checkNotNullExpressionValue(str1, "it.getString(TOKEN_TO_POST)!!");
      this.token = str1;
    } 
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.sso_esesame_fragment, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptied so views from the destroyed hierarchy are not returned after the view is recreated.
    clearViewCache$esesame_release();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    UniversesActivity universesActivity;
    FragmentActivity activity = requireActivity();
    if (activity instanceof UniversesActivity) {
      universesActivity = (UniversesActivity)activity;
    } else {
      universesActivity = null;
    } 
    if (universesActivity != null)
      universesActivity.setTitleText(getString(R.string.universe_sante));
    // Runs on every view creation, so a recreated view clears the cache and loads the page again.
    loadWebPage();
  }

  public void clearViewCache$esesame_release() {
    this.viewCache$esesame_release.clear();
  }

  public static final class SsoFragmentCompanion { 
    private SsoFragmentCompanion() {
    }

    public SsoFragmentCompanion(DefaultConstructorMarker marker) {
      this();
    }

    public final SsoEsesameFragment newInstance(String urlToCall, String token) {
      Intrinsics.checkNotNullParameter(urlToCall, "urlToCall");
      Intrinsics.checkNotNullParameter(token, "token");
      final SsoEsesameFragment fragment = new SsoEsesameFragment();
      // An empty URL fails with IllegalArgumentException "Failed requirement.". An empty token is
      // allowed and leads loadWebPage to a plain load without a POST.
      int i = (urlToCall.length() > 0) ? 1 : 0;
      if (i == 0) {
        final String str = "Failed requirement.".toString();
        throw new IllegalArgumentException(str);
      } 
      final Bundle args = new Bundle();
      args.putString("HUMANIS_URL_TO_CALL", urlToCall);
      args.putString("TOKEN_TO_POST", token);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
