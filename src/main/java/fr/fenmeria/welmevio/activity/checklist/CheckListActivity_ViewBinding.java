/*
 * Binds CheckListActivity's toolbar, title and three tiles from the layout. Each tile gets a
 * debounced listener that passes the clicked view to the matching handler. The tile views are kept
 * so unbind can remove those listeners. unbind works only once and throws if called again.
 */
package fr.fenmeria.welmevio.activity.checklist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.UniverseTile;

public class CheckListActivity_ViewBinding implements Unbinder {
  private CheckListActivity target;

  private View itemMyCarView;

  private View itemMyFamilyView;

  private View itemMyHouseView;

  public CheckListActivity_ViewBinding(final CheckListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_list_my_car_tuile, "field 'itemMyCar' and method 'onItemMyCarClicked'");
    // castView checks that the found view is a UniverseTile and throws with the field description
    // otherwise.
    target.itemMyCar = Utils.castView(view, R.id.item_check_list_my_car_tuile, "field 'itemMyCar'", UniverseTile.class);
    itemMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemMyCarClicked(v);
      }
    });
    // House is bound before family, the reverse of the activity's field order; each lookup is
    // independent, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.item_check_list_my_house_tuile, "field 'itemMyHouse' and method 'onItemMyHouselicked'");
    target.itemMyHouse = Utils.castView(view, R.id.item_check_list_my_house_tuile, "field 'itemMyHouse'", UniverseTile.class);
    itemMyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemMyHouselicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_list_my_family_tuile, "field 'itemMyFamily' and method 'onItemMyFamilyClicked'");
    target.itemMyFamily = Utils.castView(view, R.id.item_check_list_my_family_tuile, "field 'itemMyFamily'", UniverseTile.class);
    itemMyFamilyView = view;
    // The anonymous listener holds the activity through the captured target until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemMyFamilyClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckListActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.itemMyCar = null;
    target.itemMyHouse = null;
    target.itemMyFamily = null;

    // Removing the listeners releases the activity references the anonymous listeners hold.
    itemMyCarView.setOnClickListener(null);
    itemMyCarView = null;
    itemMyHouseView.setOnClickListener(null);
    itemMyHouseView = null;
    itemMyFamilyView.setOnClickListener(null);
    itemMyFamilyView = null;
  }
}
