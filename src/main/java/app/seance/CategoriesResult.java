/*
 * Models the three outcomes of loading a list of category names: a shared Loading singleton, a
 * Success holding the names, and an Error holding a message and an optional cause. Callers tell
 * the states apart by type. Success and Error compare, hash and print by their contents, while
 * Loading keeps identity equality, which is enough because its private constructor is reached only
 * to build INSTANCE.
 */
package app.seance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class CategoriesResult {

    /**
     * The no-argument constructor is private; subclasses reach it through the public marker
     * constructor, passing null since the marker's value is never read.
     */
    private CategoriesResult() {}

    public CategoriesResult(DefaultConstructorMarker marker) {
        this();
    }
    
    public static final class Loading extends CategoriesResult {
        /**
         * One shared instance stands for the loading state, so comparing with INSTANCE identifies
         * it.
         */
        public static final Loading INSTANCE = new CategoriesResult.Loading();
        private Loading() {
            super(null);
        }
    }
    
    public static final class Success extends CategoriesResult {
        @NonNull private final List<String> categories;
        public Success(@NonNull List<String> list) {
            super(null);
            // A null list is rejected here with an exception naming categories, so getCategories
            // never returns null.
            Intrinsics.checkNotNullParameter(list, "categories");
            this.categories = list;
        }
        @NonNull public final List<String> getCategories() { return categories; }
        
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CategoriesResult.Success)) return false;
            CategoriesResult.Success other = (CategoriesResult.Success) o;
            return Intrinsics.areEqual(this.categories, other.categories);
        }
        
        @Override public int hashCode() {
            return categories.hashCode();
        }
        
        @NonNull @Override public String toString() {
            return "Success(categories=" + categories + ")";
        }
    }
    
    public static final class Error extends CategoriesResult {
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
            if (!(o instanceof CategoriesResult.Error)) return false;
            CategoriesResult.Error other = (CategoriesResult.Error) o;
            if (!Intrinsics.areEqual(this.message, other.message)) return false;
            return Intrinsics.areEqual(this.cause, other.cause);
        }
        
        @Override public int hashCode() {
            int result = message.hashCode();
            // A null cause contributes 0, so two errors with the same message and no cause hash
            // alike.
            result = result * 31 + (cause == null ? 0 : cause.hashCode());
            return result;
        }
        
        @NonNull @Override public String toString() {
            return "Error(message=" + message + ", cause=" + cause + ")";
        }
    }
}
