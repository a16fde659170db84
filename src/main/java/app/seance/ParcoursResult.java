/*
 * Models the three outcomes of loading the parcours list: a shared Loading singleton, a Success
 * carrying the ParcoursUIData items and an Error with a message and an optional cause. Success and
 * Error compare, hash and print by content, while Loading relies on its single INSTANCE.
 */
package app.seance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ParcoursResult {

    /**
     * Private, so subclasses go through the public constructor below, which ignores its marker
     * argument; the nested classes pass null.
     */
    private ParcoursResult() {}

    public ParcoursResult(DefaultConstructorMarker marker) {
        this();
    }
    
    // ---------------------
    // États de chargement
    // ---------------------
    
    public static final class Loading extends ParcoursResult {
        /**
         * Only this instance is built, since the constructor is private, so comparing with
         * INSTANCE identifies the loading state.
         */
        public static final Loading INSTANCE = new Loading();
        private Loading() {
            super(null);
        }
    }
    
    // ---------------------
    // États (succès / erreur)
    // ---------------------
    
    public static final class Success extends ParcoursResult {
        @NonNull private final List<app.seance.ParcoursUIData> parcours;
        public Success(@NonNull List<app.seance.ParcoursUIData> parcours) {
            super(null);
            Intrinsics.checkNotNullParameter(parcours, "parcours");
            this.parcours = parcours;
        }
        @NonNull public final List<app.seance.ParcoursUIData> getParcours() { return parcours; }
        
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success other = (Success) o;
            // Compares the lists with their own equals, so two results holding equal
            // ParcoursUIData in the same order are equal; since those items have mutable state
            // fields, equality and hash can change after creation.
            return Intrinsics.areEqual(this.parcours, other.parcours);
        }
        
        @Override public int hashCode() {
            return parcours.hashCode();
        }
        
        @NonNull @Override public String toString() {
            return "Success(parcours=" + parcours + ")";
        }
    }
    
    public static final class Error extends ParcoursResult {
        @NonNull private final String message;
        @Nullable private final Throwable cause;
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
