package remote;

import kotlin.coroutines.Continuation;

import app.coach.model.ParcoursData;

/**
 * Kotlin suspend signature: returns ParcoursData directly or a suspension marker, resuming
 * callback later.
 */
public interface ProfessionalSource {
    Object fetch(int key, Continuation<? super ParcoursData> callback);
}
