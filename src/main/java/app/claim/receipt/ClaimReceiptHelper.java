/*
 * Starts loading a claim receipt by getting a ClaimReceiptViewModel for the given SendReceipts
 * activity and passing it the identifier to load.
 */
package app.claim.receipt;

import nortavik.ClaimReceiptViewModel;

import fr.fenmeria.welmevio.activity.SendReceipts;

import kotlin.jvm.JvmClassMappingKt;

import viewmodel.LifecycleOwnerExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClaimReceiptHelper {

    public static final void sendClaimReceipt(final SendReceipts sendingReceiptActivity, String identifiantDallalio) {

        // the view model is resolved lazily from the activity
        Lazy<ClaimReceiptViewModel> viewModel = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(sendingReceiptActivity,
                JvmClassMappingKt.getKotlinClass(ClaimReceiptViewModel.class), null, null));

        // The lazy holder is created anew on every call and read at once, so the view model is
        // fetched here, once per call.
        getViewModel(viewModel).load(identifiantDallalio);
    }

    private static final ClaimReceiptViewModel getViewModel(Lazy<ClaimReceiptViewModel> viewModel) {
        return viewModel.getValue();
    }
}
