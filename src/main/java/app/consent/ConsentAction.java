/*
 * Pairs each consent action with the fixed string that getValue returns, for example Save with
 * tc_action_save.
 */
package app.consent;

public enum ConsentAction {
    AcceptAll("tc_action_accept_all"),
    RefuseAll("tc_action_refuse_all"),
    Save("tc_action_save");
    
    private final String value;

    private ConsentAction(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}
