/*
 * Shows a list of claim history entries (DallalioHisto) in a RecyclerView, one row per entry; each
 * row can open a timeline, open a receipt sender, call the claim handler or expand its document
 * list. onBindViewHolder reads each entry's ResponseDallalio, builds the title, date and info
 * texts, picks which controls to show and colours them with the entry's colour. It also stores on
 * the row the ids its click handlers need later. The private checks canAccessTimeline,
 * canUploadDocuments and shouldShowSendAction combine the item's own universe with the
 * adapter-wide universe given to the constructor. The inner ViewHolder owns the views bound by
 * ButterKnife and reads adapter state (universe, listener) when clicked.
 */
package fr.fenmeria.welmevio.adapter;

import app.util.StringUtilsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SendReceipts;
import fr.fenmeria.welmevio.activity.timeline.TimelineActivity;
import fr.fenmeria.welmevio.activity.timeline.justificatifs.JustificatifReceiver;
import fr.fenmeria.welmevio.model.DallalioHisto;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.DocUpLoaded;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.DocumentSorter;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import listeners.MessageListener;

/**
 * Every colour value passed around here is a colour resource id, resolved through
 * getResources().getColor or ContextCompat.getColor, not an ARGB value.
 */
public class DallalioHistoAdapter extends RecyclerView.Adapter<DallalioHistoAdapter.ViewHolder> {

    /**
     * Held as passed, without copying. The adapter never notifies itself of changes, so whoever
     * changes this list must call the RecyclerView notify methods.
     */
    private List<DallalioHisto> histos;
    private Context context;
    /**
     * Adapter-wide universe, separate from each item's getSinisterUnivers. GL or GAV here hides
     * the send action and the document list on every row, and this value is what
     * SendReceipts.start receives.
     */
    private String universe;
    /**
     * May be null; onCallClick then ignores the click.
     */
    private MessageListener listener;

    public DallalioHistoAdapter(Context context, List<DallalioHisto> histos, String universe, MessageListener listener) {
        this.context = context;
        this.histos = histos;
        this.universe = universe;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return histos.size();
    }

    @Override
    public DallalioHistoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dallalio_histo, viewGroup, false);
        // Replaces the constructor's context with the inflated view's context, which the holder
        // then uses for resource lookups and for starting screens.
        context = v.getContext();
        return new ViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(DallalioHistoAdapter.ViewHolder viewHolder, int i) {
        // Ids and the response are stored on the holder because its click handlers run later, when
        // only the holder is at hand. A recycled holder must carry the current row's values.
        final DallalioHisto histo = histos.get(i);
        final int color = histo.getColor();
        final ResponseDallalio dallalioItem = histo.getResponseDallalio();
        viewHolder.setSinisterId(dallalioItem.getIdSinister());
        viewHolder.setCodeUgs(dallalioItem.getCodeUgs());
        viewHolder.setTrigrammeGest(dallalioItem.getTrigrammeGest());
        viewHolder.setResponseDallalio(dallalioItem);
        viewHolder.setIARDSinister(!histo.isIARDSinister());
        // set contract number
        final String contractTitle;
        // Title rule: the universes PJ, GS, GAV, RC and GL take the else branch and use the
        // upper-cased code. ATMATP uses the ts-mobile label, and any other universe is
        // lower-cased. Non-IARD entries outside ATMATP use the title that shows only the id.
        // Example: an IARD entry with universe "Auto" is formatted with "auto" and the grouped id,
        // while one with "RC" keeps "RC". All comparisons are case-sensitive.
        if (!"PJ".equals(dallalioItem.getSinisterUnivers()) &&
                !"GS".equals(dallalioItem.getSinisterUnivers()) &&
                !"GAV".equals(dallalioItem.getSinisterUnivers()) &&
                !"RC".equals(dallalioItem.getSinisterUnivers()) &&
                !"GL".equals(dallalioItem.getSinisterUnivers())) {
            // ts-mobile type
            if ("ATMATP".equals(dallalioItem.getSinisterUnivers())) {
                contractTitle = String.format(context.getResources().getString(R.string.item_dallalio_histo_contract_pj_text),
                        context.getResources().getString(R.string.universe_ts_mobile),
                        AppHelpers.formatGroupedNumber(dallalioItem.getIdSinister()));
            } else {
                if (histo.isIARDSinister()) {
                    contractTitle = String.format(context.getResources().getString(R.string.item_dallalio_histo_contract_pj_text),
                            dallalioItem.getSinisterUnivers().toLowerCase(),
                            AppHelpers.formatGroupedNumber(dallalioItem.getIdSinister()));
                } else {
                    contractTitle = String.format(context.getResources().getString(R.string.universe_sinister_list_sinister_pj_title),
                            AppHelpers.formatGroupedNumber(dallalioItem.getIdSinister()));
                }
            }
        } else {
            if (histo.isIARDSinister()) {
                contractTitle = String.format(context.getResources().getString(R.string.item_dallalio_histo_contract_pj_text),
                        dallalioItem.getSinisterUnivers().toUpperCase(),
                        AppHelpers.formatGroupedNumber(dallalioItem.getIdSinister()));
            } else {
                contractTitle = String.format(context.getResources().getString(R.string.universe_sinister_list_sinister_pj_title),
                        AppHelpers.formatGroupedNumber(dallalioItem.getIdSinister()));
            }
        }
        viewHolder.setContractNumber(contractTitle);
        // set contract color
        viewHolder.setContractNumberColor(color);
        // When hidden, both the label and its click target sendDocTopView go GONE, so the row has
        // nothing to tap.
        if(!shouldShowSendAction(histo)) {
            viewHolder.setSendDocVisibility(View.GONE);
        } else {
            // set the access button visibility and color
            if(canAccessTimeline(dallalioItem)) {
                // Only a Habitation claim with timeline access gets the timeline text and icon.
                // Other rows get the sending label, without an icon, as the layout has it.
                viewHolder.setSendDocText(context.getResources().getString(R.string.item_dallalio_histo_access_timeline));
                viewHolder.setSendDocIcon(R.drawable.ic_suivi_white);
            } else {
                viewHolder.setSendDocText(context.getResources().getString(R.string.bind_send_document));
                // Passing 0 removes any left icon that a recycled holder still shows from an
                // earlier timeline row.
                viewHolder.setSendDocIcon(0);
            }
            viewHolder.setSendDocVisibility(View.VISIBLE);
            // The background is only recoloured when the button is shown.
            viewHolder.setSendDocBackground(color);
        }
        // set the date
        final String date = String.format(context.getResources().getString(R.string.item_dallalio_histo_date_text),
                dallalioItem.getFormattedDate());
        viewHolder.setDate(date);
        // info list
        final SessionManager sessionManager = SessionManager.getInstance();
        final AcceuilModel acceuilModel = sessionManager.getHomeModel();
        // Non-IARD entries show the handler text and a phone number to call. IARD entries hide the
        // call row and take the info text from the session contract whose getIdElCnt equals the
        // entry's contract number.
        if (!histo.isIARDSinister()) {
            final String infoText = String.format(context.getString(R.string.item_dallalio_histo_contract_pj_gestionnaire),
                    dallalioItem.getHistoGestText());
            viewHolder.setInfoText(infoText);
            viewHolder.showGestionnaireCall(StringUtilsKt.formatPhoneNumber(dallalioItem.getNoTelGest()), color);
        } else {
            viewHolder.hideGestionnaireCall();
            if (acceuilModel != null) {
                // Every matching contract overwrites the text, so the last match wins. When none
                // matches, or acceuilModel is null, setInfoText is not called in this branch.
                for (Contract contractAgricole : acceuilModel.getListContracts()) {
                    if (contractAgricole.getIdElCnt().equals(histo.getResponseDallalio().getContractNumber())) {
                        viewHolder.setInfoText(contractAgricole.getInfosBien());
                    }
                }
            }
        }
        // Check allowed universe
        if (dallalioItem.getSinisterDocUpLoad().isEmpty() || !canUploadDocuments(histo) || histo.shouldDisplayInClosDallalio()) {
            viewHolder.setDocArrowVisibility(View.GONE);
            viewHolder.setDocsVisibility(View.GONE);
            viewHolder.dallalioDocLayout.collapse(false);
        } else {
            // Set indicating copy
            // Sets & sort the docs
            final int docsSize = dallalioItem.getSinisterDocUpLoad().size();
            final String docsText = String.format(context.getString(R.string.item_dallalio_histo_documents_text_multiple),
                    String.valueOf(docsSize));
            viewHolder.setDocsText(docsText);
            viewHolder.setDocArrowVisibility(View.VISIBLE);
            viewHolder.setDocsVisibility(View.VISIBLE);
            viewHolder.setDocsColor(color);
            viewHolder.setDocArrowTint(color);
            // Set up recycler
            viewHolder.setupDocuments(new LinearLayoutManager(context), dallalioItem.getSinisterDocUpLoad());
        }
        // divider
        if (i == getItemCount() - 1) {
            // Remove divider from last cell
            viewHolder.setDividerVisibility(View.GONE);
        } else {
            // Set appropriate color to divider
            viewHolder.setDividerVisibility(View.VISIBLE);
            viewHolder.setDividerColor(color);
        }
    }

    // Checks if dossier has timeline access
    private boolean canAccessTimeline(final ResponseDallalio dallalio) {
        // Case-sensitive match on the item's own universe. Both conditions are needed, so a
        // Habitation entry without the flag still takes the send-document path.
        return "Habitation".equals(dallalio.getSinisterUnivers()) &&
                dallalio.getHasTimelineAccess();
    }

    // Checks if the universe can upload attached documents to a dallalio
    private boolean canUploadDocuments(final DallalioHisto dallalioHisto) {
        // Uses the adapter-wide universe for the GL and GAV check but the item's response for
        // timeline access. Rows that open the timeline never list documents.
        return !"GL".equals(universe) &&
                !"GAV".equals(universe) &&
                !canAccessTimeline(dallalioHisto.getResponseDallalio());
    }

    /**
     * Conditions to decide whether the button (send / access timeline) should be shown
     * Which is if the universe is not GL or GAV and if the sinister is open or has timeline access
     */
    private boolean shouldShowSendAction(final DallalioHisto dallalioHisto) {
        // Example: in any adapter universe except GL or GAV, an open entry always shows the
        // button, while a closed one shows it only for Habitation with timeline access.
        return (!"GL".equals(universe) &&
                !"GAV".equals(universe) &&
                (!dallalioHisto.shouldDisplayInClosDallalio() || canAccessTimeline(dallalioHisto.getResponseDallalio())));
    }

    /**
     * Non-static inner class, so its click handlers can reach the adapter's canAccessTimeline,
     * universe and listener. It also listens to its own ExpandableLayout to turn the arrow.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {

        @BindView(R.id.dallalioContractNumber)
        protected TextView dallalioContractNumber;

        @BindView(R.id.dallalioDate)
        protected TextView dallalioDate;

        @BindView(R.id.dallalioInfo)
        protected TextView dallalioInfo;

        @BindView(R.id.dallalioSendDoc)
        protected RobotoTextView dallalioSendDoc;

        @BindView(R.id.sendDocTopView)
        protected View sendDocTopView;

        @BindView(R.id.dallalioDocs)
        protected TextView dallalioDocs;

        @BindView(R.id.dallalioDocLayout)
        protected ExpandableLayout dallalioDocLayout;

        @BindView(R.id.sinisteDocRV)
        protected RecyclerView sinisteDocRV;

        @BindView(R.id.itemDividerLine)
        protected View itemDividerLine;

        @BindView(R.id.docArrow)
        protected ImageView docArrow;

        @BindView(R.id.layout_num_gestionnaire)
        protected LinearLayout layoutGestionnaireInfo;

        @BindView(R.id.gestionnaire_call_iv)
        protected ImageView gestionnaireCallIv;

        @BindView(R.id.gestionnaire_call_tv)
        protected RobotoTextView gestionnaireCallTv;

        /**
         * Set from the adapter's context in onCreateViewHolder and used for resources and for
         * starting screens.
         */
        private Context context;
        /**
         * This field and the four below it are written by onBindViewHolder on every bind and read
         * only when handleSendDoc runs.
         */
        private String sinisterId;
        private String codeUgs;
        private String trigrammeGest;
        private ResponseDallalio responseDallalio;
        private boolean isIARD;

        public ViewHolder(Context context, View views) {
            super(views);
            // ButterKnife.bind fills the @BindView fields, so it must come before initViews, which
            // uses them.
            ButterKnife.bind(this, views);
            this.context = context;
            this.initViews();
        }

        // Update assets helpers

        private void setSinisterId(final String sinisterId) {
            this.sinisterId = sinisterId;
        }

        private void setContractNumberColor(int color) {
            // color is a resource id, so passing a raw ARGB value would fail the resource lookup.
            this.dallalioContractNumber.setTextColor(context.getResources().getColor(color));
        }

        private void setContractNumber(String contractNumber) {
            this.dallalioContractNumber.setText(contractNumber);
        }

        private void setDate(String date) {
            this.dallalioDate.setText(date);
        }

        private void setInfoText(String text) {
            this.dallalioInfo.setText(text);
        }

        private void setSendDocBackground(int color) {
            this.dallalioSendDoc.setBackgroundColor(context.getResources().getColor(color));
        }

        private void setSendDocText(String text) {
            this.dallalioSendDoc.setText(text);
        }

        /**
         * sendDocTopView is the actual click target over the label, so both switch together.
         */
        private void setSendDocVisibility(int visibility) {
            this.dallalioSendDoc.setVisibility(visibility);
            this.sendDocTopView.setVisibility(visibility);
        }

        private void setDocsText(String text) {
            this.dallalioDocs.setText(text);
        }

        private void setDocsColor(int color) {
            this.dallalioDocs.setTextColor(context.getResources().getColor(color));
        }

        private void setDocsVisibility(int visibility) {
            this.dallalioDocs.setVisibility(visibility);
        }

        /**
         * A new DocDallalioHistoAdapter is built on each bind, so a recycled row does not keep the
         * previous claim's documents.
         */
        private void setupDocuments(LinearLayoutManager layoutManager, List<DocUpLoaded> documents) {
            sinisteDocRV.setLayoutManager(layoutManager);
            // Sorts the docs
            DocumentSorter.sortByCreationDateDesc(documents);
            DocDallalioHistoAdapter docDallalioAdapter = new DocDallalioHistoAdapter(context, documents, false);
            sinisteDocRV.setAdapter(docDallalioAdapter);
            // Nested scrolling is off, so the document list does not scroll on its own inside the
            // outer list.
            ViewCompat.setNestedScrollingEnabled(sinisteDocRV, false);
            // Size is not fixed because the document list differs from row to row.
            sinisteDocRV.setHasFixedSize(false);
        }

        private void setDocArrowVisibility(int visibility) {
            this.docArrow.setVisibility(visibility);
        }

        private void setDividerVisibility(int visibility) {
            this.itemDividerLine.setVisibility(visibility);
        }

        // Config

        private void initViews() {
            // Underline the text in the indicating copy
            this.dallalioDocs.setPaintFlags(this.dallalioDocs.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Registering this holder lets onExpansionUpdate turn the arrow on every state change.
            this.dallalioDocLayout.setOnExpansionUpdateListener(this);
            // Duration 0 makes expand and collapse switch at once, with no animation.
            this.dallalioDocLayout.setDuration(0);
        }

        private void setDividerColor(int dividerColor) {
            this.itemDividerLine.setBackgroundColor(context.getResources().getColor(dividerColor));
        }

        private void setDocArrowTint(int arrowColor) {
            androidx.core.widget.ImageViewCompat.setImageTintList(this.docArrow,
                    ColorStateList.valueOf(ContextCompat.getColor(context, arrowColor)));
        }

        @Override
        public void onExpansionUpdate(float v, int state) {
            // State 0 or 1 gives setArrowExpanded(true), which is rotation 0; any other state
            // gives rotation 180.
            setArrowExpanded(state == 0 || state == 1);
            // The parent check skips scrolling while the row is detached. Otherwise the outer list
            // scrolls so this row stays in view after its panel changes size.
            if (itemView.getParent() instanceof RecyclerView) {
                ((RecyclerView) itemView.getParent()).scrollToPosition(getLayoutPosition());
            }
        }

        @OnClick({R.id.docArrow, R.id.dallalioDocs})
        public void handleExpansion() {
            // Toggles the panel; the listener registered in initViews then updates the arrow.
            if (dallalioDocLayout.isExpanded()) {
                // close
                dallalioDocLayout.collapse();
            } else {
                // open
                dallalioDocLayout.expand();
            }
        }

        private void setArrowExpanded(boolean expanded) {
            // true gives 0 degrees and false gives 180.
            float expandCurrentState = expanded ? 0 : 180;
            setArrowRotation(expandCurrentState);
        }

        private void setArrowRotation(float rotate) {
            // A new matrix on each call makes the rotation absolute rather than added to the
            // previous one.
            Matrix matrix = new Matrix();
            // setImageMatrix only takes effect with the MATRIX scale type.
            docArrow.setScaleType(ImageView.ScaleType.MATRIX);
            // The pivot is the drawable's centre, computed with integer division. Example: bounds
            // of 24 by 24 give a pivot of (12, 12).
            matrix.postRotate(rotate, docArrow.getDrawable().getBounds().width() / 2, docArrow.getDrawable().getBounds().height() / 2);
            docArrow.setImageMatrix(matrix);
        }

        /**
         * Reads the dallalio, ids and isIARD stored by the last bind. A Habitation claim with
         * timeline access opens the timeline; anything else opens the receipt sender with the
         * adapter-wide universe.
         */
        @OnClick(R.id.sendDocTopView)
        protected void handleSendDoc() {
            // send/access button
            if (DallalioHistoAdapter.this.canAccessTimeline(responseDallalio)) {
                // show timeline page
                TimelineActivity.Companion.start(context, sinisterId, codeUgs, trigrammeGest, false);
            } else {
                // send doc
                SendReceipts.start(context, universe, sinisterId, false, isIARD, JustificatifReceiver.Fenmeria.INSTANCE);
            }
        }

        @OnClick({R.id.gestionnaire_call_tv, R.id.gestionnaire_call_iv})
        protected void onCallClick() {
            // The number is read back from gestionnaireCallTv, so it is the text set by
            // showGestionnaireCall, not the raw value from getNoTelGest.
            if (listener != null) {
                listener.callPhoneNumber(gestionnaireCallTv.getText().toString());
            }
        }

        public void setSendDocIcon(int icon) {
            // icon is a drawable resource id placed at the left edge; 0 means no icon.
            dallalioSendDoc.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }

        public void setResponseDallalio(ResponseDallalio responseDallalio) {
            this.responseDallalio = responseDallalio;
        }

        public void setIARDSinister(boolean IARDSinister) {
            isIARD = IARDSinister;
        }

        public void setCodeUgs(String codeUgs) {
            this.codeUgs = codeUgs;
        }

        public void setTrigrammeGest(String trigrammeGest) {
            this.trigrammeGest = trigrammeGest;
        }

        public void showGestionnaireCall(String formattedNumber, int color) {
            // Makes the row visible again after an earlier hideGestionnaireCall on a recycled
            // holder. Text and icon take the same colour resource.
            layoutGestionnaireInfo.setVisibility(View.VISIBLE);
            gestionnaireCallTv.setText(StringUtilsKt.underline(formattedNumber));
            gestionnaireCallTv.setTextColor(context.getResources().getColor(color));
            Drawable drawable = DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jp_appeler),
                    ContextCompat.getColor(context, color));
            gestionnaireCallIv.setImageDrawable(drawable);
        }

        public void hideGestionnaireCall() {
            // GONE removes the whole row, number and icon, from the layout.
            layoutGestionnaireInfo.setVisibility(View.GONE);
        }
    }
}
