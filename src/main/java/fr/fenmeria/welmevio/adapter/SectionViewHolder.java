package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Section title row of the useful numbers list; the adapter sets the title in mTxtContent.
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_section_title)
    TextView mTxtContent;

    public SectionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
