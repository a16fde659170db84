/*
 * Gson adapter that turns year-month-day JSON strings into Date objects and back, with an empty
 * string standing for a missing date in both directions.
 */
package fr.fenmeria.welmevio.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

public class JsonSerialiseDeserialiseDate implements JsonDeserializer<Date>, JsonSerializer<Date> {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @Override
    public Date deserialize(JsonElement element, Type type,
                            JsonDeserializationContext context) throws JsonParseException {
        String date = element.getAsString();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT,Locale.FRANCE);

        try {

            // An empty string gives null. Otherwise the parse reads a leading match and ignores
            // any trailing text, so a value with a time part still yields midnight of that day in
            // the default time zone.
            return date.isEmpty() ? null : formatter.parse(date);

        } catch (ParseException e) {
            // A malformed value is logged as a warning and becomes null instead of failing the
            // whole Gson parse.
            Logger.getAnonymousLogger().warning(e.getMessage());
        }
        return null;
    }

    @Override
    public JsonElement serialize(Date src, Type type,
                                 JsonSerializationContext context) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT,Locale.FRANCE);
        // A null Date is written as an empty string, which deserialize maps back to null.
        final String dateFormatAsString = (src != null) ? formatter.format(src) : "";
        return new JsonPrimitive(dateFormatAsString);
    }

}
