/*
 * Shows a list of strings as RecyclerView rows, one row per entry, each inflated from
 * item_bullet_localise_item. onCreateViewHolder builds a ViewHolder whose constructor has
 * ButterKnife fill itemTv. onBindViewHolder then passes the string at the row position through
 * bindText to showText, which sets it on itemTv.
 */
package fr.fenmeria.welmevio.activity.universes.sante.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.List;

public class ItemLocalizeProfessionalBulletAdapter extends RecyclerView.Adapter<ItemLocalizeProfessionalBulletAdapter.ViewHolder> {

    /**
     * The list is kept by reference, and getItemCount reads its current size each time, so an
     * empty list shows no rows.
     */
    private List<String> items;

    public ItemLocalizeProfessionalBulletAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindText(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bullet_localise_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv)
        protected RobotoTextView itemTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        static void bindText(ViewHolder holder, String string1) {
            holder.showText(string1);
        }

        private void showText(String string) {
            this.itemTv.setText(string);
        }
    }
}
