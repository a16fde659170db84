/*
 * Names three procedure types, each carrying a fixed source string that getAppSource returns.
 */
package fenrevan;

public enum FenreVanType {
    OPTIC("AssureDevisOptique"),
    DENTAL("AssureDevisDentaire"),
    AUDIO("AssureDevisAudio");
    
    private final String appSource;

    private FenreVanType(String appSource) {
        this.appSource = appSource;
    }

    public final String getAppSource() {
        return this.appSource;
    }
}
