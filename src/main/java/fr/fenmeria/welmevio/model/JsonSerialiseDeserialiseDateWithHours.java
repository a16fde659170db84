/*
 * Gson adapter pairing Date objects with strings of the form year-month-day, a space, then 24-hour
 * hours:minutes:seconds. An empty string stands for a missing date in both directions.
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

public class JsonSerialiseDeserialiseDateWithHours implements JsonDeserializer<Date>, JsonSerializer<Date> {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public Date deserialize(JsonElement element, Type type,
                            JsonDeserializationContext context) throws JsonParseException {
        String date = element.getAsString();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT,Locale.FRANCE);

        try {

            // A date-only string lacks the time part, fails to parse and falls into the catch
            // below; any text after the seconds is ignored.
            return date.isEmpty() ? null : formatter.parse(date);

        } catch (ParseException e) {
            // Logs the parse error and returns null rather than aborting deserialization.
            Logger.getAnonymousLogger().warning(e.getMessage());
        }
        return null;
    }

    @Override
    public JsonElement serialize(Date src, Type type,
                                 JsonSerializationContext context) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT,Locale.FRANCE);
        // Null becomes "", the value deserialize turns back into null.
        final String dateFormatAsString = (src != null) ? formatter.format(src) : "";
        return new JsonPrimitive(dateFormatAsString);
    }
}
