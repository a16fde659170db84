package listeners;

/**
 * Told when a check-list item is checked or unchecked.
 */
public interface CheckListListener {
    void onCheckedChanged(boolean isChecked);
}
