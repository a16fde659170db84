package contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.ViewModel;

import app.review.ReviewSource;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.List;

/**
 * Model of the contact form: the subjects offered for a review trigger, the device lines shown
 * on the form, and the e-mail intent that sends the message to support.
 */
public final class ContactEmailBuilder extends ViewModel {

    /** Text of the spinner row shown before any subject is picked. */
    public String getSubjectHint(Context context) {
        return context.getString(R.string.contact_form_subject_hint);
    }

    /**
     * Subjects of the trigger whose label is triggerSource; an unknown label gets the manual
     * trigger's subjects.
     */
    public List<String> getContactSubjects(Context context, String triggerSource) {
        ReviewSource source = ReviewSource.Companion.fromSource(triggerSource);
        if (source == null) {
            source = ReviewSource.MANUAL;
        }
        return source.contactFormSubjects(context);
    }

    /** Maker and model of the device, e.g. "Google Pixel 7". */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && !model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return manufacturer + " " + model;
        }
        return model;
    }

    /** Android release and API level, e.g. "Android 14 (API 34)". */
    public String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * E-mail to support with the subject, the sender's names (login flow only), the application,
     * the device lines and the message. Returns null when no e-mail app can take it.
     */
    public Intent buildSupportIntent(Context context, String message, boolean isFromLogin, String subject,
                                     String nom, String prenom, String application) {
        StringBuilder body = new StringBuilder();
        if (isFromLogin) {
            body.append(context.getString(R.string.contact_form_nom)).append(" : ").append(nom).append('\n');
            body.append(context.getString(R.string.contact_form_prenom)).append(" : ").append(prenom).append('\n');
        }
        body.append(context.getString(R.string.contact_form_application)).append(" : ").append(application).append('\n');
        body.append(context.getString(R.string.contact_form_phone)).append(" : ").append(getDeviceName()).append('\n');
        body.append(context.getString(R.string.contact_form_os)).append(" : ").append(getAndroidVersion()).append("\n\n");
        body.append(message);

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.contact_form_support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
