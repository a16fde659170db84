/*
 * Fragment counterpart of the activity call helper. It runs the same demo-account and
 * opening-hours checks, but it takes its context from the fragment and attaches the closed-hours
 * dialog to the child fragment manager.
 */
package app.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dialogs.PjHoursDialog;

import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.utils.SessionManager;

import org.jetbrains.annotations.NotNull;

public final class FragmentCallHelperKt {

    public static final void callPj(@NotNull Fragment fragment, @NotNull final String numberToCall) {
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
        if (ContractUtils.isDemoAccount(acceuilModel)) {
            // When the fragment has no context, the demo dialog is skipped, but the return still
            // stops the flow, so a demo account never reaches the dialer.
            Context context = fragment.getContext();
            if (context != null) {
                ContextExtensionsKt.showDemoCallDialog(context);
            }
            return;
        }

        HorairePJ horairesPJ = SessionManager.getInstance().getHorairePJ();
        if (PjHoursKt.isPjOpenNow(horairesPJ)) {
            // Dialing is skipped when the fragment has no context. The closed-hours branch does
            // not read the context.
            Context context = fragment.getContext();
            if (context != null) {
                ContextExtensionsKt.dialNumber(context, numberToCall);
            }
        } else {
            // We show a dialog to inform the user it's closed
            new PjHoursDialog().show(
                    fragment.getChildFragmentManager(),
                    "openHoursPj"
            );
        }
    }
}
