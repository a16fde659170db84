package time.fields;

/**
 * This renames a zero value of a wrapped field to be the maximum value.
 */
public final class ZeroIsMaxDateTimeField extends org.joda.time.field.DecoratedDateTimeField {
    
    /**
     * Constructor
     * 
     * @param field  the field being wrapped
     * @param type  the field type
     */
    public ZeroIsMaxDateTimeField(org.joda.time.DateTimeField field, org.joda.time.DateTimeFieldType type) {
        super(field, type);
        // The zero-to-max mapping relies on zero being the wrapped minimum. With any other
        // minimum, the wrapped zero would not be the value to rename.
        if (field.getMinimumValue() != 0) {
            throw new IllegalArgumentException("Wrapped field's minumum value must be zero");
        }
    }

    /**
     * Adding and rounding go straight to the wrapped field. Only reading and setting shift zero to
     * max.
     */
    @Override
    public long add(long instant, int value) {
        return getWrappedField().add(instant, value);
    }

    @Override
    public int get(long instant) {
        // For example, a wrapped range of 0 to 23 reads as 1 to 24, so a wrapped 0 is returned as
        // 24.
        int value = getWrappedField().get(instant);
        // Treat zero as max.
        return value == 0 ? getMaximumValue() : value;
    }

    @Override
    public org.joda.time.DurationField getLeapDurationField() {
        return getWrappedField().getLeapDurationField();
    }

    /**
     * For example, a wrapped maximum of 23 gives 24.
     */
    @Override
    public int getMaximumValue() {
        // Add one for zero being max.
        return getWrappedField().getMaximumValue() + 1;
    }

    @Override
    public int getMinimumValue() {
        // Zero becomes one because it is max.
        return 1;
    }

    @Override
    public boolean isLeap(long instant) {
        return getWrappedField().isLeap(instant);
    }

    @Override
    public long remainder(long instant) {
        return getWrappedField().remainder(instant);
    }

    @Override
    public long roundCeiling(long instant) {
        return getWrappedField().roundCeiling(instant);
    }

    @Override
    public long roundFloor(long instant) {
        return getWrappedField().roundFloor(instant);
    }

    @Override
    public long roundHalfCeiling(long instant) {
        return getWrappedField().roundHalfCeiling(instant);
    }

    @Override
    public long roundHalfEven(long instant) {
        return getWrappedField().roundHalfEven(instant);
    }

    @Override
    public long roundHalfFloor(long instant) {
        return getWrappedField().roundHalfFloor(instant);
    }

    @Override
    public long set(long instant, int value) {
        int max = getMaximumValue();
        // The bounds passed here are 1 and max, the range callers see, not the wrapped range
        // starting at zero.
        org.joda.time.field.FieldUtils.verifyValueBounds(this, value, 1, max);

        if (value == max) {
            // Zero is always the minimum value of the wrapped field, so the
            // max will wrap around to zero.
            value = 0;
        }

        // Let the wrapped field handle setting the value.
        return getWrappedField().set(instant, value);
    }

}
