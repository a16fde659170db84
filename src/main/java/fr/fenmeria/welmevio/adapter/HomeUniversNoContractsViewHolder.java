/*
 * Wraps one home list row and fills its text view mTxtContent through ButterKnife when
 * constructed.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Home row holding the "no contract" text.
 */
public class HomeUniversNoContractsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.act_home_no_contracts)
    TextView mTxtContent;

    public HomeUniversNoContractsViewHolder(View itemView, Context context) {
        super(itemView);
        // mTxtContent stays null until this call, which needs itemView already passed to super.
        ButterKnife.bind(this, itemView);
    }
}
