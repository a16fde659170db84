package fr.fenmeria.welmevio.views;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Holder of the custom santé dialog: a title and its content, then the phone number and the
 * message telling whether it can be called.
 */
public class CustomDialogViewHolder {

    @BindView(R.id.titleJoin)
    TextView mTitleJoinTV;
    @BindView(R.id.msgJoin)
    TextView mMsgJoinTV;
    @BindView(R.id.titleGestContrat)
    TextView mTitleGestContratTV;
    @BindView(R.id.msgGestContrat)
    TextView mMsgGestContratTV;

    public CustomDialogViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        mTitleJoinTV.setText(title);
    }

    public void setContent(String content) {
        mMsgJoinTV.setText(content);
    }

    public void setPhone(String phone) {
        mTitleGestContratTV.setText(phone);
    }

    public void setErrorMessage(String errorMessage) {
        mMsgGestContratTV.setText(errorMessage);
    }
}
