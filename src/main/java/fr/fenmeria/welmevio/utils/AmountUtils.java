package fr.fenmeria.welmevio.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Amounts typed in euros: digits, then optionally a comma or dot and at most two decimals.
 */
public class AmountUtils {

    private static final int MAX_DIGITS = 7;
    /** A complete amount, e.g. "12", "12,5" or "12.50". */
    private static final Pattern VALID_AMOUNT = Pattern.compile("^\\d{1," + MAX_DIGITS + "}([.,]\\d{1,2})?$");
    /** What may stand in the field while typing, e.g. "12," too. */
    private static final Pattern PARTIAL_AMOUNT = Pattern.compile("^(\\d{1," + MAX_DIGITS + "}([.,]\\d{0,2})?)?$");

    /**
     * Filters that reject any edit after which the text is no longer a (partial) amount.
     */
    public static InputFilter[] getAmountFilters() {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return PARTIAL_AMOUNT.matcher(result).matches() ? null : "";
            }
        }};
    }

    public static boolean isValidAmount(String amount) {
        return amount != null && VALID_AMOUNT.matcher(amount).matches();
    }
}
