/*
 * Row holder that binds the contractNumber text view through ButterKnife when it is created, and
 * lets the adapter set the contract number text on it.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AttestationContractNumberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.contractNumber)
    protected RobotoTextView contractNumber;

    public AttestationContractNumberViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Replaces any text left from an earlier use of this recycled row.
     */
    public void setContractNumber(String contractNumber) {
        this.contractNumber.setText(contractNumber);
    }
}
