/*
 * Row holder for a contract title line made of a text and an icon, both bound by ButterKnife in
 * the constructor. Each setter changes one property independently, so a recycled row keeps
 * whatever value was last set for each property.
 */
package fr.fenmeria.welmevio.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AttestationContractTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.titleContract)
    protected RobotoTextView titleContract;

    @BindView(R.id.iconContractTitle)
    protected ImageView icon;

    public AttestationContractTitleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setIconResource(int resource) {
        this.icon.setImageResource(resource);
    }

    public void setIconTint(int color) {
        // MULTIPLY scales each icon pixel by the color and keeps transparent pixels transparent,
        // so a white pixel takes the tint color exactly.
        this.icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void setTitleColor(int color) {
        this.titleContract.setTextColor(color);
    }

    public void setTitle(String title) {
        this.titleContract.setText(title);
    }
}
