package claims;

import kotlin.jvm.functions.Function1;

import fr.fenmeria.welmevio.model.ws.DossierDallalio;

import java.util.List;

/**
 * Type arguments fix a DossierDallalio and a list of ContactEntry or any subtype.
 */
public interface DallalioListCallback extends Function1<DossierDallalio, List<? extends ContactEntry>> {
}
