/*
 * Shows a list of reimbursement entries in a RecyclerView, one inflated row per element.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its four text views through Butter
 * Knife. onBindViewHolder reads the entry at that position, formats its date, amount and payment
 * mode, and passes the texts to the holder's bind methods. The list is kept as passed, not copied.
 */
package fr.fenmeria.welmevio.activity.timeline.remboursements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.RemboursementTimeline;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.List;

public class ItemTimelineRemboursementAdapter extends RecyclerView.Adapter<ItemTimelineRemboursementAdapter.ViewHolder> {
    private Context context;
    private List<RemboursementTimeline> timelines;

    public ItemTimelineRemboursementAdapter(List<RemboursementTimeline> timelines, Context context) {
        this.timelines = timelines;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null; its size is the number of rows.
        return timelines.size();
    }

    @Override
    public void onBindViewHolder(ItemTimelineRemboursementAdapter.ViewHolder holder, int position) {
        RemboursementTimeline remboursement = timelines.get(position);
        // A null entry binds nothing, and the row's views are left as they are.
        if (remboursement != null) {
            holder.bindDate(AppHelpers.formatDefaultDate(remboursement.getDateRemboursement()));
            holder.bindObjet(remboursement.getLibelleObjetRemboursement());
            // The amount is the single format argument of the string resource. How it appears
            // depends on the value type returned by getMontantRemboursement.
            holder.bindMontant(String.format(context.getString(R.string.fragment_timeline_remboursement_item_montant_text),
                    remboursement.getMontantRemboursement()));
            holder.bindPaymentMode(getPaymentModeLabel(remboursement.getModeRemboursement()));
        }
    }

    /**
     * Maps a payment code to a label. "C" or "c" gives the cheque text, and "V" or "v" gives the
     * transfer text. Any other value, including null, gives "". Calling equalsIgnoreCase on the
     * literal means a null code cannot throw.
     */
    private String getPaymentModeLabel(String paymentMode) {
        if ("C".equalsIgnoreCase(paymentMode)) {
            return context.getString(R.string.fragment_timeline_remboursement_mode_cheque);
        } else if ("V".equalsIgnoreCase(paymentMode)) {
            return context.getString(R.string.fragment_timeline_remboursement_mode_virement);
        }
        return "";
    }

    @Override
    public ItemTimelineRemboursementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_remboursement, parent, false);
        return new ItemTimelineRemboursementAdapter.ViewHolder(itemView);
    }

    /**
     * The fields are protected so that the generated binding class in this package can assign
     * them. As an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.remboursement_date_tv)
        protected RobotoTextView remboursementDateTv;
        @BindView(R.id.remboursement_objet_tv)
        protected RobotoTextView remboursementObjectTv;
        @BindView(R.id.remboursement_montant_tv)
        protected RobotoTextView remboursementMontantTv;
        @BindView(R.id.remboursement_type_paiement_tv)
        protected RobotoTextView remboursementTypePaiementTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the four fields. This must happen before any
            // bind method is called.
            ButterKnife.bind(this, itemView);
        }

        public void bindDate(String date) {
            remboursementDateTv.setText(date);
        }

        public void bindMontant(String file) {
            remboursementMontantTv.setText(file);
        }

        public void bindObjet(String file) {
            remboursementObjectTv.setText(file);
        }

        public void bindPaymentMode(String paymentMode) {
            remboursementTypePaiementTv.setText(paymentMode);
        }
    }
}
