/*
 * Shows the claim-opening step of a claim timeline in a RecyclerView row. The factory inflates the
 * layout, the constructor wires the call actions on the manager's phone text and icon, and bind
 * fills the views from the strings built by TimelineEtapeDataMapper. A call first records a
 * tracking event and then, depending on the session's home model, either shows a demo dialog or
 * dials the number shown on screen. Calls depend on bind having run first, because the number is
 * read from the text view.
 */
package app.claim.timeline;

import app.binding.TimelineOuvertureDossierBinding;

import app.util.ContextExtensionsKt;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.RisqueHabitation;
import fr.fenmeria.welmevio.utils.DrawableUtils;

public final class TimelineEtapeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared entry point for building holders; its only method inflates the row layout.
     */
    public static final ViewHolderFactory factory = new ViewHolderFactory();

    private final TimelineOuvertureDossierBinding binding;
    private final TimelineEtapeDataMapper mapper;


    public static final class ViewHolderFactory {

        private ViewHolderFactory() {
        }

        public final TimelineEtapeViewHolder create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row view to the parent
            // itself.
            TimelineOuvertureDossierBinding binding = TimelineOuvertureDossierBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new TimelineEtapeViewHolder(binding);

        }
    }

    /**
     * Each holder gets its own mapper. Listeners and the icon tint are set once here, not in bind,
     * so a recycled holder does not add them again.
     */
    public TimelineEtapeViewHolder(TimelineOuvertureDossierBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        mapper = new TimelineEtapeDataMapper();

        final TimelineEtapeViewHolder holder = this;

        binding.numeroGestionnaireTv.setOnClickListener(view -> onCallClick(holder, view));
        // The existing paint flags are kept and the underline flag is added, so the number looks
        // like a link.
        binding.numeroGestionnaireTv.setPaintFlags(binding.numeroGestionnaireTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.numeroGestionnaireIv.setOnClickListener(view -> onCallIconClick(holder, view));
        binding.numeroGestionnaireIv.setImageDrawable(
                DrawableUtils.tintDrawable(
                        ContextCompat.getDrawable(binding.numeroGestionnaireIv.getContext(), R.drawable.ic_jp_appeler),
                        ContextCompat.getColor(binding.numeroGestionnaireIv.getContext(), R.color.univers_habitation_dark)
        ));
    }

    private static final void onCallClick(TimelineEtapeViewHolder this$0, View it) {
        this$0.callAdministrator();
    }

    private static final void onCallIconClick(TimelineEtapeViewHolder this$0, View it) {
        this$0.callAdministrator();
    }

    /**
     * Both the text and the icon lead here. The tracking event is sent before the branch, so it is
     * recorded even when only the demo dialog is shown.
     */
    private final void callAdministrator() {
        final TimelineOuvertureDossierBinding binding = this.binding;
        Context context = binding.getRoot().getContext();

        String gs_call_administrator = binding.getRoot().getContext().getString(R.string.zentatix_event_key_clic);

        String gs_call_administrator2 = binding.getRoot().getContext().getString(R.string.zentatix_label_key_habitation_timeline_call_administrator);

        String gs_call_administrator3 = binding.getRoot().getContext().getString(R.string.zentatix_chapter1_key_file);

        String gs_call_administrator4 = binding.getRoot().getContext().getString(R.string.zentatix_chapter2_key_habitation);

        String gs_call_administrator5 = binding.getRoot().getContext().getString(R.string.zentatix_chapter3_key_follow);

        // The five values are read from string resources: an event key, a label key and three
        // chapter keys.
        ContextExtensionsKt.trackEvent(context, gs_call_administrator, gs_call_administrator2,
                gs_call_administrator3, gs_call_administrator4, gs_call_administrator5);

        if (this.mapper.isAcceuilModelInvalid()) {
            Context context2 = binding.getRoot().getContext();
            ContextExtensionsKt.showDemoCallDialog(context2);
        } else {
            Context context3 = binding.getRoot().getContext();
            // The number dialled is the formatted text on screen, so it only matches the file
            // after bind has set it.
            ContextExtensionsKt.dialNumber(context3, binding.numeroGestionnaireTv.getText().toString());
        }

    }

    /**
     * Returns without changing anything when the home, the file or its contact list is missing, so
     * the views keep what they showed before.
     */
    public final void bind(Etape etape, DossierDallalio dossierDallalio, RisqueHabitation risqueHabitation) {
        if ((risqueHabitation == null) || (dossierDallalio == null) || dossierDallalio.getListeContacts() == null) {
            return;
        }

        final TimelineOuvertureDossierBinding binding = this.binding;
        final TimelineEtapeOuvertureDossierUiData uiData =
                this.mapper.buildUiData(etape, dossierDallalio, risqueHabitation,
                        binding.getRoot().getContext());

        binding.yourContractTitleTv.setText(uiData.getLibelleEtape());
        binding.yourContractNumberTv.setText(uiData.getNumeroContrat());
        binding.adresseBodyTv.setText(uiData.getAdresseComplete());
        binding.typeResidenceTv.setText(uiData.getResidence());
        binding.typeHabitationTv.setText(uiData.getTypeHabitation());
        binding.numeroDossierTv.setText(uiData.getNumeroDossier());
        binding.garantieTv.setText(uiData.getGarantie());
        binding.dateOuvertureTv.setText(uiData.getDateOuverture());
        binding.dateSurvenanceTv.setText(uiData.getDateSurvenance());

        final View dateClosedTv = binding.dateClosedTv;
        CharSequence dateclosed = uiData.getDateCloture();
        // The closing date is empty unless the file's status is "C", so for any other status this
        // line is hidden.
        dateClosedTv.setVisibility(!(dateclosed == null || dateclosed.length() == 0) ? View.VISIBLE : View.GONE);
        binding.dateClosedTv.setText(uiData.getDateCloture());

        binding.gestionnaireTv.setText(uiData.getGestionnaire());

        final View numeroGestionnaireTv = binding.numeroGestionnaireTv;
        CharSequence numeroGestionnaire = uiData.getNumeroGestionnaire();
        // hide the phone number when it is empty
        final boolean conditionPhoneNumber = numeroGestionnaire == null || numeroGestionnaire.length() == 0;
        numeroGestionnaireTv.setVisibility(conditionPhoneNumber ? View.GONE : View.VISIBLE);

        binding.numeroGestionnaireTv.setText(uiData.getNumeroGestionnaire());

        // The address may be null, and setText then leaves the view with no text.
        binding.adresseUgsTv.setText(uiData.getAdresseGestionnaire());
    }
}
