/*
 * Shows a list of HistoDecla entries in a RecyclerView, one item_decla_histo row each.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder. onBindViewHolder then fills it
 * from the entry at that position through static bind* helpers: a title with the grouped contract
 * number, a date line, an optional info line, and a divider in the entry's colour that the last
 * row hides. The list is held by reference, so changes to it need an adapter notify call before
 * they show.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.utils.AppHelpers;

import java.util.List;

public class DeclaHistoAdapter extends RecyclerView.Adapter<DeclaHistoAdapter.ViewHolder> {

    /**
     * Used for string lookups in onBindViewHolder; replaced by the row's context on every
     * onCreateViewHolder.
     */
    private Context context;
    private List<HistoDecla> declas;

    public DeclaHistoAdapter(Context context, List<HistoDecla> declas) {
        this.context = context;
        this.declas = declas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HistoDecla histoDecla = declas.get(position);

        // The title resource is used as a format string whose argument is the contract number
        // after AppHelpers.formatGroupedNumber. The number goes through String.valueOf first
        // because that helper is given a String.
        ViewHolder.bindContractTitle(
                holder,
                String.format(
                        context.getString(
                                R.string.universe_sinister_list_decla_title
                        ),
                        AppHelpers.formatGroupedNumber(
                                String.valueOf(
                                        histoDecla.getContractNumber()
                                )
                        )
                )
        );
        // The entry's colour is passed on unchanged. setNumberColor resolves it with
        // Resources.getColor, so it has to be a colour resource id rather than an ARGB value.
        ViewHolder.bindNumberColor(holder, histoDecla.getColor());
        ViewHolder.bindDate(
                holder,
                String.format(
                        context.getString(
                                R.string.item_decla_histo_date_text
                        ),
                        histoDecla.getDateDeclaFormatted()
                )
        );
        // TextUtils.isEmpty treats null and "" alike, so either one hides the info line; the text
        // itself is only set when there is something to show.
        if (!TextUtils.isEmpty(histoDecla.getInformationBien())) {
            ViewHolder.bindInfo(holder, histoDecla.getInformationBien());
            ViewHolder.bindInfoVisibility(holder, View.VISIBLE);
        } else {
            ViewHolder.bindInfoVisibility(holder, View.GONE);
        }
        ViewHolder.bindDividerColor(holder, histoDecla.getColor());

        // Only the last row hides its divider: with 3 entries, positions 0 and 1 show it and
        // position 2 does not. Both branches set visibility because recycled rows keep the
        // previous value.
        if (position == getItemCount() - 1) {
            ViewHolder.bindDividerVisibility(holder, View.GONE);
        } else {
            ViewHolder.bindDividerVisibility(holder, View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return declas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_decla_histo, parent, false);
        // Replaces the constructor's context with the inflated view's, so later string lookups in
        // onBindViewHolder use the same context as the rows.
        context = v.getContext();

        return new ViewHolder(context, v);
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, plus the context used to
     * resolve colour resources.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemDividerLine)
        protected View itemDivierLine;
        @BindView(R.id.declarationContractNumber)
        protected TextView declarationContractNumber;
        @BindView(R.id.declarationDate)
        protected TextView declarationDate;
        @BindView(R.id.declarationInfo)
        protected TextView declarationInfo;

        private Context context;

        public ViewHolder(Context context, View containerView) {
            super(containerView);
            // Binding must come before any bind* helper runs, since every setter dereferences a
            // bound field.
            ButterKnife.bind(this, containerView);
            this.context = context;
        }

        /**
         * Each static bind* helper forwards to one private setter on the given holder.
         */
        static void bindNumberColor(ViewHolder holder, int color) {
            holder.setNumberColor(color);
        }

        static void bindContractTitle(ViewHolder holder, String title) {
            holder.setContractTitle(title);
        }

        static void bindDate(ViewHolder holder, String formattedGlassTitle) {
            holder.setDate(formattedGlassTitle);
        }

        static void bindInfo(ViewHolder holder, String formattedInfo) {
            holder.setInfo(formattedInfo);
        }

        static void bindInfoVisibility(ViewHolder holder, int visibility) {
            holder.setInfoVisibility(visibility);
        }

        static void bindDividerVisibility(ViewHolder holder, int visibility) {
            holder.setDividerVisibility(visibility);
        }

        static void bindDividerColor(ViewHolder holder, int color) {
            holder.setDividerColor(color);
        }

        private void setNumberColor(int color) {
            // Resources.getColor throws Resources.NotFoundException if the int is not a valid
            // colour resource id.
            declarationContractNumber.setTextColor(context.getResources().getColor(color));
        }

        private void setContractTitle(String title) {
            declarationContractNumber.setText(title);
        }

        private void setDate(String formattedGlassTitle) {
            declarationDate.setText(formattedGlassTitle);
        }

        private void setInfo(String formattedInfo) {
            declarationInfo.setText(formattedInfo);
        }

        private void setInfoVisibility(int visibility) {
            declarationInfo.setVisibility(visibility);
        }

        private void setDividerVisibility(int visibility) {
            itemDivierLine.setVisibility(visibility);
        }

        private void setDividerColor(int color) {
            itemDivierLine.setBackgroundColor(context.getResources().getColor(color));
        }
    }
}
