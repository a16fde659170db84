package feature;

/** Features that a build can switch on or off. */
public enum Feature {
    CONTRACT_DETAILS
}
