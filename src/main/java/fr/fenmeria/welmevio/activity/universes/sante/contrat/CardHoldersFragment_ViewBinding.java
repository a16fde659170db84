/*
 * Binds the card-holder screen's views into a CardHoldersFragment and releases them again. The
 * constructor looks up each view by its resource id inside the given root and stores it in the
 * matching fragment field. It fails at once if a view is missing or has the wrong type. unbind
 * later nulls those same fields so the fragment no longer holds the view tree. The two calls must
 * come in that order, and unbind works only once.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import fr.fenmeria.welmevio.views.SegmentedButton;

public class CardHoldersFragment_ViewBinding implements Unbinder {
  private CardHoldersFragment target;

  /**
   * The description string passed with each lookup goes into the error raised when an id is
   * missing from source, so the error names the field being filled.
   */
  public CardHoldersFragment_ViewBinding(CardHoldersFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredView(source, R.id.rl_progress, "field 'progressView'");
    target.sb = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'sb'", SegmentedButton.class);
    target.buttonsToolbar = Utils.findRequiredView(source, R.id.layout_buttons_toolbar, "field 'buttonsToolbar'");
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", SubsamplingScaleImageView.class);
    target.bPdf = Utils.findRequiredViewAsType(source, R.id.b_pdf, "field 'bPdf'", ImageButton.class);
    target.bEmail = Utils.findRequiredViewAsType(source, R.id.b_email, "field 'bEmail'", ImageButton.class);
    target.spCardHolders = Utils.findRequiredViewAsType(source, R.id.sp_card_holders, "field 'spCardHolders'", Spinner.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.card_holders_error, "field 'llError'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_sante_error_panel, "field 'tvError'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    CardHoldersFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.sb = null;
    target.buttonsToolbar = null;
    target.ivCard = null;
    target.bPdf = null;
    target.bEmail = null;
    target.spCardHolders = null;
    target.tvCardNumber = null;
    target.llError = null;
    target.tvError = null;
  }
}
