/*
 * Row holder for a section header: one text view, bound by ButterKnife, whose background color and
 * text are set per row.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.Locale;

public class AttestationSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.contract_type_header)
    protected RobotoTextView contractTypeHeaderTV;

    public AttestationSectionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setHeaderColor(int color) {
        this.contractTypeHeaderTV.setBackgroundColor(color);
    }

    public void setHeaderText(String text) {
        // The text is uppercased with the device's default locale, so the result can differ by
        // locale; under Turkish, for example, "i" becomes a dotted capital I.
        this.contractTypeHeaderTV.setText(text.toUpperCase(Locale.getDefault()));
    }
}
