package remote;

import kotlin.coroutines.Continuation;

import app.coach.model.ParcoursSummary;

/**
 * Kotlin suspend signature taking a count; returns the summary or suspends.
 */
public interface KeySource {
    Object fetch(int count, Continuation<? super ParcoursSummary> callback);
}
