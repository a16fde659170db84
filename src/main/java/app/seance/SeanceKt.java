/*
 * Brings each seance's progress in line with the finished keys saved in AppPreferences. A key is
 * the parcours key plus the seance id. An older saved key of the same parcours and seance is first
 * moved to the current key. The seance count then goes to ParcoursKt.updateState.
 */
package app.seance;

import fr.fenmeria.welmevio.utils.AppPreferences;

import java.util.List;
import java.util.Set;

public final class SeanceKt {

    /**
     * Sets each seance's state from the finished seances saved in the preferences.
     * A saved entry of the same parcours and seance under another key is moved
     * to the current key.
     */
    public static final void updateStates(List<Seance> seances, ParcoursUIData parcoursUIdata) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seances, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcoursUIdata, "parcours");
        Set<String> finishedSeances = AppPreferences.getInstance().getSeanceFinished();
        for (Seance seance : seances) {
            String key = seanceKey(seance, parcoursUIdata);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(finishedSeances, "finishedSeances");
            String stale = null;
            for (String entry : finishedSeances) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entry, "string");
                String parcoursId = String.valueOf(parcoursUIdata.getId());
                // An entry is an older key when it starts with the parcours id and ';', ends with
                // the seance id and differs from the current key. Only the first such entry per
                // seance is moved.
                if (kotlin.text.StringsKt.startsWith(entry, parcoursId + ";", false)
                        && endsWithSeanceId(entry, String.valueOf(seance.getId()))
                        && !kotlin.jvm.internal.Intrinsics.areEqual(entry, key)) {
                    stale = entry;
                    break;
                }
            }
            if (stale != null) {
                AppPreferences.getInstance().removeSeanceFinished(stale);
                AppPreferences.getInstance().addSeanceFinished(key);
                // Read again so that the contains check below sees the moved key.
                finishedSeances = AppPreferences.getInstance().getSeanceFinished();
            }
            seance.setStateAvancement(finishedSeances.contains(key) ? Seance.Advancement.FINISHED : Seance.Advancement.NOT_STARTED);
        }
        ParcoursKt.updateState(parcoursUIdata, seances.size());
    }

    /**
     * For id 3, an entry ending in ";3" matches, but one ending in "13" does not, because a digit
     * comes before the id. An entry equal to the id matches through start == 0.
     */
    private static boolean endsWithSeanceId(String entry, String id) {
        int start = entry.length() - id.length();
        return entry.endsWith(id) && (start == 0 || !Character.isDigit(entry.charAt(start - 1)));
    }

    public static final String seanceKey(Seance seance, ParcoursUIData parcoursUIdata) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seance, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcoursUIdata, "parcours");
        return ParcoursKt.seanceKey(parcoursUIdata) + seance.getId();
    }
}
