/*
 * Binds the item_decla_univers_histo layout: a ConstraintLayout root holding three RobotoTextViews
 * and one plain View. inflate creates the layout and passes the root to bind. bind finds the four
 * children by ID in the order the fields are declared, and either returns a binding or throws
 * NullPointerException naming the first ID it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeclaUniversHistoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView declaInfoTv;

  @NonNull
  public final RobotoTextView declaOpenDateTv;

  @NonNull
  public final RobotoTextView declaTitleTv;

  @NonNull
  public final View dividerView;

  private DeclaUniversHistoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView declaInfoTv, @NonNull RobotoTextView declaOpenDateTv,
      @NonNull RobotoTextView declaTitleTv, @NonNull View dividerView) {
    this.rootView = rootView;
    this.declaInfoTv = declaInfoTv;
    this.declaOpenDateTv = declaOpenDateTv;
    this.declaTitleTv = declaTitleTv;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclaUniversHistoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned value the new root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_decla_univers_histo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclaUniversHistoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, with no
    // divider_view, the three text lookups pass and the error names divider_view.
    missingId: {
      id = R.id.decla_info_tv;
      RobotoTextView declaInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (declaInfoTv == null) {
        break missingId;
      }

      id = R.id.decla_open_date_tv;
      RobotoTextView declaOpenDateTv = ViewBindings.findChildViewById(rootView, id);
      if (declaOpenDateTv == null) {
        break missingId;
      }

      id = R.id.decla_title_tv;
      RobotoTextView declaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (declaTitleTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Typed as plain View, so any widget under this ID is accepted without a type mismatch.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new DeclaUniversHistoItemBinding((ConstraintLayout) rootView, declaInfoTv,
          declaOpenDateTv, declaTitleTv, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
