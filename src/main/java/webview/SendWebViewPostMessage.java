/*
 * An immutable outgoing message that Gson serializes under the keys "version", "message_type",
 * "step_id" and "data". The constructor rejects null for every field, which lets hashCode call
 * hashCode on each field without null checks. Equality and hashing cover all four fields,
 * including the nested data object.
 */
package webview;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SendWebViewPostMessage {
    private final String version;

    @SerializedName("message_type")
    private final String messageType;

    @SerializedName("step_id")
    private final String stepId;
    private final SendingPostMessageData data;

    /**
     * Each checkNotNullParameter throws when its argument is null, before any field is set.
     */
    public SendWebViewPostMessage(String version, String messageType, String stepId, SendingPostMessageData data) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(stepId, "stepId");
        Intrinsics.checkNotNullParameter(data, "data");
        this.version = version;
        this.messageType = messageType;
        this.stepId = stepId;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SendWebViewPostMessage)) return false;
        SendWebViewPostMessage that = (SendWebViewPostMessage) other;
        if (!Intrinsics.areEqual(version, that.version)) return false;
        if (!Intrinsics.areEqual(messageType, that.messageType)) return false;
        if (!Intrinsics.areEqual(stepId, that.stepId)) return false;
        // Compares data with SendingPostMessageData.equals, so two separate data objects with the
        // same contents count as equal.
        if (!Intrinsics.areEqual(data, that.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = version.hashCode();
        result = 31 * result + messageType.hashCode();
        result = 31 * result + stepId.hashCode();
        // Computes ((version·31 + messageType)·31 + stepId)·31 + data, with int overflow wrapping
        // silently.
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SendWebViewPostMessage(version=" + version + ", messageType=" + messageType + ", stepId=" + stepId + ", data=" + data + ")";
    }
}
