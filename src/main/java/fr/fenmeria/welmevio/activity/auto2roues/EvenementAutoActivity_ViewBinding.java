/*
 * Extends the parent activity's binding with the gradient button views of EvenementAutoActivity.
 * The constructor first lets the parent bind its own fields, then binds the three gradient-button
 * fields and routes clicks on the button container to onDeclaDallalioClicked. unbind clears these
 * before handing over to the parent's unbind.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class EvenementAutoActivity_ViewBinding
  extends EvenementAutoAbstractActivity_ViewBinding
{
  /**
   * A separate copy of the target from the parent's private one, so this level can detect a
   * repeated unbind on its own.
   */
  private EvenementAutoActivity target;
  private View viewDeclaDallalio;
  
  public EvenementAutoActivity_ViewBinding(final EvenementAutoActivity activity, View source)
  {
    super(activity, source);
    this.target = activity;
    activity.ivGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_iv, "field 'ivGradientButton'", ImageView.class);
    activity.tvGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_tv, "field 'tvGradientButton'", TextView.class);
    activity.layoutRb = Utils.findRequiredViewAsType(source, R.id.act_evenement_auto_layout_gradient_button_layout, "field 'layoutRb'", LinearLayout.class);
    // Only the click handler is bound to this view and no field holds it, so the view is kept in
    // viewDeclaDallalio for removing the listener later.
    View view = Utils.findRequiredView(source, R.id.act_evenement_auto_layout_gradient_button, "method 'onDeclaDallalioClicked'");
    this.viewDeclaDallalio = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        activity.onDeclaDallalioClicked(clickedView);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    EvenementAutoActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    activity.ivGradientButton = null;
    activity.tvGradientButton = null;
    activity.layoutRb = null;
    this.viewDeclaDallalio.setOnClickListener(null);
    this.viewDeclaDallalio = null;
    // The parent's unbind runs last and makes its own null check, so a second call fails at both
    // levels.
    super.unbind();
  }
}
