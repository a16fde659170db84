/*
 * Binds one sinister row in a RecyclerView list and handles taps inside it. The companion's create
 * inflates the row, and bind then runs a fixed series of private binders for title, date, the two
 * action buttons, the manager phone, the document arrow and panel, info lines, divider and garage
 * address. Each binder reads the same sinister record and its colour. Taps are sent out through
 * the nullable item listener given to bind, or go to trackClick, which may log an analytics event
 * and then toggles the expandable document panel. The holder also listens to that panel's
 * expansion to turn the arrow and scroll its row into view, and it listens to the address block's
 * geoloc and phone taps.
 */
package dallalio.adapter;

import app.binding.ItemDallalioUniversHistoBinding;
import app.sinister.model.SinisterRecord;
import app.ui.list.ItemAdapter;
import app.util.ContextExtensionsKt;
import app.util.ViewAnimations;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.adapter.DocDallalioHistoAdapter;
import fr.fenmeria.welmevio.model.ws.DocUpLoaded;
import fr.fenmeria.welmevio.model.ws.InfosGarage;
import fr.fenmeria.welmevio.model.ws.InfosGarageKt;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.views.AddressBlocView;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The holder registers itself as the panel's expansion listener in bindDocuments and as the
 * address block's listener in bindAddress, so those callbacks land in onExpansionUpdate,
 * onGeolocClick and onPhoneClick below.
 */
public final class SinisterViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener, AddressBlocView.Listener {
    public static final Companion companion = new Companion(null);
    /**
     * View binding whose root is this holder's itemView; every binder reads its views and its
     * Context from it.
     */
    private final ItemDallalioUniversHistoBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates with the parent for layout params but without attaching, because RecyclerView
         * attaches the row itself.
         */
        public final SinisterViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            ItemDallalioUniversHistoBinding bindingInflate = ItemDallalioUniversHistoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(bindingInflate, "inflate(...)");
            return new SinisterViewHolder(bindingInflate, null);
        }
    }

    private SinisterViewHolder(ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding) {
        super(itemDallalioUniversHistoBinding.getRoot());
        this.binding = itemDallalioUniversHistoBinding;
    }

    /**
     * Public route for the companion to reach the private constructor; the marker argument is
     * ignored.
     */
    public SinisterViewHolder(ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding, DefaultConstructorMarker defaultConstructorMarker) {
        this(itemDallalioUniversHistoBinding);
    }

    /**
     * Maps a universe name to the analytics chapter-2 key. The car case is matched against a
     * string resource, while "Habitation" and "GAV" are matched as literals. For example, "GAV"
     * yields the life-accident key, and any other name, or null, yields "", which trackClick reads
     * as "do not track".
     */
    private final String chapterKeyFor(String str) {
        if (Intrinsics.areEqual(str, this.binding.getRoot().getContext().getString(R.string.zentatix_type_car))) {
            String string = this.binding.getRoot().getContext().getString(R.string.zentatix_chapter2_key_car);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        if (Intrinsics.areEqual(str, "Habitation")) {
            String string2 = this.binding.getRoot().getContext().getString(R.string.zentatix_chapter2_key_habitation);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        }
        if (!Intrinsics.areEqual(str, "GAV")) {
            return "";
        }
        String string3 = this.binding.getRoot().getContext().getString(R.string.zentatix_chapter2_key_life_accident);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        return string3;
    }

    /**
     * Puts the list size into the multiple-documents string as its only argument; for example,
     * three uploaded docs fill the placeholder with 3, and an empty list gives 0.
     */
    private final String documentsText(Context context, List<? extends DocUpLoaded> list) {
        int size = list.size();
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.item_dallalio_histo_documents_text_multiple);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String strFormat = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        return strFormat;
    }

    /**
     * Picks between two title formats. A PJ sinister shows only the contract number, and any other
     * uses the universe name and the contract number.
     */
    private final String sinisterTitle(Context context, SinisterRecord.Sinister sinister) {
        String strFormat;
        if (sinister.isPj()) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = context.getString(R.string.universe_sinister_list_sinister_pj_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            strFormat = String.format(string, Arrays.copyOf(new Object[]{sinister.getContractNumber()}, 1));
        } else {
            StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
            String string2 = context.getString(R.string.universe_sinister_list_sinister_title);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // toUpperCase without a locale uses the device's default locale, so the casing of the
            // universe name follows that setting.
            String upperCase = sinister.getUniverseName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            strFormat = String.format(string2, Arrays.copyOf(new Object[]{upperCase, sinister.getContractNumber()}, 2));
        }
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        return strFormat;
    }

    /**
     * The target angle comes from the panel's current state: 180 when expanded and 0 when
     * collapsed. Calling this again in the same state therefore points the arrow the same way.
     */
    private final void rotateArrow() {
        float f = this.binding.sinisterDocLayout.isExpanded() ? 180.0f : 0.0f;
        ImageView imageView = this.binding.documentArrowIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "documentArrowIv");
        ViewAnimations.rotate(imageView, f);
    }

    /**
     * Shared handler for taps on the document arrow and on the documents text.
     */
    private final void trackClick(SinisterRecord.Sinister sinister) {
        String strChapterKeyFor = chapterKeyFor(sinister.getUniverseName());
        // An analytics event is sent only when the universe has a chapter key; the panel toggle
        // below runs either way, so untracked universes still open their documents.
        if (strChapterKeyFor.length() > 0) {
            Context context = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String string = this.binding.getRoot().getContext().getString(R.string.zentatix_event_key_clic);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.binding.getRoot().getContext().getString(R.string.zentatix_label_key_your_proofs);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = this.binding.getRoot().getContext().getString(R.string.zentatix_chapter1_key_sinister);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = this.binding.getRoot().getContext().getString(R.string.zentatix_chapter3_key_my_sinisters);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            // Arguments in order: click event key, "your proofs" label, sinister chapter-1 key,
            // the universe's chapter-2 key, then the "my sinisters" chapter-3 key.
            ContextExtensionsKt.trackEvent(context, string, string2, string3, strChapterKeyFor, string4);
        }
        this.binding.sinisterDocLayout.toggle();
    }

    private final void bindAddress(SinisterRecord.Sinister sinister) {
        AddressBlocView addressBlocView = this.binding.addressBlocView;
        // Listener is set before anything else, so address and phone taps route to this holder's
        // callbacks.
        addressBlocView.setListener(this);
        Intrinsics.checkNotNullExpressionValue(addressBlocView, "");
        // Hidden first so that a recycled row whose sinister has no garage info does not keep the
        // previous row's address block.
        addressBlocView.setVisibility(View.GONE);
        InfosGarage infosGarage = sinister.getInfosGarage();
        if (infosGarage != null) {
            // Even when garage info exists, the block is VISIBLE only when the universe name
            // equals "Auto". It is still bound with address, phone, geoloc and colour in either
            // case.
            addressBlocView.setVisibility(Intrinsics.areEqual(sinister.getUniverseName(), "Auto") ? 0 : 8);
            addressBlocView.bind(InfosGarageKt.getDisplayedAdresse(infosGarage), InfosGarageKt.getDisplayedPhoneNumber(infosGarage), InfosGarageKt.getGeolocAdresse(infosGarage), sinister.getColor());
        }
    }

    private final void bindDivider(SinisterRecord.Sinister sinister, boolean z) {
        View view = this.binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(view, "");
        view.setVisibility(z ? 0 : 8);
        view.setBackgroundColor(sinister.getColor());
    }

    /**
     * The arrow follows the same shouldDisplayDoc flag as the documents text, is tinted with the
     * sinister colour and routes taps to trackClick.
     */
    private final void bindDocumentArrow(SinisterRecord.Sinister sinister) {
        ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding = this.binding;
        ImageView imageView = itemDallalioUniversHistoBinding.documentArrowIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "documentArrowIv");
        imageView.setVisibility(sinister.getShouldDisplayDoc() ? 0 : 8);
        ImageViewCompat.setImageTintList(itemDallalioUniversHistoBinding.documentArrowIv, ColorStateList.valueOf(sinister.getColor()));
        itemDallalioUniversHistoBinding.documentArrowIv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SinisterViewHolder.bindDocumentArrow$lambda$4$lambda$3(SinisterViewHolder.this, sinister, view);
            }
        });
    }

    private static final void bindDocumentArrow$lambda$4$lambda$3(SinisterViewHolder sinisterViewHolder, SinisterRecord.Sinister sinister, View view) {
        Intrinsics.checkNotNullParameter(sinisterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(sinister, "$sinister");
        sinisterViewHolder.trackClick(sinister);
    }

    /**
     * Sets up the manager phone area. Both the number text and the call icon send the same phone
     * number to the listener.
     */
    private final void bindContactButtons(final SinisterRecord.Sinister sinister, final ItemAdapter.ItemListener itemListener) {
        ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding = this.binding;
        View view = itemDallalioUniversHistoBinding.numGestionnaireLayout;
        Intrinsics.checkNotNullExpressionValue(view, "numGestionnaireLayout");
        // The phone block shows only for sinisters without timeline access; with access it is
        // GONE.
        view.setVisibility(!sinister.getHasTimelineAccess() ? 0 : 8);
        itemDallalioUniversHistoBinding.gestionnaireCallTv.setText(sinister.getTelNumber());
        itemDallalioUniversHistoBinding.gestionnaireCallTv.setTextColor(sinister.getColor());
        // The call icon drawable is tinted with the sinister colour before it is set.
        itemDallalioUniversHistoBinding.gestionnaireCallIv.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getBinding().getRoot().getContext(), R.drawable.ic_jp_appeler), sinister.getColor()));
        itemDallalioUniversHistoBinding.gestionnaireCallTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SinisterViewHolder.bindContactButtons$lambda$7$lambda$5(itemListener, sinister, view2);
            }
        });
        itemDallalioUniversHistoBinding.gestionnaireCallIv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SinisterViewHolder.bindContactButtons$lambda$7$lambda$6(itemListener, sinister, view2);
            }
        });
    }

    /**
     * With a null listener the tap does nothing.
     */
    private static final void bindContactButtons$lambda$7$lambda$5(ItemAdapter.ItemListener itemListener, SinisterRecord.Sinister sinister, View view) {
        Intrinsics.checkNotNullParameter(sinister, "$sinister");
        if (itemListener != null) {
            itemListener.onLinkClick(sinister.getTelNumber());
        }
    }

    private static final void bindContactButtons$lambda$7$lambda$6(ItemAdapter.ItemListener itemListener, SinisterRecord.Sinister sinister, View view) {
        Intrinsics.checkNotNullParameter(sinister, "$sinister");
        if (itemListener != null) {
            itemListener.onLinkClick(sinister.getTelNumber());
        }
    }

    /**
     * The date resource is a format string filled with the open date as given by the record.
     */
    private final void bindDate(SinisterRecord.Sinister sinister) {
        ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding = this.binding;
        TextView textView = itemDallalioUniversHistoBinding.sinisterDateTv;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = itemDallalioUniversHistoBinding.getRoot().getContext().getString(R.string.item_dallalio_histo_date_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String strFormat = String.format(string, Arrays.copyOf(new Object[]{sinister.getOpenDate()}, 1));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        textView.setText(strFormat);
    }

    /**
     * Shows the documents text, its tap handler and the document list only when shouldDisplayDoc
     * is true; otherwise it only hides the text and collapses the panel.
     */
    private final void bindDocuments(SinisterRecord.Sinister sinister) {
        ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding = this.binding;
        TextView textView = itemDallalioUniversHistoBinding.sinisterDocTv;
        Intrinsics.checkNotNullExpressionValue(textView, "sinisterDocTv");
        textView.setVisibility(sinister.getShouldDisplayDoc() ? 0 : 8);
        if (sinister.getShouldDisplayDoc()) {
            itemDallalioUniversHistoBinding.sinisterDocTv.setTextColor(sinister.getColor());
            TextView textView2 = itemDallalioUniversHistoBinding.sinisterDocTv;
            Context context = getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView2.setText(documentsText(context, sinister.getUploadedDocs()));
            itemDallalioUniversHistoBinding.sinisterDocTv.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SinisterViewHolder.bindDocuments$lambda$9$lambda$8(SinisterViewHolder.this, sinister, view);
                }
            });
            // Registering this holder lets each expansion step of the panel drive rotateArrow and
            // the scroll in onExpansionUpdate.
            itemDallalioUniversHistoBinding.sinisterDocLayout.setOnExpansionUpdateListener(this);
            // A new adapter and layout manager are created on every bind, so the nested list
            // always reflects this sinister's uploaded docs.
            DocDallalioHistoAdapter docDallalioHistoAdapter = new DocDallalioHistoAdapter(getBinding().getRoot().getContext(), sinister.getUploadedDocs(), false);
            itemDallalioUniversHistoBinding.sinisterDocRv.setLayoutManager(new LinearLayoutManager(getBinding().getRoot().getContext()));
            itemDallalioUniversHistoBinding.sinisterDocRv.setAdapter(docDallalioHistoAdapter);
        } else {
            // Collapsing here stops a recycled row from showing a panel that an earlier sinister
            // left expanded.
            itemDallalioUniversHistoBinding.sinisterDocLayout.collapse(false);
        }
    }

    private static final void bindDocuments$lambda$9$lambda$8(SinisterViewHolder sinisterViewHolder, SinisterRecord.Sinister sinister, View view) {
        Intrinsics.checkNotNullParameter(sinisterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(sinister, "$sinister");
        sinisterViewHolder.trackClick(sinister);
    }

    /**
     * Each line is made visible only when its text is non-null and non-empty. Null or empty values
     * hide the views.
     */
    private final void bindContractInfo(SinisterRecord.Sinister sinister) {
        // Both info views are reset to GONE first because the holder is reused; only the checks
        // below turn them back on.
        this.binding.sinisterInfoGest.setVisibility(View.GONE);
        this.binding.sinisterInfo.setVisibility(View.GONE);
        CharSequence infosGest = sinister.getInfosGest();
        if (!(infosGest == null || infosGest.length() == 0)) {
            // The outer sinisterInfoGest view is made visible, while the formatted manager text
            // goes into the inner sinisterInfoGestTv.
            this.binding.sinisterInfoGest.setVisibility(View.VISIBLE);
            ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding = this.binding;
            TextView textView = itemDallalioUniversHistoBinding.sinisterInfoGestTv;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = itemDallalioUniversHistoBinding.getRoot().getContext().getString(R.string.item_dallalio_histo_contract_pj_gestionnaire);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String strFormat = String.format(string, Arrays.copyOf(new Object[]{sinister.getInfosGest()}, 1));
            Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
            textView.setText(strFormat);
        }
        CharSequence infos = sinister.getInfos();
        if (infos == null || infos.length() == 0) {
            return;
        }
        this.binding.sinisterInfo.setVisibility(View.VISIBLE);
        this.binding.sinisterInfo.setText(sinister.getInfos());
    }

    /**
     * Left button visibility: VISIBLE (0) when send-doc applies; otherwise INVISIBLE (4) if the
     * timeline button is shown, keeping its space; otherwise GONE (8). For example,
     * shouldDisplaySendDoc false and hasTimelineAccess true gives 4 here and 0 on the right.
     */
    private final void bindLeftActions(final SinisterRecord.Sinister sinister, final ItemAdapter.ItemListener itemListener) {
        ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding = this.binding;
        int visibility = sinister.getShouldDisplaySendDoc() ? 0 : sinister.getHasTimelineAccess() ? 4 : 8;
        itemDallalioUniversHistoBinding.sinisterSendDocTv.setVisibility(visibility);
        itemDallalioUniversHistoBinding.sinisterSendDocTv.setBackgroundColor(sinister.getColor());
        itemDallalioUniversHistoBinding.sinisterSendTopView.setVisibility(visibility);
        // The tap target is the top view above the text, and it reports the whole sinister through
        // onItemClick.
        itemDallalioUniversHistoBinding.sinisterSendTopView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SinisterViewHolder.bindLeftActions$lambda$11$lambda$10(itemListener, sinister, view);
            }
        });
    }

    private static final void bindLeftActions$lambda$11$lambda$10(ItemAdapter.ItemListener itemListener, SinisterRecord.Sinister sinister, View view) {
        Intrinsics.checkNotNullParameter(sinister, "$sinister");
        if (itemListener != null) {
            itemListener.onItemClick(sinister);
        }
    }

    private final void bindTitle(SinisterRecord.Sinister sinister) {
        TextView textView = this.binding.sinisterTitleTv;
        Context context = getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setText(sinisterTitle(context, sinister));
        textView.setTextColor(sinister.getColor());
    }

    /**
     * Mirror of bindLeftActions: VISIBLE when timeline access applies, INVISIBLE when only
     * send-doc does, and GONE when neither does, so both false hides both buttons.
     */
    private final void bindRightActions(final SinisterRecord.Sinister sinister, final ItemAdapter.ItemListener itemListener) {
        ItemDallalioUniversHistoBinding itemDallalioUniversHistoBinding = this.binding;
        int visibility = sinister.getHasTimelineAccess() ? 0 : sinister.getShouldDisplaySendDoc() ? 4 : 8;
        itemDallalioUniversHistoBinding.sinisterTimelineTv.setVisibility(visibility);
        itemDallalioUniversHistoBinding.sinisterTimelineTv.setBackgroundColor(sinister.getColor());
        itemDallalioUniversHistoBinding.sinisterTimelineTopView.setVisibility(visibility);
        // The timeline top view reports the sinister through onDetailsClick; a null listener makes
        // the tap a no-op.
        itemDallalioUniversHistoBinding.sinisterTimelineTopView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SinisterViewHolder.bindRightActions$lambda$13$lambda$12(itemListener, sinister, view);
            }
        });
    }

    private static final void bindRightActions$lambda$13$lambda$12(ItemAdapter.ItemListener itemListener, SinisterRecord.Sinister sinister, View view) {
        Intrinsics.checkNotNullParameter(sinister, "$sinister");
        if (itemListener != null) {
            itemListener.onDetailsClick(sinister);
        }
    }

    /**
     * Exposes the row binding; the binders also use it to get the Context.
     */
    public final ItemDallalioUniversHistoBinding getBinding() {
        return this.binding;
    }

    /**
     * Ignores the fraction and state it receives. On every update it resets the arrow from the
     * panel's current state and asks the parent list to scroll this row's layout position into
     * view.
     */
    @Override // net.cachapa.expandablelayout.ExpandableLayout.OnExpansionUpdateListener
    public void onExpansionUpdate(float f, int i) {
        rotateArrow();
        // The parent is checked because the item view may not be inside a RecyclerView when an
        // update fires, and the cast would fail.
        if (this.itemView.getParent() instanceof RecyclerView) {
            ((RecyclerView) this.itemView.getParent()).scrollToPosition(getLayoutPosition());
        }
    }

    /**
     * Forwards the geoloc string from the address block to openMapLocation, with "0" passed for
     * both of the two arguments before it.
     */
    @Override // fr.fenmeria.welmevio.views.AddressBlocView.Listener
    public void onGeolocClick(String str) {
        Intrinsics.checkNotNullParameter(str, "geolocParams");
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ContextExtensionsKt.openMapLocation(context, "0", "0", str);
    }

    /**
     * Hands the tapped garage phone number to the dialNumberWithConfirm helper on the row's
     * Context.
     */
    @Override // fr.fenmeria.welmevio.views.AddressBlocView.Listener
    public void onPhoneClick(String str) {
        Intrinsics.checkNotNullParameter(str, "phoneNumber");
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ContextExtensionsKt.dialNumberWithConfirm(context, str);
    }

    /**
     * Fills every part of the row for one sinister. z shows or hides the bottom divider, and
     * itemListener may be null, in which case the action and phone taps do nothing.
     */
    public final void bind(SinisterRecord.Sinister sinister, boolean z, ItemAdapter.ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(sinister, "sinister");
        bindTitle(sinister);
        bindDate(sinister);
        bindLeftActions(sinister, itemListener);
        bindRightActions(sinister, itemListener);
        bindContactButtons(sinister, itemListener);
        bindDocumentArrow(sinister);
        bindDocuments(sinister);
        bindContractInfo(sinister);
        bindDivider(sinister, z);
        bindAddress(sinister);
    }
}
