package time.fields;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Duration field class representing a field which is unsupported.
 * All durations of this type have a value of zero.
 */
public final class UnsupportedDurationField extends ha.g_2
        implements Serializable {

    /** A cache of previously obtained instances. */
    private static HashMap<ha.h_2, UnsupportedDurationField> f;

    /** The field type that this duration relates to. */
    private final ha.h_2 e;

    /**
     * Get an instance of an UnsupportedDurationField for the specified field type.
     *
     * @param type  the type to create an instance of
     * @return the cached or newly created instance
     */
    public synchronized static UnsupportedDurationField h(ha.h_2 type) {
        // The map is created on the first call, so that call skips the lookup. The method is
        // synchronized, so concurrent callers share one map and get one instance per type.
        UnsupportedDurationField field = null;
        if (f == null) {
            f = new HashMap<>(7);

        } else {
            field = f.get(type);
        }
        // An unseen type gets a new instance that is cached, so later calls with an equal type
        // return that same object.
        if (field == null) {
            field = new UnsupportedDurationField(type);
            f.put(type, field);
        }
        return field;
    }

    /**
     * Restricted constructor.
     */
    private UnsupportedDurationField(ha.h_2 type) {
        super();
        e = type;
    }

    /**
     * This method will always throw an exception.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public long a(long instant, int value) {
        // Both add variants throw rather than return an instant, because this field has no unit to
        // add.
        throw j();
    }

    /**
     * This method will always throw an exception.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public long b(long instant, long value) {
        throw j();
    }

    /**
     * Get the field type that this duration is for.
     *
     * @return the field type
     */
    @Override
    public final ha.h_2 c() {
        return e;
    }

    /**
     * This method will always return zero.
     *
     * @return zero always
     */
    @Override
    public long d() {
        return 0L;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean e() {
        return true;
    }

    /**
     * Compares a duration to this value.
     *
     * @return true if the field names match
     */
    @Override
    public boolean equals(Object duration) {
        // Equality goes by field name, not by the type object. Two instances whose types have
        // equal names are equal, and two null names also count as equal.
        if (this == duration) {
            return true;
        } else if (duration instanceof UnsupportedDurationField) {
            UnsupportedDurationField other = (UnsupportedDurationField)duration;

            if (other.i() == null) {
                return (i() == null);
            } else {
                return (other.i().equals(i()));
            }

        } else {
            return false;
        }
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean f() {
        return false;
    }

    /**
     * Compares this duration to another.
     *
     * @param obj  the object to compare to
     * @return zero always
     */
    @Override
    public int compareTo(ha.g_2 obj) {
        // Every argument compares as equal, including supported duration fields.
        return 0;
    }

    /**
     * Get a suitable hash code for this duration.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Hashing the name keeps this consistent with equals, which also compares names.
        return i().hashCode();
    }

    /**
     * Gets the name of the field for this duration.
     *
     * @return the name
     */
    public String i() {
        return e.e();
    }

    /**
     * Gets a debugging toString.
     *
     * @return a debugging string
     */
    @Override
    public String toString() {
        return "UnsupportedDurationField[" + i() + ']';
    }

    /**
     * Create a new unsupported exception.
     *
     * @return the exception
     */
    private UnsupportedOperationException j() {
        // The message uses the type's own string form, which may differ from the name returned by
        // i().
        return new UnsupportedOperationException(e + " field is unsupported");
    }

}
