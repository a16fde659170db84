/*
 * Routes each call by HTTP method and path pattern to a handler that reads one section of
 * call.data and sends JSON, or an Atom XML string for the news feed; serve returns false when no
 * route matches, so the caller can try other endpoints. Both directory searches go through
 * nearest, which filters deep copies stripped of "times", keeps those within the radius in metres,
 * sorts them nearest first and cuts them to the count. OptiSantis answers pass through envelope,
 * where null data turns into an error status with code 404. Programme and session answers carry
 * wrapped dates and their programme's id and name.
 */
package backend;

import static backend.Call.escape;
import static backend.Call.metres;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * The health services: the care-professional directories (CBP network, OptiSantis), the coach's
 * programmes and sessions, and the health news feed (Atom), all from data.json.
 */
final class ServicesEndpoints implements Endpoints {

    @Override
    public boolean serve(Call call) throws IOException {
        JsonObject data = call.data;
        if (call.is("GET", "api/cbp/categories")) {
            JsonObject answer = new JsonObject();
            answer.add("categories", data.getAsJsonObject("cbp").get("categories"));
            call.send(200, answer);
        } else if (call.is("GET", "api/cbp/search")) {
            call.send(200, cbpSearch(data, call.query));
        } else if (call.is("GET", "api/st/optisantis/categories")) {
            call.send(200, envelope(data.getAsJsonObject("optisantis").get("categories")));
        } else if (call.is("POST", "api/st/optisantis/professionals/search")) {
            JsonObject param = call.json().getAsJsonObject();
            String category = param.get("category").getAsString();
            double lat = param.get("lat").getAsDouble();
            double lon = param.get("long").getAsDouble();
            // a search around a place posts no radius: the directory searches 10 km around it
            double radius = has(param, "radius") ? param.get("radius").getAsDouble() : 10_000;
            int number = has(param, "number") ? param.get("number").getAsInt() : Integer.MAX_VALUE;
            call.send(200, envelope(nearest(optiSantis(data), p -> p.get("cat_id").getAsString().equals(category),
                    p -> metres(lat, lon, coordinate(p.get("lat")), coordinate(p.get("lng"))), radius, number)));
        } else if (call.is("GET", "api/st/optisantis/professionals")) {
            String name = call.query.getOrDefault("name", "").toLowerCase(Locale.FRANCE);
            JsonArray found = new JsonArray();
            for (JsonElement professional : optiSantis(data)) {
                if (professional.getAsJsonObject().get("full_name").getAsString().toLowerCase(Locale.FRANCE).contains(name)) {
                    found.add(withoutTimes(professional.getAsJsonObject()));
                }
            }
            call.send(200, envelope(found));
        } else if (call.is("GET", "api/st/optisantis/professionals/[^/]+/details")) {
            JsonObject professional = byField(optiSantis(data), "uuid", call.segment(4));
            if (professional == null) {
                call.send(404, envelope(new JsonArray()));
            } else {
                JsonObject detail = new JsonObject();
                detail.add("times", professional.get("times"));
                JsonArray details = new JsonArray();
                details.add(detail);
                call.send(200, envelope(details));
            }
        } else if (call.is("GET", "api/st/optisantis/parcours/parcours/summary")) {
            call.send(200, envelope(summary(data.getAsJsonArray("parcours"), Integer.parseInt(call.query.getOrDefault("type", "0")))));
        } else if (call.is("GET", "api/st/optisantis/parcours/parcours/\\d+")) {
            JsonObject programme = byField(data.getAsJsonArray("parcours"), "id", call.segment(5));
            call.send(programme == null ? 404 : 200, envelope(programme == null ? null : programmeDetail(programme)));
        } else if (call.is("GET", "api/st/optisantis/parcours/seances/\\d+")) {
            JsonObject seance = null;
            for (JsonElement programme : data.getAsJsonArray("parcours")) {
                JsonObject found = byField(programme.getAsJsonObject().getAsJsonArray("seances"), "id", call.segment(5));
                if (found != null) {
                    seance = seanceOf(programme.getAsJsonObject(), found);
                }
            }
            call.send(seance == null ? 404 : 200, envelope(seance));
        } else if (call.is("GET", "api/sante/news/feed")) {
            call.send(200, "application/atom+xml; charset=utf-8", feed(data.getAsJsonArray("actualites")).getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    /**
     * CBP search of one category (resmed) around a point (lat_m, lon_m) or inside the box from its
     * north-west (lat_s_no, lon_s_no) to its south-east corner (lat_s_se, lon_s_se): the
     * professionals within prec_m kilometres of the point or of the box's centre, nearest first,
     * n of them at most, each with its distance.
     */
    private static JsonObject cbpSearch(JsonObject data, Map<String, String> query) {
        String category = query.get("resmed");
        boolean box = query.containsKey("lat_s_no");
        double north = box ? Double.parseDouble(query.get("lat_s_no")) : 0;
        double west = box ? Double.parseDouble(query.get("lon_s_no")) : 0;
        double south = box ? Double.parseDouble(query.get("lat_s_se")) : 0;
        double east = box ? Double.parseDouble(query.get("lon_s_se")) : 0;
        double lat = box ? (north + south) / 2 : Double.parseDouble(query.get("lat_m"));
        double lon = box ? (west + east) / 2 : Double.parseDouble(query.get("lon_m"));
        double radius = Double.parseDouble(query.getOrDefault("prec_m", "10")) * 1000;
        int number = Integer.parseInt(query.getOrDefault("n", "10"));
        Predicate<JsonObject> inCategory = p -> category == null || p.getAsJsonArray("codes").contains(new JsonPrimitive(category));
        Predicate<JsonObject> inBox = p -> !box || between(coordinate(p.getAsJsonObject("geoloc").get("latitude")), south, north)
                && between(coordinate(p.getAsJsonObject("geoloc").get("longitude")), west, east);
        ToDoubleFunction<JsonObject> fromPoint = p -> metres(lat, lon, coordinate(p.getAsJsonObject("geoloc").get("latitude")),
                coordinate(p.getAsJsonObject("geoloc").get("longitude")));
        JsonArray found = nearest(data.getAsJsonObject("cbp").getAsJsonArray("professionnels"), inCategory.and(inBox), fromPoint, radius, number);
        for (JsonElement professional : found) {
            JsonObject p = professional.getAsJsonObject();
            p.remove("codes");
            p.addProperty("distance_km", Math.round(fromPoint.applyAsDouble(p) / 100) / 10.0);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("cat_ps", category);
        answer.addProperty("pagination", "1/1");
        answer.addProperty("resultats_nb", found.size());
        answer.add("ps", found);
        return answer;
    }

    /** Copies of the entries that [keep], within [radius] metres by [metres], nearest first, [number] at most. */
    private static JsonArray nearest(JsonArray entries, Predicate<JsonObject> keep, ToDoubleFunction<JsonObject> metres, double radius, int number) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : entries) {
            JsonObject copy = withoutTimes(entry.getAsJsonObject());
            if (keep.test(copy) && metres.applyAsDouble(copy) <= radius) {
                found.add(copy);
            }
        }
        found.sort(Comparator.comparingDouble(metres));
        JsonArray answer = new JsonArray();
        found.stream().limit(number).forEach(answer::add);
        return answer;
    }

    private static JsonArray optiSantis(JsonObject data) {
        return data.getAsJsonObject("optisantis").getAsJsonArray("professionnels");
    }

    private static JsonObject withoutTimes(JsonObject professional) {
        JsonObject copy = professional.deepCopy();
        copy.remove("times");
        return copy;
    }

    /** The programmes of one type, grouped by category, as the summary of that type. */
    private static JsonArray summary(JsonArray programmes, int type) {
        Map<Integer, JsonObject> categories = new LinkedHashMap<>();
        String typeName = null;
        for (JsonElement element : programmes) {
            JsonObject programme = element.getAsJsonObject();
            if (programme.get("type").getAsInt() != type) {
                continue;
            }
            typeName = programme.get("typeName").getAsString();
            JsonObject category = categories.computeIfAbsent(programme.get("category_id").getAsInt(), id -> {
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("name", programme.get("category_name").getAsString());
                c.add("parcours", new JsonArray());
                return c;
            });
            JsonObject parcours = new JsonObject();
            parcours.addProperty("id", programme.get("id").getAsInt());
            parcours.addProperty("parcours_name", programme.get("parcours_name").getAsString());
            parcours.add("date_ajout", date(programme.get("date_ajout").getAsString()));
            JsonArray params = new JsonArray();
            params.add(programme.get("params"));
            parcours.add("params", params);
            parcours.addProperty("number_of_seances", programme.getAsJsonArray("seances").size());
            category.getAsJsonArray("parcours").add(parcours);
        }
        JsonArray answer = new JsonArray();
        if (typeName != null) {
            JsonObject summary = new JsonObject();
            summary.addProperty("id", type);
            summary.addProperty("name", typeName);
            summary.addProperty("externalId", type);
            JsonArray list = new JsonArray();
            categories.values().forEach(list::add);
            summary.add("categories", list);
            answer.add(summary);
        }
        return answer;
    }

    private static JsonObject programmeDetail(JsonObject programme) {
        JsonObject detail = new JsonObject();
        detail.addProperty("parcours_type_id", programme.get("type").getAsInt());
        detail.addProperty("parcours_type_name", programme.get("typeName").getAsString());
        detail.addProperty("category_id", programme.get("category_id").getAsInt());
        detail.addProperty("category_name", programme.get("category_name").getAsString());
        JsonArray seances = new JsonArray();
        for (JsonElement seance : programme.getAsJsonArray("seances")) {
            seances.add(seanceOf(programme, seance.getAsJsonObject()));
        }
        detail.add("seances", seances);
        detail.add("outils", programme.get("outils"));
        return detail;
    }

    private static JsonObject seanceOf(JsonObject programme, JsonObject seance) {
        JsonObject answer = seance.deepCopy();
        answer.add("date_ajout", date(seance.get("date_ajout").getAsString()));
        answer.addProperty("parcours_id", programme.get("id").getAsInt());
        answer.addProperty("parcours_name", programme.get("parcours_name").getAsString());
        return answer;
    }

    private static JsonObject date(String date) {
        JsonObject answer = new JsonObject();
        answer.addProperty("date", date);
        answer.addProperty("timezone_type", 3);
        answer.addProperty("timezone", "Europe/Paris");
        return answer;
    }

    /** The articles as an Atom feed: id, title, author, date, HTML content, image and video enclosures. */
    private static String feed(JsonArray articles) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\">\n<title>Santé Magazine</title>\n");
        for (JsonElement element : articles) {
            JsonObject article = element.getAsJsonObject();
            xml.append("<entry><id>").append(escape(article.get("id").getAsString())).append("</id>")
                    .append("<title>").append(escape(article.get("title").getAsString())).append("</title>")
                    .append("<author><name>").append(escape(article.get("author").getAsString())).append("</name></author>")
                    .append("<updated>").append(article.get("updated").getAsString()).append("</updated>")
                    .append("<content type=\"html\">").append(escape(article.get("content").getAsString())).append("</content>")
                    .append("<link rel=\"enclosure\" type=\"image/jpeg\" href=\"").append(escape(article.get("image").getAsString())).append("\"/>");
            if (article.has("video")) {
                xml.append("<link rel=\"enclosure\" type=\"video/mp4\" href=\"").append(escape(article.get("video").getAsString())).append("\"/>");
            }
            xml.append("</entry>\n");
        }
        return xml.append("</feed>\n").toString();
    }

    /** The OptiSantis envelope: status, code, message and data. */
    private static JsonObject envelope(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", data == null ? "error" : "success");
        answer.addProperty("code", data == null ? 404 : 200);
        answer.addProperty("message", data == null ? "Not found" : "OK");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject byField(JsonArray entries, String field, String value) {
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get(field).getAsString().equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean has(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull();
    }

    private static boolean between(double value, double a, double b) {
        return Math.min(a, b) <= value && value <= Math.max(a, b);
    }

    private static double coordinate(JsonElement value) {
        return Double.parseDouble(value.getAsString());
    }
}
