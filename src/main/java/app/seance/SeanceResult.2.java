package app.seance;

import java.util.List;

/**
 * The no-argument constructor is private. Subclasses go through the marker constructor, which does
 * not read its argument.
 */
public abstract class SeanceResult {
    private SeanceResult() {
    }

    public SeanceResult(g9.g_2 marker) {
        this();
    }

    /**
     * Equality and hash follow the list's contents, so two results holding equal lists are equal.
     */
    public static final class Success extends SeanceResult {
        private final List<Seance> seances;

        public Success(List<Seance> seances) {
            super(null);
            g9.i_2.f(seances, "seances");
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
            if (!(other instanceof SeanceResult.Success)) {
                return false;
            }
            SeanceResult.Success success = (SeanceResult.Success)other;
            if (!g9.i_2.a(this.seances, success.seances)) {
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
    public static final class Error extends SeanceResult {
        private final String message;
        private final Throwable cause;

        public Error(String message, Throwable cause) {
            super(null);
            g9.i_2.f(message, "message");
            this.message = message;
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SeanceResult.Error)) {
                return false;
            }
            SeanceResult.Error error = (SeanceResult.Error)other;
            if (!g9.i_2.a(this.message, error.message)) {
                return false;
            }
            if (!g9.i_2.a(this.cause, error.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.message.hashCode();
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
    public static final class Empty extends SeanceResult {
        public static final SeanceResult.Empty INSTANCE = new SeanceResult.Empty();

        private Empty() {
            super(null);
        }
    }
}
