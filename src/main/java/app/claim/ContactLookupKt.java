/*
 * Resolves a contact id against the lists of a ListContactDossier and turns the result into a
 * display name or an Expert. findContact does the lookup: it picks a list from substrings of the
 * id, case-sensitively, then scans that list for an element whose getIdContact equals the whole
 * id. getContactName and findExpert both call it and differ only in what they do with the entry
 * found. Nothing is cached between calls, so each lookup walks the lists again.
 */
package app.claim;

import fr.fenmeria.welmevio.model.ws.Artisan;
import fr.fenmeria.welmevio.model.ws.Expert;
import fr.fenmeria.welmevio.model.ws.ExpertDarva;
import fr.fenmeria.welmevio.model.ws.ExpertExtKt;
import fr.fenmeria.welmevio.model.ws.Gestionnaire;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.ServiceTravaux;

import claims.ContactEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class ContactLookupKt {
    // The contact id tells which list of the dossier holds the contact
    public static final ContactEntry findContact(ListContactDossier listContactDossier, String contactId) {
        // Each holder keeps the element last read by its scan and is set to null when the scan
        // ends without a match, so a miss returns null rather than the last element.
        Object foundDarva;
        Object foundDarvaRdv;
        Object foundArtisan;
        Object foundExpert;
        Intrinsics.checkNotNullParameter(listContactDossier, "<this>");
        if (contactId == null) {
            return null;
        }
        // Checks run in a fixed order, so an id containing both "gestionnaire" and "artisan"
        // resolves to the gestionnaire entry; when a matched field is null the id falls through to
        // the next check instead of returning.
        if (StringsKt.contains(contactId, "gestionnaire", false) && listContactDossier.getGestionnaire() != null) {
            return listContactDossier.getGestionnaire();
        }
        if (StringsKt.contains(contactId, "travaux", false) && listContactDossier.getServiceTravaux() != null) {
            return listContactDossier.getServiceTravaux();
        }
        // Inside a list the id must equal getIdContact exactly, not just contain it; the first
        // equal entry wins and a list with no equal entry yields null.
        if (StringsKt.contains(contactId, "artisan", false) && listContactDossier.getArtisans() != null) {
            Iterable<?> artisans = listContactDossier.getArtisans();
            Intrinsics.checkNotNull(artisans);
            Iterator<?> artisanIterator = artisans.iterator();
            while (true) {
                if (!artisanIterator.hasNext()) {
                    foundArtisan = null;
                    break;
                }
                foundArtisan = artisanIterator.next();
                if (Intrinsics.areEqual(((Artisan) foundArtisan).getIdContact(), contactId)) {
                    break;
                }
            }
            return (ContactEntry) foundArtisan;
        } else if (!StringsKt.contains(contactId, "expert", false) || listContactDossier.getExperts() == null) {
            return null;
        } else {
            // "expertDarvaRdv" is tested first because any such id also contains "expertDarva". If
            // the Rdv list is null, an id like "expertDarvaRdv12" passes the next test too and is
            // searched in getExpertsDarva().
            if (StringsKt.contains(contactId, "expertDarvaRdv", false) && listContactDossier.getExpertsDarvaRdv() != null) {
                Iterable<?> expertsDarvaRdv = listContactDossier.getExpertsDarvaRdv();
                if (expertsDarvaRdv != null) {
                    Iterator<?> darvaRdvIterator = expertsDarvaRdv.iterator();
                    while (true) {
                        if (!darvaRdvIterator.hasNext()) {
                            foundDarvaRdv = null;
                            break;
                        }
                        foundDarvaRdv = darvaRdvIterator.next();
                        if (Intrinsics.areEqual(((ExpertDarva) foundDarvaRdv).getIdContact(), contactId)) {
                            break;
                        }
                    }
                    return (ExpertDarva) foundDarvaRdv;
                }
            } else if (StringsKt.contains(contactId, "expertDarva", false) && listContactDossier.getExpertsDarva() != null) {
                Iterable<?> expertsDarva = listContactDossier.getExpertsDarva();
                if (expertsDarva != null) {
                    Iterator<?> darvaIterator = expertsDarva.iterator();
                    while (true) {
                        if (!darvaIterator.hasNext()) {
                            foundDarva = null;
                            break;
                        }
                        foundDarva = darvaIterator.next();
                        if (Intrinsics.areEqual(((ExpertDarva) foundDarva).getIdContact(), contactId)) {
                            break;
                        }
                    }
                    return (ExpertDarva) foundDarva;
                }
            } else {
                // Any other id containing "expert", or a Darva id whose list is null, is looked up
                // among the plain experts.
                Iterable<?> experts = listContactDossier.getExperts();
                if (experts != null) {
                    Iterator<?> expertIterator = experts.iterator();
                    while (true) {
                        if (!expertIterator.hasNext()) {
                            foundExpert = null;
                            break;
                        }
                        Object next = expertIterator.next();
                        if (Intrinsics.areEqual(((Expert) next).getIdContact(), contactId)) {
                            foundExpert = next;
                            break;
                        }
                    }
                    return (Expert) foundExpert;
                }
            }
        }
        // Reached when a list getter returns null on its second call in a branch whose first call
        // saw it non-null.
        return null;
    }

    /**
     * Names the found contact by its runtime type: company name for an Artisan, getDisplayName for
     * an Expert, label for ServiceTravaux, name for a Gestionnaire. A null or unknown id, or a
     * null name field, gives the empty string, never null.
     */
    public static final String getContactName(ListContactDossier listContactDossier, String contactId) {
        Intrinsics.checkNotNullParameter(listContactDossier, "<this>");
        ContactEntry findContact = findContact(listContactDossier, contactId);
        String name = "";
        if (findContact instanceof Artisan) {
            String nomSociete = ((Artisan) findContact).getNomSociete();
            if (nomSociete != null) {
                name = nomSociete;
            }
        } else if (findContact instanceof Expert) {
            String displayName = ExpertExtKt.getDisplayName((Expert) findContact);
            if (displayName != null) {
                name = displayName;
            }
        } else if (findContact instanceof ServiceTravaux) {
            String libelleContact = ((ServiceTravaux) findContact).getLibelleContact();
            if (libelleContact != null) {
                name = libelleContact;
            }
        } else if (findContact instanceof Gestionnaire) {
            String nomGestionnaire = ((Gestionnaire) findContact).getNomGestionnaire();
            if (nomGestionnaire != null) {
                name = nomGestionnaire;
            }
        } else if (findContact instanceof ExpertDarva) {
            ExpertDarva expertDarva = (ExpertDarva) findContact;
            String titre = expertDarva.getTitre();
            // An ExpertDarva with an empty title is named by getNom(), one space, then
            // getPrenom(); for example "A" and "B" give "A B".
            if (titre.length() == 0) {
                name = expertDarva.getNom() + ' ' + expertDarva.getPrenom();
            } else {
                name = titre;
            }
        }
        return name;
    }

    /**
     * Returns the contact only when it is an Expert; a match of any other type gives null, just
     * like a miss.
     */
    public static final Expert findExpert(ListContactDossier listContactDossier, String contactId) {
        Intrinsics.checkNotNullParameter(listContactDossier, "<this>");
        ContactEntry findContact = findContact(listContactDossier, contactId);
        if (findContact instanceof Expert) {
            return (Expert) findContact;
        }
        return null;
    }
}
