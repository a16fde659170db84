/*
 * Binds one procedure to a RecyclerView row. Factory.create inflates the item binding.
 * bindProcedure colors the row from the procedure's ProcedureStatus, which supplies a background,
 * a dark and a light color. It also fills in the type and the formatted open and closed dates, and
 * chooses which status indicator to show. Every visibility it touches is set on each call, so a
 * recycled row keeps none from an earlier procedure.
 */
package procedure;

import app.binding.ProcedureItemBinding;
import app.procedure.model.ProcedureEntity;
import app.procedure.model.ProcedureStatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ProcedureViewHolder extends RecyclerView.ViewHolder {
    private final ProcedureItemBinding binding;

    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final ProcedureViewHolder create(ViewGroup parent) {
            // attachToParent is false because the RecyclerView adds the row itself.
            ProcedureItemBinding itemBinding = ProcedureItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new ProcedureViewHolder(itemBinding);
        }
    }

    private ProcedureViewHolder(ProcedureItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindProcedure(ProcedureEntity procedure) {
        ProcedureItemBinding views = this.binding;
        // The row background comes from the status, so it is replaced on every bind.
        views.getRoot().setBackgroundResource(procedure.getStatus().getBackgroundColor());
        TextView textView = views.procedureTypeTv;
        textView.setText(procedure.getType());
        textView.setTextColor(ContextCompat.getColor(views.getRoot().getContext(), procedure.getStatus().getDarkColor()));
        RobotoTextView openDateTv = views.procedureOpenDateTv;
        String openDatePattern = openDateTv.getContext().getString(R.string.sante_monitoring_procedures_date);
        // The open date fills the single placeholder of the string resource pattern. The text is
        // set even when the date is empty; the next line hides the view in that case.
        String openDateText = String.format(openDatePattern, Arrays.copyOf(new Object[]{procedure.getOpenDate()}, 1));
        openDateTv.setText(openDateText);
        openDateTv.setVisibility(procedure.getOpenDate().length() > 0 ? View.VISIBLE : View.GONE);
        RobotoTextView closedDateTv = views.procedureClosedDateTv;
        String closedDatePattern = views.getRoot().getContext().getString(R.string.sante_monitoring_procedures_processed_date);
        String closedDateText = String.format(closedDatePattern, Arrays.copyOf(new Object[]{procedure.getClosedDate()}, 1));
        closedDateTv.setText(closedDateText);
        closedDateTv.setTextColor(ContextCompat.getColor(views.getRoot().getContext(), procedure.getStatus().getDarkColor()));
        // The closed date shows only when it is non-empty and the status is not Blue, so a Blue
        // procedure with a closed date still hides it.
        closedDateTv.setVisibility(procedure.getClosedDate().length() > 0 && !Intrinsics.areEqual(procedure.getStatus(), ProcedureStatus.BlueStatus.INSTANCE) ? View.VISIBLE : View.GONE);
        // Only Blue and Green show the status text or icon. Any other status hides both, so a
        // recycled row keeps nothing from a previous bind.
        ProcedureStatus procedureStatus = procedure.getStatus();
        if (Intrinsics.areEqual(procedureStatus, ProcedureStatus.BlueStatus.INSTANCE)) {
            RobotoTextView statusTv = views.procedureStatusTv;
            statusTv.setVisibility(View.VISIBLE);
            // Blue shows the waiting label in the status's light color and hides the icon.
            statusTv.setText(statusTv.getContext().getText(R.string.sante_monitoring_procedures_waiting));
            statusTv.setTextColor(ContextCompat.getColor(statusTv.getContext(), procedure.getStatus().getLightColor()));
            View statusIv = views.procedureStatusIv;
            statusIv.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(procedureStatus, ProcedureStatus.GreenStatus.INSTANCE)) {
            View statusTv = views.procedureStatusTv;
            // Green shows only the icon.
            statusTv.setVisibility(View.GONE);
            View statusIv = views.procedureStatusIv;
            statusIv.setVisibility(View.VISIBLE);
        } else {
            views.procedureStatusTv.setVisibility(View.GONE);
            views.procedureStatusIv.setVisibility(View.GONE);
        }
    }

}
