/*
 * Inflates or wraps a scroll-view screen with two included tile layouts plus a title and a
 * subtitle text view. bind resolves four ids in a fixed order. Each included layout is wrapped in
 * its own binding class right after it is found and before the next lookup. The result is a
 * binding whose nested bindings and text views are all present, or an exception naming the first
 * missing id.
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

public final class FragmentSinisterUniverseMosaicBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoTilesBinding layoutMosaicAuto;

  @NonNull
  public final HabitationTilesBinding layoutMosaicHabitation;

  @NonNull
  public final RobotoTextView subtitleTv;

  @NonNull
  public final RobotoTextView titleTv;

  private FragmentSinisterUniverseMosaicBinding(@NonNull ScrollView rootView,
      @NonNull AutoTilesBinding layoutMosaicAuto,
      @NonNull HabitationTilesBinding layoutMosaicHabitation, @NonNull RobotoTextView subtitleTv,
      @NonNull RobotoTextView titleTv) {
    this.rootView = rootView;
    this.layoutMosaicAuto = layoutMosaicAuto;
    this.layoutMosaicHabitation = layoutMosaicHabitation;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinisterUniverseMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sinister_universe_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinisterUniverseMosaicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_mosaic_auto;
      View layoutMosaicAuto = ViewBindings.findChildViewById(rootView, id);
      if (layoutMosaicAuto == null) {
        break missingId;
      }
      // This nested bind runs before subtitle_tv and title_tv are looked up, so anything it raises
      // surfaces ahead of a missing-title error.
      AutoTilesBinding binding_layoutMosaicAuto = AutoTilesBinding.bind(layoutMosaicAuto);

      id = R.id.layout_mosaic_habitation;
      View layoutMosaicHabitation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMosaicHabitation == null) {
        break missingId;
      }
      // The order matters for error reporting: the habitation layout is bound before the text
      // views are checked.
      HabitationTilesBinding binding_layoutMosaicHabitation = HabitationTilesBinding.bind(layoutMosaicHabitation);

      id = R.id.subtitle_tv;
      RobotoTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      RobotoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentSinisterUniverseMosaicBinding((ScrollView) rootView,
          binding_layoutMosaicAuto, binding_layoutMosaicHabitation, subtitleTv, titleTv);
    }
    // Example: with both tile layouts and subtitle_tv present but title_tv absent, id holds
    // R.id.title_tv here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
