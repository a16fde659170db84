/*
 * Drives a PIN login screen: it binds the layout views, labels a ten-key digit pad, fills a
 * six-dot password indicator and leaves the digit handling to hooks that subclasses override.
 * onCreate binds the views, zeroes two stored timestamps, reads the accessibility state and then
 * calls onViewsReady. Keys report presses either through click listeners (set by
 * setupNumberButtons, accessibility on) or through touch listeners (attached in onStart,
 * accessibility off), never both. Each press reaches onKeyPressed with the button's position, and
 * subclasses are expected to feed the growing password into updatePasswordDots.
 * applyInactivityConfig copies session timings from a home response into AppConstants.
 */
package fr.fenmeria.welmevio.activity.auth;

import app.util.StringUtilsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.comm.EmergencyActivity;
import fr.fenmeria.welmevio.activity.menu.MenuHomeActivity;
import fr.fenmeria.welmevio.activity.settings.DevSettingsActivity;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.PasswordGrid;
import fr.fenmeria.welmevio.views.RobotoButton;

import java.util.Timer;

/**
 * Base for the login screen: digit keypad, six-dot password field and the shared
 * navigation buttons. Subclasses fill in the hooks.
 */
public class LoginAbstractActivity extends AppCompatActivity
        implements AlertDialogs.ActionCallback, PasswordGrid.PasswordGridListener, AlertDialogs.ConfirmCallback
{
    @BindView(R.id.act_login_butt_login)
    Button mButtLogin;
    @BindView(R.id.act_login_edit_pwd)
    LinearLayout mEditPwd;
    @BindView(R.id.act_login_edit_cr)
    AutoCompleteTextView mEditCr;
    @BindView(R.id.act_login_edit_id)
    AutoCompleteTextView mEditId;
    @BindView(R.id.act_login_progress)
    ProgressBar mProgressWs;
    @BindView(R.id.act_login_check_id)
    CheckBox mCheckId;

    @BindView(R.id.act_login_pass_field_1)
    ImageView mImgPassField1;
    @BindView(R.id.act_login_pass_field_2)
    ImageView mImgPassField2;
    @BindView(R.id.act_login_pass_field_3)
    ImageView mImgPassField3;
    @BindView(R.id.act_login_pass_field_4)
    ImageView mImgPassField4;
    @BindView(R.id.act_login_pass_field_5)
    ImageView mImgPassField5;
    @BindView(R.id.act_login_pass_field_6)
    ImageView mImgPassField6;

    @BindView(R.id.btn1)
    protected RobotoButton btn1;
    @BindView(R.id.btn2)
    protected RobotoButton btn2;
    @BindView(R.id.btn3)
    protected RobotoButton btn3;
    @BindView(R.id.btn4)
    protected RobotoButton btn4;
    @BindView(R.id.btn5)
    protected RobotoButton btn5;
    @BindView(R.id.btn6)
    protected RobotoButton btn6;
    @BindView(R.id.btn7)
    protected RobotoButton btn7;
    @BindView(R.id.btn8)
    protected RobotoButton btn8;
    @BindView(R.id.btn9)
    protected RobotoButton btn9;
    @BindView(R.id.btn0)
    protected RobotoButton btn0;
    @BindView(R.id.act_login_img_id)
    protected
    LinearLayout mImgSelectId;

    protected boolean dismissible;
    /**
     * Cancelled and cleared in onDestroy; this class never starts it.
     */
    protected Timer timer;
    /**
     * Static, so one value is shared by every instance; onCreate sets it to false.
     */
    public static boolean created;
    /**
     * Digits entered so far; resetPasswordDots sets it back to empty and onDestroy sets it to
     * null.
     */
    protected String password = "";
    protected String idInput = "";
    protected String crInput = "";
    protected String pwdInput = "";
    protected boolean locked;
    protected boolean processing;
    protected boolean firstRun = true;
    /**
     * Chooses white over login_circle_number for key labels; onCreate always sets it true before
     * any key is labelled.
     */
    private boolean useWhiteText;
    /**
     * Read once in onCreate; when true, keys get click listeners in setupNumberButtons, otherwise
     * onStart attaches touch listeners.
     */
    boolean accessibilityEnabled;
    protected String pendingPin = "";
    /**
     * Counts taps on the app name for onButtSettingsClick.
     */
    protected int settingsTapCount;

    @OnClick(R.id.act_login_bt_num)
    public void onUrgenceNumbersButtonClicked()
    {
        // A visible progress bar marks a request in progress; this and the other navigation
        // handlers ignore taps until it hides.
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;
        Intent intent = new Intent(this, EmergencyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.act_login_img_pwd_delete)
    public void onButtDeletePwdImgClick()
    {
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;
        // An empty string sends updatePasswordDots to resetPasswordDots, which already clears
        // password, turns all six dots back to ghosts and disables login.
        updatePasswordDots("");
        password = "";
    }

    /**
     * Dialog callbacks do nothing here; subclasses override them to react to the dialogs.
     */
    @Override
    public void onConfirm()
    {

    }

    @Override
    public void onAction()
    {

    }

    private void setLoginEnabled(boolean enable)
    {
        mButtLogin.setEnabled(enable);
    }

    /**
     * Key labels by position: digits[i] is the text of button i; setDigits can replace them with
     * another order.
     */
    protected String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Current login stage; it starts at NONE and nothing in this class changes it.
     */
    protected LoginStep step = LoginStep.NONE;

    //------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme must be set before super.onCreate so that the inflated views use it.
        setTheme(R.style.AppTheme);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setBackgroundDrawableResource(R.drawable.home_authen);

        // Binding must follow setContentView, since the generated binding looks up each view in
        // the inflated layout and throws if one is missing.
        ButterKnife.bind(this);

        // Writes 0 to both stored longs under PCK_PREF; commit writes synchronously, so the values
        // are stored before the screen goes on.
        getSharedPreferences("PCK_PREF", 0).edit().putLong("PCK_APP_LAST_TOUCH", 0L).commit();
        getSharedPreferences("PCK_PREF", 0).edit().putLong("PCK_APP_BACKGROUND", 0L).commit();

        final AccessibilityManager systemService = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A null service counts as accessibility off.
        accessibilityEnabled
                = null != systemService && systemService.isEnabled();
        useWhiteText = true;

        // Only visibility changes here; the touch listeners test whether this view is enabled,
        // which GONE does not affect.
        mImgSelectId.setVisibility(View.GONE);

        // Runs after binding, so subclasses can use every bound view.
        onViewsReady();
        created = false;
    }

    protected void onViewsReady()
    {
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        password = null;
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------
    protected void onPasswordCleared()
    {
    }

    protected void resetPasswordDots()
    {
        // The hook runs before password is emptied, so an override still sees the previous digits.
        onPasswordCleared();
        password = "";
        mImgPassField1.setImageResource(R.drawable.dot_ghost);
        mImgPassField2.setImageResource(R.drawable.dot_ghost);
        mImgPassField3.setImageResource(R.drawable.dot_ghost);
        mImgPassField4.setImageResource(R.drawable.dot_ghost);
        mImgPassField5.setImageResource(R.drawable.dot_ghost);
        mImgPassField6.setImageResource(R.drawable.dot_ghost);
        // Login stays disabled until updatePasswordDots reaches six digits.
        setLoginEnabled(false);
    }

    //------------------------------------------------------------------------------------------------------------------------------
    protected void setupNumberButtons(RobotoButton... buttons)
    {
        // i indexes both digits and buttons, so passing more buttons than digits has entries
        // throws ArrayIndexOutOfBoundsException.
        int i = 0;
        for (final RobotoButton button : buttons)
        {
            button.setText(digits[i]);
            if (!useWhiteText)
                button.setTextColor(getResources().getColor(R.color.login_circle_number));
            else
                button.setTextColor(getResources().getColor(R.color.white));
            // The float overload of setTextSize takes scaled pixels, so labels follow the user's
            // font scale.
            button.setTextSize(18F);
            final int currentIndex = i;
            // With accessibility on, keys respond to clicks instead of touch events
            if (accessibilityEnabled)
                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Reads out the label, which after setDigits can differ from the index
                        // given to onKeyPressed.
                        button.announceForAccessibility(digits[currentIndex]);
                        onKeyPressed(currentIndex);
                    }
                });
            i++;
        }
    }

    protected void attachTouchListeners()
    {
        // Each button's own number is its index, matching the order setDigits passes to
        // setupNumberButtons; onStart calls this on every start, replacing the previous listeners.
        btn0.setOnTouchListener(createTouchListener(0));
        btn1.setOnTouchListener(createTouchListener(1));
        btn2.setOnTouchListener(createTouchListener(2));
        btn3.setOnTouchListener(createTouchListener(3));
        btn4.setOnTouchListener(createTouchListener(4));
        btn5.setOnTouchListener(createTouchListener(5));
        btn6.setOnTouchListener(createTouchListener(6));
        btn7.setOnTouchListener(createTouchListener(7));
        btn8.setOnTouchListener(createTouchListener(8));
        btn9.setOnTouchListener(createTouchListener(9));
    }

    protected View.OnTouchListener createTouchListener(final int digit)
    {
        return new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // While the select-id view is disabled, DOWN and MOVE leave the key
                        // undimmed.
                        if (!mImgSelectId.isEnabled())
                            return false;
                        // Dims the key as press feedback until ACTION_UP restores it.
                        view.setAlpha(0.1f);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setAlpha(1f);
                        // Reports the key's position, not its current label: with digits reordered
                        // to 5,0,2,…, touching btn0 shows "5" but sends 0.
                        onKeyPressed(digit);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        };
    }

    protected void setDigits(String tapisAdv) {
        // Splitting on the empty string yields one entry per character, e.g. "5029384716" gives
        // "5","0","2",…; removeBlankStrings drops any blank entries the split leaves.
        digits = tapisAdv.split("");
        digits = StringUtilsKt.removeBlankStrings(digits);
        // Only a ten-entry layout relabels the keys; any other length still replaces digits but
        // leaves the old labels on the buttons.
        if (digits.length == 10){
            mImgSelectId.setFocusable(true);
            setupNumberButtons(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9);
        }
    }

    @Override
    public void onKeyPressed(int index)
    {
    }

    protected void onFirstDigitEntered()
    {
    }

    protected void onMapSelection()
    {
    }

    protected void updatePasswordDots(String pwd)
    {
        // Only the dot at position pwd.length() is filled, so calls must follow each single-digit
        // append; "12" fills just the second dot, and lengths above six change nothing.
        switch (pwd.length())
        {
            case 0:
                resetPasswordDots();
                break;
            case 1:
                mImgPassField1.setImageResource(R.drawable.dot);
                onFirstDigitEntered();
                break;
            case 2:
                mImgPassField2.setImageResource(R.drawable.dot);
                break;
            case 3:
                mImgPassField3.setImageResource(R.drawable.dot);
                break;
            case 4:
                mImgPassField4.setImageResource(R.drawable.dot);
                break;
            case 5:
                mImgPassField5.setImageResource(R.drawable.dot);
                break;
            case 6:
                mImgPassField6.setImageResource(R.drawable.dot);
                // The sixth digit is the only case that enables the login button.
                setLoginEnabled(true);
                break;
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // With accessibility on, setupNumberButtons has already given the keys click listeners.
        if (!accessibilityEnabled)
            attachTouchListeners();
    }

    @Override
    public void onBackPressed()
    {
        // super finishes this screen first; when it was opened with the inactivity extra, every
        // activity on the session stack is then finished and the stack is dropped.
        super.onBackPressed();
        if (getIntent().getBooleanExtra("inactivity", false) && SessionActivity.getActivityStack() != null)
        {
            for (Activity activity : SessionActivity.getActivityStack())
                activity.finish();
            SessionActivity.setActivityStack(null);
        }
    }

    @OnClick(R.id.act_login_butt_menu)
    public void onButtInfoClick()
    {
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;
        Intent intent = new Intent(this, MenuHomeActivity.class);
        // Tells the menu it was opened from the login screen.
        intent.putExtra("from_login", true);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.act_login_edit_cr)
    public void onButtMapSelectionClick()
    {
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;
        onMapSelection();
    }

    @OnClick(R.id.act_login_app_name)
    public void onButtSettingsClick()
    {
        // Counts taps on the app name: the fifth opens the developer settings, in the dev variant only.
        settingsTapCount++;
        if (settingsTapCount >= 5 && "dev".equals(getString(R.string.app_variant)))
        {
            settingsTapCount = 0;
            startActivity(new Intent(this, DevSettingsActivity.class));
        }
    }

    protected enum LoginStep
    {
        NONE, IS_SEED, IS_AUTH, IS_FRONT, IS_ACCUEIL
    }

    // Stores the person id and the session/inactivity timings from the home response
    protected static void applyInactivityConfig(AcceuilModel model)
    {
        if (model != null && model.getPersonne() != null)
            AppConstants.idIntPers = model.getPersonne().getIdIntPers();
        // The demo block runs second, so when both configurations are present its values win.
        if (model.getReferentiels().getInactivityApl() != null)
        {
            AppConstants.expiresIn = SessionManager.getInstance().getAuthToken().getExpires_in();
            AppConstants.finSessionMinutes = model.getReferentiels().getInactivityApl().getNbMnPcdFinSes();
            AppConstants.inactivityMinutes = model.getReferentiels().getInactivityApl().getNbMnIactApl();
            // Both inactivityMinutes and inactivityTimeoutMinutes take the same getNbMnIactApl
            // value.
            AppConstants.inactivityTimeoutMinutes = model.getReferentiels().getInactivityApl().getNbMnIactApl();
        }
        if (model.getReferentiels().getInactiviteAplDemo() != null)
        {
            AppConstants.expiresIn = SessionManager.getInstance().getAuthToken().getExpires_in();
            AppConstants.finSessionMinutes = model.getReferentiels().getInactiviteAplDemo().getNbMnPcdFinSes();
            AppConstants.inactivityMinutes = model.getReferentiels().getInactiviteAplDemo().getNbMnIactApl();
            AppConstants.inactivityTimeoutMinutes = model.getReferentiels().getInactiviteAplDemo().getNbMnIactApl();
        }
    }
}
