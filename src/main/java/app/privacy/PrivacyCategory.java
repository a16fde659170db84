/*
 * Privacy categories with numeric ids. The only constant, AUDIENCE, has id 3, and each constant
 * supplies categoryIdForSave, the key under which its consent is saved.
 */
package app.privacy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PrivacyCategory {
    AUDIENCE(3, null) {
        @Override
        public String categoryIdForSave() {
            // Prefix plus id, so AUDIENCE yields PRIVACY_CAT_3.
            return TC_CATEGORY_PREFIX + getCategoryId();
        }
    };

    private static final String TC_CATEGORY_PREFIX = "PRIVACY_CAT_";

    public static final Companion Companion = new Companion(null);
    private final int categoryId;

    /**
     * The marker overload below only delegates here.
     */
    PrivacyCategory(int categoryId) {
        this.categoryId = categoryId;
    }

    PrivacyCategory(int categoryId, DefaultConstructorMarker marker) {
        this(categoryId);
    }

    public abstract String categoryIdForSave();

    public final int getCategoryId() {
        return this.categoryId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
