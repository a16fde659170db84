package claims;

import kotlin.jvm.functions.Function1;

import fr.fenmeria.welmevio.model.ws.DossierDallalio;

import java.util.List;

/**
 * Same type arguments as DallalioListCallback, yet a separate interface, so neither type is
 * assignable to the other.
 */
public interface DallalioListListener extends Function1<DossierDallalio, List<? extends ContactEntry>> {

}
