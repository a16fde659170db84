/*
 * Connects LoginAbstractActivity's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, stores it in the target's field after a type cast
 * and puts a DebouncingOnClickListener on the five clickable views; the string passed with each
 * lookup names the field or method for the error raised when a view is missing or of the wrong
 * type. Those five views are kept in private fields so that unbind can remove their listeners.
 * unbind clears the target's fields, the listeners and the view references, and can run only once
 * per binding.
 */
package fr.fenmeria.welmevio.activity.auth;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;

public class LoginAbstractActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind; null marks a binding already released.
     */
    private LoginAbstractActivity target;

    /**
     * The password-field view is both a bound field and a click target, so it is kept to remove
     * its listener later.
     */
    private View editCrView;

    private View emergencyNumbersView;

    private View menuView;

    private View appNameView;

    private View deletePwdView;

    public LoginAbstractActivity_ViewBinding(final LoginAbstractActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type, so a layout missing any of these ids fails at bind time rather than later.
        target.mButtLogin = Utils.findRequiredViewAsType(source, R.id.act_login_butt_login, "field 'mButtLogin'", Button.class);
        target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.act_login_edit_pwd, "field 'mEditPwd'", LinearLayout.class);
        // Fetched untyped first so the same view can be cast into mEditCr and also receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.act_login_edit_cr, "field 'mEditCr' and method 'onButtMapSelectionClick'");
        target.mEditCr = Utils.castView(view, R.id.act_login_edit_cr, "field 'mEditCr'", AutoCompleteTextView.class);
        editCrView = view;
        // Debouncing drops a click that arrives while an earlier one is still being dispatched, so
        // a double tap triggers onButtMapSelectionClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onButtMapSelectionClick();
            }
        });
        target.mEditId = Utils.findRequiredViewAsType(source, R.id.act_login_edit_id, "field 'mEditId'", AutoCompleteTextView.class);
        target.mProgressWs = Utils.findRequiredViewAsType(source, R.id.act_login_progress, "field 'mProgressWs'", ProgressBar.class);
        target.mCheckId = Utils.findRequiredViewAsType(source, R.id.act_login_check_id, "field 'mCheckId'", CheckBox.class);
        target.mImgPassField1 = Utils.findRequiredViewAsType(source, R.id.act_login_pass_field_1, "field 'mImgPassField1'", ImageView.class);
        target.mImgPassField2 = Utils.findRequiredViewAsType(source, R.id.act_login_pass_field_2, "field 'mImgPassField2'", ImageView.class);
        target.mImgPassField3 = Utils.findRequiredViewAsType(source, R.id.act_login_pass_field_3, "field 'mImgPassField3'", ImageView.class);
        target.mImgPassField4 = Utils.findRequiredViewAsType(source, R.id.act_login_pass_field_4, "field 'mImgPassField4'", ImageView.class);
        target.mImgPassField5 = Utils.findRequiredViewAsType(source, R.id.act_login_pass_field_5, "field 'mImgPassField5'", ImageView.class);
        target.mImgPassField6 = Utils.findRequiredViewAsType(source, R.id.act_login_pass_field_6, "field 'mImgPassField6'", ImageView.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RobotoButton.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RobotoButton.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RobotoButton.class);
        target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RobotoButton.class);
        target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RobotoButton.class);
        target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", RobotoButton.class);
        target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", RobotoButton.class);
        target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", RobotoButton.class);
        target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", RobotoButton.class);
        target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", RobotoButton.class);
        target.mImgSelectId = Utils.findRequiredViewAsType(source, R.id.act_login_img_id, "field 'mImgSelectId'", LinearLayout.class);
        // These four views back only click handlers, not fields, so they are looked up without a
        // cast.
        view = Utils.findRequiredView(source, R.id.act_login_bt_num, "method 'onUrgenceNumbersButtonClicked'");
        emergencyNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onUrgenceNumbersButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_butt_menu, "method 'onButtInfoClick'");
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onButtInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_app_name, "method 'onButtSettingsClick'");
        appNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onButtSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_img_pwd_delete, "method 'onButtDeletePwdImgClick'");
        deletePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onButtDeletePwdImgClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        LoginAbstractActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the target reachable for the clearing below after the field is
        // nulled.
        this.target = null;

        target.mButtLogin = null;
        target.mEditPwd = null;
        target.mEditCr = null;
        target.mEditId = null;
        target.mProgressWs = null;
        target.mCheckId = null;
        target.mImgPassField1 = null;
        target.mImgPassField2 = null;
        target.mImgPassField3 = null;
        target.mImgPassField4 = null;
        target.mImgPassField5 = null;
        target.mImgPassField6 = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btn4 = null;
        target.btn5 = null;
        target.btn6 = null;
        target.btn7 = null;
        target.btn8 = null;
        target.btn9 = null;
        target.btn0 = null;
        target.mImgSelectId = null;

        // Removing listeners stops the views from holding the activity through their click
        // handlers after unbind.
        editCrView.setOnClickListener(null);
        editCrView = null;
        emergencyNumbersView.setOnClickListener(null);
        emergencyNumbersView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        appNameView.setOnClickListener(null);
        appNameView = null;
        deletePwdView.setOnClickListener(null);
        deletePwdView = null;
    }
}
