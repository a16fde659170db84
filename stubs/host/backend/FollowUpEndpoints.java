package backend;

import static backend.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The proofs sent for a claim and the attestations of the user's contracts. A document sent to the
 * insurer waits until the envelope ("pli") that names it arrives, then the claim lists it; one sent
 * to the expert of a mission is listed at once with the claim's expert documents. An attestation's
 * PDF is written from the request, so that it says what was asked.
 */
final class FollowUpEndpoints implements Endpoints {

    private static final DateTimeFormatter WITH_HOURS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public boolean serve(Call call) throws IOException {
        if (call.is("POST", "api/sinistres/[^/]+/documents")) {
            receiveDocument(call, claim(call.user, call.segment(2)));
        } else if (call.is("POST", "api/sinistres/[^/]+/plis")) {
            receivePli(call, claim(call.user, call.segment(2)));
        } else if (call.is("POST", "api/dallalio-selfcare-non-auto/missions/[^/]+/documents")) {
            receiveExpertDocuments(call, call.segment(3));
        } else if (call.is("GET", "api/es/api/synthese/smartphone/attestations")) {
            call.send(200, attestations(call.user));
        } else if (call.is("POST", "api/es/api/synthese/attestations/pdf")) {
            attestationPdf(call);
        } else {
            return false;
        }
        return true;
    }

    private static JsonObject claim(JsonObject user, String id) {
        for (JsonElement claim : user.getAsJsonObject("sinistres").getAsJsonArray("sinistres")) {
            if (claim.getAsJsonObject().get("idSin").getAsString().equals(id)) {
                return claim.getAsJsonObject();
            }
        }
        return null;
    }

    /** POST api/sinistres/{id}/documents: one document of a type of the claim's universe, up to five files. */
    private static void receiveDocument(Call call, JsonObject claim) throws IOException {
        JsonObject document = call.json().getAsJsonObject().getAsJsonObject("document");
        JsonObject type = claim == null ? null : documentType(call.user, claim, text(document, "cdTyDoc"));
        List<String> files = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            if (!text(document, "teFicSin" + i).isEmpty()) {
                files.add(text(document, "teFicSin" + i));
            }
        }
        if (claim == null || type == null || files.isEmpty()) {
            call.send(400, Call.error("bad_request", null, claim == null ? "No claim " + call.segment(2) : "No file or unknown document type"));
            return;
        }
        long id = 1;
        for (JsonElement other : allDocuments(call.user)) {
            id = Math.max(id, other.getAsJsonObject().get("idDoc").getAsLong() + 1);
        }
        JsonObject received = new JsonObject();
        received.addProperty("idDoc", id);
        received.addProperty("lnFic", text(document, "lnFic"));
        received.addProperty("daCreaDoc", LocalDateTime.now().format(WITH_HOURS));
        received.addProperty("nbPho", files.size());
        received.addProperty("tyMime", files.get(0).startsWith("JVBER") ? "application/pdf" : "image/jpeg");
        received.add("tyDoc", type);
        JsonObject pending = new JsonObject();
        pending.addProperty("idSin", claim.get("idSin").getAsString());
        pending.add("document", received);
        pendingDocuments(call.user).add(pending);
        JsonObject answer = new JsonObject();
        answer.addProperty("idDoc", String.valueOf(id));
        call.send(200, answer);
    }

    /** POST api/sinistres/{id}/plis: the envelope of documents sent before; the claim then lists them. */
    private static void receivePli(Call call, JsonObject claim) throws IOException {
        JsonObject pli = call.json().getAsJsonObject();
        if (claim == null || !text(claim, "cdTySin").equals(text(pli, "cdTySin"))) {
            call.send(400, Call.error("bad_request", null, "Not a claim of type " + text(pli, "cdTySin")));
            return;
        }
        JsonArray pending = pendingDocuments(call.user);
        List<JsonObject> documents = new ArrayList<>();
        for (JsonElement id : pli.getAsJsonArray("idDoc")) {
            JsonObject found = null;
            for (JsonElement waiting : pending) {
                JsonObject item = waiting.getAsJsonObject();
                if (item.get("idSin").equals(claim.get("idSin")) && item.getAsJsonObject("document").get("idDoc").getAsString().equals(id.getAsString())) {
                    found = item;
                }
            }
            if (found == null) {
                call.send(404, Call.error("not_found", null, "No document " + id.getAsString() + " waits for this claim"));
                return;
            }
            documents.add(found);
        }
        if (!claim.has("docUploades")) {
            claim.add("docUploades", new JsonArray());
        }
        for (JsonObject item : documents) {
            pending.remove(item);
            claim.getAsJsonArray("docUploades").add(item.get("document"));
        }
        call.send(200, new JsonObject());
    }

    /** POST api/dallalio-selfcare-non-auto/missions/{id}/documents: files for the expert of a claim's mission. */
    private static void receiveExpertDocuments(Call call, String missionId) throws IOException {
        String claimId = null;
        for (String id : call.user.getAsJsonObject("dossiers").keySet()) {
            for (JsonElement mission : call.user.getAsJsonObject("dossiers").getAsJsonObject(id).getAsJsonArray("missions")) {
                if (text(mission.getAsJsonObject(), "id").equals(missionId)) {
                    claimId = id;
                }
            }
        }
        JsonArray files = call.json().getAsJsonObject().getAsJsonArray("documents");
        if (claimId == null || files == null || files.isEmpty()) {
            call.send(claimId == null ? 404 : 400, Call.error(claimId == null ? "not_found" : "bad_request", null, claimId == null ? "No mission " + missionId : "No document"));
            return;
        }
        JsonObject experts = call.user.getAsJsonObject("documentsExperts");
        if (!experts.has(claimId)) {
            experts.add(claimId, new JsonObject());
        }
        if (!experts.getAsJsonObject(claimId).has("envois_documents")) {
            experts.getAsJsonObject(claimId).add("envois_documents", new JsonArray());
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("identifiant_mission", missionId);
        JsonObject first = files.get(0).getAsJsonObject();
        sent.addProperty("libelle_envoi", text(first, "categorie").isEmpty() ? text(first, "titre") : text(first, "categorie"));
        sent.addProperty("date_envoi", LocalDate.now().toString());
        sent.addProperty("nombre_pieces", String.valueOf(files.size()));
        experts.getAsJsonObject(claimId).getAsJsonArray("envois_documents").add(sent);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "OK");
        answer.addProperty("message", files.size() + " document(s) transmis à l'expert");
        call.send(200, answer);
    }

    /** The attestations of each of the user's contracts that has some, with the contract's product and risk. */
    private static JsonArray attestations(JsonObject user) {
        JsonArray contracts = new JsonArray();
        for (JsonElement element : user.getAsJsonObject("accueil").getAsJsonArray("contrats")) {
            JsonObject contract = element.getAsJsonObject();
            JsonObject held = user.getAsJsonObject("attestations").getAsJsonObject(text(contract, "idElCnt"));
            if (held != null) {
                JsonObject item = new JsonObject();
                item.addProperty("LnNomUnv", text(contract, "lnNomUnv"));
                item.addProperty("cdPdt", text(contract, "cdPdt"));
                item.addProperty("cformuCom", text(contract, "liForCml"));
                item.addProperty("idObjAsn", text(contract, "idElCnt"));
                item.add("noImg", held.get("noImg"));
                item.add("risque", held.get("risque"));
                item.add("attestations", held.get("attestations"));
                contracts.add(item);
            }
        }
        return contracts;
    }

    /** POST api/es/api/synthese/attestations/pdf: the asked attestation of one of the user's contracts, as a PDF. */
    private static void attestationPdf(Call call) throws IOException {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject asked = null;
        JsonObject contract = null;
        for (JsonElement element : call.user.getAsJsonObject("accueil").getAsJsonArray("contrats")) {
            JsonObject held = call.user.getAsJsonObject("attestations").getAsJsonObject(text(element.getAsJsonObject(), "idElCnt"));
            if (held != null && text(element.getAsJsonObject(), "idElCnt").equals(text(request, "noCnt"))) {
                for (JsonElement attestation : held.getAsJsonArray("attestations")) {
                    if (text(attestation.getAsJsonObject(), "cdDocAts").equals(text(request, "cdDocAts"))) {
                        asked = attestation.getAsJsonObject();
                        contract = element.getAsJsonObject();
                    }
                }
            }
        }
        if (asked == null) {
            call.send(404, Call.error("not_found", null, "No attestation " + text(request, "cdDocAts") + " for contract " + text(request, "noCnt")));
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add(text(asked, "labelDocAts"));
        lines.add("Contrat n° " + text(request, "noCnt") + " - " + text(contract, "liForCml") + " (produit " + text(request, "cpdt") + ")");
        lines.add("Période de validité : du " + text(request, "daDebAts") + " au " + text(request, "daFinAts"));
        JsonObject subscriber = request.getAsJsonObject("souscripteur");
        if (subscriber != null) {
            lines.add("Souscripteur : " + String.join(" ", text(subscriber, "civilite"), text(subscriber, "prenom"), text(subscriber, "nom")).trim());
        }
        for (JsonElement person : request.getAsJsonArray("personnes")) {
            JsonObject insured = person.getAsJsonObject();
            lines.add("Assuré : " + text(insured, "prenom") + " " + text(insured, "nom") + ", né(e) le " + text(insured, "dateNaissance"));
        }
        lines.add("Attestation n° " + text(request, "nuOrdAts") + " établie le " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        call.send(200, "application/pdf", pdf(lines, 595, 842));
    }

    /**
     * A one-page PDF of [width] x [height] points showing the lines in Helvetica (WinAnsi
     * encoding), the first one larger: a catalog, a page tree, a page, a font and an uncompressed
     * content stream, with the cross-reference table of their byte offsets.
     */
    static byte[] pdf(List<String> lines, int width, int height) {
        Charset winAnsi = Charset.forName("windows-1252");
        StringBuilder content = new StringBuilder("BT\n/F1 16 Tf\n50 " + (height - 52) + " Td\n22 TL\n");
        for (int i = 0; i < lines.size(); i++) {
            String escaped = lines.get(i).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            content.append('(').append(escaped).append(") Tj\nT*\n").append(i == 0 ? "/F1 11 Tf\n16 TL\n" : "");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(winAnsi);
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + stream.length + " >>\nstream\n",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n".getBytes(winAnsi));
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            out.writeBytes(((i + 1) + " 0 obj\n" + objects[i]).getBytes(winAnsi));
            if (i == objects.length - 1) {
                out.writeBytes(stream);
                out.writeBytes("\nendstream".getBytes(winAnsi));
            }
            out.writeBytes("\nendobj\n".getBytes(winAnsi));
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(table.toString().getBytes(winAnsi));
        return out.toByteArray();
    }

    /** A legal claim ("J") takes its universe's legal types, as the app offers them. */
    private static JsonObject documentType(JsonObject user, JsonObject claim, String code) {
        String list = text(claim, "cdTySin").equals("J") ? "tyDocUploadSinPJ" : "tyDocUpload";
        for (JsonElement universe : user.getAsJsonObject("accueil").getAsJsonArray("universAAfficher")) {
            JsonArray types = universe.getAsJsonObject().getAsJsonArray(list);
            if (types != null && text(universe.getAsJsonObject(), "lnNomUnv").equals(text(claim, "lnNomUnv"))) {
                for (JsonElement type : types) {
                    if (text(type.getAsJsonObject(), "cdTyDoc").equals(code)) {
                        return type.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonArray pendingDocuments(JsonObject user) {
        if (!user.has("documentsEnAttente")) {
            user.add("documentsEnAttente", new JsonArray());
        }
        return user.getAsJsonArray("documentsEnAttente");
    }

    private static List<JsonElement> allDocuments(JsonObject user) {
        List<JsonElement> documents = new ArrayList<>();
        for (JsonElement claim : user.getAsJsonObject("sinistres").getAsJsonArray("sinistres")) {
            if (claim.getAsJsonObject().has("docUploades")) {
                claim.getAsJsonObject().getAsJsonArray("docUploades").forEach(documents::add);
            }
        }
        for (JsonElement pending : pendingDocuments(user)) {
            documents.add(pending.getAsJsonObject().get("document"));
        }
        return documents;
    }
}
