/*
 * Shows the auto event screen with a gradient declaration button whose colours, icon and text come
 * from setupToolbarCard, and hides that button's layout in one case decided at creation. Tapping
 * the button forwards to onDeclareClick of the parent activity.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ContractUtils;

import butterknife.BindView;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

public class EvenementAutoActivity
  extends EvenementAutoAbstractActivity
{
  @BindView(R.id.layout_gradient_button_iv)
  protected ImageView ivGradientButton;
  @BindView(R.id.act_evenement_auto_layout_gradient_button_layout)
  protected LinearLayout layoutRb;
  @BindView(R.id.layout_gradient_button_tv)
  protected TextView tvGradientButton;
  
  // Hides the declaration button for a breakdown event on an active contract
  private void updateLayoutVisibility()
  {
    // Example: an active contract with eventType EVENT_AUTO_PANNE gives i = 0, so layoutRb gets 8
    // (View.GONE); any other combination gives i = 1 and 0 (View.VISIBLE).
    int i = ContractUtils.isContractActive(SessionManager.getInstance().getHomeModel()) && this.eventType.equals(ClaimEventType.EVENT_AUTO_PANNE) ? 0 : 1;
    this.layoutRb.setVisibility(i == 0 ? 8 : 0);
  }
  
  @Override
  protected void setupToolbarCard(String text, int iconRes, int firstColorRes, int secondColorRes, int textColorRes)
  {
    // Colour resource ids are resolved to ARGB ints here; the pressed drawable takes them in the
    // order first, text, second.
    int firstColor = getResources().getColor(firstColorRes);
    int secondColor = getResources().getColor(secondColorRes);
    int textColor = getResources().getColor(textColorRes);
    this.ivGradientButton.setBackgroundDrawable(DrawableUtils.createPressedDrawable(firstColor, textColor, secondColor));
    this.ivGradientButton.setImageResource(iconRes);
    this.tvGradientButton.setText(text);
    this.tvGradientButton.setTextColor(textColor);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate because it reads layoutRb and eventType, which must be set by
    // then.
    updateLayoutVisibility();
  }
  
  /**
   * The binding class attaches this handler to the act_evenement_auto_layout_gradient_button view;
   * the view argument is not used.
   */
  @OnClick({2131296388})
  public void onDeclaDallalioClicked(View view)
  {
    onDeclareClick();
  }
}
