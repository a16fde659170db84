/*
 * Builds the web-service Expert contact from a mission participant. The id and label come from the
 * participant, and titre, nom, prénom, phone and address come from the nested intervenantExpert →
 * expert chain. A display name is derived from the title, and the expert file reference comes from
 * intervenantExpert.
 */
package mapper;

import fr.fenmeria.welmevio.model.generated.timeline.AdresseDto;
import fr.fenmeria.welmevio.model.generated.timeline.ExpertDto;
import fr.fenmeria.welmevio.model.generated.timeline.IntervenantExpertDto;
import fr.fenmeria.welmevio.model.generated.timeline.IntervenantMissionViarenDto;
import fr.fenmeria.welmevio.model.ws.Adresse;
import fr.fenmeria.welmevio.model.ws.Expert;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertMapper {
    public final Expert toExpert(IntervenantMissionViarenDto intervenant) {
        Intrinsics.checkNotNullParameter(intervenant, "intervenant");
        AdresseMapper adresseMapper = new AdresseMapper();
        String idIntervenant = intervenant.getIdIntervenant();
        String libelleIntervenant = intervenant.getLibelleIntervenant();
        ExpertDto expert;
        IntervenantExpertDto intervenantExpert = intervenant.getIntervenantExpert();
        // Each of these reads yields null when either intervenantExpert or its expert is missing,
        // so an incomplete chain gives null fields instead of failing.
        String titre = (intervenantExpert == null || (expert = intervenantExpert.getExpert()) == null) ? null : expert.getTitre();
        IntervenantExpertDto intervenantExpert2 = intervenant.getIntervenantExpert();
        String nom = (intervenantExpert2 == null || (expert = intervenantExpert2.getExpert()) == null) ? null : expert.getNom();
        IntervenantExpertDto intervenantExpert3 = intervenant.getIntervenantExpert();
        String prenom = (intervenantExpert3 == null || (expert = intervenantExpert3.getExpert()) == null) ? null : expert.getPrenom();
        IntervenantExpertDto intervenantExpert4 = intervenant.getIntervenantExpert();
        String numeroTelephone = (intervenantExpert4 == null || (expert = intervenantExpert4.getExpert()) == null) ? null : expert.getNumeroTelephone();
        IntervenantExpertDto intervenantExpert5 = intervenant.getIntervenantExpert();
        String titre2 = (intervenantExpert5 == null || (expert = intervenantExpert5.getExpert()) == null) ? null : expert.getTitre();
        // The name is only kept for the "CBT" title or an empty (non-null) title
        String nomAffiche = "";
        if (Intrinsics.areEqual(titre2, "CBT")) {
            // A "CBT" title can only be read when both intervenantExpert and expert exist, so this
            // direct chain always has them.
            nomAffiche = intervenant.getIntervenantExpert().getExpert().getNom();
        } else {
            IntervenantExpertDto intervenantExpert6 = intervenant.getIntervenantExpert();
            String titre3 = (intervenantExpert6 == null || (expert = intervenantExpert6.getExpert()) == null) ? null : expert.getTitre();
            // A non-null empty title likewise guarantees that both links exist. A null title or
            // any other title leaves the display name as "".
            if (titre3 != null && titre3.length() == 0) {
                nomAffiche = intervenant.getIntervenantExpert().getExpert().getNom();
            }
        }
        IntervenantExpertDto intervenantExpert7 = intervenant.getIntervenantExpert();
        // The reference sits on intervenantExpert itself, so it can be present even when the
        // nested expert is null.
        String referenceDossierExpert = intervenantExpert7 != null ? intervenantExpert7.getReferenceDossierExpert() : null;
        IntervenantExpertDto intervenantExpert8 = intervenant.getIntervenantExpert();
        AdresseDto adresseDto;
        // The address is mapped only when intervenantExpert, expert and its address are all
        // present; otherwise it is null.
        Adresse adresse = (intervenantExpert8 == null || (expert = intervenantExpert8.getExpert()) == null || (adresseDto = expert.getAdresse()) == null) ? null : adresseMapper.toAdresse(adresseDto);
        return new Expert(idIntervenant, libelleIntervenant, titre, nom, prenom, numeroTelephone, nomAffiche, referenceDossierExpert, adresse);
    }
}
