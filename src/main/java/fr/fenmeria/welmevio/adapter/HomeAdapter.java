/*
 * Shows a home list of mixed rows, where each item's getItemType() code picks the layout and
 * holder in onCreateViewHolder and picks the model cast and bind step in onBindViewHolder. Types
 * 1, 2, 3 and 5 are bound from their item; type 4 gets a SimpleViewHolder and is not bound here.
 * Rows attached while the list is moving slide into place. The moving state is set by the scroll
 * listener this adapter hands out, and the last animated position decides which way each row
 * slides.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ItemAttestationHome;
import fr.fenmeria.welmevio.model.ItemContract;
import fr.fenmeria.welmevio.model.ItemListHome;
import fr.fenmeria.welmevio.model.ItemOption;
import fr.fenmeria.welmevio.model.ItemUnivers;
import fr.fenmeria.welmevio.utils.Universe2;

import java.util.ArrayList;

import welmevio.ui.SimpleViewHolder;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied; count, type and bind calls all read this same list by
     * position.
     */
    private ArrayList<ItemListHome> items;

    // Holds whether or not the list is scrolling.
    private boolean isScrolling;

    // The last adapter position that was animated in, default to -1.
    private int lastPosition = -1;

    public HomeAdapter(Context context, ArrayList<ItemListHome> list) {
        this.context = context;
        this.items = list;
        // Starts false, so rows from the first layout are not animated until the scroll listener
        // reports movement.
        this.isScrolling = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This code reaches onCreateViewHolder as viewType and is switched on again in
        // onBindViewHolder, so a type code must map to the same holder class and model class in
        // both places.
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view;
        RecyclerView.ViewHolder holder = null;

        // Each layout is inflated with attachToRoot false, because RecyclerView adds the item view
        // to the parent itself.
        switch (viewType) {

            case 1: // no contract
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_univers_no_contracts, viewGroup, false);
                holder = new HomeUniversNoContractsViewHolder(view, viewGroup.getContext());
                break;
            case 2: // univers
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_univer_bis, viewGroup, false);
                holder = new HomeUniverViewHolder(view, viewGroup.getContext());
                break;
            case 3: // univers options
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_univers_options, viewGroup, false);
                holder = new HomeUniversOptionsViewHolder(view, viewGroup.getContext());
                break;
            case 4: // section
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_section, viewGroup, false);
                holder = new SimpleViewHolder(view);
                break;
            case 5: // attestation
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_univers_options_attestations, viewGroup, false);
                holder = new HomeAttestationViewHolder(view, viewGroup.getContext());
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

        if (isScrolling) {
            // Slide the item in from below when scrolling down, from above when scrolling up
            int position = holder.getAdapterPosition();
            float destination;
            // An equal position counts as downward. Example: after lastPosition 7, position 8 with
            // a height of 120 px starts at translationY 60 and eases to 0 over 200 ms; position 3
            // starts at -60 instead.
            if (position >= lastPosition) {
                destination = holder.itemView.getHeight();
            }
            else
                destination = - holder.itemView.getHeight();
            // Stored so the next attached row can be compared against this one to pick its
            // direction.
            lastPosition = position;

            // Only half the row height is used as the offset, so each row travels half its own
            // height.
            ViewCompat.setTranslationY(holder.itemView, destination /2);
            ViewCompat.animate(holder.itemView)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

        // Stops a slide that is still running when the row leaves the window.
        holder.itemView.animate().cancel();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final ItemListHome item = items.get(position);
        // Switches on the item's own type, and each cast assumes that type 2 items are
        // ItemUnivers, 3 ItemOption, 1 ItemContract and 5 ItemAttestationHome. Type 4 section rows
        // have no case and keep their inflated content.
        switch (item.getItemType()) {

            case 2: // univers

                HomeUniverViewHolder holderUnivers = (HomeUniverViewHolder) viewHolder;
                final ItemUnivers itemUnivers = (ItemUnivers) item;
                bindUnivers(holderUnivers, itemUnivers, position);
                break;

            case 3: // univers options

                HomeUniversOptionsViewHolder holderOption = (HomeUniversOptionsViewHolder) viewHolder;
                final ItemOption itemOption = (ItemOption) item;
                bindOption(holderOption, itemOption);
                break;

            case 1: // no contract

                HomeUniversNoContractsViewHolder adapter = (HomeUniversNoContractsViewHolder) viewHolder;
                final ItemContract itemNoContract = (ItemContract) item;
                adapter.mTxtContent.setText(itemNoContract.getContent());
                break;

            case 5: // attestation

                HomeAttestationViewHolder holderAttestation = (HomeAttestationViewHolder) viewHolder;
                final ItemAttestationHome itemAttestation = (ItemAttestationHome) item;
                bindAttestation(holderAttestation,itemAttestation);
                break;
        }
    }

    /**
     * Selection follows isDispo, and bindContent on the holder is called only when the attestation
     * is not available.
     */
    private void bindAttestation(HomeAttestationViewHolder holderAttestation, ItemAttestationHome itemAttestation) {
        holderAttestation.setContentText(itemAttestation.getTitle());
        holderAttestation.getTxtContent().setCompoundDrawablesWithIntrinsicBounds(loadIcon(itemAttestation.getIcon()), null, null, null);
        holderAttestation.setSelected(itemAttestation.isDispo());
        if(!itemAttestation.isDispo()) {
            holderAttestation.bindContent();
        }
    }

    private void bindOption(HomeUniversOptionsViewHolder holderOption, ItemOption itemOption) {
        holderOption.mTxtContent.setText(itemOption.getContent());
        // Icon goes in the left slot (arguments are left, top, right, bottom) at the drawable's
        // intrinsic size.
        holderOption.mTxtContent.setCompoundDrawablesWithIntrinsicBounds(loadIcon(itemOption.getIconId()), null, null, null);
        holderOption.setTargetClass(itemOption.getTargetClass());
        holderOption.setUrl(itemOption.getUrlDecouvUniver());
    }

    private void bindUnivers(HomeUniverViewHolder holderUnivers, ItemUnivers itemUnivers, int position) {
        // The declaration count is the size of the history list, or 0 when the list is null.
        // Example: a list of 3 gives 3. The value from getNbDallalio is passed unchanged as the
        // last argument.
        int numberOfsinisters = itemUnivers.getNbDallalio();
        int histoDecla = 0;
        if (itemUnivers.getHistoDeclaList() != null)
            histoDecla = itemUnivers.getHistoDeclaList().size();
        // The item id, not its list position, is passed to Universe2.getUniversById, so
        // the universe shown does not depend on where the item sits in the list.
        holderUnivers.bindUniver(itemUnivers.getContent(), Universe2.getUniversById(itemUnivers.getId()), itemUnivers.getIcon(),
                itemUnivers.getBackgroundColorLight(), itemUnivers.getBackgroundColorDark(),
                itemUnivers.getId(), itemUnivers.getTargetClass(), histoDecla, numberOfsinisters);
    }

    // Loads the drawable for the resource at xxxhdpi density.
    @Nullable
    private Drawable loadIcon(int resource) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int density = DisplayMetrics.DENSITY_XXXHIGH;
        // The density is fixed rather than read from the display, so every device requests the
        // same density variant. The intrinsic size of the result sets the icon size in bindOption
        // and bindAttestation.
        return context.getResources().getDrawableForDensity(resource, density);
    }

    /**
     * Returns a listener that records whether the list is scrolling, so that attached items
     * are only animated in while scrolling.
     */
    public RecyclerView.OnScrollListener createScrollListener() {

        return new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and settling count as scrolling. Once the list comes to rest, this
                // turns false and attach animations stop.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        };
    }
}
