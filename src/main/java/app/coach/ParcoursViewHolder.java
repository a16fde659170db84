/*
 * Fills one parcours row: the image via Glide, the title, the category, a started icon or a
 * finished label, and a full or empty heart for the favourite state. Finished parcours have their
 * image drawn in greyscale.
 */
package app.coach;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.seance.ParcoursUIData;

import com.bumptech.glide.Glide;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ParcoursViewHolder extends RecyclerView.ViewHolder {

    public ParcoursViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(Context context, ParcoursUIData item) {
        View view = this.itemView;
        // Glide loads into the row's image view and cancels any earlier load still pending for
        // that view, which matters when rows are recycled.
        Glide.with(context)
                .load(item.getImageUrl())
                .into((ImageView) view.findViewById(ViewIds.parcours_iv));

        ((RobotoTextView) view.findViewById(ViewIds.parcours_title_tv)).setText(item.getTitle());
        ((RobotoTextView) view.findViewById(ViewIds.category_parcours_tv)).setText(item.getCategory());

        ((ImageView) view.findViewById(ViewIds.parcours_encours_iv)).setVisibility(
                item.getStateAvancement() == ParcoursUIData.AvancementState.STARTED ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(ViewIds.parcours_finished_tv)).setVisibility(
                item.getStateAvancement() == ParcoursUIData.AvancementState.FINISHED ? View.VISIBLE : View.GONE);
        ((ImageView) view.findViewById(ViewIds.parcours_favoris_iv)).setImageResource(
                item.getStateFavoris() == ParcoursUIData.FavorisState.FAVORIS
                        ? R.drawable.ic_heart_full
                        : R.drawable.ic_heart_thick_empty);

        // Both branches set a colour filter because holders are reused; without this, a row once
        // bound as finished would keep its greyscale image.
        if (item.getStateAvancement() == ParcoursUIData.AvancementState.FINISHED) {
            ImageView image = (ImageView) view.findViewById(ViewIds.parcours_iv);
            ColorMatrix m = new ColorMatrix();
            // Saturation 0 removes all colour, so the image is drawn in grey.
            m.setSaturation(0f);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(m);
            image.setColorFilter(f);

            ((TextView) view.findViewById(ViewIds.parcours_finished_tv)).setAlpha(1F);
        } else {
            ImageView image = (ImageView) view.findViewById(ViewIds.parcours_iv);
            ColorMatrix m = new ColorMatrix();
            // Saturation 1 yields the identity matrix, so the image keeps its own colours.
            m.setSaturation(1f);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(m);
            image.setColorFilter(f);
            ((TextView) view.findViewById(ViewIds.parcours_finished_tv)).setAlpha(0.5F);
        }
    }
}
