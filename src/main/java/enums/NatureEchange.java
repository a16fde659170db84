package enums;

/**
 * Nature of an exchange ("nature d'échange") attached to an event of an expert mission. value is
 * the code compared with AutreEvenementMissionDto.getNatureEchange(). The server's codes are not
 * known here; each value is taken as the constant's own name.
 */
public enum NatureEchange {
    CONCLUSIONS_CREEES("CONCLUSIONS_CREEES"),
    PRESTATION_QUALIFIEE("PRESTATION_QUALIFIEE"),
    PRESTATION_REQUALIFIEE("PRESTATION_REQUALIFIEE"),
    RENDEZ_VOUS_EXPERT_ANNULE("RENDEZ_VOUS_EXPERT_ANNULE"),
    RENDEZ_VOUS_EXPERT_MODIFIE("RENDEZ_VOUS_EXPERT_MODIFIE"),
    RENDEZ_VOUS_PRIS("RENDEZ_VOUS_PRIS");

    private final String value;

    NatureEchange(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
