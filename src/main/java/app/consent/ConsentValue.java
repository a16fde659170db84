package app.consent;

/**
 * Consent levels of the consent module. The stored form of a level is its number as a string
 * (toString), e.g. "1" for accepted; getValue gives the number.
 */
public enum ConsentValue {
    TC_CONSENT_REFUSED(0),
    TC_CONSENT_ACCEPTED(1),
    TC_CONSENT_MANDATORY(2),
    TC_CONSENT_MANDATORY_ACCEPT(3);

    private final int value;

    ConsentValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
