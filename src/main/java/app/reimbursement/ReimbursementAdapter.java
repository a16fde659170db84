/*
 * Shows reimbursements as plain rows that do not expand, and forwards row clicks to an optional
 * listener. Each bind fills the name, folder number, paid amount and payment-request date of the
 * item at that position, putting each value into a format string taken from the resources. The
 * click handler reads the holder's adapter position at click time instead of a position stored at
 * bind.
 */
package app.reimbursement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.Remboursements;

import java.util.List;

public class ReimbursementAdapter extends RecyclerView.Adapter<ReimbursementAdapter.ReimbursementViewHolder> {

    private List<Remboursements> items;
    private Context context;
    /**
     * Optional: clicks are ignored while it is null.
     */
    public OnItemClickListener listener;

    /**
     * Keeps only the context and the list; the list is held by reference, so changes to it appear
     * once the adapter is notified.
     */
    public ReimbursementAdapter(Context context, RecyclerView recyclerView, List<Remboursements> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ReimbursementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reimbursment, parent, false);
        return new ReimbursementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReimbursementViewHolder holder, int position) {
        holder.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ReimbursementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private TextView folderView;
        private TextView coastView;
        private TextView dateView;
        private ImageView arrowView;
        private RelativeLayout itemLayout;

        public ReimbursementViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.remboursements_item);
            nameView = itemView.findViewById(R.id.name_remboursements);
            folderView = itemView.findViewById(R.id.folder);
            coastView = itemView.findViewById(R.id.coast);
            dateView = itemView.findViewById(R.id.date);
            arrowView = itemView.findViewById(R.id.img_arrow);
            // The whole item layout acts as the click target.
            itemLayout.setOnClickListener(this);
        }


        /**
         * Fills only the four summary texts; the row has no expansion state to reset.
         */
        public void bind(ReimbursementViewHolder holder, int position) {
            nameView.setText(items.get(position).combineSurnameIfMultiple());
            folderView.setText(String.format(context.getString(R.string.sante_folder_number), items.get(position).getNoDossier()));
            coastView.setText(String.format(context.getString(R.string.sante_rembursments_coast), items.get(position).getMontantPaye()));
            dateView.setText(String.format(context.getString(R.string.sante_rembursments_date), items.get(position).getDateDemandePaiement()));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition reflects any moves since bind, and it can be
                // RecyclerView.NO_POSITION while the row is being removed or laid out again.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

}
