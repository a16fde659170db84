/*
 * Shows reimbursements as rows grouped under month headers, where each row can expand to reveal a
 * nested list of its detail lines. At most one row is tracked as expanded, through
 * selectedPosition, while pendingPosition names a row that should open on its next bind; both
 * start at the position passed to the constructor. That row is also expanded once after the
 * RecyclerView's first global layout, through a one-shot OnLayoutReadyListener. Clicking a row
 * collapses the previously selected row if it is on screen. The click then either leaves
 * everything closed, when the same row was clicked, or expands the clicked row and reports it to
 * listener.
 */
package app.reimbursement;

import android.content.Context;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.compare.header.CustomLinearLayoutManager;
import fr.fenmeria.welmevio.model.ws.DetailsRemboursement;
import fr.fenmeria.welmevio.model.ws.Remboursements;
import fr.fenmeria.welmevio.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;
import stickyheader.StickyHeaderAdapter;

public class ExpandableReimbursementAdapter
        extends RecyclerView.Adapter<ExpandableReimbursementAdapter.ExpandableViewHolder>
        implements StickyHeaderAdapter<ExpandableReimbursementAdapter.CategoryViewHolder> {

    private List<Remboursements> items;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the row the user last opened, or -1 when none is open.
     */
    private int selectedPosition = -1;
    /**
     * Row to open when it is next bound; bind resets it to -1 after opening it, so only the first
     * bind opens it.
     */
    private int pendingPosition = -1;
    /**
     * Set to null after its first run, which limits the layout callback below to doing its work
     * once.
     */
    private ExpandableReimbursementAdapter.OnLayoutReadyListener expandListener;
    /**
     * Receives the position of each row that a click opens, but not of rows that a click closes.
     */
    public OnItemExpandListener listener;
    /**
     * Formats a date as year and month digits, used to derive header ids.
     */
    private SimpleDateFormat dateInFormat = new SimpleDateFormat("yyyyMM");
    /**
     * Gives the French month name and the year, used for header titles.
     */
    private SimpleDateFormat dateOutFormat = new SimpleDateFormat("MMMM yyyy", new Locale("fr", "FR"));

    public ExpandableReimbursementAdapter(Context context, RecyclerView recyclerView, List<Remboursements> items, int currentPosition) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.context = context;
        this.pendingPosition = currentPosition;
        this.selectedPosition = currentPosition;
        setupListeners();
    }

    private void setupListeners() {
        expandListener = new ExpandableReimbursementAdapter.OnLayoutReadyListener() {
            @Override
            public void onLayoutReady() {
                // The range check covers -1 and a position past the end of a shrunken list; if the
                // row has no holder yet, nothing happens on this path and only bind can open it.
                if (pendingPosition >= 0 && pendingPosition < items.size()) {
                    ExpandableReimbursementAdapter.ExpandableViewHolder holder =
                            (ExpandableReimbursementAdapter.ExpandableViewHolder) recyclerView.findViewHolderForAdapterPosition(pendingPosition);
                    if (holder != null) {
                        holder.itemLayout.setSelected(true);
                        holder.expandableLayout.expand();
                    }
                }
            }
        };

        // The listener stays registered, but expandListener is null after the first global layout,
        // so later layouts do nothing.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (expandListener != null) {
                            expandListener.onLayoutReady();
                        }
                        expandListener = null;
                    }
                });
    }

    /**
     * Every row whose date falls in the same year and month formats to the same six yyyyMM digits,
     * which parse to one long, so those rows share a header id; -1 only applies when the formatted
     * text is empty or blank.
     */
    @Override
    public long getHeaderId(int position) {
        Remboursements item = items.get(position);
        String date = dateInFormat.format(item.getDateDemandePaiementAsDate());
        return (date == null || date.trim().isEmpty())
                ? -1
                : Long.parseLong(date);
    }

    @Override
    public void onBindHeaderViewHolder(ExpandableReimbursementAdapter.CategoryViewHolder holder, int position) {
        Remboursements item = this.items.get(position);
        // The French locale gives a lowercase month name, which is capitalized for display.
        String date = dateOutFormat.format(item.getDateDemandePaiementAsDate());
        holder.titleView.setText(StringUtils.capitalize(date));
    }

    @Override
    public ExpandableReimbursementAdapter.CategoryViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ExpandableReimbursementAdapter.CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExpandableReimbursementAdapter.ExpandableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reimbursment, parent, false);
        return new ExpandableReimbursementAdapter.ExpandableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpandableReimbursementAdapter.ExpandableViewHolder holder, int position) {
        // The holder passes itself in, so inside bind the holder parameter and this are the same
        // object.
        holder.bind(holder, position);
    }

    public class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

        private TextView nameView;
        private TextView folderView;
        private TextView coastView;
        private TextView dateView;
        private ImageView arrowView;
        private RelativeLayout itemLayout;
        private ExpandableLayout expandableLayout;
        private RecyclerView detailsList;
        private int position;

        public ExpandableViewHolder(View itemView) {
            super(itemView);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            expandableLayout.setOnExpansionUpdateListener(this);
            // A zero duration makes expand and collapse jump straight to their end state.
            expandableLayout.setDuration(0);
            itemLayout = itemView.findViewById(R.id.remboursements_item);
            nameView = itemView.findViewById(R.id.name_remboursements);
            folderView = itemView.findViewById(R.id.folder);
            coastView = itemView.findViewById(R.id.coast);
            dateView = itemView.findViewById(R.id.date);
            detailsList = itemView.findViewById(R.id.rv_inner_item_list);
            arrowView = itemView.findViewById(R.id.img_arrow);
            itemLayout.setOnClickListener(this);

        }

        private void rotateArrow(boolean collapsed) {
            // The arrow sits at 0 degrees when the row is collapsed and at 90 degrees when it is
            // open.
            float viewRotation = collapsed ? 0f : 90f;
            setArrowRotation(viewRotation);
        }

        private void setArrowRotation(float viewRotation) {
            Matrix matrix = new Matrix();
            // setImageMatrix only takes effect with the MATRIX scale type. The rotation pivots on
            // the drawable's centre after integer division, so a 25 by 25 drawable turns about
            // (12, 12); the ImageView must have a drawable.
            arrowView.setScaleType(ImageView.ScaleType.MATRIX);
            matrix.postRotate(viewRotation,
                    arrowView.getDrawable().getBounds().width() / 2,
                    arrowView.getDrawable().getBounds().height() / 2);
            arrowView.setImageMatrix(matrix);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // Rotate arrow
            boolean isCollapsed = state == 0
                    || state == 1;
            rotateArrow(isCollapsed);
            // Scrolls the list to this row on every expansion update.
            recyclerView.scrollToPosition(getAdapterPosition());
        }

        public void bind(ExpandableReimbursementAdapter.ExpandableViewHolder holder, int position) {
            // Stored for onClick, which compares it with selectedPosition.
            this.position = position;
            nameView.setText(items.get(position).combineSurnameIfMultiple());
            folderView.setText(String.format(context.getString(R.string.sante_folder_number), items.get(position).getNoDossier()));
            coastView.setText(String.format(context.getString(R.string.sante_rembursments_coast), items.get(position).getMontantPaye()));
            dateView.setText(String.format(context.getString(R.string.sante_rembursments_date), items.get(position).getDateDemandePaiement()));
            detailsList.setHasFixedSize(false);
            // A new layout manager and details adapter are set on every bind, because the holder
            // may be reused for another item.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(context);

            holder.detailsList.setLayoutManager(customLinearLayoutManager);
            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer list.
            detailsList.setNestedScrollingEnabled(false);
            DetailsAdapter adapter = new DetailsAdapter(items.get(position));
            detailsList.setAdapter(adapter);

            // The pending row is opened here once, then pendingPosition is cleared, so binding the
            // same row again later shows it closed.
            if (pendingPosition == position) {
                itemLayout.setSelected(true);
                expandableLayout.expand(true);
                rotateArrow(false);
                pendingPosition = -1;
            } else {
                // Any other row, including a rebound selected row, is forced closed because a
                // recycled holder may still show another item's open state. The selection is
                // dropped as well, so a selected row scrolled away and back returns closed.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                }
                itemLayout.setSelected(false);
                expandableLayout.setExpansion(0f);
                expandableLayout.collapse(false);
                rotateArrow(true);
            }

        }

        @Override
        public void onClick(View v) {
            // Looks up the open row before changing any state; when that row is this one, this
            // collapse is what closes it on a second click. A selected row that is off screen has
            // no holder and is left untouched.
            ExpandableReimbursementAdapter.ExpandableViewHolder holder =
                    (ExpandableReimbursementAdapter.ExpandableViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);

            if (holder != null) {
                holder.itemLayout.setSelected(false);
                holder.expandableLayout.collapse();
            }

            // Clicking the open row only clears the selection; clicking any other row reports it,
            // opens it and makes it the selection.
            if (position == selectedPosition) {
                selectedPosition = -1;
            } else {
                if (listener != null) {
                    listener.onItemExpanded(position);
                }
                itemLayout.setSelected(true);
                expandableLayout.expand();
                selectedPosition = position;
            }
        }

        /**
         * Lists the detail lines of one reimbursement inside the expanded row.
         */
        private class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder> {

            private List<DetailsRemboursement> details;
            private Remboursements reimbursement;
            private boolean multiplePersons;

            /**
             * multiplePersons becomes true as soon as a trimmed first name differs from the first
             * detail's; for example, trimmed names X, X, Y stop the loop at Y. An empty list
             * leaves it false.
             */
            public DetailsAdapter(Remboursements reimbursement) {
                this.reimbursement = reimbursement;
                this.details = reimbursement.getDetailsRemboursement();
                String oldFirstName = null;
                for (DetailsRemboursement det : details) {
                    if (oldFirstName == null) {
                        oldFirstName = det.getPrenom().trim();
                    } else if (!oldFirstName.equals(det.getPrenom().trim())) {
                        multiplePersons = true;
                        break;
                    }
                }

            }

            @Override
            public ExpandableReimbursementAdapter.ExpandableViewHolder.DetailsAdapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inner_reimbursment_details, parent, false);
                return new ExpandableReimbursementAdapter.ExpandableViewHolder.DetailsAdapter.DetailsViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ExpandableReimbursementAdapter.ExpandableViewHolder.DetailsAdapter.DetailsViewHolder holder, int position) {
                DetailsRemboursement det = details.get(position);
                // Every space is removed from the displayed name, not only those at the ends.
                String firstName = det.getPrenom().replaceAll(" ", "");

                // The first-name prefix is added only when the lines belong to more than one
                // person.
                if (multiplePersons) {
                    holder.libelleView.setText(firstName + " - " + det.getDateActe() + " - " + det.getLibelleActe());
                } else {
                    holder.libelleView.setText(det.getDateActe() + " - " + det.getLibelleActe());
                }

                holder.depenseView.setText(String.format(context.getResources().getString(R.string.sante_rembursments_coast), det.getMontantDepense()));
                holder.ssView.setText(String.format(context.getResources().getString(R.string.sante_rembursments_coast), det.getMontantRbtSS()));
                // The other-insurer amount must parse as a number. When it equals zero, as with
                // 0.00, both its title and its value are hidden; otherwise both are shown, and the
                // raw text is displayed without the amount format.
                holder.autreTitleView.setVisibility(Double.parseDouble(det.getMontantRbtAutreMut()) == 0 ? View.GONE : View.VISIBLE);
                holder.autreView.setVisibility(Double.parseDouble(det.getMontantRbtAutreMut()) == 0 ?  View.GONE : View.VISIBLE);
                holder.autreView.setText(det.getMontantRbtAutreMut());
                holder.insurerView.setText(String.format(context.getResources().getString(R.string.sante_rembursments_coast), det.getMontantRbt()));

                // The last detail line drops its separator.
                if (position == details.size() - 1) {
                    holder.separator.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return details.size();
            }

            public class DetailsViewHolder extends RecyclerView.ViewHolder {
                private TextView libelleView;
                private TextView depenseView;
                private TextView autreTitleView;
                private TextView autreView;
                private TextView ssView;
                private TextView insurerView;
                private View separator;

                public DetailsViewHolder(View itemView) {
                    super(itemView);
                    autreTitleView = itemView.findViewById(R.id.reimbursement_autre_title);
                    libelleView = itemView.findViewById(R.id.name_data_libelleacte);
                    depenseView = itemView.findViewById(R.id.depense);
                    ssView = itemView.findViewById(R.id.social_security_reimbursement);
                    autreView = itemView.findViewById(R.id.reimbursement_autre);
                    insurerView = itemView.findViewById(R.id.reimbursement_fenmeria);
                    separator = itemView.findViewById(R.id.separator);
                }

            }

        }

    }

    /**
     * Holds the month title shown in a header.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        CategoryViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_category);
        }
    }

    /**
     * One-shot callback run after the first layout pass.
     */
    public interface OnLayoutReadyListener {
        void onLayoutReady();
    }
}
