/*
 * Chooses the name to show for an expert.
 */
package fr.fenmeria.welmevio.model.ws;

public final class ExpertExtKt {
    /**
     * Returns the cabinet name when it is non-null and non-empty, falls back to the expert's own
     * name, and returns "" when both are null or empty. For example, cabinet "" with name "Martin"
     * gives "Martin". A null expert throws NullPointerException at the first getter call.
     */
    public static final String getDisplayName(Expert expert) {
        String displayName;
        String nomCabinetExpert = expert.getNomCabinetExpert();
        if (nomCabinetExpert != null && nomCabinetExpert.length() != 0) {
            displayName = expert.getNomCabinetExpert();
        } else {
            String nomExpert = expert.getNomExpert();
            if (nomExpert == null || nomExpert.length() == 0) {
                return "";
            }
            displayName = expert.getNomExpert();
        }
        return displayName;
    }
}
