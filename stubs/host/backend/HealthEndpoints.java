package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The health universe: the user's refunds. */
final class HealthEndpoints implements Endpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Override
    public boolean serve(Call call) throws IOException {
        if (call.is("GET", "api/sante/GetRemboursements/Identifiant/numIntPers")) {
            call.send(200, refunds(call.user, Integer.MAX_VALUE));
        } else if (call.is("GET", "api/sante/GetRemboursements/Identifiant/numIntPers/NbRemboursements/\\d+")) {
            call.send(200, refunds(call.user, Integer.parseInt(call.segment(6))));
        } else {
            return false;
        }
        return true;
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
