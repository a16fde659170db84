package claims;

import f9.l_2;

import fr.fenmeria.welmevio.model.ws.DossierDallalio;

import java.util.List;

/**
 * Same type arguments as DallalioListCallback, yet a separate interface, so neither type is
 * assignable to the other.
 */
public interface DallalioListListener extends l_2<DossierDallalio, List<? extends ContactEntry>> {

}
