package sso.webview;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Encodes the token to post to the SSO page.
 */
public final class PostTokenViewModel extends ViewModel { 
  public static final PostTokenCompanion Companion = new PostTokenCompanion(null);

  public PostTokenViewModel() {
  }

  /**
   * Builds the form body "pck=&lt;token&gt;" as UTF-8 bytes.
   */
  public final byte[] encodeToken(String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    // Example: token "abc" gives the 7 bytes of "pck=abc". An empty token gives just "pck=", but
    // the fragment only posts non-empty tokens.
    final byte[] value = ("pck=" + token).getBytes(Charsets.UTF_8);
    return value;
  }

  public static final class PostTokenCompanion { 
    private PostTokenCompanion() {
    }

    public PostTokenCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
