package remote;

import kotlin.coroutines.Continuation;

import app.coach.model.ParcoursSeance;

/**
 * Kotlin suspend signature by page; returns the ParcoursSeance or suspends until ready.
 */
public interface ItemSource {
    Object fetch(int page, Continuation<? super ParcoursSeance> callback);
}
