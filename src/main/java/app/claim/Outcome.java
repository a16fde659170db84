/*
 * Models three results: Error with a required message and optional cause, Success holding a
 * non-null DossierDallalio, and the Empty singleton. Error and Success compare, hash and print by
 * their fields, so two separately built instances with equal fields are equal. Empty keeps
 * Object's identity equality, which holds up because its private constructor lets only the one
 * INSTANCE exist. Each subclass reaches the private base constructor through the marker
 * constructor, passing null.
 */
package app.claim;

import fr.fenmeria.welmevio.model.ws.DossierDallalio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Outcome {
    private Outcome() {
    }

    /**
     * The marker parameter is never read; it only gives this constructor a signature distinct from
     * the private no-argument one.
     */
    public Outcome(DefaultConstructorMarker extTecAtteinteParcelle) {
        this();
    }

    public static final class Error extends Outcome {
        private final Throwable cause;
        private final String message;

        public Error(String message2, Throwable cause2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(message2, "message");
            this.message = message2;
            this.cause = cause2;
        }

        public Error(String message2) {
            this(message2, null);
        }

        // Bit 2 of the mask means the cause was omitted and defaults to null
        public Error(String message2, Throwable cause2, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
            // Other bits are ignored: a mask of 3 also drops the cause, while a mask of 1 keeps
            // it.
            this(message2, (defaultsMask & 2) != 0 ? null : cause2);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            // Causes are compared with equals, which Throwable does not override, so two Errors
            // with the same message but distinct exception objects are unequal.
            if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cause, error.cause)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Computes 31 times the message hash plus the cause hash, with a null cause counting
            // as 0, which keeps it consistent with equals.
            int result = this.message.hashCode() * 31;
            Throwable causeValue = this.cause;
            return result + (causeValue == null ? 0 : causeValue.hashCode());
        }

        public String toString() {
            return "Error(message=" + this.message + ", cause=" + this.cause + ")";
        }
    }

    public static final class Success extends Outcome {
        private final DossierDallalio dossier;

        public Success(DossierDallalio dossierDallalio) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(dossierDallalio, "dossierDallalio");
            this.dossier = dossierDallalio;
        }

        public final DossierDallalio getDossier() {
            return this.dossier;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dossier, ((Success) other).dossier)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.dossier.hashCode();
        }

        public String toString() {
            return "Success(dossierDallalio=" + this.dossier + ")";
        }
    }

    public static final class Empty extends Outcome {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((DefaultConstructorMarker) null);
        }
    }
}
