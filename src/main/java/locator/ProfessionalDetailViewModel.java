/*
 * Exposes display strings for one professional, chosen by index from the repository's list.
 * selectProfessional must run before any getter that reads the selection. Until then, each of
 * those getters calls Kotlin's throwUninitializedPropertyAccessException, which always throws, so
 * the null assignments after those calls are never reached. isDemoAccount does not use the
 * selection and reads the session singleton instead.
 */
package locator;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import professional.data.ProfessionalRepository;
import app.talvezo.model.AddressFormatter;
import app.talvezo.model.Professional;
import app.util.StringUtilsKt;

public final class ProfessionalDetailViewModel extends ViewModel {
    /**
     * Null until selectProfessional is called, and replaced on each later call.
     */
    private Professional professional;
    private final ProfessionalRepository dataHolder;

    public ProfessionalDetailViewModel(ProfessionalRepository talveZoUIDataDataHolder) {
        Intrinsics.checkNotNullParameter(talveZoUIDataDataHolder, "talveZoUIDataDataHolder");
        this.dataHolder = talveZoUIDataDataHolder;
    }

    public final String getDistanceText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The single-element array is spread as varargs, so the resource's first placeholder
        // receives the distance object.
        String string = context.getResources().getString(R.string.act_localize_pro_details_distance);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…ize_pro_details_distance)");
        Object[] objArr = new Object[1];
        Professional professional = this.professional;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        objArr[0] = professional.getDistance();
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public final String getFormattedName() {
        Professional professional = this.professional;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        return AddressFormatter.format(professional);
    }

    public final String getAddress() {
        Professional professional = this.professional;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        return professional.getAddress();
    }

    public final String getFullLocation() {
        Professional professional = this.professional;
        Professional professional2 = null;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        // Returns an empty string when either the city or the postal code is empty. Otherwise it
        // returns "postal/city", for example "75001" and "Paris" give "75001/Paris".
        if (professional.getCity().length() <= 0) {
            return "";
        }
        Professional professional3 = this.professional;
        if (professional3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional3 = null;
        }
        if (professional3.getPostalCode().length() <= 0) {
            return "";
        }
        Professional professional4 = this.professional;
        if (professional4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional4 = null;
        }
        String postalCode = professional4.getPostalCode();
        Professional professional5 = this.professional;
        if (professional5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
        } else {
            professional2 = professional5;
        }
        return postalCode + "/" + professional2.getCity();
    }

    public final String getCoordinates() {
        Professional professional = this.professional;
        Professional professional2 = null;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        double latitude = professional.getLocation().getLatitude();
        Professional professional3 = this.professional;
        if (professional3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
        } else {
            professional2 = professional3;
        }
        // The doubles are turned into text by Double.toString. For example, 48.85 and 2.35 give
        // "48.85,2.35", but a magnitude below 0.001 prints in scientific form, such as 1.0E-4.
        return latitude + "," + professional2.getLocation().getLongitude();
    }

    public final String getProfessionalName() {
        Professional professional = this.professional;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        return professional.getName();
    }

    public final void selectProfessional(int position) {
        // Indexes the repository's current list, so the position must match that list at the time
        // of the call.
        this.professional = this.dataHolder.getProfessionals().get(position);
    }

    public final Professional getProfessional() {
        Professional professional = this.professional;
        if (professional != null) {
            return professional;
        }
        Intrinsics.throwUninitializedPropertyAccessException("professional");
        return null;
    }

    public final String getPhone() {
        Professional professional = this.professional;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        String phone = professional.getPhone();
        // A null phone, or a null result from formatPhoneNumber, gives an empty string, so callers
        // never receive null.
        String formattedPhone = phone != null ? StringUtilsKt.formatPhoneNumber(phone) : null;
        return formattedPhone != null ? formattedPhone : "";
    }

    public final String getRequiredPhone() {
        Professional professional = this.professional;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        // Returns the raw, unformatted number. checkNotNull throws when it is null, so callers
        // should check hasPhone first.
        String phone = professional.getPhone();
        Intrinsics.checkNotNull(phone);
        return phone;
    }

    public final boolean isDemoAccount() {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        // True only when the demo flag equals "O" exactly. A missing person or a null flag gives
        // false.
        return personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo());
    }

    public final boolean hasPhone() {
        Professional professional = this.professional;
        if (professional == null) {
            Intrinsics.throwUninitializedPropertyAccessException("professional");
            professional = null;
        }
        CharSequence phone = professional.getPhone();
        // Both null and empty count as no phone, but a value made only of spaces still counts as a
        // phone.
        return !(phone == null || phone.length() == 0);
    }
}
