package steps;

/**
 * Ids of the expertise steps that the app builds itself from the DARVA mission (the server's own
 * steps carry four-letter ids).
 */
public enum StepId {
    MISSION_EXPERTISE_DARVA("MISSION_EXPERTISE_DARVA"),
    PRISE_DE_CONTACT_DARVA("PRISE_DE_CONTACT_DARVA"),
    CONFIRMATION_RDV_DARVA("CONFIRMATION_RDV_DARVA"),
    RAPPORT_EXPERTISE_DARVA("RAPPORT_EXPERTISE_DARVA"),
    EXPERTISE_TERMINEE_DARVA("EXPERTISE_TERMINEE_DARVA");

    private final String id;

    StepId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
