/*
 * Turns the contact entries of one dossier into UI cell data for a contact list. buildContact
 * picks a cell type from the entry's runtime class and fills it from the entry's fields, Android
 * string resources and the address or phone format helpers. For an artisan, resolveStatus scans
 * the dossier's rubriques for the one holding a step assigned to that artisan and turns its label
 * into a status line. The context and dossier are fixed at construction and only read afterwards.
 */
package app.contact2;

import android.content.Context;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.Adresse;
import fr.fenmeria.welmevio.model.ws.AdresseExpertDarva;
import fr.fenmeria.welmevio.model.ws.Artisan;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.Expert;
import fr.fenmeria.welmevio.model.ws.ExpertDarva;
import fr.fenmeria.welmevio.model.ws.ExpertExtKt;
import fr.fenmeria.welmevio.model.ws.Gestionnaire;
import fr.fenmeria.welmevio.model.ws.Rubrique;
import fr.fenmeria.welmevio.model.ws.ServiceTravaux;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.address.AddressFormatKt;
import app.format.TravauxPhoneKt;
import app.ui.contact.ArtisanContactCellUiData;
import app.ui.contact.ContactCellUiData;
import app.ui.contact.ExpertContactCellUiData;
import app.ui.contact.GestionnaireContactCellUiData;
import app.ui.contact.ServiceTravauxContactCellUiData;
import claims.ContactEntry;

public final class ContactFactory {

    private final Context context;
    private final DossierDallalio dossier;

    /**
     * Both arguments are checked up front, so a null one fails here with an exception naming the
     * parameter rather than later inside buildContact.
     */
    public ContactFactory(Context context, DossierDallalio dossierDallalio) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dossierDallalio, "dossierDallalio");
        this.context = context;
        this.dossier = dossierDallalio;
    }

    // Finds the first rubrique holding a step of this artisan and maps its label to a status.
    private ArtisanStatus resolveStatus(Artisan artisan) {
        List<Rubrique> rubriques = this.dossier.getRubriques();
        // A dossier without rubriques yields no status, and the artisan cell then shows an empty
        // status line.
        if (rubriques == null) {
            return null;
        }

        Rubrique rubrique = null;
        // Rubriques are scanned in list order, and the first whose steps include the artisan's
        // contact id wins even if later ones also match.
        for (Rubrique candidate : rubriques) {
            boolean hasArtisanEtape = false;
            for (Etape etape : candidate.getEtapes()) {
                // areEqual is null-aware, so a step with no contact id matches an artisan that
                // also has none.
                if (Intrinsics.areEqual(etape.getIdContact(), artisan.getIdContact())) {
                    hasArtisanEtape = true;
                    break;
                }
            }
            if (hasArtisanEtape) {
                rubrique = candidate;
                break;
            }
        }

        if (rubrique == null) {
            return null;
        }

        String libelle = rubrique.getLibelleRubrique();
        // Labels are compared ignoring case, so "recherche de fuite" gives LeakSearch; a matched
        // rubrique with a null or any other label gives null, the same as no match.
        if (libelle != null && kotlin.text.StringsKt.equals(libelle, "Recherche de fuite", true)) {
            return ArtisanStatus.LeakSearch.INSTANCE;
        }
        // Both the accented and the unaccented spelling of the repair label are accepted.
        if (libelle != null && (kotlin.text.StringsKt.equals(libelle, "R\u00e9paration des dommages", true)
                || kotlin.text.StringsKt.equals(libelle, "Reparation des dommages", true))) {
            return ArtisanStatus.RepairDamage.INSTANCE;
        }
        return null;
    }

    /**
     * Dispatches on the runtime class of the entry, checked in this order; the privilegie flag
     * ends up on every cell type, either passed to the constructor or set afterwards.
     */
    public final ContactCellUiData buildContact(ContactEntry contact, boolean privilegie) {

        Intrinsics.checkNotNullParameter(contact, "contact");
        ContactCellUiData contactCellUiData;

        if (contact instanceof Artisan) {

            Artisan artisan = (Artisan) contact;
            String nom = artisan.getCorpsMetierArtisan();
            String entreprise = artisan.getNomSociete();
            String telephone = artisan.getNumeroTelArtisan();
            ArtisanStatus status = resolveStatus(artisan);
            String statut;
            // A null status, from no matching rubrique or an unrecognised label, falls through to
            // the empty string.
            if (Intrinsics.areEqual(status, ArtisanStatus.LeakSearch.INSTANCE)) {
                statut = this.context.getString(R.string.fragment_contact_artisan_recherche_fuite);
            } else if (Intrinsics.areEqual(status, ArtisanStatus.RepairDamage.INSTANCE)) {
                statut = this.context.getString(R.string.fragment_contact_artisan_reparation_degats);
            } else {
                statut = "";
            }

            // The arguments are status, company name, the corpsMetier value (held in the variable
            // nom), phone, a fixed intervention label and the privilege flag.
            contactCellUiData = new ArtisanContactCellUiData(

                    statut, entreprise, nom, telephone,
                                this.context.getString(R.string.fragment_contact_artisan_intervention_home),
                        privilegie);
        }
        else if (contact instanceof Expert) {

            String cabinet = this.context.getString(R.string.fragment_contact_expert);
            Expert expert = (Expert) contact;
            Adresse adresseExpert = expert.getAdresseExpert();
            // Without an address, the cell gets null instead of a formatted string.
            String adresse = adresseExpert != null ? AddressFormatKt.formatAddress(adresseExpert) : null;
            String contactName = ExpertExtKt.getDisplayName(expert);
            String telephone = expert.getNumeroTelExpert();
            // Where the ExpertDarva branch passes its dossier reference and clickability, this
            // call passes null and false.
            contactCellUiData = (ContactCellUiData) (new ExpertContactCellUiData(
                    cabinet,
                    contactName,
                    adresse,
                    telephone,
                    this.context.getString(R.string.fragment_contact_cabinet_expert),
                    null,
                    false,
                    64,
                    null));

            ((ExpertContactCellUiData) contactCellUiData).setPrivilegie(privilegie);

        } else if (contact instanceof Gestionnaire) {

            Gestionnaire gestionnaire = (Gestionnaire) contact;
            String telephone = gestionnaire.getNumeroTelGestionnaire();
            String nom = gestionnaire.getPrenomGestionnaire();
            // Only getPrenomGestionnaire is used for the name field.
            contactCellUiData = (ContactCellUiData) (new GestionnaireContactCellUiData(nom, telephone, privilegie));

        } else if (contact instanceof ServiceTravaux) {

            // The phone shown comes from formatTravauxPhone applied to the whole entry, not from a
            // single field.
            String telephone = TravauxPhoneKt.formatTravauxPhone((ServiceTravaux) contact);
            contactCellUiData = (ContactCellUiData) (new ServiceTravauxContactCellUiData(telephone, privilegie));

        } else if (contact instanceof ExpertDarva) {

            String cabinet = this.context.getString(R.string.fragment_contact_expert);
            ExpertDarva expertDarva = (ExpertDarva) contact;
            AdresseExpertDarva adresseExpertDarva = expertDarva.getAdresse();
            String adresse = adresseExpertDarva != null ? app.claim.AddressFormatKt.formatAddress(adresseExpertDarva) : null;
            String contactName = expertDarva.getTitre();
            // An empty titre falls back to nom and prenom joined by one space, so nom "A" and
            // prenom "B" give "A B".
            if (contactName.length() == 0) {
                contactName = expertDarva.getNom() + " " + expertDarva.getPrenom();
            }

            String telephone = expertDarva.getNumeroTelephone();
            // The cell is clickable only when the expert has an address, which is the same case in
            // which adresse above is non-null.
            boolean clickable = expertDarva.getAdresse() != null ? true : false;
            String cabinetReference = expertDarva.getReferenceDossier();
            contactCellUiData = (ContactCellUiData) (new ExpertContactCellUiData(
                    cabinet, contactName, adresse, telephone,
                                this.context.getString(R.string.fragment_contact_cabinet_expert),
                    cabinetReference, clickable));

            ((ExpertContactCellUiData) contactCellUiData).setPrivilegie(privilegie);
        } else {
            // Any other ContactEntry type has no cell mapping and fails here.
            throw new IllegalStateException();
        }

        return contactCellUiData;
    }

    /**
     * Each subclass has one shared INSTANCE and equals is not overridden, so areEqual in
     * buildContact compares statuses by identity.
     */
    public abstract static class ArtisanStatus {

        public static final class RepairDamage extends ArtisanStatus {

            public static final RepairDamage INSTANCE = new RepairDamage();

            private RepairDamage() {
                super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            }
        }

        public static final class LeakSearch extends ArtisanStatus {

            public static final LeakSearch INSTANCE = new LeakSearch();

            private LeakSearch() {
                super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            }
        }

        private ArtisanStatus() {
        }

        /**
         * Delegates to the private constructor; the nested singletons reach it by passing a null
         * marker.
         */
        public ArtisanStatus(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
