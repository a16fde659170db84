/*
 * Serialises any object to a JSON string with a new, default-configured Gson instance on each
 * call.
 */
package app.util;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class JsonKt {

    @NotNull
    public static final String toJson2(@NotNull Object any) {
        String json = new Gson().toJson(any);
        return json;
    }
}
