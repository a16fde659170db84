package welmevio.callback;

/**
 * Callback quand voudrait une sélection d'une item dans une liste
 */
public interface SelectionCallback {
    /**
     * @param results Résultat de la sélection
     */
    void onItemSelected(String results);
}
