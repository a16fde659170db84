/*
 * Fills a seance row with its title and description. It then shows either the seance's number or a
 * done icon and label, depending on whether the seance has started.
 */
package seance.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.seance.Seance;

import fr.fenmeria.welmevio.views.RobotoTextView;

public final class SeanceViewHolder extends RecyclerView.ViewHolder {

	public SeanceViewHolder(@NonNull View itemView) {
		super(itemView);
	}

	/**
	 * Views are looked up on every bind rather than cached. Any state other than NOT_STARTED
	 * counts as done, and in that case the number text is hidden but left unchanged.
	 */
	public final void bind(@NonNull Seance seance, int position) {
		itemView.<RobotoTextView>findViewById(ViewIds.seance_info_title_tv).setText(seance.getTitle());
		itemView.<RobotoTextView>findViewById(ViewIds.seance_info_description_tv).setText(seance.getDescription());
		if (seance.getStateAvancement() == Seance.Advancement.NOT_STARTED) {
			itemView.<ImageView>findViewById(ViewIds.seance_done_iv).setVisibility(View.GONE);
			itemView.<TextView>findViewById(ViewIds.seance_done_tv).setVisibility(View.GONE);
			itemView.<RobotoTextView>findViewById(ViewIds.seance_number_tv).setVisibility(View.VISIBLE);
			((RobotoTextView)itemView.findViewById(ViewIds.seance_number_tv)).setText(String.valueOf(position));
		} else {
			itemView.<ImageView>findViewById(ViewIds.seance_done_iv).setVisibility(View.VISIBLE);
			itemView.<TextView>findViewById(ViewIds.seance_done_tv).setVisibility(View.VISIBLE);
			itemView.<RobotoTextView>findViewById(ViewIds.seance_number_tv).setVisibility(View.GONE);
		}
	}
}
