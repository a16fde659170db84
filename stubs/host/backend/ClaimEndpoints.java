/*
 * Answers the logged-in user's home, claim and declaration GET calls from that user's object in
 * data.json. serve returns false for any other call, so the next area can try it.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/** The home model, the claims, the declarations and the claims' follow-up files of the user. */
final class ClaimEndpoints implements Endpoints {

    @Override
    public boolean serve(Call call) throws IOException {
        JsonObject user = call.user;
        if (call.is("GET", "api/accueil")) {
            // The self-care pages (DeclarationEndpoints) are served by this stand-in, at its own address.
            JsonObject accueil = user.getAsJsonObject("accueil").deepCopy();
            JsonObject links = accueil.getAsJsonObject("referentiels").getAsJsonObject("liensServicesSante");
            if (links != null && links.has("liUrlEcsm")) {
                links.addProperty("liUrlEcsm", "http://" + call.header("Host") + "/");
            }
            call.send(200, accueil);
        } else if (call.is("GET", "api/sinistres/_vueDocuments")) {
            call.send(200, user.get("sinistres"));
        } else if (call.is("GET", "api/v1/clients/numIntPers/declarations")) {
            call.send(200, user.get("declarations"));
        } else if (call.is("GET", "api/etat-avancement-dallalio/sinistres/[^/]+")) {
            JsonObject dossiers = user.getAsJsonObject("dossiers");
            String id = call.segment(3);
            if (dossiers != null && dossiers.has(id)) {
                call.send(200, dossiers.get(id));
            } else {
                call.send(404, Call.error("not_found", null, "No claim " + id));
            }
        } else if (call.is("GET", "api/dallalio-selfcare-non-auto/sinistres/[^/]+/documents")) {
            String id = call.segment(3);
            JsonObject documents = user.getAsJsonObject("documentsExperts");
            call.send(200, documents != null && documents.has(id) ? documents.get(id) : new JsonObject());
        } else {
            return false;
        }
        return true;
    }
}
