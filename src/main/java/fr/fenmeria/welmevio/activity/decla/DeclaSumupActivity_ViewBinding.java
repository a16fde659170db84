/*
 * Connects a declaration summary screen's layout to its activity by finding each view by resource
 * id and storing it in a field of the activity. The constructor does all the lookups and attaches
 * debounced click listeners to six views: an RGPD title, three photo images and the validate and
 * edit buttons. The six views that get listeners are also kept in this object's own fields.
 * `unbind` later clears the activity's fields and those listeners, and it must run at most once
 * after the constructor.
 */
package fr.fenmeria.welmevio.activity.decla;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DeclaSumupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. `unbind` sets it to null, and a null value is how a second
   * `unbind` call is detected.
   */
  private DeclaSumupActivity target;

  /**
   * This field and the five below keep the clickable views after binding so `unbind` can remove
   * their listeners. By then the activity's own fields have already been set to null.
   */
  private View viewRgpd;

  private View viewPhoto1;

  private View viewPhoto2;

  private View viewPhoto3;

  private View viewValidate;

  private View viewEdit;

  /**
   * `source` is the root view that is searched for every id. Each lookup is required, so a missing
   * id or a view of the wrong class throws during construction. Any fields assigned before the
   * failure stay set on the target.
   */
  public DeclaSumupActivity_ViewBinding(final DeclaSumupActivity target, View source) {
    this.target = target;

    View view;
    // These views are only read by the activity and get no listener. Each is a single lookup that
    // is type-checked against the declared class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleContract = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_contract, "field 'tvTitleContract'", TextView.class);
    target.tvTitleAccident = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_accident, "field 'tvTitleAccident'", TextView.class);
    target.tvTitleBlesses = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_blesses, "field 'tvTitleBlesses'", TextView.class);
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_date, "field 'tvTitleDate'", TextView.class);
    target.tvTitleCirconstances = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_circonstances, "field 'tvTitleCirconstances'", TextView.class);
    target.tvTitlePhotos = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_photos, "field 'tvTitlePhotos'", TextView.class);
    target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_phone, "field 'tvTitlePhone'", TextView.class);
    target.tvTitleDispos = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_title_dispos, "field 'tvTitleDispos'", TextView.class);
    target.tvContractInfos1 = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_infos1, "field 'tvContractInfos1'", TextView.class);
    target.tvContractInfos2 = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_infos2, "field 'tvContractInfos2'", TextView.class);
    target.tvContractInfos3 = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_infos3, "field 'tvContractInfos3'", TextView.class);
    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_contrat, "field 'tvContractNumber'", TextView.class);
    target.tvEvenement = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_evenement, "field 'tvEvenement'", TextView.class);
    target.tvTypeAccident = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_accident, "field 'tvTypeAccident'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_date, "field 'tvDate'", TextView.class);
    target.tvBlesses = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_blesses, "field 'tvBlesses'", TextView.class);
    target.tvCirconstances = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_circonstances, "field 'tvCirconstances'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDispos = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_dispos, "field 'tvDispos'", TextView.class);
    // One lookup serves both the field and the listener. The description string names both, so a
    // failure message points at the field and the handler.
    view = Utils.findRequiredView(source, R.id.act_decla_sumup_tv_title_RGPD, "field 'mRgpdTV' and method 'onRgpdClicked'");
    target.mRgpdTV = Utils.castView(view, R.id.act_decla_sumup_tv_title_RGPD, "field 'mRgpdTV'", TextView.class);
    viewRgpd = view;
    // The anonymous listener captures the final `target`, so the view keeps the activity reachable
    // until `unbind` removes the listener. The debouncing base class drops a repeat click that
    // arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRgpdClicked();
      }
    });
    target.tvPhotos = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_tv_photos, "field 'tvPhotos'", TextView.class);
    target.layoutPhotos = Utils.findRequiredViewAsType(source, R.id.act_decla_sumup_layout_photos, "field 'layoutPhotos'", LinearLayout.class);
    // All three photo views route to the same `onPhotoImageViewClicked`. The clicked view is cast
    // to `ImageView` and passed in, so the handler can tell which photo was tapped, for example
    // `ivPhoto2` when the second image is clicked.
    view = Utils.findRequiredView(source, R.id.act_decla_sumup_iv_photo1, "field 'ivPhoto1' and method 'onPhotoImageViewClicked'");
    target.ivPhoto1 = Utils.castView(view, R.id.act_decla_sumup_iv_photo1, "field 'ivPhoto1'", ImageView.class);
    viewPhoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // `castParam` checks that the clicked view matches the handler's parameter type and throws
        // with the handler name and argument index if it does not.
        target.onPhotoImageViewClicked(Utils.castParam(clicked, "doClick", 0, "onPhotoImageViewClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.act_decla_sumup_iv_photo2, "field 'ivPhoto2' and method 'onPhotoImageViewClicked'");
    target.ivPhoto2 = Utils.castView(view, R.id.act_decla_sumup_iv_photo2, "field 'ivPhoto2'", ImageView.class);
    viewPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoImageViewClicked(Utils.castParam(clicked, "doClick", 0, "onPhotoImageViewClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.act_decla_sumup_iv_photo3, "field 'ivPhoto3' and method 'onPhotoImageViewClicked'");
    target.ivPhoto3 = Utils.castView(view, R.id.act_decla_sumup_iv_photo3, "field 'ivPhoto3'", ImageView.class);
    viewPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoImageViewClicked(Utils.castParam(clicked, "doClick", 0, "onPhotoImageViewClicked", 0, ImageView.class));
      }
    });
    // The validate and edit handlers receive the clicked `Button`, unlike `onRgpdClicked`, which
    // takes no argument.
    view = Utils.findRequiredView(source, R.id.act_decla_sumup_bt_validate, "field 'btValidate' and method 'onValidateButtonClicked'");
    target.btValidate = Utils.castView(view, R.id.act_decla_sumup_bt_validate, "field 'btValidate'", Button.class);
    viewValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValidateButtonClicked(Utils.castParam(clicked, "doClick", 0, "onValidateButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.act_decla_sumup_bt_edit, "field 'btEdit' and method 'onEditButtonClicked'");
    target.btEdit = Utils.castView(view, R.id.act_decla_sumup_bt_edit, "field 'btEdit'", Button.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditButtonClicked(Utils.castParam(clicked, "doClick", 0, "onEditButtonClicked", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    DeclaSumupActivity target = this.target;
    // A second call throws instead of silently dereferencing the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitle = null;
    target.tvTitleContract = null;
    target.tvTitleAccident = null;
    target.tvTitleBlesses = null;
    target.tvTitleDate = null;
    target.tvTitleCirconstances = null;
    target.tvTitlePhotos = null;
    target.tvTitlePhone = null;
    target.tvTitleDispos = null;
    target.tvContractInfos1 = null;
    target.tvContractInfos2 = null;
    target.tvContractInfos3 = null;
    target.tvContractNumber = null;
    target.tvEvenement = null;
    target.tvTypeAccident = null;
    target.tvDate = null;
    target.tvBlesses = null;
    target.tvCirconstances = null;
    target.tvPhone = null;
    target.tvDispos = null;
    target.mRgpdTV = null;
    target.tvPhotos = null;
    target.layoutPhotos = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.btValidate = null;
    target.btEdit = null;

    // Listeners are removed through the kept view fields because the activity's fields were just
    // set to null and can no longer reach these views.
    viewRgpd.setOnClickListener(null);
    viewRgpd = null;
    viewPhoto1.setOnClickListener(null);
    viewPhoto1 = null;
    viewPhoto2.setOnClickListener(null);
    viewPhoto2 = null;
    viewPhoto3.setOnClickListener(null);
    viewPhoto3 = null;
    viewValidate.setOnClickListener(null);
    viewValidate = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
