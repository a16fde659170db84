package fr.fenmeria.welmevio.model;

import fr.fenmeria.welmevio.model.ws.ResponseDallalio;

/**
 * Utilisé pour la mise à jour de la list des sinistres.
 */
public class DallalioHisto {

    private ResponseDallalio responseDallalio;
    private int color;
    /**
     * The status is compared case-sensitively, while the type check against IARD ignores case.
     */
    private static final String STATUS_CLOSED = "C";
    private static final String IARD = "I";

    public DallalioHisto(final ResponseDallalio dallalio, final int color) {
        responseDallalio = dallalio;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * @return the responseDallalio
     */
    public ResponseDallalio getResponseDallalio() {
        return responseDallalio;
    }

    public String getStatus() {
        // responseDallalio must not be null here or in isIARDSinister. Only
        // shouldDisplayInClosDallalio checks for null first.
        return responseDallalio.getSinsiterStatus();
    }

    public boolean isIARDSinister() {
        return IARD.equalsIgnoreCase(responseDallalio.getSinisterType());
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public void setResponseDallalio(final ResponseDallalio responseDallalio) {
        this.responseDallalio = responseDallalio;
    }

    public boolean shouldDisplayInClosDallalio() {
        // False when there is no response, instead of throwing.
        return (responseDallalio != null) && STATUS_CLOSED.equals(getStatus());
    }
}
