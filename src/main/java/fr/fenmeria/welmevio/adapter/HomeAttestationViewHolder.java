/*
 * Shows the attestation entry on the home screen: a title and a subtitle built by ContractUtils
 * from the session's home model. bindContent makes the subtitle visible, disables both texts and
 * resets selected to false. A click opens AttestationsActivity only while selected is true, so
 * callers must call setSelected(true) after bindContent for taps to work.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ContractUtils;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.attestations.AttestationsActivity;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class HomeAttestationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private boolean selected;
    @BindView(R.id.act_home_univers_options_attestations) protected RobotoTextView mTxtContent;

    @BindView(R.id.act_home_univers_options_attestations_subtitle) protected RobotoTextView mTxtSubTitle;

    public HomeAttestationViewHolder(View view, Context context) {
        super(view);
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public RobotoTextView getTxtContent() {
        return mTxtContent;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void bindContent() {
        mTxtSubTitle.setVisibility(View.VISIBLE);
        mTxtSubTitle.setEnabled(false);

        // Left, top and right padding all take the left value, and bottom becomes 0; for example,
        // left 16px gives 16, 16, 16, 0.
        mTxtContent.setPadding(mTxtContent.getPaddingLeft(), mTxtContent.getPaddingLeft(), mTxtContent.getPaddingLeft(), 0);
        mTxtContent.setEnabled(false);

        mTxtSubTitle.setText(
                ContractUtils.getAttestationSubtitle(
                        SessionManager.getInstance().getHomeModel(), context
                )
        );

        this.selected = false;
    }

    public void setContentText(String text) {
        mTxtContent.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (this.selected) {
            AttestationsActivity.start(context, "", "");
        }

    }
}
