package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The health universe: the user's refunds, third-party-payment card, refund estimates, quote and
 * refund requests with their tracking, and the partner site's login.
 */
final class HealthEndpoints implements Endpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Override
    public boolean serve(Call call) throws IOException {
        if (call.is("GET", "api/sante/GetRemboursements/Identifiant/numIntPers")) {
            call.send(200, refunds(call.user, Integer.MAX_VALUE));
        } else if (call.is("GET", "api/sante/GetRemboursements/Identifiant/numIntPers/NbRemboursements/\\d+")) {
            call.send(200, refunds(call.user, Integer.parseInt(call.segment(6))));
        } else if (call.is("GET", "api/sante/GetListePorteursCarteTP/Identifiant/numIntPers")) {
            JsonArray holders = new JsonArray();
            for (JsonElement holder : call.user.getAsJsonArray("porteursCarteTP")) {
                JsonObject copy = holder.getAsJsonObject().deepCopy();
                copy.addProperty("NbCartes", copy.remove("cartes").getAsJsonArray().size());
                holders.add(copy);
            }
            call.send(200, holders);
        } else if (call.is("GET", "api/sante/GetCarteTP/Identifiant/numIntPers/NoBenef/[^/]+/TypeDoc/(RectoJPG|VersoJPG|PDF)")) {
            JsonObject holder = holder(call.user, call.segment(6));
            if (holder == null) {
                call.send(404, Call.error("not_found", null, "No card holder " + call.segment(6)));
                return true;
            }
            JsonArray cards = new JsonArray();
            for (JsonElement card : holder.getAsJsonArray("cartes")) {
                String[] lines = CardDocuments.lines(holder, card.getAsJsonObject(), call.segment(8));
                cards.add(numbers(call.segment(8).equals("PDF") ? FollowUpEndpoints.pdf(List.of(lines), 420, 298) : CardDocuments.jpeg(lines)));
            }
            call.send(200, cards);
        } else if (call.is("POST", "api/sante/(EnregistrementDevis|DemandeRemboursement)")) {
            call.send(200, receive(call.user, call.segment(2), call.json().getAsJsonObject()));
        } else if (call.is("GET", "api/sante/GetSuiviDemandes/Site/[^/]+/Identifiant/numIntPers")) {
            call.send(200, call.user.getAsJsonArray("demandesSante"));
        } else if (call.is("GET", "api/humanis/login")) {
            JsonObject partner = call.user.getAsJsonObject("partenaireSante");
            JsonObject login = new JsonObject();
            login.addProperty("url", partner.get("url").getAsString());
            login.addProperty("token", partner.get("jetonPrefixe").getAsString() + "-" + call.user.get("identifiant").getAsString() + "-" + UUID.randomUUID());
            call.send(200, login);
        } else if (call.is("POST", "api/estimateur/[^/]+")) {
            JsonObject estimate = estimate(call.data.getAsJsonObject("estimateur"), call.json().getAsJsonObject());
            call.send(estimate != null ? 200 : 406, estimate != null ? estimate : Call.error("not_acceptable", null, "No rates for this care"));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Keeps a posted quote or refund request, with its documents' names, as a new ongoing request
     * of the user's tracking list, and answers it.
     */
    private static JsonObject receive(JsonObject user, String kind, JsonObject request) {
        JsonArray requests = user.getAsJsonArray("demandesSante");
        int reference = 0;
        for (JsonElement element : requests) {
            reference = Math.max(reference, element.getAsJsonObject().get("RefDemande").getAsInt());
        }
        boolean quote = kind.equals("EnregistrementDevis");
        String type = quote ? request.get("typeDevis").getAsString().replace("AssureDevis", "") : "";
        JsonArray names = new JsonArray();
        for (JsonElement document : request.getAsJsonArray("documents")) {
            names.add(document.getAsJsonObject().get("nom").getAsString());
        }
        JsonObject received = new JsonObject();
        received.addProperty("RefDemande", reference + 1);
        received.addProperty("Objet", quote ? "Devis " + type.toLowerCase(Locale.FRANCE) : "Demande de remboursement");
        received.addProperty("NomTableDemande", quote ? "DEVIS" : "REMBOURSEMENT");
        received.addProperty("DateDemande", LocalDate.now().format(DAY));
        received.addProperty("DateCloture", "");
        received.addProperty("Etat", names.size() + " document(s) reçu(s)");
        received.addProperty("Statut", "En cours");
        received.add("documents", names);
        requests.add(received);
        return received;
    }

    /**
     * The estimate of a posted EstimateurBody from the rates of its guarantee code: per amount
     * spent (each ear for audio), Social security pays its rate of its base; each formula pays
     * what is left up to its ceiling (per day in hospital); the client keeps the rest under the
     * contract's formula. Null where data.json has no rates for the code.
     */
    private static JsonObject estimate(JsonObject rates, JsonObject body) {
        JsonElement code = body.get("cdGar");
        JsonObject guarantee = code.isJsonNull() ? null : rates.getAsJsonObject("garanties").getAsJsonObject(code.getAsString());
        if (guarantee == null) {
            return null;
        }
        BigDecimal base = guarantee.get("base").getAsBigDecimal();
        BigDecimal rate = guarantee.get("tauxSecu").getAsBigDecimal();
        BigDecimal socialCap = base.multiply(rate).movePointLeft(2);
        List<BigDecimal> amounts = new ArrayList<>();
        for (String field : new String[] {"mtPto", "mtPto2"}) {
            if (body.get(field).getAsDouble() > 0) {
                amounts.add(body.get(field).getAsBigDecimal());
            }
        }
        BigDecimal days = body.get("nbJjs").getAsBigDecimal();
        BigDecimal spent = amounts.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal social = BigDecimal.ZERO;
        for (BigDecimal amount : amounts) {
            social = social.add(amount.min(socialCap));
        }
        String formula = body.getAsJsonObject("infosContrat").get("cdForCml").getAsString();
        JsonArray insurer = new JsonArray();
        BigDecimal remainder = null;
        List<BigDecimal> paidByFormula = new ArrayList<>();
        for (JsonElement element : guarantee.getAsJsonArray("formules")) {
            JsonObject rule = element.getAsJsonObject();
            BigDecimal ceiling = rule.get("plafond").getAsBigDecimal();
            BigDecimal paid = BigDecimal.ZERO;
            if (days.signum() > 0) {
                paid = ceiling.multiply(days);
            } else {
                for (BigDecimal amount : amounts) {
                    paid = paid.add(ceiling.min(amount.subtract(amount.min(socialCap))));
                }
            }
            paid = paid.setScale(2, RoundingMode.HALF_UP);
            paidByFormula.add(paid);
            JsonObject refund = new JsonObject();
            refund.addProperty("mtTotRbtPck", paid);
            refund.addProperty("mtRbtHbnsPck", paid);
            refund.addProperty("pctRbtPck", rule.get("pctBase").getAsBigDecimal());
            refund.addProperty("mtPlfPck", ceiling);
            refund.addProperty("untPlfPck", rule.get("unite").getAsString());
            refund.addProperty("mtFrf", ceiling);
            refund.addProperty("untFrf", rule.get("unite").getAsString());
            // in hospital, what the forfait pays a day
            refund.addProperty("mtFrfRelCsm", days.signum() > 0 ? paid.divide(days, 2, RoundingMode.HALF_UP) : paid);
            refund.addProperty("liForCml", rule.get("liForCml").getAsString());
            refund.addProperty("inForCmlCnt", rule.get("cdForCml").getAsString().equals(formula));
            if (rule.get("cdForCml").getAsString().equals(formula)) {
                remainder = spent.subtract(social).subtract(paid).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
            }
            insurer.add(refund);
        }
        if (remainder == null) {
            return null;
        }
        for (int i = 0; i < insurer.size(); i++) {
            BigDecimal left = spent.subtract(social).subtract(paidByFormula.get(i)).max(BigDecimal.ZERO);
            insurer.get(i).getAsJsonObject().addProperty("difMtRteChrCliIni", remainder.subtract(left).setScale(2, RoundingMode.HALF_UP));
        }
        JsonObject socialSecurity = new JsonObject();
        socialSecurity.addProperty("mtTotRbtSecu", social.setScale(2, RoundingMode.HALF_UP));
        socialSecurity.addProperty("pctRbtSecu", rate);
        socialSecurity.addProperty("mtBasRbtSecu", base);
        socialSecurity.addProperty("daRbtSecu", rates.get("dateTaux").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("mtRteChrCli", remainder);
        answer.add("remboursementFenmeria", insurer);
        answer.add("remboursementSecuriteSociale", socialSecurity);
        return answer;
    }

    private static JsonObject holder(JsonObject user, String noAdherent) {
        for (JsonElement holder : user.getAsJsonArray("porteursCarteTP")) {
            if (holder.getAsJsonObject().get("NoAdherent").getAsString().equals(noAdherent)) {
                return holder.getAsJsonObject();
            }
        }
        return null;
    }

    /** A file as the backend sends it: its bytes as a JSON array of numbers from 0 to 255. */
    private static JsonArray numbers(byte[] bytes) {
        JsonArray numbers = new JsonArray();
        for (byte b : bytes) {
            numbers.add(b & 0xFF);
        }
        return numbers;
    }

    /** The [count] latest refunds, newest first, each with its paid amount summed from its details. */
    private static JsonArray refunds(JsonObject user, int count) {
        List<JsonObject> refunds = new ArrayList<>();
        for (JsonElement refund : user.getAsJsonArray("remboursements")) {
            JsonObject copy = refund.getAsJsonObject().deepCopy();
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonElement detail : copy.getAsJsonArray("DetailsRemboursement")) {
                paid = paid.add(new BigDecimal(detail.getAsJsonObject().get("MontantRbt").getAsString()));
            }
            copy.addProperty("MontantPaye", paid.toPlainString());
            refunds.add(copy);
        }
        refunds.sort(Comparator.comparing((JsonObject r) -> LocalDate.parse(r.get("DateDemandePaiement").getAsString(), DAY)).reversed());
        JsonArray answer = new JsonArray();
        refunds.stream().limit(count).forEach(answer::add);
        return answer;
    }
}
