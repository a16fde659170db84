package reflex;

/**
 * Told by the declaration pages of the sinister pager (SinisterChoiceFragment,
 * SinisterDetailFragment) when the user picks an event tile: the id of its ClaimEventType.
 */
public interface ReflexListener {
    void onReflexSelected(int reflexId);
}
