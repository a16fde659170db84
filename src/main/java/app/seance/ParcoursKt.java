/*
 * Computes and persists each parcours's favourite and progress states from AppPreferences.
 * refreshAll walks a list, sets the favourite state from the stored favourites and picks finished,
 * started or not started, while updateState makes the same choice from a count of finished séances
 * against an expected total. Finished parcours are kept as a Gson JSON list of FinishedInfos in
 * one preference string, and started ones through the en-cours entries; the mark methods keep both
 * stores in step with the in-memory state, whereas calling setStateAvancement alone would leave
 * the stored records unchanged.
 */
package app.seance;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.functions.Function1;

import fr.fenmeria.welmevio.utils.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

public final class ParcoursKt {
    
    // region État global
    
    public static final void refreshAll(@NonNull List<app.seance.ParcoursUIData> listParcours) {
        Intrinsics.checkNotNullParameter(listParcours, "<this>");
        AppPreferences prefs = AppPreferences.getInstance();

        // The favourites set is read once, before refresh, and reused for every parcours in the
        // loop.
        Set<String> favoris = prefs.getParcoursFav();
        prefs.refresh();
                
        for (app.seance.ParcoursUIData parcours : listParcours) {
            // Favoris
            parcours.setStateFavoris(favoris.contains(String.valueOf(parcours.getId()))
                    ? app.seance.ParcoursUIData.FavorisState.FAVORIS
                    : app.seance.ParcoursUIData.FavorisState.NO_FAVORIS);
            
            // Avancement
            if (hasFinishedInfo(parcours)) {
                // A stored FinishedInfos for this id and updatedDate wins over séance counts;
                // markFinished then finds the record already present and appends nothing.
                markFinished(parcours);
            } else if (countSeancesById(parcours) > 0) {
                // Any séance entry for this id, whatever its updatedDate, marks it started; for
                // example, an entry beginning with 7; makes parcours 7 started.
                markStarted(parcours);
            } else {
                // With neither a record nor a séance entry, markNotStarted also drops any leftover
                // finished record for this id.
                markNotStarted(parcours);
            }
        }
    }
    
    public static final void updateState(@NonNull app.seance.ParcoursUIData parcours, int serverNumberOfSeances) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        // The parcours's own numberOfSeances takes priority, and the server value is used only
        // when it is null. Example: own value null, server 5; then 5 matching entries give
        // finished, 2 give started, 0 give not started.
        int expected = (parcours.getNumberOfSeances() != null) ? parcours.getNumberOfSeances() : serverNumberOfSeances;
        int found = countFinishedSeances(parcours);

        // Only an exact match counts as finished, so a count above the expected one, say 6 against
        // 5, falls to started.
        if (found == expected) {
            markFinished(parcours);
        } else if (found > 0) {
            markStarted(parcours);
        } else {
            markNotStarted(parcours);
        }
    }
    
    // endregion
    
    // region JSON helpers (légers wrappers autour d'AppPreferences)
    
    @NonNull
    private static List<app.seance.FinishedInfos> loadFinishedInfos() {
        Type type = new TypeToken<List<? extends app.seance.FinishedInfos>>() {
        }.getType();

        AppPreferences prefs = AppPreferences.getInstance();
        // Gson returns null when the stored string is null or empty, which the next check turns
        // into an empty list.
        List<app.seance.FinishedInfos> existing = new Gson().fromJson(prefs.getParcoursFinished2(), type);
        if (existing == null) {
            existing = CollectionsKt.emptyList(); // list vide par défaut
        }
        return existing;
    }
    
    @NonNull
    public static final String appendFinishedInfoJson(@NonNull app.seance.ParcoursUIData parcours) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        List<app.seance.FinishedInfos> allInfos = loadFinishedInfos();
        // Copied to a mutable list so that add works even when the empty-list fallback was
        // returned.
        allInfos = CollectionsKt.toMutableList(allInfos);

        // The date is turned into text with String.valueOf, so a null date becomes null, the same
        // conversion hasFinishedInfo uses, so later lookups match what is stored.
        app.seance.FinishedInfos newInfo = new app.seance.FinishedInfos(
                parcours.getId(),
                String.valueOf(parcours.getUpdatedDate()),
                parcours.getNumberOfSeances()

        );
        allInfos.add(newInfo);
        
        // Returns the whole list plus the new record as JSON but does not save it; markFinished
        // stores the result.
        String json = new Gson().toJson(allInfos);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(allInfos)");
        return json;
    }
    
    // endregion
    
    // region Comptages / calculs
    
    public static final int countFinishedSeances(@NonNull app.seance.ParcoursUIData parcours) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        AppPreferences prefs = AppPreferences.getInstance();
        Set<String> finished = prefs.getSeanceFinished();
        Intrinsics.checkNotNullExpressionValue(finished, "getInstance().finishedSeance");
        List<String> filtered = new ArrayList<>();
        for (Object obj : finished) {
            String it = (String) obj;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Counts only entries for this id and this exact updatedDate, unlike countSeancesById.
            if (StringsKt.startsWith(it, seanceKey(parcours), false)) {
                filtered.add(it);
            }
        }
        return filtered.size();
    }
    
    public static final int countSeancesById(@NonNull app.seance.ParcoursUIData parcours) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        AppPreferences prefs = AppPreferences.getInstance();
        Set<String> finished = prefs.getSeanceFinished();
        Intrinsics.checkNotNullExpressionValue(finished, "getInstance().finishedSeance");
        List<String> filtered = new ArrayList<>();
        for (Object obj : finished) {
            String it = (String) obj;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Matched against the id and its separator, not seanceKey, so entries from any updatedDate count.
            if (StringsKt.startsWith(it, parcours.getId() + ";", false)) {
                filtered.add(it);
            }
        }
        return filtered.size();
    }
    
    @NonNull
    public static final String seanceKey(@NonNull app.seance.ParcoursUIData parcours) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        // Builds the prefix id;updatedDate; where the separator after the id stops id 7 from
        // matching entries of id 70, and a null date appears as null, giving 7;null;.
        return parcours.getId() + ";" + parcours.getUpdatedDate() + ";";
    }
    
    public static final app.seance.ParcoursUIData findNextParcours(@NonNull List<app.seance.ParcoursUIData> listParcours, Integer parcoursId) {
        Intrinsics.checkNotNullParameter(listParcours, "<this>");
        // Sorts a copy newest dateAjout first by comparing b to a; the input list keeps its order.
        List<app.seance.ParcoursUIData> sorted = CollectionsKt.sortedWith(listParcours, new Comparator() {
            @Override
            public final int compare(Object t1, Object t2) {
                app.seance.ParcoursUIData a = (app.seance.ParcoursUIData) t1;
                app.seance.ParcoursUIData b = (app.seance.ParcoursUIData) t2;
                return ComparisonsKt.compareValues(b.getDateAjout(), a.getDateAjout());
            }
        });
        for (app.seance.ParcoursUIData p : sorted) {
            boolean shouldReturn = false;
            // Skips the parcours whose id equals parcoursId (none when it is null), then any
            // finished or favourite one; the first remaining in date order is returned, or null if
            // none qualifies.
            if (parcoursId == null || p.getId() != parcoursId) {
                shouldReturn = true;
                if (p.getStateAvancement() == app.seance.ParcoursUIData.AvancementState.FINISHED) {
                    shouldReturn = false;
                } else if (p.getStateFavoris() == app.seance.ParcoursUIData.FavorisState.FAVORIS) {
                    shouldReturn = false;
                }
            }
            if (shouldReturn) {
                return p;
            }
        }
        return null;
    }
    
    // endregion
    
    // region Internes liées aux infos JSON
    
    private static final boolean hasFinishedInfo(app.seance.ParcoursUIData parcours) {
        // Reads and parses the stored JSON on each call; a match needs both the id and the text
        // form of updatedDate.
        List<app.seance.FinishedInfos> all = loadFinishedInfos();
        Object found = null;
        for (app.seance.FinishedInfos info : all) {
            if (info.getId() == parcours.getId() && Intrinsics.areEqual(info.getUpdatedDate(), String.valueOf(parcours.getUpdatedDate()))) {
                found = info;
                break;
            }
        }
        return found != null;
    }
    
    private static final void removeFinishedInfo(app.seance.ParcoursUIData parcours) {
        List<app.seance.FinishedInfos> all = CollectionsKt.toMutableList(loadFinishedInfos());
        // Removes records of this id for every updatedDate, not only the current one, then saves
        // the rest.
        CollectionsKt.removeAll(all, new Function1<FinishedInfos, Boolean>() {
            @Override
            public final Boolean invoke(FinishedInfos it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getId() == parcours.getId();
            }
        });
        
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setParcoursFinished2(new Gson().toJson(all));
    }
    
    // endregion
    
    // region Mutations d'état (avec persistances)
    
    public static final void markFinished(@NonNull app.seance.ParcoursUIData parcours) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        parcours.setStateAvancement(app.seance.ParcoursUIData.AvancementState.FINISHED);
        AppPreferences prefs = AppPreferences.getInstance();

        prefs.removeParcoursEnCours(String.valueOf(parcours.getId()));

        // The guard keeps a second record for the same id and updatedDate out of the stored list.
        if (!hasFinishedInfo(parcours)) {
            prefs.setParcoursFinished2(appendFinishedInfoJson(parcours));
        }
    }
    
    public static final void markNotStarted(@NonNull app.seance.ParcoursUIData parcours) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        parcours.setStateAvancement(app.seance.ParcoursUIData.AvancementState.NOT_STARTED);

        AppPreferences prefs = AppPreferences.getInstance();
        
        prefs.removeParcoursEnCours(String.valueOf(parcours.getId()));

        // Dropping the finished record keeps the next refreshAll from reading this parcours as
        // finished.
        removeFinishedInfo(parcours);
    }
    
    public static final void markStarted(@NonNull app.seance.ParcoursUIData parcours) {
        Intrinsics.checkNotNullParameter(parcours, "<this>");
        parcours.setStateAvancement(app.seance.ParcoursUIData.AvancementState.STARTED);

        AppPreferences prefs = AppPreferences.getInstance();

        prefs.addParcoursEnCours(String.valueOf(parcours.getId()));

        // Every finished record of this id is dropped after the en-cours entry is added, so the
        // next refreshAll does not read it as finished.
        removeFinishedInfo(parcours);
    }
    
    // endregion
}
