/*
 * Models the three outcomes of loading one séance: a shared Loading singleton, a Success wrapping
 * the Seance and an Error with a message and an optional cause. Callers distinguish them by type,
 * and Success and Error use value equality over their fields.
 */
package app.seance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SeanceResult {

    private SeanceResult() {}

    /**
     * Public entry for subclasses; the marker is never read, and the nested classes pass null.
     */
    public SeanceResult(DefaultConstructorMarker marker) {
        this();
    }
    
    // ---------------------
    // États de chargement
    // ---------------------
    
    public static final class Loading extends SeanceResult {
        /**
         * Single shared instance built through the private constructor, so comparing with INSTANCE
         * is enough to spot loading.
         */
        public static final Loading INSTANCE = new Loading();
        private Loading() {
            super(null);
        }
    }
    
    public static final class Success extends SeanceResult {
        @NonNull private final Seance seance;
        public Success(@NonNull Seance seance) {
            super(null);
            // A null seance is rejected here, so getSeance never returns null.
            Intrinsics.checkNotNullParameter(seance, "seance");
            this.seance = seance;
        }
        @NonNull public final Seance getSeance() { return seance; }
        
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success other = (Success) o;
            // Equality delegates to Seance.equals, so two results are equal exactly when their
            // séances are.
            return Intrinsics.areEqual(this.seance, other.seance);
        }
        
        @Override public int hashCode() {
            return seance.hashCode();
        }
        
        @NonNull @Override public String toString() {
            return "Success(seance=" + seance + ")";
        }
    }
    
    public static final class Error extends SeanceResult {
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
            // A null cause hashes as 0, so two errors with equal messages and no cause hash and
            // compare alike.
            result = result * 31 + (cause == null ? 0 : cause.hashCode());
            return result;
        }
        
        @NonNull @Override public String toString() {
            return "Error(message=" + message + ", cause=" + cause + ")";
        }
    }
}
