package backend;

import static backend.Call.escape;
import static backend.Call.metres;
import static backend.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Claim declarations (kept in the user's declarations list, which api/v1/clients/numIntPers/declarations
 * returns), the tow-truck web app's session (init_eaf), the glass repairers near a place, and the
 * self-care page opened by the web declaration and contract detail screens (at the home model's
 * self-care address, which ClaimEndpoints points at this stand-in).
 */
final class DeclarationEndpoints implements Endpoints {

    @Override
    public boolean serve(Call call) throws IOException {
        if (call.is("POST", "api/v1/declarations")) {
            declare(call);
        } else if (call.is("POST", "api/v1/init_eaf")) {
            initEaf(call);
        } else if (call.is("GET", "api/glaciers")) {
            glaciers(call);
        } else if (call.is("POST", "smartphone/login")) {
            selfcarePage(call);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Keeps the declaration, pending, with its contract, that contract's universe, the date it was
     * made and the event declared; refuses a contract that is not the user's or a missing field.
     */
    private static void declare(Call call) throws IOException {
        JsonObject body = call.json().getAsJsonObject();
        String contractId = text(body.getAsJsonObject("contrat"), "identifiant_contrat");
        JsonObject contract = null;
        for (JsonElement item : call.user.getAsJsonObject("accueil").getAsJsonArray("contrats")) {
            if (item.getAsJsonObject().get("idElCnt").getAsString().equals(contractId)) {
                contract = item.getAsJsonObject();
            }
        }
        JsonObject complements = body.getAsJsonObject("complements_declaration");
        String event = text(complements, "type_demande");
        String date = text(body.getAsJsonObject("declaration"), "date_survenance");
        if (contract == null) {
            call.send(404, Call.error("not_found", "contrat", "Contrat inconnu : " + contractId));
            return;
        }
        if (event.isEmpty() || date.isEmpty() || text(complements, "numero_telephone").isEmpty()) {
            call.send(400, Call.error("invalid_request", "declaration", "Déclaration incomplète : type, date et téléphone sont requis."));
            return;
        }
        JsonArray declarations = call.user.getAsJsonObject("declarations").getAsJsonArray("declarations");
        String id = String.format("DEC-%04d", declarations.size() + 1);
        JsonObject declaration = new JsonObject();
        declaration.addProperty("identifiant_declaration", id);
        declaration.add("contrat", body.get("contrat"));
        declaration.addProperty("date_creation", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        declaration.addProperty("code_etat", "E");
        declaration.addProperty("origine_declaration", "SPSIN");
        declaration.addProperty("reference_action", id);
        declaration.addProperty("univers", contract.get("lnNomUnv").getAsString());
        declaration.addProperty("date_survenance", date);
        declaration.addProperty("type_demande", event);
        declarations.add(declaration);
        call.send(201, declaration);
    }

    /**
     * Opens a tow-truck web app session for the posted person and vehicle: the session id in the
     * body, its token in the partner header, both derived from the posted values.
     */
    private static void initEaf(Call call) throws IOException {
        JsonObject body = call.json().getAsJsonObject();
        String plate = text(body, "plateNumber").replace("-", "");
        String person = text(body, "lastName") + "/" + text(body, "firstName") + "/" + text(body, "phoneNumber");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "EAF-" + plate + "-" + Integer.toHexString(person.hashCode()));
        call.addHeader("partner", Integer.toHexString((call.header("partner") + person + plate).hashCode()));
        call.send(200, answer);
    }

    /**
     * The self-care page of the working context the app asks for (SITUATION_TRAVAIL; data.json's
     * "selfcare" lists the contexts it serves), for the signed-in person and, for a contract
     * detail, the contract NODOSS names. Its button asks the app to close (post message
     * ASK_FOR_CLOSING).
     */
    private static void selfcarePage(Call call) throws IOException {
        JsonObject page = call.data.getAsJsonObject("selfcare").getAsJsonObject(String.valueOf(call.header("SITUATION_TRAVAIL")));
        JsonObject accueil = call.user.getAsJsonObject("accueil");
        JsonObject person = accueil.getAsJsonObject("personne");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        int code = 200;
        if (page == null) {
            code = 403;
            html.append("<p>Ce service n'est pas disponible depuis l'application.</p>");
        } else {
            html.append("<h1>").append(text(page, "titre")).append("</h1><p>")
                    .append(text(person, "lnPnom")).append(' ').append(text(person, "lnNom")).append("</p><p>")
                    .append(text(page, "texte")).append("</p>");
            String number = call.header("NODOSS");
            for (JsonElement item : accueil.getAsJsonArray("contrats")) {
                JsonObject contract = item.getAsJsonObject();
                if (text(contract, "idElCnt").equals(number)) {
                    html.append("<p>Contrat ").append(number).append(" : ").append(text(contract, "liForCml"))
                            .append(", depuis le ").append(text(contract, "daEffAfnv")).append("</p>");
                }
            }
            html.append("<button onclick=\"window.postMessage({version: '1', message_type: 'webview', step_id: 'ASK_FOR_CLOSING'}, '*')\">Terminer</button>");
        }
        call.send(code, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The glass repairers of data.json within its radius of the postal code's point (CP) or of the
     * point asked (LAT, LON), nearest first with their distance in metres, as the repairers'
     * service's XML; an unknown postal code or no repairer near gives its error message.
     */
    private static void glaciers(Call call) throws IOException {
        JsonObject glaciers = call.data.getAsJsonObject("glaciers");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Recherche><Requete>");
        double lat;
        double lon;
        if (call.query.containsKey("CP")) {
            JsonObject place = null;
            for (JsonElement item : glaciers.getAsJsonArray("codesPostaux")) {
                if (text(item.getAsJsonObject(), "CP").equals(call.query.get("CP"))) {
                    place = item.getAsJsonObject();
                }
            }
            xml.append("<CP>").append(escape(call.query.get("CP"))).append("</CP>");
            if (place == null) {
                call.send(200, "application/xml; charset=utf-8", xml.append("</Requete><Erreur><MSG>Code postal inconnu</MSG></Erreur></Recherche>").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            xml.append("<VILLE>").append(escape(text(place, "VILLE"))).append("</VILLE>");
            lat = place.get("LAT").getAsDouble();
            lon = place.get("LON").getAsDouble();
        } else {
            lat = Double.parseDouble(call.query.get("LAT"));
            lon = Double.parseDouble(call.query.get("LON"));
        }
        xml.append("<LAT>").append(lat).append("</LAT><LON>").append(lon).append("</LON></Requete>");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement item : glaciers.getAsJsonArray("reparateurs")) {
            JsonObject repairer = item.getAsJsonObject().deepCopy();
            long distance = Math.round(metres(lat, lon, repairer.get("LAT").getAsDouble(), repairer.get("LON").getAsDouble()));
            if (distance <= glaciers.get("rayonKm").getAsInt() * 1000L) {
                repairer.addProperty("DISTANCE", distance);
                near.add(repairer);
            }
        }
        near.sort(Comparator.comparingLong(repairer -> repairer.get("DISTANCE").getAsLong()));
        if (near.isEmpty()) {
            xml.append("<Erreur><MSG>Aucun garage dans ce secteur</MSG></Erreur>");
        }
        for (JsonObject repairer : near) {
            xml.append("<Garage>");
            for (Map.Entry<String, JsonElement> field : repairer.entrySet()) {
                xml.append('<').append(field.getKey()).append('>').append(escape(field.getValue().getAsString())).append("</").append(field.getKey()).append('>');
            }
            xml.append("</Garage>");
        }
        call.send(200, "application/xml; charset=utf-8", xml.append("</Recherche>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
