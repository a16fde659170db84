/*
 * Derives summary values from a DallalioDto by walking its missions and reading each mission's
 * MissionArtisanDto, skipping any mission whose artisan part is null. The two flag methods stop at
 * the first mission that sets the flag. The list methods merge data from all missions, in mission
 * order. getRubriques and getFirstMissionWithMissionArtisant look only at the first mission that
 * has an artisan part. The intervenant lookups first flatten every mission's intervenant list into
 * one list, then filter it by id. No state is kept between calls, and every method expects
 * getMissions() to return a non-null list because it is iterated directly.
 */
package fr.fenmeria.welmevio.model.ext;

import fr.fenmeria.welmevio.model.generated.timeline.IntervenantMissionViarenDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionArtisanDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDto;
import fr.fenmeria.welmevio.model.generated.timeline.RubriqueDto;
import fr.fenmeria.welmevio.model.generated.timeline.DallalioDto;

import java.util.ArrayList;
import java.util.List;

public final class DallalioDtoExtKt {

    /**
     * Concatenates the declared damages of every mission in order, keeping duplicates across
     * missions; returns an empty list, never null, when no mission has any.
     */
    public static final List<String> getDommagesDeclares(DallalioDto dto) {
        List<String> dommagesDeclares = new ArrayList<>();
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            // A null artisan part and a null damage list are both treated as nothing to add.
            List<String> dommages = missionArtisan != null ? missionArtisan.getDommagesDeclares() : null;
            if (dommages != null) {
                dommagesDeclares.addAll(dommages);
            }
        }
        return dommagesDeclares;
    }

    /**
     * Returns the first mission whose artisan part is set, or null when none is, including when
     * the mission list is empty.
     */
    public static final MissionDto getFirstMissionWithMissionArtisant(DallalioDto dto) {
        for (MissionDto mission : dto.getMissions()) {
            if (mission.getMissionArtisan() != null) {
                return mission;
            }
        }
        return null;
    }

    /**
     * True as soon as one artisan part has the flag set; later missions are not read, and an empty
     * mission list gives false.
     */
    public static final boolean getIndicateurReclamationEnCours(DallalioDto dto) {
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            if (missionArtisan != null && missionArtisan.getIndicateurReclamationEncours()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as getIndicateurReclamationEnCours, applied to the other artisan flag.
     */
    public static final boolean getIndicateurTimelineIndispo(DallalioDto dto) {
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            if (missionArtisan != null && missionArtisan.getIndicateurTimelineIndisponible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers intervenants from all missions, then returns the first whose id equals exactly
     * "gestionnaire", or null; calling equals on the literal lets a null id simply fail to match.
     */
    public static final IntervenantMissionViarenDto getIntervenantGestionnaire(DallalioDto dto) {
        List<IntervenantMissionViarenDto> intervenants = new ArrayList<>();
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            List<IntervenantMissionViarenDto> intervenantsMission =
                    missionArtisan != null ? missionArtisan.getIntervenantsMission() : null;
            if (intervenantsMission != null) {
                intervenants.addAll(intervenantsMission);
            }
        }
        for (IntervenantMissionViarenDto intervenant : intervenants) {
            if ("gestionnaire".equals(intervenant.getIdIntervenant())) {
                return intervenant;
            }
        }
        return null;
    }

    /**
     * Same as getIntervenantGestionnaire but matches the id "travaux"; if two missions each list
     * one, the entry from the earlier mission is returned.
     */
    public static final IntervenantMissionViarenDto getIntervenantServiceTravaux(DallalioDto dto) {
        List<IntervenantMissionViarenDto> intervenants = new ArrayList<>();
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            List<IntervenantMissionViarenDto> intervenantsMission =
                    missionArtisan != null ? missionArtisan.getIntervenantsMission() : null;
            if (intervenantsMission != null) {
                intervenants.addAll(intervenantsMission);
            }
        }
        for (IntervenantMissionViarenDto intervenant : intervenants) {
            if ("travaux".equals(intervenant.getIdIntervenant())) {
                return intervenant;
            }
        }
        return null;
    }

    /**
     * Keeps every intervenant whose id contains "artisan" anywhere, not only exact matches; unlike
     * the exact lookups, this expects non-null ids, since contains is called on the id.
     */
    public static final List<IntervenantMissionViarenDto> getListIntervenantArtisans(DallalioDto dto) {
        List<IntervenantMissionViarenDto> intervenants = new ArrayList<>();
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            List<IntervenantMissionViarenDto> intervenantsMission =
                    missionArtisan != null ? missionArtisan.getIntervenantsMission() : null;
            if (intervenantsMission != null) {
                intervenants.addAll(intervenantsMission);
            }
        }
        List<IntervenantMissionViarenDto> artisans = new ArrayList<>();
        for (IntervenantMissionViarenDto intervenant : intervenants) {
            if (intervenant.getIdIntervenant().contains("artisan")) {
                artisans.add(intervenant);
            }
        }
        return artisans;
    }

    /**
     * Same filter as getListIntervenantArtisans with "expert"; an id containing both words would
     * appear in both lists.
     */
    public static final List<IntervenantMissionViarenDto> getListIntervenantExpert(DallalioDto dto) {
        List<IntervenantMissionViarenDto> intervenants = new ArrayList<>();
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            List<IntervenantMissionViarenDto> intervenantsMission =
                    missionArtisan != null ? missionArtisan.getIntervenantsMission() : null;
            if (intervenantsMission != null) {
                intervenants.addAll(intervenantsMission);
            }
        }
        List<IntervenantMissionViarenDto> experts = new ArrayList<>();
        for (IntervenantMissionViarenDto intervenant : intervenants) {
            if (intervenant.getIdIntervenant().contains("expert")) {
                experts.add(intervenant);
            }
        }
        return experts;
    }

    /**
     * Returns the rubriques of the first mission with an artisan part, even if that list is null
     * or empty, without consulting later missions; returns null when no mission has an artisan
     * part.
     */
    public static final List<RubriqueDto> getRubriques(DallalioDto dto) {
        for (MissionDto mission : dto.getMissions()) {
            MissionArtisanDto missionArtisan = mission.getMissionArtisan();
            if (missionArtisan != null) {
                return missionArtisan.getRubriques();
            }
        }
        return null;
    }
}
