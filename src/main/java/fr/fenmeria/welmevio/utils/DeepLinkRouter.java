/*
 * Turns an incoming deep-link Uri into the Intent that opens the matching screen, starting from
 * resolveDeepLink, which dispatches on the host. The declaDallalio and home hosts look up
 * contracts in the AcceuilModel held by SessionManager, either by contract number or by a product
 * code taken from the idPtgPdt parameter. They map a contract's universe name to an activity and a
 * numeric universe id. Those ids come from two tables, universeIdFor and universeCodeFor, and
 * buildUniverseIntent hardcodes its own. Most paths fall back to HomeActivity when no contract
 * matches, but some branches return null.
 */
package fr.fenmeria.welmevio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.contract.Universe2;

import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.checklist.CheckListActivity;
import fr.fenmeria.welmevio.activity.comm.NumUtilsActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.reflexes.ReflexesActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;

public class DeepLinkRouter {

    /**
     * Recherche d'un contract à partir d'un ID
     */
    private static Contract findContractById(String id) {
        // Scans every contract and keeps the last one whose getIdElCnt equals the id, so
        // duplicates resolve to the last. A missing session model or contract list gives null.
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        Contract finded = null;
        if(homeModel != null && SessionManager.getInstance().getHomeModel().getListContracts()!= null) {
            for (Contract contract : SessionManager.getInstance().getHomeModel().getListContracts()) {
                if (contract != null && contract.getIdElCnt().equals(id)) {
                    finded = contract;
                }
            }
        }
        return finded;
    }

    private static Intent buildUniverseIntent(Context context, Contract contract) {

        // The RC and GAV cases call DeclaContractsActivity.start and then break to the final
        // return, so they give null, as does any universe name with no case here.
        switch (contract.getLnNomUnv()) {

            case "Habitation":
                Intent intent = new Intent(context, BottomNavigationUniverseActivity.class);
                intent.putExtra("INTENT_PARAM_UNIVERSE_ID", 1);
                intent.putExtra("INTENT_PARAM_DISPLAY_SINISTER", true);
                return intent;
            case "Auto":
                Intent intent1 = new Intent(context, BottomNavigationUniverseActivity.class);
                intent1.putExtra("INTENT_PARAM_UNIVERSE_ID", 0);
                intent1.putExtra("INTENT_PARAM_DISPLAY_SINISTER", true);
                return intent1;

            case "RC":
                DeclaContractsActivity.start(context, "RC", ClaimEventType.EVENT_RC);
                break;

            case "GL":
                // The ids written here match universeIdFor: GL 6, ST 4 and PJ 3. GS uses 10, as in
                // universeCodeFor.
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", 6);
                return intent;
            case "ST":
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", 4);
                return intent;

            case "GS":
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", 10);
                return intent;

            case "PJ":
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", 3);
                return intent;

            case "GAV":
                DeclaContractsActivity.start(context, "GAV", ClaimEventType.EVENT_GAV);
                break;
        }

        return null;
    }

    public static Intent resolveDeepLink(Context context, Uri uri) {
        // LoginActivity remains the result for a host with no branch here whenever SessionManager
        // has no home model. A null host is matched as an empty string, so it lands in default.
        Intent result = new Intent(context, LoginActivity.class);
        switch (uri.getHost() == null ? "" : uri.getHost()) {

            case "declaDallalio":
                // This can be null when the numCtr contract has no universe name, and
                // resolveDeepLink hands that null to its caller.
                result = intentForDallalioLink(context, uri);
                break;

            case "home":
                result = intentForPtgPdt(context, uri);
                break;

            case "checklist":
                result = new Intent(context, CheckListActivity.class);
                break;

            case "numerosUtiles":
                result = NumUtilsActivity.createIntent(context, NumUtilsActivity.NumType.FENMERIA);
                break;

            case "reflexes":
                result = new Intent(context, ReflexesActivity.class);
                break;
            default:
                if (SessionManager.getInstance().getHomeModel() != null)
                    result = new Intent(context, HomeActivity.class);
                break;
        }
        return result;
    }

    /**
     * Intent d'ouverture de produit
     */
    private static Intent intentForProduct(Context context, String ptgpdt) {

        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        Intent intent = null;
        if (homeModel != null && SessionManager.getInstance().getHomeModel().getListContracts() != null) {
            // Each contract whose product code equals ptgpdt replaces the intent, so the last
            // match decides. If that match yields null, as RC or GAV contracts do, HomeActivity is
            // used.
            for (Contract contract : SessionManager.getInstance().getHomeModel().getListContracts()) {
             if(contract.getCdPdt().equals(ptgpdt))
                intent = buildUniverseIntent(context, contract);
            }
        }
        if (intent == null) {
            intent = new Intent(context, HomeActivity.class);
        }
        return intent;
    }

    /**
     * Intent de déclaration de dallalio
     */
    private static Intent intentForDeclaration(Context context, Contract contract) {
        // Null when there is no contract or no universe name. intentForDallalioLink returns that
        // null unchanged.
        if (null != contract && !TextUtils.isEmpty(contract.getLnNomUnv())) {
            return intentForUniverse(context, contract.getLnNomUnv(), contract);
        }
        return null;
    }

    /**
     * Intent d'ouverture d'univers
     */
    private static Intent intentForUniverse(Context context, String universeCode, Contract contract) {
        // Computed for every code but read only by the Auto, Habitation, GL, PJ and ST cases. GS,
        // GAV and RC build a DeclaFormActivity intent from the contract instead.
        int universeId = universeIdFor(universeCode);
        Intent intent = null;

        switch (universeCode) {

            case "Auto":
                intent = new Intent(context, BottomNavigationUniverseActivity.class);
                intent.putExtra("INTENT_PARAM_UNIVERSE_ID", universeId);
                intent.putExtra("INTENT_PARAM_DISPLAY_SINISTER", true);
                // The contract travels as JSON under crt only for the two bottom-navigation
                // universes.
                intent.putExtra("crt", AppHelpers.toJson3(contract));
                break;

            case "Habitation":
                intent = new Intent(context, BottomNavigationUniverseActivity.class);
                intent.putExtra("INTENT_PARAM_UNIVERSE_ID", universeId);
                intent.putExtra("INTENT_PARAM_DISPLAY_SINISTER", true);
                intent.putExtra("crt", AppHelpers.toJson3(contract));
                break;

            case "GL":
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", universeId);
                break;

            case "PJ":
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", universeId);
                break;
            case "ST":
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", universeId);
                break;

            case "GS":
                intent = intentForGsDeclaration(context, contract);
                break;
            case "GAV":
                intent = intentForGavDeclaration(context, contract);
                break;

            case "RC":
                intent = intentForRcDeclaration(context, contract);
                break;

            default:
                // Any universe name without a case above opens the home screen.
                intent = new Intent(context, HomeActivity.class);
                break;
        }

        return intent;
    }

    /**
     * Intent d'ouverture de l'univers du produit, ou de l'accueil si aucun contrat ne correspond
     */
    private static Intent intentForProductCode(Context context, String ptgpdt)  {

        Intent intent;
        // -1 means that no contract matched. The last contract whose product code equals ptgpdt
        // sets it through universeCodeFor, which also returns -1 for an unknown universe name.
        int universCode = -1;
        if (SessionManager.getInstance().getHomeModel() != null && SessionManager.getInstance().getHomeModel().getListContracts() != null) {
            for (Contract contract : SessionManager.getInstance().getHomeModel().getListContracts()) {
                if(contract.getCdPdt().equals(ptgpdt)) {
                    universCode = universeCodeFor( contract);
                }
            }
        }
        if (universCode != -1) {
            // The activity is chosen from Universe2's product entry for ptgpdt, while the id
            // passed comes from the contract's universe name. For example, if Universe2 gives Auto
            // and the matching contract's universe is Auto, BottomNavigationUniverseActivity opens
            // with id 0.
            String universeId = Universe2.getProduit(ptgpdt).getCodeUnivers();
            if (universeId.equals("Auto") || universeId.equals("Habitation")
                    || universeId.equals("GAV")) {
                intent = new Intent(context, BottomNavigationUniverseActivity.class);
                intent.putExtra("INTENT_PARAM_UNIVERSE_ID", universCode);
            } else {
                intent = new Intent(context, UniversesActivity.class);
                intent.putExtra("universId", universCode);
            }

        } else {
            intent = new Intent(context, HomeActivity.class);
        }
        return intent;
    }

    /**
     * Retournne l'ID univers
     */
    private static int universeIdFor(String universeCode) {
        // Unknown codes fall back to 0, the same id as Auto.
        int universeId;
        switch (universeCode) {
            case "Auto":
                universeId = 0;
                break;

            case "Habitation":
                universeId = 1;
                break;

            case "GL":
                universeId = 6;
                break;

            case "PJ":
                universeId = 3;
                break;

            case "ST":
                universeId = 4;
                break;

            default:
                universeId = 0;
                break;

        }
        return universeId;
    }

    /**
     * Retournne le code univers
     */
    private static int universeCodeFor(Contract contract) {
        // Unlike universeIdFor, this table covers GAV 2, RC 7 and GS 10, and it returns -1 for
        // unknown names.
        int universCode;
        String universeCode = contract.getLnNomUnv();
        switch (universeCode){
            case "Auto":
                universCode = 0;
                break;
            case "Habitation":
                universCode = 1;
                break;
            case "GAV":
                universCode = 2;
                break;
            case "PJ":
                universCode = 3;
                break;

            case "RC":
                universCode = 7;
                break;

            case "GL":
                universCode = 6;
                break;

            case "GS":
                universCode = 10;
                break;

            case "ST":
                universCode = 4;
                break;

            default:
                universCode = -1;
        }

        return universCode;
    }

    /**
     * Retourne l'intent correspondant à l'uri déeplink contenant un idPtgPdt
     */
    private static Intent intentForPtgPdt(Context context, Uri uri) {
        Intent intent = null;
        String ptgpdt = uri.getQueryParameter("idPtgPdt");
        if (ptgpdt != null) {
            String prefix = "PA1";
            // replace removes every occurrence of PA1, not only a leading one: PA1123 becomes 123.
            String productCode = ptgpdt.replace(prefix, "");
            intent = intentForProductCode(context, productCode);
        } else {
            intent = new Intent(context, HomeActivity.class);
        }

        return intent;
    }

    /**
     * Retourne l'intent correspondant à l'uri deeplink contenant un numCtr
     */
    private static Intent intentForDallalioLink(Context context, Uri uri) {
        Intent intent = null;
        // numCtr takes priority over idPtgPdt. A contract number that matches nothing falls
        // through to the idPtgPdt check, then to HomeActivity. The contract lookup runs twice,
        // once to test and once to fetch.
        if(uri.getQueryParameter("numCtr") != null && findContractById(uri.getQueryParameter("numCtr")) != null) {
            Contract crt = findContractById(uri.getQueryParameter("numCtr"));
            intent = intentForDeclaration(context, crt);

        } else if (uri.getQueryParameter("idPtgPdt") != null) {
            String prefix = "PA1";
            String ptgPdt = uri.getQueryParameter("idPtgPdt");
            String productCode = ptgPdt.replace(prefix, "");
            // This path resolves the product code through buildUniverseIntent, while the home host
            // resolves it through intentForProductCode, so the two hosts can open different
            // screens for the same code.
            intent = intentForProduct(context, productCode);

        } else {
            intent = new Intent(context, HomeActivity.class);
        }

        return intent;
    }

    /**
     * Déclaration de dallalio depuis l'univers GAV
     */
    private static Intent intentForGavDeclaration(Context context, Contract contract) {

        // The three declaration builders differ only in the event type. Each sends the universe
        // name, the product code as argContractId and the contract number as argContractNumber.
        Intent intent = new Intent(context, DeclaFormActivity.class);
        intent.putExtra("argUniverse", contract.getLnNomUnv());
        intent.putExtra("argContractId", contract.getCdPdt());
        intent.putExtra("argContractNumber", contract.getIdElCnt());
        intent.putExtra("argTypeEvenement", ClaimEventType.EVENT_GAV);

        return intent;
    }

    /**
     * Déclaration de dallalio depuis l'univers GS
     */
    private static Intent intentForGsDeclaration(Context context, Contract contract) {

        Intent intent = new Intent(context, DeclaFormActivity.class);
        intent.putExtra("argUniverse", contract.getLnNomUnv());
        intent.putExtra("argContractId", contract.getCdPdt());
        intent.putExtra("argContractNumber", contract.getIdElCnt());
        intent.putExtra("argTypeEvenement", ClaimEventType.EVENT_GS);

        return intent;
    }


    /**
     * Déclaration de dallalio depuis l'univers RC
     */
    private static Intent intentForRcDeclaration(Context context, Contract contract) {

        Intent intent = new Intent(context, DeclaFormActivity.class);
        intent.putExtra("argUniverse", contract.getLnNomUnv());
        intent.putExtra("argContractId", contract.getCdPdt());
        intent.putExtra("argContractNumber", contract.getIdElCnt());
        intent.putExtra("argTypeEvenement", ClaimEventType.EVENT_RC);

        return intent;
    }


}
