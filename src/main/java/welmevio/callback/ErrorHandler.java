package welmevio.callback;

/**
 * Told by the estimator type fragments when their input changes or is invalid: the estimate
 * button is hidden until the form is submitted again.
 */
public interface ErrorHandler {
    void hideEstimateButton();
}
