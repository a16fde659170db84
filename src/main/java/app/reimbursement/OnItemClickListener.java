/*
 * Callback that receives the adapter position of a clicked row.
 */
package app.reimbursement;

public interface OnItemClickListener {
    void onItemClick(int position);
}
