/*
 * An immutable payload nested inside outgoing messages. Gson writes codeAppli under "code_appli",
 * while version and reseau keep their field names as keys. The constructor rejects nulls, so
 * equals and hashCode can use all three fields directly.
 */
package webview;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SendingPostMessageData {
    private final String version;

    @SerializedName("code_appli")
    private final String codeAppli;
    private final String reseau;

    /**
     * Throws on any null argument, so a constructed instance always holds three non-null strings.
     */
    public SendingPostMessageData(String version, String codeAppli, String reseau) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(codeAppli, "codeAppli");
        Intrinsics.checkNotNullParameter(reseau, "reseau");
        this.version = version;
        this.codeAppli = codeAppli;
        this.reseau = reseau;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SendingPostMessageData)) return false;
        SendingPostMessageData that = (SendingPostMessageData) other;
        if (!Intrinsics.areEqual(version, that.version)) return false;
        if (!Intrinsics.areEqual(codeAppli, that.codeAppli)) return false;
        if (!Intrinsics.areEqual(reseau, that.reseau)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = version.hashCode();
        result = 31 * result + codeAppli.hashCode();
        // Uses the same 31-multiplier scheme as the enclosing message, so equal contents always
        // give equal hashes.
        result = 31 * result + reseau.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SendingPostMessageData(version=" + version + ", codeAppli=" + codeAppli + ", reseau=" + reseau + ")";
    }
}
