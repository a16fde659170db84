package welmevio.callback;

/**
 * Notified on each value change with its validity, and on cancel.
 */
public interface DialogCallback {

    /**
     * Callback quand la valeur saisi dans un dialog est change
     * @param value : valeur saisie
     * @param isValid : value est valide
     */
    void onValidationChanged(String value , boolean isValid);


    /**
     * Callback quand dialog est annulé
     */
    void onCancelled();
}
