/*
 * Names image files for refund documents. Each of the three nested subclasses is a singleton
 * reached through its instance field, and each fixes one JPG file name that getName returns.
 */
package app.refund;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DocumentAsset {

    private final String name;

    private DocumentAsset(String str) {
        this.name = str;
    }

    /**
     * The marker argument is not read; this public overload only delegates to the private
     * constructor, and the nested subclasses call it with null.
     */
    public DocumentAsset(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    public final String getName() {
        return this.name;
    }

    public static final class Teletransmission extends DocumentAsset {
        public static final Teletransmission instance = new Teletransmission();

        private Teletransmission() {
            super("teletransmission.JPG", null);
        }
    }

    public static final class NoTeletransmission extends DocumentAsset {
        public static final NoTeletransmission instance = new NoTeletransmission();

        private NoTeletransmission() {
            super("no_teletransmission.JPG", null);
        }
    }

    public static final class NoCareRo extends DocumentAsset {
        public static final NoCareRo instance = new NoCareRo();

        private NoCareRo() {
            super("no_care_ro.JPG", null);
        }
    }
}
