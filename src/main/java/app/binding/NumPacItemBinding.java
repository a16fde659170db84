/*
 * Wraps an already-inflated view tree whose root is a RelativeLayout and gives typed access to its
 * seventeen children: four LinearLayouts, eight ImageButtons in two numbered sets of four, one
 * ImageView and four RobotoTextViews. Only bind is offered, so the caller must obtain the view
 * tree elsewhere and pass its root in. bind checks the IDs one at a time. It then either returns a
 * binding holding all of them or throws NullPointerException for the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumPacItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout because bind casts the given root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemAbroadAssLayout;

  @NonNull
  public final LinearLayout itemAstSanteLayout;

  @NonNull
  public final LinearLayout itemDomTomAssLayout;

  /**
   * Has no numeric suffix yet forms a set with itemNumPacCall2 to itemNumPacCall4; it is bound
   * from the ID item_num_pac_call, and itemNumPacHearing likewise from item_num_pac_hearing.
   */
  @NonNull
  public final ImageButton itemNumPacCall;

  @NonNull
  public final ImageButton itemNumPacCall2;

  @NonNull
  public final ImageButton itemNumPacCall3;

  @NonNull
  public final ImageButton itemNumPacCall4;

  @NonNull
  public final ImageButton itemNumPacHearing;

  @NonNull
  public final ImageButton itemNumPacHearing2;

  @NonNull
  public final ImageButton itemNumPacHearing3;

  @NonNull
  public final ImageButton itemNumPacHearing4;

  /**
   * The only ImageView here; there is no matching field for numbers 1 to 3.
   */
  @NonNull
  public final ImageView itemNumPacIv4;

  @NonNull
  public final RobotoTextView itemNumPacTitle1;

  @NonNull
  public final RobotoTextView itemNumPacTitle2;

  @NonNull
  public final RobotoTextView itemNumPacTitle3;

  @NonNull
  public final RobotoTextView itemNumPacTitle4;

  @NonNull
  public final LinearLayout itemPacAssLayout;

  /**
   * Parameter order matches the order bind looks the views up in, which is alphabetical by ID.
   * Many parameters share a type, so swapping two of them at the call site would still compile but
   * attach the wrong view to a field.
   */
  private NumPacItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemAbroadAssLayout, @NonNull LinearLayout itemAstSanteLayout,
      @NonNull LinearLayout itemDomTomAssLayout, @NonNull ImageButton itemNumPacCall,
      @NonNull ImageButton itemNumPacCall2, @NonNull ImageButton itemNumPacCall3,
      @NonNull ImageButton itemNumPacCall4, @NonNull ImageButton itemNumPacHearing,
      @NonNull ImageButton itemNumPacHearing2, @NonNull ImageButton itemNumPacHearing3,
      @NonNull ImageButton itemNumPacHearing4, @NonNull ImageView itemNumPacIv4,
      @NonNull RobotoTextView itemNumPacTitle1, @NonNull RobotoTextView itemNumPacTitle2,
      @NonNull RobotoTextView itemNumPacTitle3, @NonNull RobotoTextView itemNumPacTitle4,
      @NonNull LinearLayout itemPacAssLayout) {
    this.rootView = rootView;
    this.itemAbroadAssLayout = itemAbroadAssLayout;
    this.itemAstSanteLayout = itemAstSanteLayout;
    this.itemDomTomAssLayout = itemDomTomAssLayout;
    this.itemNumPacCall = itemNumPacCall;
    this.itemNumPacCall2 = itemNumPacCall2;
    this.itemNumPacCall3 = itemNumPacCall3;
    this.itemNumPacCall4 = itemNumPacCall4;
    this.itemNumPacHearing = itemNumPacHearing;
    this.itemNumPacHearing2 = itemNumPacHearing2;
    this.itemNumPacHearing3 = itemNumPacHearing3;
    this.itemNumPacHearing4 = itemNumPacHearing4;
    this.itemNumPacIv4 = itemNumPacIv4;
    this.itemNumPacTitle1 = itemNumPacTitle1;
    this.itemNumPacTitle2 = itemNumPacTitle2;
    this.itemNumPacTitle3 = itemNumPacTitle3;
    this.itemNumPacTitle4 = itemNumPacTitle4;
    this.itemPacAssLayout = itemPacAssLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumPacItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be reported
    // below.
    int id;
    // Any null lookup jumps straight past the return to the error code, so the constructor only
    // ever receives non-null views.
    missingId: {
      id = R.id.item_abroad_ass_layout;
      LinearLayout itemAbroadAssLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbroadAssLayout == null) {
        break missingId;
      }

      id = R.id.item_ast_sante_layout;
      LinearLayout itemAstSanteLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAstSanteLayout == null) {
        break missingId;
      }

      id = R.id.item_dom_tom_ass_layout;
      LinearLayout itemDomTomAssLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDomTomAssLayout == null) {
        break missingId;
      }

      // The unsuffixed ID is checked before the _2, _3 and _4 variants. With several IDs missing,
      // the one that sorts first is reported.
      id = R.id.item_num_pac_call;
      ImageButton itemNumPacCall = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacCall == null) {
        break missingId;
      }

      id = R.id.item_num_pac_call_2;
      ImageButton itemNumPacCall2 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacCall2 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_call_3;
      ImageButton itemNumPacCall3 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacCall3 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_call_4;
      ImageButton itemNumPacCall4 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacCall4 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_hearing;
      ImageButton itemNumPacHearing = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacHearing == null) {
        break missingId;
      }

      id = R.id.item_num_pac_hearing_2;
      ImageButton itemNumPacHearing2 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacHearing2 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_hearing_3;
      ImageButton itemNumPacHearing3 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacHearing3 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_hearing_4;
      ImageButton itemNumPacHearing4 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacHearing4 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_iv_4;
      ImageView itemNumPacIv4 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacIv4 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_title_1;
      RobotoTextView itemNumPacTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacTitle1 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_title_2;
      RobotoTextView itemNumPacTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacTitle2 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_title_3;
      RobotoTextView itemNumPacTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacTitle3 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_title_4;
      RobotoTextView itemNumPacTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacTitle4 == null) {
        break missingId;
      }

      id = R.id.item_pac_ass_layout;
      LinearLayout itemPacAssLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPacAssLayout == null) {
        break missingId;
      }

      // All seventeen lookups passed to get here; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new NumPacItemBinding((RelativeLayout) rootView, itemAbroadAssLayout,
          itemAstSanteLayout, itemDomTomAssLayout, itemNumPacCall, itemNumPacCall2, itemNumPacCall3,
          itemNumPacCall4, itemNumPacHearing, itemNumPacHearing2, itemNumPacHearing3,
          itemNumPacHearing4, itemNumPacIv4, itemNumPacTitle1, itemNumPacTitle2, itemNumPacTitle3,
          itemNumPacTitle4, itemPacAssLayout);
    }
    // For example, if only item_pac_ass_layout is missing, all sixteen earlier lookups succeed and
    // the last one breaks with id equal to R.id.item_pac_ass_layout. The message then ends with
    // its package:id/item_pac_ass_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
