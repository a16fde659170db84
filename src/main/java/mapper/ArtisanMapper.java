/*
 * Builds the web-service Artisan contact from a mission participant, taking the id and label from
 * the participant itself and the trade category, company name and phone number from its nested
 * artisan block.
 */
package mapper;

import fr.fenmeria.welmevio.model.generated.timeline.ArtisanDto;
import fr.fenmeria.welmevio.model.generated.timeline.IntervenantMissionViarenDto;
import fr.fenmeria.welmevio.model.ws.Artisan;

import kotlin.jvm.internal.Intrinsics;

public final class ArtisanMapper {
    public final Artisan toArtisan(IntervenantMissionViarenDto intervenant) {
        Intrinsics.checkNotNullParameter(intervenant, "intervenant");
        String idIntervenant = intervenant.getIdIntervenant();
        String libelleIntervenant = intervenant.getLibelleIntervenant();
        ArtisanDto artisan = intervenant.getArtisan();
        // When the participant has no artisan block, the category, company name and phone number
        // all become null, while the id and label are still filled.
        String categorieMetier = artisan != null ? artisan.getCategorieMetier() : null;
        ArtisanDto artisan2 = intervenant.getArtisan();
        String nomSociete = artisan2 != null ? artisan2.getNomSociete() : null;
        ArtisanDto artisan3 = intervenant.getArtisan();
        return new Artisan(idIntervenant, libelleIntervenant, categorieMetier, nomSociete, artisan3 != null ? artisan3.getNumeroTelephone() : null);
    }
}
