package data.timeline

import app.claim.TimelineViewModel
import app.sinister.api.DossierDallalioApi
import app.timeline2.ListedContactsFilter
import app.timeline2.UnlistedContactsFilter
import contacts.ContactsViewModel
import fr.fenmeria.welmevio.network.RetrofitClient
import nortavik.ClaimReceiptViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The claim follow-up: one dossier repository for the app, and the view models of
 * TimelineActivity and its tabs.
 */
val timelineModule = module {
    single<ClaimService> { TimelineRepository(DossierDallalioApi(RetrofitClient().dossierDallalioService)) }
    viewModel { TimelineViewModel(get()) }
    viewModel { ContactsViewModel(ListedContactsFilter(get()), UnlistedContactsFilter(get())) }
    viewModel { ClaimReceiptViewModel() }
}
