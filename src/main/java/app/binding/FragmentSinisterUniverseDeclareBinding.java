/*
 * Inflates or wraps a scroll-view screen that holds an info text view and an included
 * gradient-button layout, and exposes both as typed fields. inflate builds the view tree and hands
 * its root to bind. bind resolves each child in order, wraps the included layout in its own
 * binding class, and throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class FragmentSinisterUniverseDeclareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RobotoTextView infoTv;

  /**
   * Held as the nested binding rather than a raw View, so the included layout's children are
   * reached through it.
   */
  @NonNull
  public final GradientButtonBinding layoutGradientBtn;

  private FragmentSinisterUniverseDeclareBinding(@NonNull ScrollView rootView,
      @NonNull RobotoTextView infoTv, @NonNull GradientButtonBinding layoutGradientBtn) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.layoutGradientBtn = layoutGradientBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinisterUniverseDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the parent supply layout params
    // while the add happens in the next step; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sinister_universe_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinisterUniverseDeclareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_tv;
      RobotoTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.layout_gradient_btn;
      View layoutGradientBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradientBtn == null) {
        break missingId;
      }
      // Reached only after the lookup returned non-null, so the nested bind never receives null;
      // it runs before the constructor, so the nested binding is built first.
      GradientButtonBinding binding_layoutGradientBtn = GradientButtonBinding.bind(layoutGradientBtn);

      return new FragmentSinisterUniverseDeclareBinding((ScrollView) rootView, infoTv,
          binding_layoutGradientBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
