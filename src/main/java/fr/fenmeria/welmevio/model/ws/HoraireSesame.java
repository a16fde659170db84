/*
 * Holds a start and end value as two strings, set and read through plain accessors with no
 * parsing.
 */
package fr.fenmeria.welmevio.model.ws;

public class HoraireSesame {
    private String hhDebIds;
    private String hhFinIds;

    public String getHhDebIds() {
        return hhDebIds;
    }

    public String getHhFinIds() {
        return hhFinIds;
    }

    public void setHhDebIds(String hhDebIds) {
        this.hhDebIds = hhDebIds;
    }

    public void setHhFinIds(String hhFinIds) {
        this.hhFinIds = hhFinIds;
    }
}
