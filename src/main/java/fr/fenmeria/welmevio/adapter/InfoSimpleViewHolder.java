/*
 * Row holder that shows one line of text through showText; the row has a click listener, but its
 * handler does nothing.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class InfoSimpleViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @BindView(R.id.item_info_simple_text)
    RobotoTextView rtv_text;



    public InfoSimpleViewHolder(View itemView) {
        super(itemView);
        // Registering even an empty handler makes the row view clickable.
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }


    @Override

    public void onClick(View v) {

    }

    public void showText(String text) {
        rtv_text.setText(text);
    }

}
