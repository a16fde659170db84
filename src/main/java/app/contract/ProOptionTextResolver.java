/*
 * Maps an option label to the string resource id of its popup text by comparing the label
 * case-insensitively with each ProOption in turn.
 */
package app.contract;

import fr.credit_agricole.fenmeria.welmevio.R;

public class ProOptionTextResolver {

    public static int getOptionPopupTextRes(String optionLib) {
        if (ProOption.PREMIUM.getOptionLib().equalsIgnoreCase(optionLib)) {
            return ProOption.PREMIUM.getOptionPopupTexte();
        }
        if (ProOption.CONTACTOLOGIE.getOptionLib().equalsIgnoreCase(optionLib)) {
            return ProOption.CONTACTOLOGIE.getOptionPopupTexte();
        }
        if (ProOption.ESPACE_ENFANT.getOptionLib().equalsIgnoreCase(optionLib)) {
            return ProOption.ESPACE_ENFANT.getOptionPopupTexte();
        }
        if (ProOption.GARANTIES.getOptionLib().equalsIgnoreCase(optionLib)) {
            return ProOption.GARANTIES.getOptionPopupTexte();
        }
        if (ProOption.SECOND_EQUIPEMENT.getOptionLib().equalsIgnoreCase(optionLib)) {
            return ProOption.SECOND_EQUIPEMENT.getOptionPopupTexte();
        }

        // Reached when no label matched, including a null optionLib, since equalsIgnoreCase(null)
        // is false.
        return 0;
    }

    /**
     * Each constant pairs an option label with a popup text resource. Labels use hyphens, so
     * "ESPACE-ENFANT" matches but the constant name ESPACE_ENFANT does not.
     */
    public enum ProOption {
        PREMIUM("PREMIUM",R.string.act_localize_pro_details_option_premium_text),
        CONTACTOLOGIE("CONTACTOLOGIE",R.string.act_localize_pro_details_option_contactologie_text),
        ESPACE_ENFANT("ESPACE-ENFANT",R.string.act_localize_pro_details_option_espace_enfant_text),
        GARANTIES("GARANTIES",R.string.act_localize_pro_details_option_garanties_text),
        SECOND_EQUIPEMENT("SECOND-EQUIPEMENT",R.string.act_localize_pro_details_option_second_equipement_text);
        private String optionLib;
        private int optionPopupTexte;

        ProOption(String optionLib, int optionPopupTexte) {
            this.optionLib = optionLib;
            this.optionPopupTexte = optionPopupTexte;
        }

        public String getOptionLib() {
            return optionLib;
        }

        public int getOptionPopupTexte() {
            return optionPopupTexte;
        }

        /**
         * Setters change the enum constant itself for the whole process, and getOptionPopupTextRes
         * reads the current values on every call.
         */
        public void setOptionLib(String optionLib) {
            this.optionLib = optionLib;
        }

        public void setOptionPopupTexte(int optionPopupTexte) {
            this.optionPopupTexte = optionPopupTexte;
        }
    }
}
