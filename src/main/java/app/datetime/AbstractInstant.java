package app.datetime;

import org.joda.time.ReadableInstant;

import org.joda.time.field.FieldUtils;

import org.joda.convert.ToString;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Base for instants that compares, tests equality and hashes by millis and chronology.
 */
public abstract class AbstractInstant implements ReadableInstant {

    /**
     * Constructor.
     */
    protected AbstractInstant() {
        super();
    }

    //-----------------------------------------------------------------------
    /**
     * Compares this object with the specified object for order. Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object.
     */
    @Override
    public int compareTo(ReadableInstant instant) {
        // Ordering uses millis only and ignores chronology, so compareTo can return 0 where equals
        // returns false.
        if (this == instant) {
            return 0;
        }
        long thisMillis = this.getMillis();
        // A null argument throws NullPointerException here.
        long otherMillis = instant.getMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        // Compares directly instead of subtracting, which avoids overflow, e.g. Long.MIN_VALUE
        // minus 1.
        if (thisMillis < otherMillis) {
            return -1;
        }
        return 1;
    }

    /**
     * Is the instant equal to that passed in.
     */
    @Override
    public boolean equals(Object instant) {
        if (this == instant) {
            return true;
        }
        // Any ReadableInstant implementation can be equal, not only subclasses of this class.
        if (instant instanceof ReadableInstant == false) {
            return false;
        }
        ReadableInstant other = (ReadableInstant) instant;
        if (this.getMillis() == other.getMillis() &&
            FieldUtils.equals(this.getChronology(), other.getChronology())) {
            return true;
        }
        return false;
    }

    /**
     * Get a hashcode for the instant from its millis and chronology.
     */
    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, e.g. millis 0x100000001 gives 1 ^ 1 = 0, then
        // adds the chronology hash.
        return
            (int) (getMillis() ^ (getMillis() >>> 32)) +
            getChronology().hashCode();
    }

    //-----------------------------------------------------------------------
    /**
     * Get the value as a String using the default formatter.
     */
    @ToString
    @Override
    public String toString() {
        return ISODateTimeFormat.dateTime().print(this);
    }

}
