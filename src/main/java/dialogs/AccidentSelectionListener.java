/*
 * Callback for AccidentPickerDialog's choice: the event-type id and its derived sub-index.
 */
package dialogs;

public interface AccidentSelectionListener {
    void onAccidentSelected(int eventTypeId, int subIndex);
}
