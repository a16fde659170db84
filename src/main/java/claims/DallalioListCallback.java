package claims;

import f9.l_2;

import fr.fenmeria.welmevio.model.ws.DossierDallalio;

import java.util.List;

/**
 * Type arguments fix a DossierDallalio and a list of ContactEntry or any subtype.
 */
public interface DallalioListCallback extends l_2<DossierDallalio, List<? extends ContactEntry>> {
}
