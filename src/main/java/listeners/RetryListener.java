package listeners;

/**
 * Callback of the start dialogs: the host goes on with its flow once the dialog is done.
 */
public interface RetryListener {
    void onCancel();
}
