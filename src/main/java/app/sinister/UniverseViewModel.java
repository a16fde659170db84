/*
 * Builds the sinister screen for one universe, optionally narrowed to one contract number.
 * loadUniverse and loadSinisters both merge declarations stored in AppPreferences with the
 * session's sinister records. loadUniverse posts a view state and loadSinisters posts the item
 * list, each through its own LiveData. onEventClicked turns a tapped claim event into a
 * NavigationEvent whose target depends on the event type, the account's eligibility and the
 * matching contract. Every lookup reads the SessionManager singleton at call time, so its home
 * model and per-universe lists must be loaded before these methods run. trackScreenView reads the
 * last posted view state, so it reports nothing until loadUniverse's state has arrived.
 */
package app.sinister;

import app.navigation.NavigationEvent;
import app.sinister.model.SinisterRecord;
import app.util.ContextExtensionsKt;
import app.util.ContractUtils;
import app.util.DallalioFilters;
import app.util.SingleLiveEvent;
import app.util.StringUtilsKt;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.auto2roues.EvenementAutoActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.sinister.viewpager.model.PagerFragmentParamEntity;
import fr.fenmeria.welmevio.esesame.SsoEsesameActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameContext;
import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.InfosGarage;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DocumentSorter;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.utils.UniversType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no cached data besides the three observable holders below; each build reads session and
 * preferences afresh, so repeated loads reflect whatever they hold at that moment.
 */
public final class UniverseViewModel extends ViewModel {

    /**
     * Written only by loadUniverse through postValue and read back by trackScreenView; viewState
     * is the same object typed read-only for observers.
     */
    private final MutableLiveData<SinisterUniverseViewState> mutableViewState = new MutableLiveData<>();
    private final LiveData<SinisterUniverseViewState> viewState = mutableViewState;
    /**
     * Written only by loadSinisters, which replaces the whole list on every call rather than
     * updating it.
     */
    private final MutableLiveData<List<SinisterRecord>> mutableSinisters = new MutableLiveData<>();
    private final LiveData<List<SinisterRecord>> sinisters = mutableSinisters;
    /**
     * Receives one NavigationEvent per onEventClicked call through setValue; with a contract
     * number the posted value can be null when no target was resolved.
     */
    private final SingleLiveEvent<NavigationEvent> mutableNavigationEvent = new SingleLiveEvent();

    /**
     * Only EVENT_AUTO_BDG opens the contract list first; every other type opens the form directly.
     * Both intents carry the same seven contract extras, so either screen finds the same keys.
     */
    private Intent createDeclaIntent(Context context, Contract contract, ClaimEventType typeEvenement) {
        Intent intent;
        boolean doitAfficherLesContrats = (typeEvenement == ClaimEventType.EVENT_AUTO_BDG);
        if (doitAfficherLesContrats) {
            intent = new Intent(context, DeclaContractsActivity.class);
        } else {
            intent = new Intent(context, DeclaFormActivity.class);
        }
        intent.putExtra("argUniverse", contract.getLnNomUnv());
        intent.putExtra("argContractId", contract.getCdPdt());
        intent.putExtra("argContractNumber", contract.getIdElCnt());
        intent.putExtra("argTypeEvenement", typeEvenement);
        intent.putExtra("argContractInfos1", contract.getInfos1());
        intent.putExtra("argContractInfos2", contract.getInfos2());
        intent.putExtra("argContractInfos3", contract.getInfos3());
        return intent;
    }

    /**
     * Returns null in three cases: no home model in the session, a contract without a vehicle
     * risk, or a home model without a person. Otherwise the intent carries the person's names and
     * phone and the vehicle id under the plate key.
     */
    private Intent createPanneIntent(Context context, Contract contract, ClaimEventType typeEvenement) {
        Intent intent;
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
        if (acceuilModel != null) {
            Personne personne = acceuilModel.getPersonne();
            // This guard must come before the plate extra, which calls getRisqueVehicule again and
            // reads getIdImaVeh without its own check.
            if (contract.getRisqueVehicule() == null || personne == null) {
                return null;
            }
            intent = new Intent(context, EvenementAutoActivity.class);
            intent.putExtra("ARG_PANNE_LAST_NAME", personne.getNomPersonne());
            intent.putExtra("ARG_PANNE_FIRST_NAME", personne.getPrenomPersonne());
            intent.putExtra("ARG_PANNE_PHONE", personne.getNumeroTel());
            intent.putExtra("ARG_PANNE_PLATE", contract.getRisqueVehicule().getIdImaVeh());
            intent.putExtra("argTypeEvenement", typeEvenement);
        } else {
            intent = null;
        }
        return intent;
    }

    /**
     * Handles a click with no contract chosen. Only the two auto event types get an intent here;
     * any other type posts an event holding just the type, so the observer picks the destination.
     */
    private void postEventWithoutContract(Context context, ClaimEventType eventType, String contractNumber) {
        NavigationEvent event;

        switch (eventType) {
            case EVENT_AUTO_ACCIDENT:
                AcceuilModel acceuilModel2 = SessionManager.getInstance().getHomeModel();
                Intent autoIntent;
                // The self-care web view opens only when the account passes isValidAccount and the
                // home model's web view flag is set; a null home model short-circuits to the
                // EvenementAutoActivity intent.
                boolean eligibilite = acceuilModel2 != null && ContractUtils.isValidAccount(acceuilModel2);
                boolean shouldOpenWebview = eligibilite && acceuilModel2.isIndicateurOuvertureWebviewSelfcare();

                if (shouldOpenWebview)
                    autoIntent = SsoEsesameActivity.Companion.newIntent(context, SsoEsesameContext.SelfcareNonAuto.INSTANCE);
                else
                    autoIntent = new Intent(context, EvenementAutoActivity.class);

                // The contract is attached as JSON under "crt" only for a non-empty number; with
                // no home model or no match, null is what gets passed to toJson.
                if (contractNumber.length() > 0) {
                    AcceuilModel acceuilModel5 = SessionManager.getInstance().getHomeModel();
                    Contract contract3 = acceuilModel5 != null ? ContractUtils.findContract(acceuilModel5, contractNumber) : null;
                    autoIntent.putExtra("crt", AppHelpers.toJson(contract3));
                }
                autoIntent.putExtra("argTypeEvenement", eventType);
                event = new NavigationEvent(eventType, autoIntent);
                break;
            // Same eligibility rule as the accident case, but the web view opens in the BDG
            // self-care context instead of the non-auto one.
            case EVENT_AUTO_BDG:
                AcceuilModel acceuilModel4 = SessionManager.getInstance().getHomeModel();
                Intent bdgIntent;

                eligibilite = acceuilModel4 != null && ContractUtils.isValidAccount(acceuilModel4);
                shouldOpenWebview = eligibilite && acceuilModel4.isIndicateurOuvertureWebviewSelfcare();

                if (shouldOpenWebview) {
                    bdgIntent = SsoEsesameActivity.Companion.newIntent(context, SsoEsesameContext.SelfcareBDG.INSTANCE);
                } else {
                    bdgIntent = new Intent(context, EvenementAutoActivity.class);
                }
                if (contractNumber.length() > 0){
                    AcceuilModel acceuilModel6 = SessionManager.getInstance().getHomeModel();
                    Contract contract4 = acceuilModel6 != null ? ContractUtils.findContract(acceuilModel6, contractNumber) : null;
                    bdgIntent.putExtra("crt", AppHelpers.toJson(contract4));
                }
                bdgIntent.putExtra("argTypeEvenement", eventType);
                event = new NavigationEvent(eventType, bdgIntent);
                break;
            default:
                event = new NavigationEvent(eventType);
                break;
        }
        // setValue dispatches to active observers before returning, so it has to be called on the
        // main thread.
        mutableNavigationEvent.setValue(event);
    }

    /**
     * Handles a click tied to a contract number. For the two auto types an eligible account gets
     * the web view; otherwise the contract is looked up and a declaration intent built. Other
     * types use the breakdown intent for EVENT_AUTO_PANNE and a declaration intent for the rest.
     */
    private void postEventWithContract(Context context, String contractNumber, ClaimEventType eventType) {
        NavigationEvent event = null;
        Contract contract;
        Intent intent;
        switch (eventType) {
            case EVENT_AUTO_ACCIDENT:
                AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
                AcceuilModel checkedModel = SessionManager.getInstance().getHomeModel();
                // Throws when the session holds no home model, so this path requires one; the
                // unchecked read on the line above is used after this check.
                Intrinsics.checkNotNullExpressionValue(checkedModel, "getInstance().acceuilModel");
                boolean eligibilite1 = ContractUtils.isValidAccount(checkedModel);
                boolean shouldOpenwebview1 = eligibilite1 && acceuilModel.isIndicateurOuvertureWebviewSelfcare();

                if (shouldOpenwebview1) {
                    intent = SsoEsesameActivity.Companion.newIntent(context, SsoEsesameContext.SelfcareNonAuto.INSTANCE);
                    event = new NavigationEvent(eventType, intent);
                } else {
                    AcceuilModel contractModel = SessionManager.getInstance().getHomeModel();
                    contract = contractModel == null ? null :  ContractUtils.findContract(contractModel, contractNumber);
                    // When the number matches no contract, event stays null, and null is what
                    // setValue posts at the end.
                    if (contract != null) {
                        intent = createDeclaIntent(context, contract, eventType);
                        event = new NavigationEvent(eventType, intent);
                    }
                }
                break;
            case EVENT_AUTO_BDG:
                AcceuilModel acceuilModel2 = SessionManager.getInstance().getHomeModel();
                AcceuilModel checkedModel2 = SessionManager.getInstance().getHomeModel();
                // Same guard as the accident case: without a home model this throws before
                // isValidAccount is called.
                Intrinsics.checkNotNullExpressionValue(checkedModel2, "getInstance().acceuilModel");
                eligibilite1 = ContractUtils.isValidAccount(checkedModel2);
                boolean shouldOpenwebview2 = eligibilite1 && acceuilModel2.isIndicateurOuvertureWebviewSelfcare();
                if (shouldOpenwebview2) {
                    intent = SsoEsesameActivity.Companion.newIntent(context, SsoEsesameContext.SelfcareBDG.INSTANCE);
                    event = new NavigationEvent(eventType, intent);
                } else {
                    AcceuilModel acceuilModel3 = SessionManager.getInstance().getHomeModel();
                    contract = acceuilModel3 == null ? null : ContractUtils.findContract(acceuilModel3, contractNumber);
                    if (contract != null) {
                        intent = createDeclaIntent(context, contract, eventType);
                        event = new NavigationEvent(eventType, intent);
                    }
                }
                break;
            default:
                AcceuilModel acceuilModel6 = SessionManager.getInstance().getHomeModel();
                contract = acceuilModel6 == null ? null : ContractUtils.findContract(acceuilModel6, contractNumber);
                if (contract != null) {
                    // createPanneIntent can return null, and the event is still built and posted
                    // with that null intent.
                    intent = eventType == ClaimEventType.EVENT_AUTO_PANNE ? createPanneIntent(context, contract, eventType) : createDeclaIntent(context, contract, eventType);
                    event = new NavigationEvent(eventType, intent);

                }
                break;
        }
        mutableNavigationEvent.setValue(event);
    }

    /**
     * Declarations from local history come first, then the sinister records; loadSinisters shows
     * this order and loadUniverse only tests the result for emptiness.
     */
    private List<SinisterRecord> buildSinisterItems(final Context context, UniversType universType, final String universName, final String contractNumber) {
        final List<SinisterRecord> histoItems = buildHistoItems(context, universType, universName, contractNumber);
        final List<SinisterRecord> sinisterItems = buildSinisterListItems(context, universType, universName, contractNumber);
        List<SinisterRecord> resultList = new ArrayList<>();
        resultList.addAll(histoItems);
        resultList.addAll(sinisterItems);
        return resultList;
    }

    /**
     * An empty contractNumber keeps every stored declaration; otherwise only entries whose
     * contract number equals it exactly. Example: entries for contracts A, B, A filtered by A give
     * two Declaration items, in stored order.
     */
    private List<SinisterRecord> buildHistoItems(final Context context, UniversType universType, final String universName, final String contractNumber) {
        List<HistoDecla> histoDoublons = AppPreferences.getInstance().getDeclasForUnivers(universName);
        // No stored history for the universe yields an empty list rather than an error.
        if (histoDoublons == null) {
            return CollectionsKt.emptyList();
        }
        Iterable histoIterable = histoDoublons;
        List filteredHistos = new ArrayList();
        Iterator histoIterator = histoIterable.iterator();
        while (true) {
            if (!histoIterator.hasNext()) {
                break;
            }
            Object histoElement = histoIterator.next();
            HistoDecla histoDecla = (HistoDecla) histoElement;
            boolean matchesContract = true;
            if (contractNumber.length() != 0 && !Intrinsics.areEqual((Object) histoDecla.getContractNumber(), (Object) contractNumber)) {
                matchesContract = false;
            }
            if (matchesContract) {
                filteredHistos.add(histoElement);
            }
        }
        Iterable filteredIterable = filteredHistos;
        // The initial capacity is the filtered size, or 10 when the size is not known, which only
        // avoids regrowth.
        Collection declarationItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredIterable, 10));
        Iterator filteredIterator = filteredIterable.iterator();
        while (filteredIterator.hasNext()) {
            Object filteredElement = filteredIterator.next();
            HistoDecla histoDecla2 = (HistoDecla) filteredElement;
            // Each declaration gets the universe's dark colour, resolved from resources per item.
            SinisterRecord.Declaration declaration = new SinisterRecord.Declaration(AppHelpers.formatContractNumber(histoDecla2.getContractNumber()), histoDecla2.getDateDeclaFormatted(), histoDecla2.getInformationBien(), ContextCompat.getColor(context, universType.getDarkColor()));
            declarationItems.add(declaration);
        }
        List<SinisterRecord> declarations = (List<SinisterRecord>) declarationItems;
        return declarations;
    }

    /**
     * Only the universe named GAV gets the accident info text; any other name returns an empty
     * string, which loadUniverse passes into the pager params as is.
     */
    private String getAccidentInfoText(Context context, String universName) {
        if (Intrinsics.areEqual((Object) universName, (Object) "GAV")) {
            String string = context.getString(R.string.act_universes_infos_accidents);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge…nfos_accidents)\n        }");
            return string;
        }
        return "";
    }
    
    private List<SinisterRecord> buildSinisterListItems(final Context context, UniversType universType, final String universName, final String contractNumber) {
        // The check throws if getSinistresByUnivers returns null for this universe, so the session must
        // hold a list (possibly empty) before loading.
        final List<ResponseDallalio> allSinisters = SessionManager.getInstance().getSinistresByUnivers(universName);
        Intrinsics.checkNotNullExpressionValue(allSinisters, "allSinisters");

        // The two loops test the same predicate with opposite sense, so each entry lands in
        // exactly one group.
        List<ResponseDallalio> categorieG = new ArrayList<>();
        for (ResponseDallalio responseDallalio : allSinisters) {
            // A null element in the session list makes this check throw.
            Intrinsics.checkNotNullExpressionValue(responseDallalio, "responseDallalio");
            if (!DallalioFilters.isTypeI(responseDallalio)) {
                categorieG.add(responseDallalio);
            }
        }

        final List<ResponseDallalio> categorieI = new ArrayList<>();
        for (ResponseDallalio responseDallalio : allSinisters) {
            Intrinsics.checkNotNullExpressionValue(responseDallalio, "responseDallalio");
            if (DallalioFilters.isTypeI(responseDallalio)) {
                categorieI.add(responseDallalio);
            }
        }

        final List<SinisterRecord> sinisterItems = new ArrayList();
        final AcceuilModel accueilModel = SessionManager.getInstance().getHomeModel();
        // The cutoff is taken once per build from the current time, so every record in one call is
        // judged against the same instant.
        Calendar sixMonthAgo = Calendar.getInstance();
        // 2 is Calendar.MONTH
        sixMonthAgo.add(2, -6);
        Date sixMonthAgoDate = sixMonthAgo.getTime();
        Iterable categorieIIterable = categorieI;
        Collection filteredSinistersI = new ArrayList();
        Iterator categorieIIterator = categorieIIterable.iterator();
        while (true) {
            if (!categorieIIterator.hasNext()) {
                break;
            }
            Object dallalioElement = categorieIIterator.next();
            ResponseDallalio dallalioI = (ResponseDallalio) dallalioElement;
            boolean matchesContract = true;
            // An empty contractNumber keeps every record; a record with a null contract number
            // never equals a non-empty filter.
            if (contractNumber.length() != 0 && !Intrinsics.areEqual(dallalioI.getContractNumber(), contractNumber)) {
                matchesContract = false;
            }
            if (matchesContract) {
                filteredSinistersI.add(dallalioElement);
            }
        }
        Iterable filteredIIterable = (List) filteredSinistersI;
        Collection itemsI = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredIIterable, 10));
        Iterator filteredIIterator = filteredIIterable.iterator();
        while (filteredIIterator.hasNext()) {
            Object filteredElement = filteredIIterator.next();
            ResponseDallalio dallalio2 = (ResponseDallalio) filteredElement;
            DocumentSorter.sortByCreationDateDesc(dallalio2.getSinisterDocUpLoad());
            // The first Sinister field is filled from the formatted sinister id; the check below
            // throws if formatting returns null.
            String formattedContractNumber = AppHelpers.formatContractNumber(dallalio2.getIdSinister());
            Intrinsics.checkNotNullExpressionValue(formattedContractNumber, "formatContractNumber(sinister.idSinister)");
            String formattedDate = dallalio2.getFormattedDate();
            String infosBien = "";
            // infosBien comes from the record's own contract, not the filter. It stays empty with
            // no home model, no matching contract, or a contract whose infos are null.
            if (accueilModel != null) {
                String dallalioContractNumber = dallalio2.getContractNumber();
                if (dallalioContractNumber == null) {
                    dallalioContractNumber = "";
                }
                Contract contract = ContractUtils.findContract(accueilModel, dallalioContractNumber);
                if (contract != null && (infosBien = contract.getInfosBien()) == null) {
                    infosBien = "";
                }
            }
            // In this group the handler text shows only when the record has no timeline access;
            // the isTypeI test is always true here because the group was built from it.
            String histoText = dallalio2.getHasTimelineAccess() ? "" : DallalioFilters.isTypeI(dallalio2) ? dallalio2.getHistoGestText() : "";
            int darkColor = ContextCompat.getColor(context, universType.getDarkColor());
            String idSinister = dallalio2.getIdSinister();
            String safeIdSinister = idSinister == null ? "" : idSinister;
            String codeUgs = dallalio2.getCodeUgs();
            String safeCodeUgs = codeUgs == null ? "" : codeUgs;
            String trigrammeGest = dallalio2.getTrigrammeGest();
            String safeTrigrammeGest = trigrammeGest == null ? "" : trigrammeGest;
            List sinisterDocUpLoad = dallalio2.getSinisterDocUpLoad();
            List documents = sinisterDocUpLoad == null ? CollectionsKt.emptyList() : sinisterDocUpLoad;
            String sinisterUnivers = dallalio2.getSinisterUnivers();
            String safeSinisterUnivers = sinisterUnivers == null ? "" : sinisterUnivers;
            String formatPhoneNumber = StringUtilsKt.formatPhoneNumber(dallalio2.getNoTelGest());
            // The SMS button needs both the Habitation universe and timeline access.
            boolean displaySMSButton = Intrinsics.areEqual("Habitation", dallalio2.getSinisterUnivers()) && dallalio2.getHasTimelineAccess();
            Date closeDate;
            // Documents are hidden for GL, GAV or code S90; otherwise they show for open records,
            // and for closed ones only if the close date is after the cutoff. Example: closed
            // three months ago shows; closed eight months ago, or closed with no date, does not.
            boolean displayDoc = !Intrinsics.areEqual("GL", dallalio2.getSinisterUnivers()) && !Intrinsics.areEqual("GAV", dallalio2.getSinisterUnivers()) && !Intrinsics.areEqual(dallalio2.getCodeUgs(), "S90") && (!DallalioFilters.isClosed(dallalio2) || ((closeDate = dallalio2.getSinisterCloseDate()) != null && closeDate.after(sixMonthAgoDate)));
            List uploadedDocuments;
            // true ^ x negates x: sending is offered only when GL, GAV and S90 all fail to match
            // and at least one uploaded document exists, so a null or empty list hides it.
            boolean displaySendDocument = true ^ (Intrinsics.areEqual("GL", dallalio2.getSinisterUnivers()) || Intrinsics.areEqual("GAV", dallalio2.getSinisterUnivers()) || (uploadedDocuments = dallalio2.getSinisterDocUpLoad()) == null || uploadedDocuments.isEmpty() || Intrinsics.areEqual(dallalio2.getCodeUgs(), "S90"));
            // The priority flag is taken directly from the closed state.
            boolean isPriority = DallalioFilters.isClosed(dallalio2);
            List it = dallalio2.getInfosGarage();
            // The eleventh argument is false here and true in the second group. Only the first
            // garage entry is kept, and it is null when the list is null or empty.
            SinisterRecord.Sinister sinister2 = new SinisterRecord.Sinister(formattedContractNumber, formattedDate, infosBien, histoText, darkColor, safeIdSinister, safeCodeUgs, safeTrigrammeGest, documents, safeSinisterUnivers, false, formatPhoneNumber, displaySMSButton, displayDoc, displaySendDocument, isPriority, false, it == null ? null : (InfosGarage) CollectionsKt.firstOrNull(it));
            itemsI.add(sinister2);
        }
        sinisterItems.addAll((List) itemsI);

        // The second group applies the same filter and flag rules, except infosBien is always
        // empty and the handler text is used whether or not there is timeline access.
        Collection categorieGCollection = categorieG;
        Collection filteredSinistersG = new ArrayList();
        Iterator categorieGIterator = categorieGCollection.iterator();
        while (true) {
            if (!categorieGIterator.hasNext()) {
                break;
            }
            Object dallalioElement3 = categorieGIterator.next();
            ResponseDallalio dallalioG1 = (ResponseDallalio) dallalioElement3;
            boolean matchesContract2 = true;
            if (contractNumber.length() != 0 && !Intrinsics.areEqual(dallalioG1.getContractNumber(), contractNumber)) {
                matchesContract2 = false;
            }
            if (matchesContract2) {
                filteredSinistersG.add(dallalioElement3);
            }
        }
        Iterable filteredGIterable = (List) filteredSinistersG;
        Collection itemsG = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredGIterable, 10));
        Iterator filteredGIterator = filteredGIterable.iterator();
        while (filteredGIterator.hasNext()) {
            Object filteredElement2 = filteredGIterator.next();
            ResponseDallalio dallalio3 = (ResponseDallalio) filteredElement2;
            DocumentSorter.sortByCreationDateDesc(dallalio3.getSinisterDocUpLoad());
            String formattedContractNumber2 = AppHelpers.formatContractNumber(dallalio3.getIdSinister());
            Intrinsics.checkNotNullExpressionValue(formattedContractNumber2, "formatContractNumber(sinister.idSinister)");
            String formattedDate2 = dallalio3.getFormattedDate();
            String gestText = dallalio3.getHistoGestText();
            int darkColor2 = ContextCompat.getColor(context, universType.getDarkColor());
            String idSinister2 = dallalio3.getIdSinister();
            String safeIdSinister2 = idSinister2 == null ? "" : idSinister2;
            String codeUgs2 = dallalio3.getCodeUgs();
            String safeCodeUgs2 = codeUgs2 == null ? "" : codeUgs2;
            String trigrammeGest2 = dallalio3.getTrigrammeGest();
            String safeTrigrammeGest2 = trigrammeGest2 == null ? "" : trigrammeGest2;
            List sinisterDocUpLoad2 = dallalio3.getSinisterDocUpLoad();
            List documents2 = sinisterDocUpLoad2 == null ? CollectionsKt.emptyList() : sinisterDocUpLoad2;
            String sinisterUnivers2 = dallalio3.getSinisterUnivers();
            String safeSinisterUnivers2 = sinisterUnivers2 == null ? "" : sinisterUnivers2;
            String formatPhoneNumber2 = StringUtilsKt.formatPhoneNumber(dallalio3.getNoTelGest());
            boolean displaySMSButton2 = Intrinsics.areEqual("Habitation", dallalio3.getSinisterUnivers()) && dallalio3.getHasTimelineAccess();
            Date closeDate2;
            boolean displayDoc2 = !Intrinsics.areEqual("GL", dallalio3.getSinisterUnivers()) && !Intrinsics.areEqual("GAV", dallalio3.getSinisterUnivers()) && !Intrinsics.areEqual(dallalio3.getCodeUgs(), "S90") && (!DallalioFilters.isClosed(dallalio3) || ((closeDate2 = dallalio3.getSinisterCloseDate()) != null && closeDate2.after(sixMonthAgoDate)));
            List uploadedDocuments2;
            boolean displaySendDocument2 = true ^ (Intrinsics.areEqual("GL", dallalio3.getSinisterUnivers()) || Intrinsics.areEqual("GAV", dallalio3.getSinisterUnivers()) || (uploadedDocuments2 = dallalio3.getSinisterDocUpLoad()) == null || uploadedDocuments2.isEmpty() || Intrinsics.areEqual(dallalio3.getCodeUgs(), "S90"));
            boolean isPriority2 = DallalioFilters.isClosed(dallalio3);
            List infosGarageG = dallalio3.getInfosGarage();
            // The seventeenth argument is false in both groups.
            SinisterRecord.Sinister sinister3 = new SinisterRecord.Sinister(formattedContractNumber2, formattedDate2, "", gestText, darkColor2, safeIdSinister2, safeCodeUgs2, safeTrigrammeGest2, documents2, safeSinisterUnivers2, true, formatPhoneNumber2, displaySMSButton2, displayDoc2, displaySendDocument2, isPriority2, false, infosGarageG != null ? (InfosGarage) CollectionsKt.firstOrNull(infosGarageG) : null);
            itemsG.add(sinister3);
        }
        sinisterItems.addAll((List) itemsG);
        return sinisterItems;
    }

    /**
     * A matched contract with a non-null answer decides alone, and the universe-wide check runs
     * only otherwise. Example: a contract answering false denies access even if the universe would
     * allow it.
     */
    private boolean hasDeclaAccess(String contractNumber, String universName) {
        AcceuilModel it = SessionManager.getInstance().getHomeModel();
        Contract selectedContract = it == null ? null : ContractUtils.findContract(it, contractNumber);
        Boolean hasDeclaAccess = selectedContract == null ? null : selectedContract.hasAccessToDecla();
        if (hasDeclaAccess != null) {
            return hasDeclaAccess;
        }
        SessionManager sessionManager = SessionManager.getInstance();
        // A null session or home model means no access.
        AcceuilModel universModel = sessionManager == null ? null : sessionManager.getHomeModel();
        return universModel != null && ContractUtils.hasDeclaAccessForContract(universModel, universName);
    }

    /**
     * Exact, case-sensitive match on two names; the result is one of the pager params.
     */
    private boolean isHomeOrCar(String universName) {
        return Intrinsics.areEqual(universName, "Habitation") || Intrinsics.areEqual(universName, "Auto");
    }

    /**
     * postValue lets this run off the main thread; if several posts arrive before the main thread
     * runs, observers receive only the latest list.
     */
    public final void loadSinisters(Context context, String universeName, String contractNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(universeName, "universeName");
        Intrinsics.checkNotNullParameter(contractNumber, "contractNumber");
        UniversType universType = UniversType.getUniversTypeByName(universeName);
        MutableLiveData<List<SinisterRecord>> mutableLiveData = mutableSinisters;
        // Throws if getUniversTypeByName knows no universe by this name.
        Intrinsics.checkNotNullExpressionValue(universType, "universType");
        mutableLiveData.postValue(buildSinisterItems(context, universType, universeName, contractNumber));
    }

    /**
     * Only an empty contractNumber takes the path without a contract; any other string, even
     * spaces, goes through contract lookup.
     */
    public final void onEventClicked(Context context, String contractNumber, ClaimEventType eventType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contractNumber, "contractNumber");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        boolean z = true;
        if (contractNumber.length() != 0) {
            z = false;
        }
        if (z) {
            postEventWithoutContract(context, eventType, contractNumber);
            return;
        }
        postEventWithContract(context, contractNumber, eventType);
    }

    /**
     * Builds the full item list only to learn whether it is empty, so it repeats the same session
     * and preferences reads as loadSinisters.
     */
    public final void loadUniverse(Context context, String universName, String contractNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(universName, "universName");
        Intrinsics.checkNotNullParameter(contractNumber, "contractNumber");
        UniversType universType = UniversType.getUniversTypeByName(universName);
        // Three colours come from the universe type here; an unknown name fails on this line,
        // since the type is dereferenced before the check below.
        PagerFragmentParamEntity pagerParams = new PagerFragmentParamEntity(universName, ContextCompat.getColor(context, universType.getDarkColor()), ContextCompat.getColor(context, universType.getLightColor()), ContextCompat.getColor(context, universType.getTitleColor()), isHomeOrCar(universName), getAccidentInfoText(context, universName));
        MutableLiveData<SinisterUniverseViewState> mutableLiveData = mutableViewState;
        Intrinsics.checkNotNullExpressionValue(universType, "universType");
        // Posted asynchronously, so trackScreenView sees this state only after the main thread has
        // processed the post.
        mutableLiveData.postValue(new SinisterUniverseViewState(pagerParams, (!buildSinisterItems(context, universType, universName, contractNumber).isEmpty()), hasDeclaAccess(contractNumber, universName)));
    }

    public final SingleLiveEvent<NavigationEvent> getNavigationEvent() {
        return mutableNavigationEvent;
    }

    /**
     * Read-only views of the holders written by loadSinisters and loadUniverse.
     */
    public final LiveData<List<SinisterRecord>> getSinisters() {
        return sinisters;
    }

    public final LiveData<SinisterUniverseViewState> getViewState() {
        return viewState;
    }

    /**
     * Sends a screen event only for the Auto, GAV and Habitation universes; no view state yet, or
     * any other name, leaves the key empty and nothing is tracked.
     */
    public final void trackScreenView(Context context) {
        String universeName;
        Intrinsics.checkNotNullParameter(context, "context");
        SinisterUniverseViewState state = (SinisterUniverseViewState) viewState.getValue();
        String str = null;
        if (state != null) {
            PagerFragmentParamEntity pagerFragmentParamEntity = state.getPagerFragmentParamEntity();
            if (pagerFragmentParamEntity != null) {
                str = pagerFragmentParamEntity.getUniversName();
            }
        }
        if (str != null) {
            // Matches on hashCode and then equals, so another string with the same hash still
            // falls through to the empty key.
            switch (str.hashCode()) {
                case 2052559:
                    if (str.equals("Auto")) {
                        universeName = context.getString(R.string.zentatix_chapter2_key_car);
                        break;
                    }
                    universeName = "";
                    break;
                case 70332:
                    if (str.equals("GAV")) {
                        universeName = context.getString(R.string.zentatix_chapter2_key_life_accident);
                        break;
                    }
                    universeName = "";
                    break;
                case 615956001:
                    if (str.equals("Habitation")) {
                        universeName = context.getString(R.string.zentatix_chapter2_key_habitation);
                        break;
                    }
                    universeName = "";
                    break;
                default:
                    universeName = "";
                    break;
            }
        } else {
            universeName = "";
        }
        Intrinsics.checkNotNullExpressionValue(universeName, "when (viewState.value?.p…     else -> \"\"\n        }");
        // The three fixed keys and the mapped universe key go to trackEvent with an empty last
        // argument.
        if (universeName.length() > 0) {
            String string = context.getString(R.string.zentatix_event_key_screen);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…mmander_event_key_screen)");
            String string2 = context.getString(R.string.zentatix_chapter3_key_my_sinisters);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…hapter3_key_my_sinisters)");
            String string3 = context.getString(R.string.zentatix_chapter1_key_sinister);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…er_chapter1_key_sinister)");
            ContextExtensionsKt.trackEvent(context, string, string2, string3, universeName, "");
        }
    }
}
