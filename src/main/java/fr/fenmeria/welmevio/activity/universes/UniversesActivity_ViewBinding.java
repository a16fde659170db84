/*
 * Connects UniversesActivity's view fields and two click handlers to views in its layout. The
 * constructor looks up each required id in the source view and stores the typed view on the
 * activity. The floating action button and the locker frame are both fields and click targets, so
 * each is found once, cast, stored in its field and also kept here. Their listeners route clicks
 * to handleFABClick and handleFrameLockerClick. unbind nulls every activity field, detaches both
 * listeners, and throws if called a second time.
 */
package fr.fenmeria.welmevio.activity.universes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.credit_agricole.fenmeria.welmevio.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class UniversesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it so a repeat call is detected.
   */
  private UniversesActivity target;

  /**
   * The same view as target.hearingFAB, kept here so unbind can still clear its listener after the
   * activity field is nulled.
   */
  private View viewHearingFab;

  private View viewFrameLocker;

  /**
   * Lookups fail at bind time if the layout lacks any id or a view has an unexpected type, so the
   * layout must provide all of them.
   */
  public UniversesActivity_ViewBinding(final UniversesActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.act_universes_coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.act_universes_appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.act_universes_collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.act_universes_imageView, "field 'imageView'", ImageView.class);
    target.vTitleBackground = Utils.findRequiredView(source, R.id.act_universes_v_titleBackground, "field 'vTitleBackground'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_universes_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_universes_tv_title, "field 'tvTitle'", TextView.class);
    target.flPlaceholder = Utils.findRequiredViewAsType(source, R.id.act_universes_fl_placeholder, "field 'flPlaceholder'", FrameLayout.class);
    // Found as a plain View so it can serve both the field, through castView to
    // FloatingActionButton, and the click listener; the quoted text names both uses in any lookup
    // error.
    view = Utils.findRequiredView(source, R.id.hearingFAB, "field 'hearingFAB' and method 'handleFABClick'");
    target.hearingFAB = Utils.castView(view, R.id.hearingFAB, "field 'hearingFAB'", FloatingActionButton.class);
    viewHearingFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so no parameter cast is needed.
        target.handleFABClick();
      }
    });
    target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scrollViewContainer, "field 'scrollViewContainer'", NestedScrollView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", BottomNavigationView.class);
    target.navigationLayout = Utils.findRequiredView(source, R.id.navigationBar, "field 'navigationLayout'");
    target.navigatorrecyclerRV = Utils.findRequiredViewAsType(source, R.id.nav_recycler, "field 'navigatorrecyclerRV'", RecyclerView.class);
    target.expandableLayoutEL = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayoutEL'", ExpandableLayout.class);
    // Same pattern as the button: one lookup feeds both the frameLocker field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.frame_locker, "field 'frameLocker' and method 'handleFrameLockerClick'");
    target.frameLocker = Utils.castView(view, R.id.frame_locker, "field 'frameLocker'", FrameLayout.class);
    viewFrameLocker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleFrameLockerClick();
      }
    });
    target.frameLocalize = Utils.findRequiredViewAsType(source, R.id.frameLocalize, "field 'frameLocalize'", FrameLayout.class);
    target.expandableLayoutDalbevia = Utils.findRequiredViewAsType(source, R.id.expandable_layout_dalbevia, "field 'expandableLayoutDalbevia'", ExpandableLayout.class);
    target.menuDalbeviaRv = Utils.findRequiredViewAsType(source, R.id.menu_dalbevia_rv, "field 'menuDalbeviaRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field, so the check and the assignments
    // below still reach the activity.
    UniversesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.imageView = null;
    target.vTitleBackground = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.flPlaceholder = null;
    target.hearingFAB = null;
    target.scrollViewContainer = null;
    target.navigationView = null;
    target.navigationLayout = null;
    target.navigatorrecyclerRV = null;
    target.expandableLayoutEL = null;
    target.frameLocker = null;
    target.frameLocalize = null;
    target.expandableLayoutDalbevia = null;
    target.menuDalbeviaRv = null;

    // Listeners are detached through the retained views because the activity's own fields were
    // nulled just above.
    viewHearingFab.setOnClickListener(null);
    viewHearingFab = null;
    viewFrameLocker.setOnClickListener(null);
    viewFrameLocker = null;
  }
}
