package formula;

/**
 * Told when a formula of the comparison list is tapped, with its text and its position.
 */
public interface FormulaSelectionListener {

    void onFormulaChanged(String formula, int position);
}
