/*
 * Shows the tracking timeline for a DossierDallalio in a RecyclerView, fed by a TimelineViewModel
 * shared with the host activity. The result LiveData switches the screen between progress, list
 * and error states. Each Success re-attaches the habitation observer, and every habitation
 * emission rebuilds the adapter from the current dossier. After the first completed layout, the
 * fragment picks a rubrique and posts scrollToStep, which scrolls the root view to that rubrique's
 * target etape.
 */
package fr.fenmeria.welmevio.activity.timeline.suivi

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.claim.Outcome
import app.claim.TimelineViewModel
import app.binding.TimelineSuiviBinding
import dialogs.AlertDialogs
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.timeline.suivi.rubriques.ItemRubriqueViewHolder
import timeline3.TimelineAdapter
import fr.fenmeria.welmevio.model.ws.DossierDallalio
import fr.fenmeria.welmevio.model.ws.RisqueHabitation
import fr.fenmeria.welmevio.model.ws.Rubrique
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.ContextExtensionsKt.trackEvent

class DossierDallalioSuiviFragment : BaseBindingFragment<TimelineSuiviBinding>() {

    // Shared with the hosting activity
    private val viewModel: TimelineViewModel by sharedViewModel()
    /**
     * Set on the first completed layout pass even when no Success is loaded yet, so the automatic
     * scroll is tried at most once per fragment instance.
     */
    private var initialScrollDone = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TimelineSuiviBinding {
        return TimelineSuiviBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        with(binding.timelineRv) {
            setHasFixedSize(true)
            // smoothScrollTo is called on binding.root in scrollToStep, so scrolling is driven by
            // the root view, not the list.
            isNestedScrollingEnabled = false
            layoutManager = object : LinearLayoutManager(activity) {
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {
                    // Returning false stops the layout manager from scrolling the list to bring a
                    // focused child into view.
                    return false
                }

                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Scroll to the current step only once, after the first layout pass
                    if (!initialScrollDone) {
                        initialScrollDone = true
                        (viewModel.resultLiveData.value as? Outcome.Success)?.dossier?.apply(::scheduleScrollToRubrique)
                    }
                }
            }
        }

        // Error still calls showList before the dialog, so the progress indicator is hidden either
        // way.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is Outcome.Success -> {
                    showList()
                    observeHabitation()
                }
                is Outcome.Error -> {
                    showError()
                }
                is Outcome.Empty -> {
                    showProgress()
                }
            }
        })
    }

    private fun observeHabitation() {
        // observeHabitation runs on every Success emission, so old observers are removed first to
        // avoid binding the adapter several times per habitation change.
        viewModel.risqueHabitationLiveData.removeObservers(viewLifecycleOwner)
        viewModel.risqueHabitationLiveData.observe(viewLifecycleOwner, Observer { habitation ->
            bindHabitation(habitation)
        })
    }

    private fun showList() {
        binding.screenProgress.visibility = View.GONE
        binding.timelineRv.visibility = View.VISIBLE
    }

    private fun showProgress() {
        binding.screenProgress.visibility = View.VISIBLE
        binding.timelineRv.visibility = View.GONE
    }

    private fun showError() {
        showList()
        AlertDialogs.showTitledDialog(
            context,
            getString(R.string.ws_generic_error_title),
            getString(R.string.ws_generic_error_title),
            getString(R.string.ok)
        )
    }

    private fun scheduleScrollToRubrique(dossier: DossierDallalio) {
        // Prefer the last ongoing DARVA rubrique, otherwise the first ongoing one
        val rubriqueToDisplay = dossier.rubriques?.findLast {
            // Example: ongoing rubriques A, B(DARVA), C(DARVA) give C; with A and B ongoing and no
            // DARVA id, A is picked; with none ongoing, nothing is scheduled.
            it.isEnCours && it.idRubrique?.contains("DARVA") == true
        } ?: dossier.rubriques?.firstOrNull {
            it.isEnCours
        }
        rubriqueToDisplay?.apply {
            // Posting with no delay runs the scroll after the current layout work, when view
            // holders for the adapter positions should exist.
            binding.root.postDelayed({ scrollToStep(dossier, this, this@DossierDallalioSuiviFragment) }, 0)
        }
    }

    private fun bindHabitation(habitation: RisqueHabitation?) {
        (viewModel.resultLiveData.value as? Outcome.Success)?.let {
            // A new adapter is built on each habitation emission, from the dossier of the Success
            // value held at that moment.
            binding.timelineRv.adapter = TimelineAdapter(activity, it.dossier, habitation)
            context?.apply {
                trackEvent(
                    this,
                    getString(R.string.zentatix_event_key_bloc),
                    getString(R.string.zentatix_label_key_onboarding),
                    getString(R.string.zentatix_chapter1_key_file),
                    getString(R.string.zentatix_chapter2_key_habitation),
                    getString(R.string.zentatix_chapter3_key_follow)
                )
            }
        }
    }

    companion object {
        private fun scrollToStep(dossierDallalio: DossierDallalio, rubrique: Rubrique, fragment: DossierDallalioSuiviFragment) {
            try {
                // indexOf gives null only when rubriques is null; a rubrique not in the list gives
                // -1.
                val rubriqueIndex = dossierDallalio.rubriques?.indexOf(rubrique)
                if (rubriqueIndex != null) {
                    val viewHolder = fragment.binding.timelineRv.run {
                        // The cast throws if no holder is laid out at that position, and the catch
                        // below absorbs it.
                        findViewHolderForAdapterPosition(rubriqueIndex) as ItemRubriqueViewHolder
                    }
                    val etape = rubrique.etapes.find {
                        it.shouldBeScrolledTo
                    } ?: return
                    // Only the first etape flagged shouldBeScrolledTo is used; a result of -1
                    // skips the scroll.
                    var y = viewHolder.getVisibleTop(rubrique.etapes.indexOf(etape))
                    val rootVisibleRect = Rect()
                    fragment.binding.root.getGlobalVisibleRect(rootVisibleRect)
                    if (y != -1) {
                        // The root's global visible top is subtracted; for example, y = 900 with a
                        // root top of 200 scrolls to 700.
                        y -= rootVisibleRect.top
                        fragment.binding.root.smoothScrollTo(0, y)
                    }
                }
            } catch (e: Exception) {
                // Any failure here is only logged and the screen stays where it is.
                Log.e("scrollToStep:", e.message ?: "")
            }
        }
    }
}
