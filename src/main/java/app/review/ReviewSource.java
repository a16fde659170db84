/*
 * Lists the places a review can be started from. Each constant carries a fixed source text, which
 * ReviewDialog sends with the rating and maybeShowReview compares. Each constant also builds, from
 * string resources, the contact form subjects offered for that source. UPLOAD, ATTESTATION and
 * SANTE_5 share the single default subject from the Companion, while the others list their own.
 * fromSource maps a source text back to its constant.
 */
package app.review;

import android.content.Context;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.List;

public enum ReviewSource {
    /**
     * Six subjects, in the resource order 2, 4, 9, 5, 6, 10. The returned list keeps exactly this
     * order.
     */
    MANUAL("Déclenchement manuel") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            String subject2 = context.getString(R.string.contact_form_subject_2);
            String subject4 = context.getString(R.string.contact_form_subject_4);
            String subject9 = context.getString(R.string.contact_form_subject_9);
            String subject5 = context.getString(R.string.contact_form_subject_5);
            String subject6 = context.getString(R.string.contact_form_subject_6);
            String subject10 = context.getString(R.string.contact_form_subject_10);
            return kotlin.collections.CollectionsKt.listOf(new String[]{subject2, subject4, subject9, subject5, subject6, subject10});
        }
    },
    /**
     * Uses the shared default list, which holds only the contact_form_subject_8 text.
     */
    UPLOAD("Upload de justificatif avec succès") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            return Companion.subjectsFor(Companion, context);
        }
    },
    ATTESTATION("Téléchargement d'une attestation") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            return Companion.subjectsFor(Companion, context);
        }
    },
    SANTE_5("Univers Santé") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            return Companion.subjectsFor(Companion, context);
        }
    },
    REFUND("Consultation des remboursements") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            String subject = context.getString(R.string.contact_form_subject_review_refund_1);
            return kotlin.collections.CollectionsKt.listOf(subject);
        }
    },
    CARD_TP("Carte TP") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            String subject1 = context.getString(R.string.contact_form_subject_review_card_tp_1);
            String subject2 = context.getString(R.string.contact_form_subject_review_card_tp_2);
            String subject3 = context.getString(R.string.contact_form_subject_review_card_tp_3);
            return kotlin.collections.CollectionsKt.listOf(new String[]{subject1, subject2, subject3});
        }
    },
    LOCATION("Géolocalisation d'un professionnel de santé") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            String subject1 = context.getString(R.string.contact_form_subject_review_location_1);
            String subject2 = context.getString(R.string.contact_form_subject_review_location_2);
            String subject3 = context.getString(R.string.contact_form_subject_review_location_3);
            return kotlin.collections.CollectionsKt.listOf(new String[]{subject1, subject2, subject3});
        }
    },
    ESTIMATE("Estimateur de RAC") {
        @Override
        public List<String> contactFormSubjects(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            String subject1 = context.getString(R.string.contact_form_subject_review_estimate_1);
            String subject2 = context.getString(R.string.contact_form_subject_review_estimate_2);
            String subject3 = context.getString(R.string.contact_form_subject_review_estimate_3);
            String subject4 = context.getString(R.string.contact_form_subject_review_estimate_4);
            return kotlin.collections.CollectionsKt.listOf(new String[]{subject1, subject2, subject3, subject4});
        }
    };

    /**
     * ReviewDialog stores this text as dialogSource, and fromSource and maybeShowReview match on
     * it exactly. Changing it changes both what is sent and what is matched.
     */
    private final String source;
    public static final Companion Companion = new Companion();

    private ReviewSource(String source) {
        this.source = source;
    }

    /**
     * Every constant overrides this. The texts are read through the given context, so they follow
     * that context's resources.
     */
    public abstract List<String> contactFormSubjects(Context context);

    public final String getSource() {
        return this.source;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Static helper that the constants call with the Companion instance. It only forwards to
         * defaultSubjects.
         */
        public static final List<String> subjectsFor(Companion companion, Context context) {
            return companion.defaultSubjects(context);
        }

        private List<String> defaultSubjects(Context context) {
            // Builds a new one-element list on each call.
            String string = context.getString(R.string.contact_form_subject_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.contact_form_subject_8)");
            return kotlin.collections.CollectionsKt.listOf(string);
        }

        /**
         * Scans the constants in declaration order and returns the first whose source text equals
         * the argument exactly, or null when none does. For example, "Carte TP" gives CARD_TP and
         * "carte tp" gives null.
         */
        public final ReviewSource fromSource(String source) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
            ReviewSource result = null;
            for (ReviewSource entry : ReviewSource.values()) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(source, entry.getSource())) continue;
                result = entry;
                break;
            }
            return result;
        }
    }
}
