/*
 * Starts a phone call from an activity, gated by two checks on data held by SessionManager. A demo
 * account sees only the demo-call dialog and never dials. Otherwise, today's opening hours decide
 * between passing the number to the dialer and showing the opening-hours dialog.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import dialogs.PjHoursDialog;

import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.utils.SessionManager;

import org.jetbrains.annotations.NotNull;

public final class CallHelperKt {

    public static final void callPj(@NotNull FragmentActivity activity, @NotNull final String numberToCall) {
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
        if (ContractUtils.isDemoAccount(acceuilModel)) {
            ContextExtensionsKt.showDemoCallDialog(activity);
            return;
        }

        HorairePJ horairesPJ = SessionManager.getInstance().getHorairePJ();
        // The open check uses the device's current day and time. When closed, the dialog is
        // attached to the activity's fragment manager under the tag openHoursPj.
        if (PjHoursKt.isPjOpenNow(horairesPJ)) {
            ContextExtensionsKt.dialNumber(activity, numberToCall);
        } else {
            // We show a dialog to inform the user it's closed
            new PjHoursDialog().show(
                    activity.getSupportFragmentManager(),
                    "openHoursPj"
            );
        }
    }
}
