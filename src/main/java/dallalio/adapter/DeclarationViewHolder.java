/*
 * Builds and fills one RecyclerView row for a declaration. The companion's create inflates the row
 * layout, and bind writes the contract title, opening date and optional info text, then shows or
 * hides a divider. The title and divider take the declaration's own colour.
 */
package dallalio.adapter;

import app.binding.DeclaUniversHistoItemBinding;
import app.sinister.model.SinisterRecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class DeclarationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Single factory instance, so callers can build holders with
     * DeclarationViewHolder.companion.create(parent) without reaching the private constructor.
     */
    public static final Companion companion = new Companion(null);
    private final DeclaUniversHistoItemBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DeclarationViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // The parent is passed so the row gets the right layout params, but attachToRoot is
            // false because RecyclerView adds the view itself.
            DeclaUniversHistoItemBinding bindingInflate = DeclaUniversHistoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(bindingInflate, "inflate(...)");
            return new DeclarationViewHolder(bindingInflate, null);
        }
    }

    private DeclarationViewHolder(DeclaUniversHistoItemBinding declaUniversHistoItemBinding) {
        super(declaUniversHistoItemBinding.getRoot());
        this.binding = declaUniversHistoItemBinding;
    }

    /**
     * Public entry that forwards to the private constructor; the marker argument is ignored and is
     * always passed as null by create.
     */
    public DeclarationViewHolder(DeclaUniversHistoItemBinding declaUniversHistoItemBinding, DefaultConstructorMarker defaultConstructorMarker) {
        this(declaUniversHistoItemBinding);
    }

    /**
     * z decides whether the divider below this row is shown, so the caller can hide it on a chosen
     * row.
     */
    public final void bind(SinisterRecord.Declaration declaration, boolean z) {
        Intrinsics.checkNotNullParameter(declaration, "declaration");
        DeclaUniversHistoItemBinding declaUniversHistoItemBinding = this.binding;
        TextView textView = declaUniversHistoItemBinding.declaTitleTv;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = declaUniversHistoItemBinding.getRoot().getContext().getString(R.string.universe_sinister_list_decla_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The title resource is a format string with one placeholder, filled with the contract
        // number.
        String strFormat = String.format(string, Arrays.copyOf(new Object[]{declaration.getContractNumber()}, 1));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        textView.setText(strFormat);
        declaUniversHistoItemBinding.declaTitleTv.setTextColor(declaration.getColor());
        TextView textView2 = declaUniversHistoItemBinding.declaOpenDateTv;
        String string2 = declaUniversHistoItemBinding.getRoot().getContext().getString(R.string.item_decla_histo_date_text);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String strFormat2 = String.format(string2, Arrays.copyOf(new Object[]{declaration.getOpenDate()}, 1));
        Intrinsics.checkNotNullExpressionValue(strFormat2, "format(...)");
        textView2.setText(strFormat2);
        TextView textView3 = declaUniversHistoItemBinding.declaInfoTv;
        Intrinsics.checkNotNullExpressionValue(textView3, "declaInfoTv");
        // The info line is VISIBLE (0) only when the info text has at least one character; an
        // empty string gives GONE (8), so the row collapses around it.
        textView3.setVisibility(declaration.getInfos().length() > 0 ? 0 : 8);
        declaUniversHistoItemBinding.declaInfoTv.setText(declaration.getInfos());
        View view = declaUniversHistoItemBinding.dividerView;
        Intrinsics.checkNotNullExpressionValue(view, "dividerView");
        // The divider is both toggled and recoloured on every bind, so a recycled row does not
        // keep the previous declaration's state.
        view.setVisibility(z ? 0 : 8);
        declaUniversHistoItemBinding.dividerView.setBackgroundColor(declaration.getColor());
    }
}
