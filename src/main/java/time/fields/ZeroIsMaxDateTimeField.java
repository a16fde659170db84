package time.fields;

/**
 * This renames a zero value of a wrapped field to be the maximum value.
 */
public final class ZeroIsMaxDateTimeField extends d_2 {
    
    /**
     * Constructor
     * 
     * @param field  the field being wrapped
     * @param type  the field type
     */
    public ZeroIsMaxDateTimeField(ha.c_2 field, ha.d_2 type) {
        super(field, type);
        // The zero-to-max mapping relies on zero being the wrapped minimum. With any other
        // minimum, the wrapped zero would not be the value to rename.
        if (field.k() != 0) {
            throw new IllegalArgumentException("Wrapped field's minumum value must be zero");
        }
    }

    /**
     * Adding and rounding go straight to the wrapped field. Only reading and setting shift zero to
     * max.
     */
    @Override
    public long a(long instant, int value) {
        return C().a(instant, value);
    }

    @Override
    public int b(long instant) {
        // For example, a wrapped range of 0 to 23 reads as 1 to 24, so a wrapped 0 is returned as
        // 24.
        int value = C().b(instant);
        // Treat zero as max.
        return value == 0 ? j() : value;
    }

    @Override
    public ha.g_2 h() {
        return C().h();
    }

    /**
     * For example, a wrapped maximum of 23 gives 24.
     */
    @Override
    public int j() {
        // Add one for zero being max.
        return C().j() + 1;
    }

    @Override
    public int k() {
        // Zero becomes one because it is max.
        return 1;
    }

    @Override
    public boolean o(long instant) {
        return C().o(instant);
    }

    @Override
    public long r(long instant) {
        return C().r(instant);
    }

    @Override
    public long s(long instant) {
        return C().s(instant);
    }

    @Override
    public long t(long instant) {
        return C().t(instant);
    }

    @Override
    public long u(long instant) {
        return C().u(instant);
    }

    @Override
    public long v(long instant) {
        return C().v(instant);
    }

    @Override
    public long w(long instant) {
        return C().w(instant);
    }

    @Override
    public long x(long instant, int value) {
        int max = j();
        // The bounds passed here are 1 and max, the range callers see, not the wrapped range
        // starting at zero.
        g_2.g(this, value, 1, max);

        if (value == max) {
            // Zero is always the minimum value of the wrapped field, so the
            // max will wrap around to zero.
            value = 0;
        }

        // Let the wrapped field handle setting the value.
        return C().x(instant, value);
    }

}
