package beneficiaire;

import fr.fenmeria.welmevio.model.ws.Beneficiaire;

/**
 * One row of the estimator's beneficiary grid: two insured persons side by side, the second one
 * missing on the last row of an odd list.
 */
public class BeneficiairePair {

    private Beneficiaire assure1;
    private Beneficiaire assure2;

    public Beneficiaire getAssure1() {
        return assure1;
    }

    public void setAssure1(Beneficiaire assure1) {
        this.assure1 = assure1;
    }

    public Beneficiaire getAssure2() {
        return assure2;
    }

    public void setAssure2(Beneficiaire assure2) {
        this.assure2 = assure2;
    }
}
