/*
 * Holds an instant as volatile millis plus a chronology, and exposes them through getMillis and
 * n(), which AbstractDateTime's field readers use. Construction picks the chronology through
 * selectChronology, feeds it to adjustMillis, then swaps it via G() if millis sits at either long
 * extreme; later changes go through setMillis.
 */
package app.datetime;

import ha.a_2;
import ha.e_2;
import ha.f_2;

import ja.q_2;

import java.io.Serializable;

/**
 * Base implementation holding the millis and chronology of a date-time.
 */
public abstract class BaseDateTime extends AbstractDateTime implements Serializable {

    /** The millis of this instant */
    private volatile long millis;
    /** The chronology to use */
    private volatile a_2 chronology;

    public BaseDateTime() {
        this(e_2.b(), q_2.Q());
    }

    public BaseDateTime(long instant, a_2 chronologyArg) {
        super();
        // The chronology is set before millis because adjustMillis takes it as an argument;
        // overrides of either hook run before any subclass fields are initialised.
        this.chronology = selectChronology(chronologyArg);
        this.millis = adjustMillis(instant, this.chronology);
        adjustForInfinity();
    }

    public BaseDateTime(long instant, f_2 zone) {
        this(instant, q_2.R(zone));
    }

    /**
     * Only the two exact extremes, Long.MIN_VALUE and Long.MAX_VALUE, trigger the swap.
     */
    private void adjustForInfinity() {
        if (this.millis == Long.MIN_VALUE || this.millis == Long.MAX_VALUE) {
            chronology = chronology.G();
        }
    }

    protected a_2 selectChronology(a_2 chronology) {
        return e_2.c(chronology);
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the milliseconds of the datetime instant.
     */
    @Override
    public long getMillis() {
        return millis;
    }

    protected long adjustMillis(long millis, a_2 chronology) {
        return millis;
    }

    protected void setMillis(long newMillis) {
        this.millis = adjustMillis(newMillis, chronology);
    }

    @Override
    public a_2 n() {
        return chronology;
    }

}
