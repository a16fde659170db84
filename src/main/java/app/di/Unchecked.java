package app.di;

/** Lets the Kotlin-shaped definition registries throw Koin's checked exceptions as Kotlin does. */
final class Unchecked {

    private Unchecked() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is and no value is ever
        // returned.
        throw (T) thrown;
    }
}
