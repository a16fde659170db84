/*
 * Wires the views of an EvenementAutoAbstractActivity to its fields and releases them again. The
 * constructor looks up each required view in the source view by id, checks its class and stores it
 * in the matching activity field. It also hooks the hearing button to the activity's handleClick.
 * unbind reverses this: it clears the target so a second call fails, nulls every field and
 * detaches the click listener, so it can succeed only once per instance and only after the
 * constructor has run.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class EvenementAutoAbstractActivity_ViewBinding implements Unbinder
{
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private EvenementAutoAbstractActivity target;
  
  /**
   * Kept apart from activity.hearingFab so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View viewHearingFab;
  
  /**
   * Each lookup throws if the id is missing from source or the view has the wrong class, with the
   * quoted description in the message, so a layout lacking any of these views fails here at once
   * rather than later through a null field.
   */
  public EvenementAutoAbstractActivity_ViewBinding(final EvenementAutoAbstractActivity activity, View source)
  {
    this.target = activity;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.tvInfos = Utils.findRequiredViewAsType(source, R.id.act_evenement_auto_tv_infos, "field 'tvInfos'", TextView.class);
    // The hearing button is fetched untyped first because the same view serves both the hearingFab
    // field and the click handler; castView then checks that it is an ImageButton.
    View view = Utils.findRequiredView(source, R.id.hearingFAB, "field 'hearingFab' and method 'handleClick'");
    activity.hearingFab = Utils.castView(view, R.id.hearingFAB, "field 'hearingFab'", ImageButton.class);
    this.viewHearingFab = view;
    // The debouncing listener drops further taps until the main thread has handled the pending
    // one, so a quick double tap runs handleClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        activity.handleClick();
      }
    });
    activity.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scrollViewContainer, "field 'scrollViewContainer'", ScrollView.class);
    activity.webappTv = Utils.findRequiredViewAsType(source, R.id.act_evenement_auto_tv_webapp, "field 'webappTv'", TextView.class);
    activity.webappBtn = Utils.findRequiredViewAsType(source, R.id.act_evenement_auto_webapp_button, "field 'webappBtn'", ConstraintLayout.class);
    activity.numFenmeriaTitle = Utils.findRequiredViewAsType(source, R.id.act_evenement_auto_tv_nums, "field 'numFenmeriaTitle'", TextView.class);
    activity.numFenmeria1 = Utils.findRequiredViewAsType(source, R.id.item_pac_ass_layout, "field 'numFenmeria1'", LinearLayout.class);
    activity.numFenmeria2 = Utils.findRequiredViewAsType(source, R.id.item_abroad_ass_layout, "field 'numFenmeria2'", LinearLayout.class);
    activity.numFenmeria3 = Utils.findRequiredViewAsType(source, R.id.item_dom_tom_ass_layout, "field 'numFenmeria3'", LinearLayout.class);
    activity.numFenmeriaCall1 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_call, "field 'numFenmeriaCall1'", ImageButton.class);
    activity.numFenmeriaCall2 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_call_2, "field 'numFenmeriaCall2'", ImageButton.class);
    activity.numFenmeriaCall3 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_call_3, "field 'numFenmeriaCall3'", ImageButton.class);
    activity.numPacTv1 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_title_1, "field 'numPacTv1'", TextView.class);
    activity.numPacTv2 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_title_2, "field 'numPacTv2'", TextView.class);
    activity.numPacTv3 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_title_3, "field 'numPacTv3'", TextView.class);
    activity.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", ConstraintLayout.class);
  }
  
  @Override
  public void unbind()
  {
    EvenementAutoAbstractActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means any later unbind call hits the null check above and
    // throws instead of touching the views again.
    this.target = null;
    activity.toolbar = null;
    activity.toolbarTitle = null;
    activity.tvInfos = null;
    activity.hearingFab = null;
    activity.scrollViewContainer = null;
    activity.webappTv = null;
    activity.webappBtn = null;
    activity.numFenmeriaTitle = null;
    activity.numFenmeria1 = null;
    activity.numFenmeria2 = null;
    activity.numFenmeria3 = null;
    activity.numFenmeriaCall1 = null;
    activity.numFenmeriaCall2 = null;
    activity.numFenmeriaCall3 = null;
    activity.numPacTv1 = null;
    activity.numPacTv2 = null;
    activity.numPacTv3 = null;
    activity.loadingLayout = null;
    // The listener is removed through the kept reference, since activity.hearingFab was already
    // nulled above.
    this.viewHearingFab.setOnClickListener(null);
    this.viewHearingFab = null;
  }
}
