/*
 * Holds an incoming message whose fields Gson fills from the JSON keys "version", "message_type"
 * and "step_id". There is no constructor or setter, and only stepId has a getter. Equality,
 * hashing and text form cover all three fields plus a data slot that is always null.
 */
package webview;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiveWebViewPostMessage {
    private String version;

    @SerializedName("message_type")
    private String messageType;

    @SerializedName("step_id")
    private String stepId;

    public final String getStepId() {
        return stepId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReceiveWebViewPostMessage)) return false;
        ReceiveWebViewPostMessage that = (ReceiveWebViewPostMessage) other;
        if (!Intrinsics.areEqual(version, that.version)) return false;
        if (!Intrinsics.areEqual(messageType, that.messageType)) return false;
        if (!Intrinsics.areEqual(stepId, that.stepId)) return false;
        // Both sides are always null, so this check never returns false.
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 before the next multiplication by 31.
        int result = version == null ? 0 : version.hashCode();
        result = result * 31 + (messageType == null ? 0 : messageType.hashCode());
        result = result * 31 + (stepId == null ? 0 : stepId.hashCode());
        // data is always null, so it adds 0 to the hash
        return result * 31;
    }

    @Override
    public String toString() {
        return "ReceiveWebViewPostMessage(version=" + version + ", messageType=" + messageType + ", stepId=" + stepId + ", data=" + null + ")";
    }
}
