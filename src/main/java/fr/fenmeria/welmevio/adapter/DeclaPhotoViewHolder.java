/*
 * Holds one photo slot in a RecyclerView: an image and a delete button tinted with the host
 * activity's colour. A tap opens DeclaPhotoFullScreenActivity when the slot has a URL. Otherwise
 * it starts DeclaFormActivity and reports the slot's adapter position to the PhotoStore listener.
 * The URL list is held by reference and indexed by adapter position at click time, so its indices
 * must match the adapter's.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaPhotoFullScreenActivity;
import fr.fenmeria.welmevio.utils.DrawableUtils;

import java.util.ArrayList;

import photo.PhotoStore;

public class DeclaPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.item_decla_img_view) ImageView ivPhoto;
    @BindView(R.id.item_decla_butt_delete) ImageButton ibDelete;

    private Context context;
    private PhotoStore listener;
    private ArrayList<String> photoUrls;
    private String universe;

    public DeclaPhotoViewHolder(View itemView, Context context, ArrayList<String> photoUrls, PhotoStore listener, String universe) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
        this.context = context;
        this.listener = listener;
        this.photoUrls = photoUrls;
        final Drawable drawableShareResult = ContextCompat.getDrawable(context, R.drawable.selector_bt_close_photo);
        // The context must be a DeclaFormActivity, whose tint colour recolours the close selector;
        // any other context makes this cast throw ClassCastException.
        this.ibDelete.setBackgroundDrawable(DrawableUtils
                .tintDrawable(drawableShareResult, ((DeclaFormActivity)context).getTintColor()));
        this.universe = universe;

    }

    @Override
    public void onClick(View v) {
        // A null or empty URL marks an empty slot. With ["a.jpg", ""], tapping position 0 opens
        // full screen and tapping position 1 takes the else branch.
        if (photoUrls.get(getAdapterPosition()) != null && !photoUrls.get(getAdapterPosition()).isEmpty()) {
            Intent intent = new Intent(context, DeclaPhotoFullScreenActivity.class);
            // The full-screen activity receives the URL under "photo_url" and the universe under
            // "argUniverse".
            intent.putExtra("photo_url", photoUrls.get(getAdapterPosition()));
            intent.putExtra("argUniverse", universe);
            context.startActivity(intent);
        } else {
            Intent i = new Intent(context, DeclaFormActivity.class);
            context.startActivity(i);
            listener.onPhotoSlotClicked(getAdapterPosition());
        }
    }
}
