/*
 * Binds the sso_esesame_fragment layout: a ConstraintLayout root holding an included contract
 * spinner, a ProgressBar and an SsoEsesameWebView. inflate creates the layout and passes its root
 * to bind. bind resolves the spinner include through ContractSpinnerBinding.bind and looks up the
 * other two views directly. The binding is built only if every lookup and the nested bind succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.esesame.webview.SsoEsesameWebView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SsoEsesameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: its root and children come from ContractSpinnerBinding.bind
   * applied to the view found under contract_container.
   */
  @NonNull
  public final ContractSpinnerBinding contractContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final SsoEsesameWebView ssoEsesameWebview;

  private SsoEsesameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContractSpinnerBinding contractContainer, @NonNull ProgressBar progressLoading,
      @NonNull SsoEsesameWebView ssoEsesameWebview) {
    this.rootView = rootView;
    this.contractContainer = contractContainer;
    this.progressLoading = progressLoading;
    this.ssoEsesameWebview = ssoEsesameWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoEsesameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sso_esesame_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoEsesameFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contract_container;
      View contractContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractContainer == null) {
        break missingId;
      }
      // The nested bind runs before progressLoading is looked up. If the spinner layout lacks one
      // of its own views, that nested exception is thrown even when later views here are also
      // missing.
      ContractSpinnerBinding binding_contractContainer = ContractSpinnerBinding.bind(contractContainer);

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sso_esesame_webview;
      // The lookup returns the view cast to SsoEsesameWebView, so a plain WebView under this ID
      // would fail with ClassCastException rather than be reported as missing.
      SsoEsesameWebView ssoEsesameWebview = ViewBindings.findChildViewById(rootView, id);
      if (ssoEsesameWebview == null) {
        break missingId;
      }

      return new SsoEsesameFragmentBinding((ConstraintLayout) rootView, binding_contractContainer,
          progressLoading, ssoEsesameWebview);
    }
    // For example, if the ProgressBar is missing, id equals R.id.progressLoading, and the message
    // names that entry after the spinner was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
