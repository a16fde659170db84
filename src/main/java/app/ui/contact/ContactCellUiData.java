package app.ui.contact;

/**
 * One cell of the claim's contacts tab (expert, artisan, manager or works service).
 */
public interface ContactCellUiData {
    /**
     * True for a contact of the claim's current steps, listed first.
     */
    boolean isPrivilegie();
}
