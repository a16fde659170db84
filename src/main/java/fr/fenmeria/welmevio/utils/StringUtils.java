package fr.fenmeria.welmevio.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * Capitalizes the first letter of a string
     * @param text the text to capitalize
     * @return the capitalized String
     */
    public static String capitalize(String text) {
        if (text == null || text.length() <= 0) {
            return text;
        }

        // Upper-cases using the device locale, so the result can differ by locale. The rest of the
        // text is kept unchanged.
        String first = text.substring(0, 1).toUpperCase(Locale.getDefault());
        if (text.length() == 1) {
            return first;
        }

        return first + text.substring(1);
    }
}
