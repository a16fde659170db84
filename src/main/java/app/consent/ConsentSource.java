/*
 * Pairs the Popup and PrivacyCenter sources with the fixed strings that getValue returns.
 */
package app.consent;

public enum ConsentSource {
    Popup("tc_source_popup"),
    PrivacyCenter("tc_source_privacyCenter");
    
    private final String value;

    private ConsentSource(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}
