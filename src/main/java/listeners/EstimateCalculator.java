package listeners;

/**
 * Computes a refund estimate from the typed amounts.
 */
public interface EstimateCalculator {
    void calculate(String label, boolean firstFlag, double amount, double secondAmount, double thirdAmount, String refund, boolean lastFlag);
}
