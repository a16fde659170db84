/*
 * Turns a DallalioNewApi into a Gson JSON tree, with HTML escaping turned off so characters such
 * as < and & stay literal in strings.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import fr.fenmeria.welmevio.model.DallalioNewApi;

import kotlin.jvm.internal.Intrinsics;

public final class DallalioJson {
    public static final JsonElement toJson(DallalioNewApi $this$toJson) {
        Intrinsics.checkNotNullParameter($this$toJson, "<this>");
        // A new Gson is built on every call; no instance is shared.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        JsonElement jsonTree = gson.toJsonTree($this$toJson);
        Intrinsics.checkNotNullExpressionValue(jsonTree, "gson.toJsonTree(this)");
        return jsonTree;
    }
}
