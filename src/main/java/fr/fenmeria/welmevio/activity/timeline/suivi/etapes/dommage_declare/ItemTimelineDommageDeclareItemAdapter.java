/*
 * Lists plain strings in a RecyclerView, one inflated text row per string. showDommages in
 * TimelineEtapeViewHolder creates it for a claim's declared damages. onCreateViewHolder inflates
 * the row and binds its text view with Butter Knife; onBindViewHolder sets each row's text.
 */
package fr.fenmeria.welmevio.activity.timeline.suivi.etapes.dommage_declare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.List;

public class ItemTimelineDommageDeclareItemAdapter extends RecyclerView.Adapter<ItemTimelineDommageDeclareItemAdapter
        .ViewHolder> {

    private List<String> items;

    /**
     * Package-private, so only classes in this package can create it. The list must not be null.
     */
    ItemTimelineDommageDeclareItemAdapter(List<String> items) {
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // bindItem is given the holder itself as its argument, so the text is set on this same
        // row.
        viewHolder.bindItem(viewHolder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_dommage_declare_item,
                        parent, false);
        return new ItemTimelineDommageDeclareItemAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dommage_lib_tv)
        protected RobotoTextView dommageLibTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindItem(ViewHolder viewHolder, String item) {
            viewHolder.setLibelle(item);
        }

        private void setLibelle(String str) {
            dommageLibTv.setText(str);
        }
    }
}
