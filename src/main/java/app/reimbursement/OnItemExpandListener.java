package app.reimbursement;

/**
 * Told when a refund row of the expandable list is opened, with its position.
 */
public interface OnItemExpandListener {

    void onItemExpanded(int position);
}
