/*
 * Shows a list of contact cells in a RecyclerView, choosing one of three holder kinds for each
 * cell. getItemViewType turns a cell's concrete class into a ContactState code, onCreateViewHolder
 * turns that code back into a holder factory, and onBindViewHolder casts the cell to the type its
 * holder expects. The three methods must keep the same pairing, or binding fails with a
 * ClassCastException. An unknown code or holder raises an IllegalAccessException that is thrown
 * unchecked.
 */
package contacts;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactViewHolder;
import app.contacts.GestionnaireViewHolder;
import app.contacts.ServiceWorksViewHolder;

import app.ui.contact.ContactCellUiData;
import app.ui.contact.ContactState;
import app.ui.contact.GestionnaireContactCellUiData;
import app.ui.contact.ServiceTravauxContactCellUiData;

import java.util.ArrayList;
import java.util.List;

public final class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ContactCellUiData> items = new ArrayList<>();

    /**
     * Replaces the whole list with a copy of the given elements and redraws every row; no per-item
     * change is reported.
     */
    public final void setItems(List<? extends ContactCellUiData> contactCellUiDatas) {
        items.clear();
        items.addAll(contactCellUiDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ServiceTravauxContactCellUiData maps to the Loading code, GestionnaireContactCellUiData
        // to Success, and any other cell to Initial.
        ContactCellUiData contactCellUiData = (ContactCellUiData) items.get(position);
        Object contactState;
        if (contactCellUiData instanceof ServiceTravauxContactCellUiData) {
            contactState = ContactState.Loading.instance;
        } else if (contactCellUiData instanceof GestionnaireContactCellUiData) {
            contactState = ContactState.Success.instance;
        } else {
            contactState = ContactState.Initial.instance;
        }

        return ((ContactState)contactState).getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceWorksViewHolder) {
            ((ServiceWorksViewHolder)holder).bind((ServiceTravauxContactCellUiData) items.get(position));
        } else if (holder instanceof ContactViewHolder) {
            // This bind declares IllegalAccessException, so it is rethrown unchecked.
            try { ((ContactViewHolder)holder).bind((ContactCellUiData) items.get(position)); } catch (IllegalAccessException e) { throw sneakyThrow(e); }
        } else {
            if (!(holder instanceof GestionnaireViewHolder)) {
                throw sneakyThrow(new IllegalAccessException());
            } else {
                ((GestionnaireViewHolder)holder).bind((GestionnaireContactCellUiData) items.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ContactState.Loading.instance.getCode()) {
            return ServiceWorksViewHolder.FACTORY.create(parent);
        } else if (viewType == ContactState.Initial.instance.getCode()) {
            return ContactViewHolder.FACTORY.create(parent);
        } else if (viewType == ContactState.Success.instance.getCode()) {
            return GestionnaireViewHolder.FACTORY.create(parent);
        } else {
            throw sneakyThrow(new IllegalAccessException());
        }
    }

    /** Throws the given checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
