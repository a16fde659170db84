/*
 * Extends the base binding for LoginActivity: the constructor lets the base wire the shared views
 * first, then binds mPassText and puts debounced click handlers on the id text, password text and
 * login button. It keeps its own target and view references because the base class keeps its own
 * private. unbind clears this class's field and listeners before calling super.unbind, so the base
 * check against a second unbind also applies.
 */
package fr.fenmeria.welmevio.activity.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class LoginActivity_ViewBinding extends LoginAbstractActivity_ViewBinding
{
    private LoginActivity target;

    private View idTxtView;

    private View pwdTxtView;

    private View loginButtonView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        target.mPassText = Utils.findRequiredViewAsType(source, R.id.act_login_pass_text, "field 'mPassText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_login_id_txt, "method 'onButtIdTxtClick'");
        idTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onButtIdTxtClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_pwd_txt, "method 'onButtPwdClick'");
        pwdTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onButtPwdClick();
            }
        });
        // The login button bound as mButtLogin in the base class also gets onButtGetPwdImgClick as
        // its click handler here.
        view = Utils.findRequiredView(source, R.id.act_login_butt_login, "method 'onButtGetPwdImgClick'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onButtGetPwdImgClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPassText = null;

        idTxtView.setOnClickListener(null);
        idTxtView = null;
        pwdTxtView.setOnClickListener(null);
        pwdTxtView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;

        // Runs last, after this class has released its own bindings.
        super.unbind();
    }
}
