/*
 * Binds the advice universe ScrollView to typed fields: text views, two divider views, a
 * UniverseTile and three nested bindings. inflate creates fragment_advice_universe and passes its
 * root to bind. bind checks ten ids in a fixed order. It hands the three included layouts to
 * SixReflexTilesBinding, ThreeReflexTilesBinding and FiveReflexTilesBinding as they are found. The
 * first id that cannot be found stops the whole bind with a NullPointerException naming it, and no
 * partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import fr.fenmeria.welmevio.views.UniverseTile;

public final class AdviceUniverseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View checklistDividerLine;

  @NonNull
  public final RobotoTextView checklistSubtitle;

  @NonNull
  public final UniverseTile checklistTile;

  @NonNull
  public final RobotoTextView checklistTitle;

  /**
   * This holds a nested binding over the included layout found under reflexe_auto_layout, not a
   * plain view. Its inner views are reached through this object rather than through fields of this
   * class.
   */
  @NonNull
  public final SixReflexTilesBinding reflexeAutoLayout;

  @NonNull
  public final View reflexeDividerLine;

  @NonNull
  public final ThreeReflexTilesBinding reflexeGavLayout;

  @NonNull
  public final FiveReflexTilesBinding reflexeHabLayout;

  @NonNull
  public final RobotoTextView reflexesSubtitle;

  @NonNull
  public final RobotoTextView reflexesTitle;

  private AdviceUniverseBinding(@NonNull ScrollView rootView,
      @NonNull View checklistDividerLine, @NonNull RobotoTextView checklistSubtitle,
      @NonNull UniverseTile checklistTile, @NonNull RobotoTextView checklistTitle,
      @NonNull SixReflexTilesBinding reflexeAutoLayout, @NonNull View reflexeDividerLine,
      @NonNull ThreeReflexTilesBinding reflexeGavLayout,
      @NonNull FiveReflexTilesBinding reflexeHabLayout, @NonNull RobotoTextView reflexesSubtitle,
      @NonNull RobotoTextView reflexesTitle) {
    this.rootView = rootView;
    this.checklistDividerLine = checklistDividerLine;
    this.checklistSubtitle = checklistSubtitle;
    this.checklistTile = checklistTile;
    this.checklistTitle = checklistTitle;
    this.reflexeAutoLayout = reflexeAutoLayout;
    this.reflexeDividerLine = reflexeDividerLine;
    this.reflexeGavLayout = reflexeGavLayout;
    this.reflexeHabLayout = reflexeHabLayout;
    this.reflexesSubtitle = reflexesSubtitle;
    this.reflexesTitle = reflexesTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflation happens with attachment off, then the root is added to parent only if attachToParent
   * is true. This keeps parent's layout parameters either way, and parent must be non-null when
   * the flag is true.
   */
  @NonNull
  public static AdviceUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advice_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviceUniverseBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the failure path after the labelled block can
    // report exactly which id was missing.
    int id;
    missingId: {
      id = R.id.checklist_divider_line;
      View checklistDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (checklistDividerLine == null) {
        break missingId;
      }

      id = R.id.checklist_subtitle;
      RobotoTextView checklistSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checklistSubtitle == null) {
        break missingId;
      }

      id = R.id.checklist_tile;
      UniverseTile checklistTile = ViewBindings.findChildViewById(rootView, id);
      if (checklistTile == null) {
        break missingId;
      }

      id = R.id.checklist_title;
      RobotoTextView checklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (checklistTitle == null) {
        break missingId;
      }

      // Included layouts are first located as plain Views by their include id and then bound.
      // Their inner ids are therefore searched only inside that subtree.
      id = R.id.reflexe_auto_layout;
      View reflexeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (reflexeAutoLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, before reflexe_divider_line is checked. Any exception it
      // throws therefore propagates ahead of the remaining lookups in this method.
      SixReflexTilesBinding binding_reflexeAutoLayout = SixReflexTilesBinding.bind(reflexeAutoLayout);

      id = R.id.reflexe_divider_line;
      View reflexeDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (reflexeDividerLine == null) {
        break missingId;
      }

      id = R.id.reflexe_gav_layout;
      View reflexeGavLayout = ViewBindings.findChildViewById(rootView, id);
      if (reflexeGavLayout == null) {
        break missingId;
      }
      ThreeReflexTilesBinding binding_reflexeGavLayout = ThreeReflexTilesBinding.bind(reflexeGavLayout);

      id = R.id.reflexe_hab_layout;
      View reflexeHabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reflexeHabLayout == null) {
        break missingId;
      }
      FiveReflexTilesBinding binding_reflexeHabLayout = FiveReflexTilesBinding.bind(reflexeHabLayout);

      id = R.id.reflexes_subtitle;
      RobotoTextView reflexesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reflexesSubtitle == null) {
        break missingId;
      }

      id = R.id.reflexes_title;
      RobotoTextView reflexesTitle = ViewBindings.findChildViewById(rootView, id);
      if (reflexesTitle == null) {
        break missingId;
      }

      // This is only reached when all ten lookups succeed. The cast of rootView to ScrollView is
      // unchecked, so a root of another type throws ClassCastException here instead of the
      // missing-view error.
      return new AdviceUniverseBinding((ScrollView) rootView, checklistDividerLine,
          checklistSubtitle, checklistTile, checklistTitle, binding_reflexeAutoLayout,
          reflexeDividerLine, binding_reflexeGavLayout, binding_reflexeHabLayout, reflexesSubtitle,
          reflexesTitle);
    }
    // This is reached only by a break. It converts the stored id to its resource name, for example
    // a message ending in id/reflexes_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
