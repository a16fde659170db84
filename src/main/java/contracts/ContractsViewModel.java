/*
 * Builds the contract list shown for one declaration universe. loadContracts reads the home model
 * from the SessionManager singleton and filters its contracts by universe name through
 * ContractUtils. It maps each contract to a ContractEntity through toItem, which picks one of
 * three layouts by universe name, and posts the result wrapped in a ContractsUiState. Observers
 * read that state only through getLiveContracts, which exposes the same object typed as read-only
 * LiveData.
 */
package contracts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.contract.Universe2;
import app.contract2.ContractEntity;
import app.util.ContractUtils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.SessionManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContractsViewModel extends ViewModel {

    public static final ContractsCompanion companion = new ContractsCompanion(null);
    /**
     * The only writable handle to the UI state; liveContracts below is the same object, so every
     * postValue here reaches observers of getLiveContracts.
     */
    private final MutableLiveData<ContractsUiState> contracts = new MutableLiveData<>();
    private final LiveData<ContractsUiState> liveContracts = contracts;

    private final String buildContractLabel(Context context, Contract contract) {
        // The result is the localized label, a space, then the formatted contract number.
        return context.getString(R.string.contrat_label) + " " + AppHelpers.formatContractNumber(contract.getIdElCnt());
    }

    private final ContractEntity toAutoItem(Context context, Contract contract, int contractCount) {
        Universe2 product = Universe2.getProduit(contract.getCdPdt());
        String idElCnt = contract.getIdElCnt();
        Intrinsics.checkNotNullExpressionValue(idElCnt, "idElCnt");
        String infos1 = contract.getInfos1();
        Intrinsics.checkNotNullExpressionValue(infos1, "infos1");
        String infos2 = contract.getInfos2();
        Intrinsics.checkNotNullExpressionValue(infos2, "infos2");
        String contractRef = buildContractLabel(context, contract);
        String title = context.getString(product.getLibContractTitle());
        Intrinsics.checkNotNullExpressionValue(title, "getString(product.libContractTitle)");
        boolean hasDeclaration = contract.hasAccessToDecla();
        boolean hasDetail = contract.hasAccessToDetail();
        // A card starts expanded only when the list holds exactly one contract; with two or more,
        // every card starts collapsed.
        boolean expanded = contractCount == 1;
        Intrinsics.checkNotNullExpressionValue(product, "product");
        // Auto cards are the only ones that carry both infos1 and infos2, followed by the contract
        // label and the product title.
        return new ContractEntity(idElCnt, infos1, infos2, contractRef, title, hasDeclaration, hasDetail, expanded, product);
    }

    private final ContractEntity toHomeItem(Context context, Contract contract, int contractCount) {
        Universe2 product = Universe2.getProduit(contract.getCdPdt());
        String idElCnt = contract.getIdElCnt();
        Intrinsics.checkNotNullExpressionValue(idElCnt, "idElCnt");
        String infos1 = contract.getInfos1();
        Intrinsics.checkNotNullExpressionValue(infos1, "infos1");
        String contractRef = buildContractLabel(context, contract);
        String title = context.getString(product.getLibContractTitle());
        Intrinsics.checkNotNullExpressionValue(title, "getString(product.libContractTitle)");
        boolean hasDeclaration = contract.hasAccessToDecla();
        boolean hasDetail = contract.hasAccessToDetail();
        boolean expanded = contractCount == 1;
        Intrinsics.checkNotNullExpressionValue(product, "product");
        // Unlike the Auto layout, the contract label takes the second text slot in place of
        // infos2, and the third slot is null.
        return new ContractEntity(idElCnt, infos1, contractRef, null, title, hasDeclaration, hasDetail, expanded, product, 8, null);
    }

    private final ContractEntity toOtherItem(Context context, Contract contract, int contractCount) {
        Universe2 product = Universe2.getProduit(contract.getCdPdt());
        String idElCnt = contract.getIdElCnt();
        Intrinsics.checkNotNullExpressionValue(idElCnt, "idElCnt");
        String contractRef = buildContractLabel(context, contract);
        String infos3 = contract.getInfos3();
        Intrinsics.checkNotNullExpressionValue(infos3, "infos3");
        boolean hasDeclaration = contract.hasAccessToDecla();
        boolean hasDetail = contract.hasAccessToDetail();
        boolean expanded = contractCount == 1;
        Intrinsics.checkNotNullExpressionValue(product, "product");
        // Other universes show only infos3, and the contract label is used where the other layouts
        // put the product title.
        return new ContractEntity(idElCnt, infos3, null, null, contractRef, hasDeclaration, hasDetail, expanded, product, 12, null);
    }

    // Picks the item layout according to the declaration universe.
    private final ContractEntity toItem(Context context, Contract contract, String universName, int contractCount) {
        // Matching is exact and case-sensitive, and areEqual accepts null. Any name other than
        // "Auto" or "Habitation" falls through to toOtherItem.
        return Intrinsics.areEqual(universName, "Auto") ? toAutoItem(context, contract, contractCount) : Intrinsics.areEqual(universName, "Habitation") ? toHomeItem(context, contract, contractCount) : toOtherItem(context, contract, contractCount);
    }

    public final void loadContracts(Context context, String universDeclaName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(universDeclaName, "universDeclaName");
        // A missing session manager, a missing home model or a null lookup result all end in an
        // empty list, so an empty state is still posted.
        SessionManager sessionManager = SessionManager.getInstance();
        List contracts = null;
        if (sessionManager != null) {
            AcceuilModel homeModel = sessionManager.getHomeModel();
            if (homeModel != null) {
                contracts = ContractUtils.getContractsByUnivers(homeModel, universDeclaName);
            }
        }
        if (contracts == null) {
            contracts = CollectionsKt.emptyList();
        }

        List<Contract> contractList = contracts;
        // collectionSizeOrDefault presizes the list to the collection's size, so it does not grow
        // while items are added.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(contractList, 10));
        Iterator<Contract> it = contractList.iterator();

        while (it.hasNext()) {
            Contract contract = it.next();
            // The full list size is passed for every item, so the expanded flag depends on the
            // count and not on the item's position.
            items.add(toItem(context, contract, universDeclaName, contractList.size()));
        }

        // postValue hands the value to the main thread, so this can run off it. If several values
        // are posted before delivery, only the last one reaches observers.
        this.contracts.postValue(new ContractsUiState(items));
    }

    public final LiveData<ContractsUiState> getLiveContracts() {
        return liveContracts;
    }

    /**
     * Holds no members. The marker constructor only delegates to the private one, which backs the
     * static companion field.
     */
    public static final class ContractsCompanion {
        private ContractsCompanion() {
        }

        public ContractsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
