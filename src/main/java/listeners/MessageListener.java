package listeners;

/**
 * Receives the call requests of the claim rows (DallalioHistoAdapter): the phone number shown on
 * the row. An implementor handles it in showMessage or in callNumber, whichever it overrides;
 * callPhoneNumber, the adapter's entry, hands the number to both.
 */
public interface MessageListener {

    default void showMessage(String message) {
    }

    default void callNumber(String numberToCall) {
    }

    default void callPhoneNumber(String phoneNumber) {
        showMessage(phoneNumber);
        callNumber(phoneNumber);
    }
}
