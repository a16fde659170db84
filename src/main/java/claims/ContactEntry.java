package claims;

/**
 * Common type of the contacts of a claim file (Expert, ExpertDarva, Artisan, Gestionnaire,
 * ServiceTravaux). Callers check the concrete type before reading a contact.
 */
public interface ContactEntry {
}
