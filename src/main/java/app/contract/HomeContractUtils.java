/*
 * Static helpers that answer questions about the contracts and universes held in an AcceuilModel,
 * and pick the health universe title to show. Most methods walk getListContracts() in order, test
 * a contract's universe name, state code or health-risk complement code ("S" or "M"), and stop at
 * the first match. A null model or null list counts as having no match. getUniverseTitle combines
 * isSanteOnly and isMedicalOnly. sortDocTypes is the only method that changes the model: it
 * reorders each universe's document-type lists in place.
 */
package app.contract;

import android.content.Context;
import android.text.TextUtils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.ActivationFonctionnalites;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.DocType;
import fr.fenmeria.welmevio.model.ws.Universe;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.CodeEstimateur;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.PosteSanteEstimateur;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class HomeContractUtils {

    /**
     * Collects, in list order, the ActivationFonctionnalites of every contract whose health risk
     * has complement code "S" and non-null activations; contracts with other codes are skipped.
     * When data or its contract list is null, the result is an empty list, not null.
     */
    public static List<ActivationFonctionnalites> getHealthActivations(AcceuilModel data) {
        List<ActivationFonctionnalites> activations = new ArrayList<>();
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getRisqueSante() != null && contract.getRisqueSante().getCdCpltSte() != null
                        && "S".equals(contract.getRisqueSante().getCdCpltSte())
                        && contract.getRisqueSante().getActivationFonctionnalites() != null) {
                    activations.add(contract.getRisqueSante().getActivationFonctionnalites());
                }
            }
        }
        return activations;

    }

    /**
     * Two-level case-insensitive lookup in the referential. It first finds the
     * PosteSanteEstimateur whose label matches posteEstimateur, then, among that poste's codes,
     * the CodeEstimateur whose guarantee label matches libelleGarantieEstimateur, and returns its
     * code. A null argument never matches, because equalsIgnoreCase(null) is false.
     */
    public static String getEstimateurCode(AcceuilModel data, String posteEstimateur, String libelleGarantieEstimateur) {
        if (data != null && data.getReferentiels() != null && data.getReferentiels().getPosteSanteEstimateurList() != null) {
            List<PosteSanteEstimateur> posteSanteEstimateurs = data.getReferentiels().getPosteSanteEstimateurList();
            List<CodeEstimateur> codeEstimateurs = null;
            for (PosteSanteEstimateur posteSanteEstimateur : posteSanteEstimateurs) {
                if (!TextUtils.isEmpty(posteSanteEstimateur.getLibelle()) && posteSanteEstimateur.getLibelle().equalsIgnoreCase(posteEstimateur)) {
                    codeEstimateurs = posteSanteEstimateur.getCodesEstimateur();
                    // Only the first poste with a matching label is searched; a later poste with
                    // the same label is never consulted, even when the guarantee is absent from
                    // the first.
                    break;
                }
            }
            // codeEstimateurs stays null when no poste matched or the matched poste has no code
            // list; both cases fall through to the empty string.
            if (codeEstimateurs != null) {
                for (CodeEstimateur codeEstimateur : codeEstimateurs) {
                    if (!TextUtils.isEmpty(codeEstimateur.getLibelleGarantieEstimateur())
                            && codeEstimateur.getLibelleGarantieEstimateur().equalsIgnoreCase(libelleGarantieEstimateur)) {
                        return codeEstimateur.getCodeGarantieEstimateur();
                    }
                }
            }

        }
        return "";
    }

    /**
     * Exact, case-sensitive match on getIdElCnt that returns the first contract found. The result
     * is null for a null model, a null or empty id, or no match.
     */
    public static Contract findContractById(AcceuilModel data, String idElCnt) {
        if (data == null || TextUtils.isEmpty(idElCnt)) {
            return null;
        }
        List<Contract> contracts = data.getListContracts();
        if (contracts != null) {
            for (Contract contract : contracts) {
                if (idElCnt.equals(contract.getIdElCnt())) {
                    return contract;
                }
            }
        }
        return null;
    }

    /**
     * Requires both the "ST" universe name and complement code "M" on one contract. Unlike
     * isMedicalOnly, it ignores whatever other contracts exist.
     */
    public static Contract findMedicalContract(AcceuilModel data) {
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getLnNomUnv() != null
                        && "ST".equals(contract.getLnNomUnv())
                        && contract.getRisqueSante() != null
                        && contract.getRisqueSante().getCdCpltSte() != null
                        && "M".equals(contract.getRisqueSante().getCdCpltSte())) {
                    return contract;
                }
            }
        }
        return null;
    }

    /**
     * Parses the count string of the first universe whose name equals universCode; for example, a
     * count of "3" returns 3. A matching universe with a null count is passed over, so a later
     * universe with the same code can still supply the value. If nothing applies, the result is 0.
     */
    public static int getUniverseDallalioCount(AcceuilModel data, String universCode) {
        if (data != null && data.getListUnivers() != null) {
            for (Universe universe : data.getListUnivers()) {
                if (universe.getLnNomUnv().equals(universCode) && universe.getNbSinUnv() != null) {
                    return Integer.valueOf(universe.getNbSinUnv());
                }
            }
        }
        return 0;
    }

    /**
     * Precedence is the sopresa title when every coded contract is "S", then the msa title when
     * every coded contract is "M", otherwise the generic one. Both tests are false for a null
     * model or a model with no coded contract, so that case gets the generic title.
     */
    public static String getUniverseTitle(Context context, AcceuilModel data) {
        String title;
        if (isSanteOnly(data)) {
            title = context.getResources().getString(R.string.ga_universe_sante_sopresa);
        } else if (isMedicalOnly(data)) {
            title = context.getResources().getString(R.string.ga_universe_sante_msa);
        } else {
            title = context.getResources().getString(R.string.ga_universe_sante);
        }
        return title;
    }

    /**
     * True as soon as any contract with complement code "S" has activations with the carte TP flag
     * set; flags on "M" contracts are ignored. The two methods below use the same scan, each
     * testing its own flag.
     */
    public static boolean hasCarteTpActivated(AcceuilModel data) {
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getRisqueSante() != null && contract.getRisqueSante().getCdCpltSte() != null
                        && "S".equals(contract.getRisqueSante().getCdCpltSte())
                        && contract.getRisqueSante().getActivationFonctionnalites() != null
                        && contract.getRisqueSante().getActivationFonctionnalites().isCarteTpActivated()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasEstimateurActivated(AcceuilModel data) {
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getRisqueSante() != null && contract.getRisqueSante().getCdCpltSte() != null
                        && "S".equals(contract.getRisqueSante().getCdCpltSte())
                        && contract.getRisqueSante().getActivationFonctionnalites() != null
                        && contract.getRisqueSante().getActivationFonctionnalites().isEstimateurActivated()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasRemboursementsActivated(AcceuilModel data) {
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getRisqueSante() != null && contract.getRisqueSante().getCdCpltSte() != null
                        && "S".equals(contract.getRisqueSante().getCdCpltSte())
                        && contract.getRisqueSante().getActivationFonctionnalites() != null
                        && contract.getRisqueSante().getActivationFonctionnalites().isRemboursementsActivated()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the list holds exactly one contract and that contract's product code is "CA".
     * An empty list, or a second contract of any kind, gives false.
     */
    public static boolean isSingleCaContract(AcceuilModel data) {
        return data != null && data.getListContracts() != null && data.getListContracts().size() == 1
                && "CA".equals(data.getListContracts().get(0).getCdPdt());
    }

    /**
     * Contracts without a health risk or complement code are ignored. Every other contract counts
     * as medical when its code is "M" and as santé otherwise. For example, codes [M, null] give
     * true and [M, S] give false.
     */
    public static boolean isMedicalOnly(AcceuilModel data) {
        boolean hasMedicalContract = false;
        boolean hasSanteContract = false;
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getRisqueSante() != null && contract.getRisqueSante().getCdCpltSte() != null) {
                    if ("M".equals(contract.getRisqueSante().getCdCpltSte())) {
                        hasMedicalContract = true;
                    } else {
                        hasSanteContract = true;
                    }
                }
            }
        }

        return hasMedicalContract && !hasSanteContract;
    }

    /**
     * Mirror of isMedicalOnly keyed on "S": any coded contract whose code is not "S" sets
     * hasOtherContract. For example, [S] gives true and [S, M] gives false.
     */
    public static boolean isSanteOnly(AcceuilModel data) {
        boolean hasOtherContract = false;
        boolean hasSanteContract = false;
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getRisqueSante() != null && contract.getRisqueSante().getCdCpltSte() != null) {
                    if ("S".equals(contract.getRisqueSante().getCdCpltSte())) {
                        hasSanteContract = true;
                    } else {
                        hasOtherContract = true;
                    }
                }
            }
        }

        return hasSanteContract && !hasOtherContract;
    }

    /**
     * Checks only universe "ST" and state code "E" and does not look at the health risk;
     * hasActiveSanteRiskContract adds the "S" complement check on top of this.
     */
    public static boolean hasActiveSanteContract(AcceuilModel data) {
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getLnNomUnv() != null
                        && "ST".equals(contract.getLnNomUnv())
                        && contract.getCdEtatCnt() != null
                        && "E".equals(contract.getCdEtatCnt())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasActiveSanteRiskContract(AcceuilModel data) {
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getLnNomUnv() != null
                        && "ST".equals(contract.getLnNomUnv())
                        && contract.getCdEtatCnt() != null
                        && "E".equals(contract.getCdEtatCnt())
                        && contract.getRisqueSante() != null
                        && "S".equals(contract.getRisqueSante().getCdCpltSte())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as hasActiveSanteRiskContract minus the state condition, so an "ST" contract with
     * code "S" counts whatever its getCdEtatCnt.
     */
    public static boolean hasSanteContract(AcceuilModel data) {
        if (data != null && data.getListContracts() != null) {
            for (Contract contract : data.getListContracts()) {
                if (contract.getLnNomUnv() != null
                        && "ST".equals(contract.getLnNomUnv())
                        && contract.getRisqueSante() != null
                        && "S".equals(contract.getRisqueSante().getCdCpltSte())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * L'option "Autre" doit apparaitre en dernier dans la liste.
     */
    public static void sortDocTypes(AcceuilModel data) {
        // Sorts in place, so holders of these lists see the new order. data is dereferenced
        // without a check, so it must not be null.
        if (data.getListUnivers() != null) {
            for (Universe universe : data.getListUnivers()) {
                // Compares with the device's default locale, so label order follows locale
                // collation rules rather than raw character codes.
                final Collator collator = Collator.getInstance(Locale.getDefault());
                if (universe.getTyDocUpload() != null) {

                    Collections.sort(universe.getTyDocUpload(), new Comparator<DocType>() {
                        @Override
                        public int compare(DocType item1, DocType item2) {
                            // A label equal to "Autre" in any case sorts after every other label.
                            // Two "Autre" labels, or two other labels, go to the collator. For
                            // example, [Autre, Facture, Devis] becomes [Devis, Facture, Autre].
                            if ("Autre".equalsIgnoreCase(item1.getLibeleFiletype()) && !"Autre".equalsIgnoreCase(item2.getLibeleFiletype())) {
                                return 1;
                            } else if (!"Autre".equalsIgnoreCase(item1.getLibeleFiletype()) && "Autre".equalsIgnoreCase(item2.getLibeleFiletype())) {
                                return -1;
                            }
                            return collator.compare(item1.getLibeleFiletype(), item2.getLibeleFiletype());
                        }

                    });
                }
                if (universe.getTyDocUploadSinPj() != null) {

                    // Same ordering applied to the second list, using a separate comparator with
                    // identical logic and the same collator.
                    Collections.sort(universe.getTyDocUploadSinPj(), new Comparator<DocType>() {
                        @Override
                        public int compare(DocType item1, DocType item2) {
                            if ("Autre".equalsIgnoreCase(item1.getLibeleFiletype()) && !"Autre".equalsIgnoreCase(item2.getLibeleFiletype())) {
                                return 1;
                            } else if (!"Autre".equalsIgnoreCase(item1.getLibeleFiletype()) && "Autre".equalsIgnoreCase(item2.getLibeleFiletype())) {
                                return -1;
                            }
                            return collator.compare(item1.getLibeleFiletype(), item2.getLibeleFiletype());
                        }

                    });

                }
            }
        }

    }
}
