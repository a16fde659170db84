package listeners;

/**
 * Clears the estimate result.
 */
public interface ResetListener {
    void resetResult();
}
