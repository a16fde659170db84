/*
 * Lists vehicle contract kinds, each with a list position, a name string resource and a two-letter
 * code, and resolves a code back to its constant.
 */
package app.contract;

import android.text.TextUtils;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Liste des différents contrats de véhicule.
 */
public enum VehicleContractType {

    /**
     * Fallback returned by getContract; its -1 position and -1 name mark the absence of a real
     * entry and must be checked before use as an index or resource.
     */
    UNKNOWN(-1, -1, ""),
    VEHICULEPROFESSIONNEL(0, R.string.act_auto_vehicle_pro, "VU"),
    AUTOMOBILE(1, R.string.act_auto_4roues, "A4"),
    MOTOBIKE(2, R.string.act_auto_moto, "A2"),
    CAMION(3, R.string.act_auto_truck, "CM"),
    REMORQUE(4, R.string.act_auto_remorque, "RE"),
    TRACTEUR(5, R.string.act_auto_tracteur, "AR"),
    AUTOMOTEUR(6, R.string.act_auto_automoteur, "AA"),
    CARAVANE(7, R.string.act_auto_caravane, "CA");

    /**
     * Runs 0 to 7 for the real types and is independent of ordinal(), which is one higher because
     * UNKNOWN is declared first.
     */
    private int position;
    private int contractName;
    private String contractCode;

    VehicleContractType(int position, int contractName, String codeName) {
        this.contractCode = codeName;
        this.contractName = contractName;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getContractCode() {
        return contractCode;
    }

    public int getContractName() {
        return contractName;
    }

    /**
     * Compares codeContrat exactly and case-sensitively with each constant's code. For example,
     * "A2" gives MOTOBIKE, while "a2", null, empty or any unlisted code gives UNKNOWN. The order
     * of tests does not matter because the listed codes are all distinct.
     */
    public static VehicleContractType getContract(String codeContrat) {
        if (!TextUtils.isEmpty(codeContrat)) {
            if (codeContrat.equals(MOTOBIKE.getContractCode())) {
                return MOTOBIKE;
            } else if (codeContrat.equals(AUTOMOBILE.getContractCode())) {
                return AUTOMOBILE;
            } else if (codeContrat.equals(AUTOMOTEUR.getContractCode())) {
                return AUTOMOTEUR;
            } else if (codeContrat.equals(CAMION.getContractCode())) {
                return CAMION;
            } else if (codeContrat.equals(REMORQUE.getContractCode())) {
                return REMORQUE;
            } else if (codeContrat.equals(VEHICULEPROFESSIONNEL.getContractCode())) {
                return VEHICULEPROFESSIONNEL;
            } else if (codeContrat.equals(CARAVANE.getContractCode())) {
                return CARAVANE;
            } else if (codeContrat.equals(TRACTEUR.getContractCode())) {
                return TRACTEUR;
            }
        }
        return UNKNOWN;
    }

}
