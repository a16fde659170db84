/*
 * Models the three outcomes of loading the tools list: a shared Loading singleton, a Success
 * carrying OutilUIData items and an Error with a message and an optional cause. Success and Error
 * compare, hash and print by their contents.
 */
package app.seance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ToolsResult {

    /**
     * Private; subclasses call the public marker constructor, which ignores its argument.
     */
    private ToolsResult() {}

    public ToolsResult(DefaultConstructorMarker marker) {
        this();
    }
    
    // ---------------------
    // États de chargement
    // ---------------------
    
    public static final class Loading extends ToolsResult {
        /**
         * The only Loading instance, since the constructor is private.
         */
        public static final Loading INSTANCE = new Loading();
        private Loading() {
            super(null);
        }
    }
    
    public static final class Success extends ToolsResult {
        @NonNull private final List<app.seance.OutilUIData> tools;
        public Success(@NonNull List<app.seance.OutilUIData> tools) {
            super(null);
            // A null list fails here with outils, not tools, named in the exception.
            Intrinsics.checkNotNullParameter(tools, "outils");
            this.tools = tools;
        }
        @NonNull public final List<app.seance.OutilUIData> getTools() { return tools; }
        
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success other = (Success) o;
            // List equality means the same OutilUIData values in the same order, and OutilUIData
            // compares all six of its fields.
            return Intrinsics.areEqual(this.tools, other.tools);
        }
        
        @Override public int hashCode() {
            return tools.hashCode();
        }
        
        @NonNull @Override public String toString() {
            // Prints under the label outils, matching the name used in the null check.
            return "Success(outils=" + tools + ")";
        }
    }
    
    public static final class Error extends ToolsResult {
        @NonNull private final String message;
        @Nullable private final Throwable cause;
        /**
         * message must not be null, while cause may be null and is kept as given.
         */
        public Error(@NonNull String message, @Nullable Throwable cause) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.cause = cause;
        }
        
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Error)) return false;
            Error other = (Error) o;
            if (!Intrinsics.areEqual(this.message, other.message)) return false;
            return Intrinsics.areEqual(this.cause, other.cause);
        }
        
        @Override public int hashCode() {
            int result = message.hashCode();
            // A null cause adds 0 to the message hash.
            result = result * 31 + (cause == null ? 0 : cause.hashCode());
            return result;
        }
        
        @NonNull @Override public String toString() {
            return "Error(message=" + message + ", cause=" + cause + ")";
        }
    }
}
