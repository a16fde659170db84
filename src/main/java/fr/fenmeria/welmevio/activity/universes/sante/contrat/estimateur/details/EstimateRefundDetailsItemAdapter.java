/*
 * Shows refund detail items in a RecyclerView, one row per list entry. onCreateViewHolder inflates
 * the row layout, and the holder binds its views when it is constructed. onBindViewHolder then
 * copies one item's icon, subtitle, amount, title and amount color into the holder through the
 * holder's setters. The list given to the constructor is stored as a reference, not copied.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.refund.EstimateRefundDetail;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.List;

public class EstimateRefundDetailsItemAdapter extends RecyclerView.Adapter<EstimateRefundDetailsItemAdapter.ViewHolder> {

    private List<EstimateRefundDetail> items;
    private Context context;

    /**
     * Binds its views in the constructor, so every holder has its fields set before
     * onBindViewHolder uses it. The Unbinder returned by ButterKnife.bind is not kept, so the row
     * views stay bound for the holder's lifetime.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        protected ImageView itemIcon;

        @BindView(R.id.item_sub_title)
        protected RobotoTextView itemSubTitle;

        @BindView(R.id.item_title)
        protected RobotoTextView itemTitle;

        @BindView(R.id.item_montant)
        protected RobotoTextView itemMontant;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setIconResource(@DrawableRes int resource) {
            itemIcon.setImageResource(resource);
        }

        public void setIconVisibility(int visibility) {
            itemIcon.setVisibility(visibility);
        }

        public void setMontantText(CharSequence text) {
            itemMontant.setText(text);
        }

        public void setMontantBackground(@ColorInt int color) {
            itemMontant.setBackgroundColor(color);
        }

        public void setSubTitleText(CharSequence text) {
            itemSubTitle.setText(text);
        }

        public void setSubTitleVisibility(int visibility) {
            itemSubTitle.setVisibility(visibility);
        }

        public void setTitleText(CharSequence text) {
            itemTitle.setText(text);
        }

    }

    public EstimateRefundDetailsItemAdapter(List<EstimateRefundDetail> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final EstimateRefundDetail item = items.get(position);
        // A null entry leaves the row untouched, so a recycled holder keeps whatever the previous
        // item put in it.
        if (item != null) {
            // An icon value of 0 is treated as "no drawable" and hides the icon instead of loading
            // a resource.
            if (item.getIcon() != 0) {
                holder.setIconResource(item.getIcon());
                holder.setIconVisibility(View.VISIBLE);
            } else {
                holder.setIconVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getSubTitle())) {
                holder.setSubTitleText(item.getSubTitle());
                holder.setSubTitleVisibility(View.VISIBLE);
            } else {
                holder.setSubTitleVisibility(View.GONE);
            }
            holder.setMontantText(item.getAmount());
            holder.setTitleText(item.getTitle());
            // The color is a packed ARGB int, as @ColorInt on the setter marks, not a resource id.
            // A value of 0 gives a transparent background.
            holder.setMontantBackground(item.getColor());
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null. An empty list gives no rows.
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params.
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_estimate_refund_details, parent, false);
        return new ViewHolder(itemView);
    }
}
