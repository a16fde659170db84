package app.datetime;

import org.joda.convert.ToString;

/**
 * Abstract date-time instant that reads calendar fields through its chronology.
 */
public abstract class AbstractDateTime extends AbstractInstant {

    protected AbstractDateTime() {
        super();
    }

    // Field access
    //-----------------------------------------------------------------------
    /**
     * Reads the chronology's D field at this instant.
     */
    public int d() {
        // Fields are derived from the millis through the chronology n(). The same millis can
        // therefore give different values under a different chronology.
        return n().D().b(getMillis());
    }

    /**
     * Reads the chronology's I field at this instant.
     */
    public int e() {
        // Reads through n() like d(), so the result follows whatever chronology the instant holds.
        return n().I().b(getMillis());
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the value as a String, as the superclass does.
     */
    @ToString
    @Override
    public String toString() {
        return super.toString();
    }

}
