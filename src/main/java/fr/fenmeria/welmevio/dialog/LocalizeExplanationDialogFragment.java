/*
 * Shows a dialog that cannot be cancelled and contains four bulleted paragraphs of explanation
 * plus a check box. Two phrases in the first paragraph are clickable and open
 * AvantageProSanteDialogFragment, one in audio mode and one in non-audio mode. Tapping the close
 * icon or the search button saves the inverse of the check box as a preference, notifies a hosting
 * UniversesActivity and dismisses the dialog. onCreateDialog inflates the layout, binds it, keeps
 * the Unbinder and builds the styled text. onDestroyView releases the bindings.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.views.RobotoTextView;

/**
 * The Localize explanation dialog fragment to search an optician or an audio professional.
 */
public class LocalizeExplanationDialogFragment extends DialogFragment {


    /**
     * Its state is read only on close, where a checked box stores false for showing the
     * explanation again.
     */
    @BindView(R.id.appCompatCheckBox)
    protected AppCompatCheckBox appCompatCheckBox;

    @BindView(R.id.description_carte_blanche_text)
    protected RobotoTextView descriptionCarteBlancheText;

    /**
     * Set by the bind in onCreateDialog and used once in onDestroyView; a second unbind would
     * throw.
     */
    private Unbinder unbinder;

    /**
     * The fragment manager re-creates fragments through a public no-argument constructor, so this
     * must stay.
     */
    public LocalizeExplanationDialogFragment() {
        // Required empty public constructor
    }

    public static LocalizeExplanationDialogFragment newInstance() {
        return new LocalizeExplanationDialogFragment();
    }

    /*
     * Build explanation text first element
     */
    public SpannableString buildExplanationText() {

        // click Span Text
        String fullText =
            getString(R.string.act_localize_pro_explaination_body_first_option);

        // Both phrases are substituted into the first-option text and later located again to place
        // the click spans.
        String textOptique =
            getString(R.string.act_localize_pro_explaination_body_first_option_click_optique);

        String textAudio =
            getString(R.string.act_localize_pro_explaination_body_first_option_click_audio);

        // The format string needs two placeholders; the optical phrase fills the first one and the
        // audio phrase fills the second.
        fullText = String.format(fullText, textOptique, textAudio);

        // The phrases were just inserted, so indexOf finds them as long as both placeholders
        // exist, but it returns the first occurrence. For example, "See A or B" with the optical
        // phrase "A" gives a start of 4 and an end of 5.
        int offsetStartOptique = fullText.indexOf(textOptique);
        int offsetEndOoptique = offsetStartOptique + textOptique.length();

        int offsetStartAudio = fullText.indexOf(textAudio);
        int offsetEndAudio = offsetStartAudio + textAudio.length();

        SpannableString ssb =
            new SpannableString(fullText);

        // The optical phrase opens the advantage dialog with isAudio false; calling super keeps
        // the link color, while the underline is turned off.
        ClickableSpan clickableSpanOptique = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showAvantageDialog(false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };

        ClickableSpan clickableSpanAudio = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showAvantageDialog(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };

        // Exclusive flags keep each span limited to its phrase if text is ever inserted at the
        // span edges.
        ssb.setSpan(clickableSpanOptique, offsetStartOptique,
            offsetEndOoptique, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(clickableSpanAudio, offsetStartAudio,
            offsetEndAudio, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    @OnClick({R.id.access_search_rb, R.id.close_iv})
    public void handleClose() {
        // The stored value is the negation of the check box, so a checked box turns the
        // explanation off for later.
        AppPreferences.getInstance().setShowExplanationLocalize(!appCompatCheckBox.isChecked());

        // Only a UniversesActivity host is told about the close; any other host just sees the
        // dialog dismissed.
        if (getActivity() instanceof UniversesActivity) {
            ((UniversesActivity) getActivity()).onExplanationClosed();
        }

        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dialogView = layoutInflater.inflate(R.layout.dialog_custom_localize_explanation, null);
        unbinder = ButterKnife.bind(this, dialogView);

        SpannableString firstItem = buildExplanationText();
        // Each item gets its own bullet span covering its whole length, with a 40-pixel gap and
        // the same color on all four items.
        firstItem.setSpan(new BulletSpan(40, Color.parseColor("#ff0793cf")), 0,
            firstItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString secondItem =
            new SpannableString(getString(R.string.act_localize_pro_explaination_body_second_option));

        secondItem.setSpan(new BulletSpan(40, Color.parseColor("#ff0793cf")), 0, secondItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString thirdItem =
            new SpannableString(getString(R.string.act_localize_pro_explaination_body_third_option));

        thirdItem.setSpan(new BulletSpan(40, Color.parseColor("#ff0793cf")), 0, thirdItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString fourthItem =
            new SpannableString(getString(R.string.act_localize_pro_explaination_body_fourth_option));
        fourthItem.setSpan(new BulletSpan(40, Color.parseColor("#ff0793cf")), 0, fourthItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the spans of each part, so the two click spans and the four
        // bullets survive into one CharSequence.
        CharSequence text = TextUtils.concat(firstItem, secondItem, thirdItem, fourthItem);

        descriptionCarteBlancheText.setText(text);
        // ClickableSpan receives taps only with LinkMovementMethod, and the transparent highlight
        // hides the background that would otherwise flash on a tapped phrase.
        descriptionCarteBlancheText.setMovementMethod(LinkMovementMethod.getInstance());
        descriptionCarteBlancheText.setHighlightColor(Color.TRANSPARENT);

        // With the fragment not cancelable, back presses and outside taps do nothing, so
        // handleClose is the only way out and the preference is always written.
        setCancelable(false);

        builder.setView(dialogView);

        return builder.create();
    }

    /**
     * Shows the health professional advantage dialog (audio or optical).
     */
    private void showAvantageDialog(boolean isAudio) {

        // isAudio is true when the audio phrase was tapped and false for the optical one.
        DialogFragment avantageDialog = AvantageProSanteDialogFragment.newInstance(isAudio);
        // getFragmentManager returns null when the fragment is not attached, and in that case the
        // tap is ignored.
        if (getFragmentManager() != null) {
            avantageDialog.show(getFragmentManager(), "avantage dialog");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released after super so the fragment drops its references to the destroyed
        // layout.
        unbinder.unbind();
    }
}
