/*
 * Shows a list of contract, info, assistance number, section title and simple info rows. The
 * layout and holder are chosen from each item's getItemType(), and binding switches on the same
 * code. The FragmentActivity is passed to the contract, info and assistance holders, and it is
 * used here to read a string resource when binding contracts. Type 2 info rows are created but
 * receive no binding in onBindViewHolder.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ItemAssistance;
import fr.fenmeria.welmevio.model.ItemDecla;
import fr.fenmeria.welmevio.model.ItemInfoSimple;
import fr.fenmeria.welmevio.model.ItemListNumPac;
import fr.fenmeria.welmevio.model.ItemSectionTitle;

import java.util.ArrayList;

public class NumFenmeriaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; every count, type and bind call reads this list.
     */
    private ArrayList<ItemListNumPac> items;
    private FragmentActivity fragment;

    public NumFenmeriaAdapter(FragmentActivity fragment, ArrayList<ItemListNumPac> list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Codes 1 to 5 must match the cases in both onCreateViewHolder and onBindViewHolder.
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            case 1: // contract
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_num_fenmeria, viewGroup, false);
                holder = new NumFenmeriaViewHolder(view, fragment);
                break;
            case 2: // info
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_num_fenmeria_info, viewGroup, false);
                holder = new NumFenmeriaInfoViewHolder(view, fragment);
                break;
            case 3: // assistance numbers
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_num_fenmeria_assistance, viewGroup, false);
                holder = new NumFenmeriaAssistanceViewHolder(view, fragment);
                break;
            case 4: // section title
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section, viewGroup, false);
                holder = new SectionViewHolder(view);
                break;
            case 5: // simple info
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_num_fenmeria_info_simple, viewGroup, false);
                holder = new InfoSimpleViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final ItemListNumPac item = items.get(position);
        // Each cast assumes type 1 is ItemDecla, 3 ItemAssistance, 4 ItemSectionTitle and 5
        // ItemInfoSimple; a mismatched pair throws ClassCastException.
        switch (item.getItemType()) {

            case 1: // contract

                NumFenmeriaViewHolder holderDecla = (NumFenmeriaViewHolder) viewHolder;
                final ItemDecla itemDecla = (ItemDecla) item;
                bindDecla(holderDecla, itemDecla);
                break;

            case 3: // assistance numbers

                NumFenmeriaAssistanceViewHolder holderAssistance = (NumFenmeriaAssistanceViewHolder) viewHolder;
                final ItemAssistance itemAssistance = (ItemAssistance) item;
                holderAssistance.setContacts(itemAssistance.getContactAssistance());
                break;

            case 4: // section title

                SectionViewHolder holderTitle = (SectionViewHolder) viewHolder;
                final ItemSectionTitle itemTitle = (ItemSectionTitle) item;
                holderTitle.mTxtContent.setText(itemTitle.getTitle());
                break;

            case 5: // simple info

                InfoSimpleViewHolder holderText = (InfoSimpleViewHolder) viewHolder;
                final ItemInfoSimple itemInfoSimple = (ItemInfoSimple) item;
                holderText.showText(itemInfoSimple.getContent());
                break;
        }
    }

    private void bindDecla(NumFenmeriaViewHolder holderDecla, ItemDecla itemDecla) {
        holderDecla.mTxtContent.setText(itemDecla.getContent());
        // getIcon supplies a drawable resource id.
        holderDecla.mIcon.setImageResource(itemDecla.getIcon());
        holderDecla.setUniversHoraire(itemDecla.getUniversHoraire());
        // The same content text is both displayed and handed to the holder as the universe.
        holderDecla.setUniverse(itemDecla.getContent());
        // The hours button is hidden only when the content equals the localized "others" string
        // and its hours are not valid. Example: the others row with invalid hours gets GONE; every
        // other case leaves the button's visibility as it was.
        if(itemDecla.getContent().equals(fragment.getString(R.string.act_num_utils_item_others))) {
            if (!itemDecla.getUniversHoraire().isValid())
                holderDecla.mButtHours.setVisibility(View.GONE);
        }
    }
}
