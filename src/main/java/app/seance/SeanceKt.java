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
        g9.i_2.f(seances, "<this>");
        g9.i_2.f(parcoursUIdata, "parcours");
        Set<String> finishedSeances = AppPreferences.getInstance().getSeanceFinished();
        for (Seance seance : seances) {
            String key = seanceKey(seance, parcoursUIdata);
            g9.i_2.e(finishedSeances, "finishedSeances");
            // Only the first matching entry that differs from key is moved for each seance. Any
            // later matches stay in the preferences.
            String stale = null;
            for (String entry : finishedSeances) {
                g9.i_2.e(entry, "string");
                String parcoursId = String.valueOf(parcoursUIdata.getId());
                if (o9.g_2.u(entry, parcoursId, false, 2, null)
                        && o9.g_2.n(entry, String.valueOf(seance.getId()), false, 2, null)
                        && !g9.i_2.a(entry, key)) {
                    stale = entry;
                    break;
                }
            }
            if (stale != null) {
                AppPreferences.getInstance().removeSeanceFinished(stale);
                AppPreferences.getInstance().addSeanceFinished(key);
                // Reload the set after the move so the contains check below finds key.
                finishedSeances = AppPreferences.getInstance().getSeanceFinished();
            }
            // Every seance is overwritten. One with no saved entry always ends as NOT_STARTED,
            // whatever it held before.
            seance.setStateAvancement(finishedSeances.contains(key) ? Seance.Advancement.FINISHED : Seance.Advancement.NOT_STARTED);
        }
        // Runs once after all states are set. An empty list still reaches this with size 0.
        ParcoursUIDataKt.updateState(parcoursUIdata, seances.size());
    }

    public static final String seanceKey(Seance seance, ParcoursUIData parcoursUIdata) {
        g9.i_2.f(seance, "<this>");
        g9.i_2.f(parcoursUIdata, "parcours");
        // The seance id is appended with no separator. For example, parcours key "P" and id 12
        // give "P12".
        return ParcoursUIDataKt.seanceKey(parcoursUIdata) + seance.getId();
    }
}
