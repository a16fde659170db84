/*
 * Turns DARVA DTOs into ExpertDarva contacts, building each id from the dossier reference plus a
 * fixed suffix and passing the reference itself as the last argument. Each nullable text goes
 * through orEmpty, so contacts hold "" instead of null; the address is the one value left null,
 * when the DTO has none or comes from an appointment.
 */
package darva;

import fr.fenmeria.welmevio.model.generated.timeline.AdresseDto;
import fr.fenmeria.welmevio.model.generated.timeline.ExpertDto;
import fr.fenmeria.welmevio.model.generated.timeline.RendezVousExpertDto;
import fr.fenmeria.welmevio.model.ws.AdresseExpertDarva;
import fr.fenmeria.welmevio.model.ws.ExpertDarva;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contacts of a DARVA expertise mission. Their ids are the ones the DARVA steps name as contact:
 * "{reference}-expertDarva" for the mission's expert, "{reference}-expertDarvaRdv{numero}" for
 * the expert of one appointment.
 */
public final class ExpertDarvaMapper {

    public final ExpertDarva fromExpert(ExpertDto expert, String referenceDossierExpert) {
        Intrinsics.checkNotNullParameter(expert, "expert");
        Intrinsics.checkNotNullParameter(referenceDossierExpert, "referenceDossierExpert");
        AdresseDto adresse = expert.getAdresse();
        // Example: reference "R12" gives id "R12-expertDarva"; title, name, phone and first name
        // come from the expert.
        return new ExpertDarva(referenceDossierExpert + "-expertDarva",
                orEmpty(expert.getTitre()),
                orEmpty(expert.getNom()),
                orEmpty(expert.getNumeroTelephone()),
                adresse == null ? null : toAdresse(adresse),
                orEmpty(expert.getPrenom()),
                referenceDossierExpert);
    }

    public final ExpertDarva fromRendezVous(RendezVousExpertDto rendezVous, String referenceDossierExpert) {
        Intrinsics.checkNotNullParameter(rendezVous, "rendezVous");
        Intrinsics.checkNotNullParameter(referenceDossierExpert, "referenceDossierExpert");
        // An appointment carries no title or address, so title is "" and address null; reference
        // "R12" with numero 2 gives id "R12-expertDarvaRdv2".
        return new ExpertDarva(referenceDossierExpert + "-expertDarvaRdv" + rendezVous.getNumero(),
                "",
                orEmpty(rendezVous.getNomExpert()),
                orEmpty(rendezVous.getTelephoneExpert()),
                null,
                orEmpty(rendezVous.getPrenomExpert()),
                referenceDossierExpert);
    }

    private static AdresseExpertDarva toAdresse(AdresseDto adresse) {
        // All seven address texts are copied with null turned into "", so a partial address still
        // yields a full object.
        return new AdresseExpertDarva(orEmpty(adresse.getCodeTypeAdresse()),
                orEmpty(adresse.getCodePostal()),
                orEmpty(adresse.getComplementAdresse()),
                orEmpty(adresse.getRue()),
                orEmpty(adresse.getDistributionSpecifique()),
                orEmpty(adresse.getNomVille()),
                orEmpty(adresse.getCodePays()));
    }

    private static String orEmpty(String value) {
        // Only null is replaced; blank or whitespace strings pass through unchanged.
        return value == null ? "" : value;
    }
}
