/*
 * Inflates or wraps a constraint-layout screen that holds a recycler list and a subtitle text
 * view, and keeps a typed reference to each. inflate builds the tree and defers to bind. bind
 * looks up both children in order and throws with the missing id's resource name if either one is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class FragmentSinisterUniverseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sinisterRv;

  @NonNull
  public final RobotoTextView subtitleTv;

  private FragmentSinisterUniverseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sinisterRv, @NonNull RobotoTextView subtitleTv) {
    this.rootView = rootView;
    this.sinisterRv = sinisterRv;
    this.subtitleTv = subtitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinisterUniverseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sinister_universe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinisterUniverseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if sinister_rv exists but subtitle_tv does not, id is R.id.subtitle_tv when the
      // block exits, and that name appears in the exception text.
      id = R.id.sinister_rv;
      RecyclerView sinisterRv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterRv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      RobotoTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which includes a root
      // passed to bind directly rather than through inflate.
      return new FragmentSinisterUniverseListBinding((ConstraintLayout) rootView, sinisterRv,
          subtitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
