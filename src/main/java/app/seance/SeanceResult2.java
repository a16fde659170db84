/*
 * Models the three outcomes of a seance load as nested subclasses: Success with a non-null list,
 * Error with a non-null message and an optional cause, and one shared Empty. Callers tell them
 * apart with instanceof. Success and Error compare by value, and Empty compares by identity.
 */
package app.seance;

import java.util.List;

/**
 * The no-argument constructor is private. Subclasses go through the marker constructor, which does
 * not read its argument.
 */
public abstract class SeanceResult2 {
    private SeanceResult2() {
    }

    public SeanceResult2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Equality and hash follow the list's contents, so two results holding equal lists are equal.
     */
    public static final class Success extends SeanceResult2 {
        private final List<Seance> seances;

        public Success(List<Seance> seances) {
            super(null);
            // A null list is rejected here, before the field is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seances, "seances");
            // The caller's list is kept by reference, so later changes to it show through
            // getSeances, equals and hashCode.
            this.seances = seances;
        }

        public final List<Seance> getSeances() {
            return this.seances;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SeanceResult2.Success)) {
                return false;
            }
            SeanceResult2.Success success = (SeanceResult2.Success)other;
            // Delegates to List.equals, which compares elements in order, so [a, b] and [b, a]
            // give unequal results.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.seances, success.seances)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.seances.hashCode();
        }

        @Override
        public String toString() {
            return "Success(seances=" + (Object)this.seances + ")";
        }
    }

    /**
     * Equal when both message and cause match. A null cause hashes as 0.
     */
    public static final class Error extends SeanceResult2 {
        private final String message;
        private final Throwable cause;

        public Error(String message, Throwable cause) {
            super(null);
            // The message must be non-null, while the cause may be null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SeanceResult2.Error)) {
                return false;
            }
            SeanceResult2.Error error = (SeanceResult2.Error)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, error.message)) {
                return false;
            }
            // Throwable keeps Object.equals, so two Errors with the same message but distinct
            // exception objects are unequal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cause, error.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.message.hashCode();
            // For example, message "x" (hash 120) with a null cause gives 120 * 31 + 0 = 3720.
            result = result * 31 + (this.cause == null ? 0 : this.cause.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ", cause=" + (Object)this.cause + ")";
        }
    }

    /**
     * Single shared instance with no equals override, so test it with == or instanceof.
     */
    public static final class Empty extends SeanceResult2 {
        /**
         * Created once at class load, and the private constructor prevents any other instance.
         */
        public static final SeanceResult2.Empty INSTANCE = new SeanceResult2.Empty();

        private Empty() {
            super(null);
        }
    }
}
