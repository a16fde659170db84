/*
 * Turns a stream of outcomes into the list of contact cells shown for each one. getContactCells
 * maps each emitted Outcome through buildCellList, which, for a success, builds one ContactFactory
 * for the dossier, asks the two injected lookups for privileged and other contacts, converts each
 * entry into a cell, and joins the two lists. Any other outcome gives an empty list.
 */
package contacts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.claim.Outcome;

import app.contact2.ContactFactory;

import app.ui.contact.ContactCellUiData;

import claims.ContactEntry;
import claims.DallalioListCallback;
import claims.DallalioListListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ContactsViewModel extends ViewModel {
    private final DallalioListListener contactsPrivileges;
    private final DallalioListCallback contactsNotPrivileges;

    /**
     * The two lookups are only stored here; they are called again on every successful outcome.
     */
    public ContactsViewModel(
            DallalioListListener getContactsPrivilegies,
            DallalioListCallback getContactsNotPrivilegies
            ) {
        this.contactsPrivileges = getContactsPrivilegies;
        this.contactsNotPrivileges = getContactsNotPrivilegies;
    }

    public final LiveData<List<ContactCellUiData>> getContactCells(
            Context context,
            LiveData<Outcome> dossierDallalioResult
    ) {
        // Transformations.map reruns the conversion on the main thread for each value the source
        // emits while observed, and the lambda holds a reference to the given context.
        LiveData<List<ContactCellUiData>> data = Transformations.map(dossierDallalioResult, out -> buildCellList(context, this, out));

        return data;
    }

    // Privileged contacts first, then the others; empty unless the outcome is a success.
    private static final List buildCellList(Context context, ContactsViewModel viewModel, Outcome out) {
        List cells;
        if (out instanceof Outcome.Success) {
            Outcome.Success success;
            ContactFactory factory = new ContactFactory(context, (success = (Outcome.Success) out).getDossier());

            Iterable privilegedContacts = (Iterable) viewModel.contactsPrivileges.invoke(success.getDossier());

            // The value from CollectionsKt.collectionSizeOrDefault(..., 10) is passed as the list's initial capacity.
            Collection result = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(privilegedContacts, 10)));

            Iterator iterator = privilegedContacts.iterator();

            while(iterator.hasNext()) {
                Object obj = iterator.next();
                // Each element must be a ContactEntry, or this cast throws a ClassCastException.
                ContactEntry contact = (ContactEntry) obj;

                // The true flag marks the cell as privileged; the other loop passes false.
                ContactCellUiData data = factory.buildContact(contact, true);

                result.add(data);
            }

            List privileges = (List) result;

            Iterable otherContacts = (Iterable) viewModel.contactsNotPrivileges.invoke(success.getDossier());
            Collection others = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(otherContacts, 10)));

            Iterator otherIterator = otherContacts.iterator();

            while(otherIterator.hasNext()) {
                Object next = otherIterator.next();
                ContactEntry it = (ContactEntry) next;
                ContactCellUiData cell = factory.buildContact(it, false);

                others.add(cell);
            }


            // Concatenates in order and copies the result: 2 privileged and 3 other entries give 5
            // cells, with the privileged ones at positions 0 and 1.
            cells = CollectionsKt.toList((Iterable) CollectionsKt.flatten((Iterable) CollectionsKt.listOf(new List[]{privileges, (List) others})));
        } else {
            cells = CollectionsKt.emptyList();
        }

        return cells;
    }
}
