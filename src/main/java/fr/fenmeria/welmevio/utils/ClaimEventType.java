package fr.fenmeria.welmevio.utils;

import android.content.Context;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Kinds of claim a user can declare: the accident kinds of a car claim, the home claim kinds and
 * the events of each universe. Each has an id (used as a view tag by the pickers, whose second
 * digit is the option number in its picker), a label sent
 * to the backend and shown to the user, and a short name for the analytics.
 */
public enum ClaimEventType {
    ACCIDENT_SEUL(11, R.string.claim_event_accident_seul, "AccidentSeul"),
    ACCIDENT_IMMAT_FRANCE(12, R.string.claim_event_accident_immat_france, "AccidentImmatFrance"),
    ACCIDENT_IMMAT_ETRANGER(13, R.string.claim_event_accident_immat_etranger, "AccidentImmatEtranger"),
    ACCIDENT_DEUX_VEHICULES(15, R.string.claim_event_accident_deux_vehicules, "AccidentDeuxVehicules"),
    ACCIDENT_ANIMAL(14, R.string.claim_event_accident_animal, "AccidentAnimal"),
    ACCIDENT_AUTRES(16, R.string.claim_event_accident_autres, "AccidentAutres"),
    DALLALIO_DOMMAGES(21, R.string.claim_event_dallalio_dommages, "Dommages"),
    DALLALIO_VOL(22, R.string.claim_event_dallalio_vol, "Vol"),
    EVENT_AUTO_BDG(31, R.string.claim_event_auto_bdg, "BdG"),
    EVENT_AUTO_PANNE(32, R.string.claim_event_auto_panne, "Panne"),
    EVENT_GAV(33, R.string.claim_event_gav, "GAV"),
    EVENT_GS(34, R.string.claim_event_gs, "GS"),
    EVENT_RC(35, R.string.claim_event_rc, "RC"),
    EVENT_ATMATP_DOMMAGES(36, R.string.claim_event_atmatp_dommages, "ATMATP"),
    EVENT_AUTO_ACCIDENT(37, R.string.claim_event_auto_accident, "Accident"),
    EVENT_AUTO_VOL(38, R.string.claim_event_auto_vol, "VolAuto"),
    EVENT_AUTO_INCENDIE(39, R.string.claim_event_auto_incendie, "IncendieAuto"),
    EVENT_AUTO_AUTRES(40, R.string.claim_event_auto_autres, "AutresAuto"),
    EVENT_HABITATION_DDE(41, R.string.claim_event_habitation_dde, "DegatDesEaux"),
    EVENT_HABITATION_ELECTRIQUES(42, R.string.claim_event_habitation_electriques, "DommagesElectriques"),
    EVENT_HABITATION_BDG(43, R.string.claim_event_habitation_bdg, "BdGHabitation"),
    EVENT_HABITATION_TEMPETE(44, R.string.claim_event_habitation_tempete, "Tempete"),
    EVENT_HABITATION_VOL(45, R.string.claim_event_habitation_vol, "VolHabitation"),
    EVENT_HABITATION_INCENDIE(46, R.string.claim_event_habitation_incendie, "IncendieHabitation"),
    EVENT_HABITATION_AUTRES(47, R.string.claim_event_habitation_autres, "AutresHabitation"),
    EVENT_ATMATP_VOL(48, R.string.claim_event_atmatp_vol, "ATMATPVol");

    private final int id;
    private final int wsNameRes;
    private final String gaName;

    ClaimEventType(int id, int wsNameRes, String gaName) {
        this.id = id;
        this.wsNameRes = wsNameRes;
        this.gaName = gaName;
    }

    public int id(Context context) {
        return id;
    }

    public String getWsName(Context context) {
        return context.getString(wsNameRes);
    }

    public String getGaName(Context context) {
        return gaName;
    }

    /**
     * The type with this id, or null when none has it.
     */
    public static ClaimEventType getTypeWithId(int id, Context context) {
        for (ClaimEventType type : values()) {
            if (type.id(context) == id) {
                return type;
            }
        }
        return null;
    }
}
