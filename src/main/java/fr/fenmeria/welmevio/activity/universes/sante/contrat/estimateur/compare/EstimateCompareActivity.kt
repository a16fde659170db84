/*
 * Shows a horizontal, snapping list of formulas above two columns of refund amounts: a base column
 * and a compared column whose bar heights change with animation. The launching Intent carries an
 * EstimateurResponse and a contract text. The response goes to EstimateurViewModel, which supplies
 * the adapter's texts and two LiveData streams: summary() fills the base column and summaryByRow()
 * animates the compared column. When the snap helper settles on a page, onPageSelected hands that
 * index to the view model's selectRemboursement. The send button closes the screen with result
 * code 9090.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.compare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import app.di.ViewIds
import app.util.attachSnapHelper
import app.util.getDisplayMetrics
import app.util.snapToPosition
import app.util.updateTextAndHeight

import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SessionActivity
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.compare.header.CustomLinearLayoutManager
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.computeSizes
import fr.fenmeria.welmevio.views.RobotoButton
import fr.fenmeria.welmevio.views.RobotoTextView

import decoration.CompareFormulaHeaderDecoration
import decoration.CompareFormulaScaleDecorator

import snap.PageChangeListener
import snap.SnapScrollListener

import reimbursement.EstimateResult
import reimbursement.EstimateurViewModel

import app.estimate.EstimateCompareAdapter

import formula.FormulaSelectionListener

import viewmodel.viewModel

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Screen comparing the refund estimates of the available formulas.
 */
class EstimateCompareActivity : SessionActivity(), FormulaSelectionListener, PageChangeListener {

    /**
     * The view model holds the response stored by readIntentExtras, which bindAdapterData and both
     * observers read later.
     */
    private val viewModel by viewModel<EstimateurViewModel>()
    /**
     * This is assigned only in setupFormulasList, so scrollToFormula throws
     * UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * This stays null until setupFormulasList runs; onFormulaChanged and scrollToFormula skip
     * snapping while it is null.
     */
    private var snapHelper: PagerSnapHelper? = null

    /**
     * The order matters: the response reaches the view model before the adapter asks it for
     * formula texts, and the list and layout manager exist before scrollToFormula uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.estimate_compare_activity)
        readIntentExtras()
        setupFormulasList()
        bindAdapterData()
        observeFormulas()
        observeComparison()
        // The list starts on the first formula, and selectFormula(0) below gives the view model
        // the same index.
        scrollToFormula(0)
        setupBackButton()
        setupSendButton()
        selectFormula(0)
    }

    // FormulaSelectionListener

    override fun onFormulaChanged(formula: String, position: Int) {
        // A formula picked through the adapter scrolls the list so that item snaps into place.
        snapHelper?.let { snapToPosition(findViewById(ViewIds.formulas_rv), it, position, 1000) }
    }

    // PageChangeListener
    override fun onPageSelected(position: Int) = selectFormula(position)

    // Private : Intent extras

    private fun readIntentExtras() {
        // If the bundle or either key is missing, that step is skipped without error and the view
        // model or text view is left untouched.
        intent.getBundleExtra("BUNDLE_PARAM")?.let { bundle ->
            (bundle.getParcelable<EstimateurResponse>("ESTIMATEUR_RESPONSE_PARAM"))?.let { response ->
                response.computeSizes(0)
                // computeSizes(0) runs on the response before the view model stores it.
                viewModel.setEstimateurResponse(response)
            }
            // The contract text goes into the body text view, replacing whatever the layout set.
            bundle.getString("ESTIMATEUR_CONTRACT_TEXT_PARAM")?.let { contractText ->
                findViewById<RobotoTextView>(ViewIds.estimation_non_contrac_body_tv).text = contractText
            }
        }
    }

    // Private : formula list (RecyclerView)

    private fun createAdapter() = EstimateCompareAdapter(
        mutableListOf(), this, getDisplayMetrics().widthPixels, this
    )

    /**
     * Horizontal orientation lets the formulas page sideways under the PagerSnapHelper.
     */
    private fun createLayoutManager() = CustomLinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }

    private fun setupFormulasList() {
        layoutManager = createLayoutManager()
        findViewById<RecyclerView>(ViewIds.formulas_rv).apply {
            isNestedScrollingEnabled = false
            // The qualified this is needed because inside apply a bare layoutManager means the
            // RecyclerView's own property.
            layoutManager = this@EstimateCompareActivity.layoutManager
            adapter = createAdapter()
            // The header spacing comes from a dimension resource, already converted to pixels.
            val headerSpacing = context.resources.getDimensionPixelOffset(R.dimen.compare_formulas_header_spacing)
            addItemDecoration(CompareFormulaHeaderDecoration(headerSpacing))
            addItemDecoration(CompareFormulaScaleDecorator(context))
            // The page indicator follows this RecyclerView's scroll position.
            this@EstimateCompareActivity.findViewById<ScrollingPagerIndicator>(ViewIds.formulas_indicator).attachToRecyclerView(this)

            snapHelper = PagerSnapHelper()
            // The activity is passed as the listener, so settled pages reach onPageSelected.
            attachSnapHelper(this, snapHelper!!, SnapScrollListener.SnapMode.NOTIFY_ON_SCROLL_STATE_IDLE, this@EstimateCompareActivity)
        }
    }


    private fun scrollToFormula(position: Int) {
        layoutManager.scrollToPosition(position)
        val rv = findViewById<RecyclerView>(ViewIds.formulas_rv)
        // scrollToPosition only brings the item into view. After layout, the snap distance is read
        // and the item is shifted onto its snap point. For example, an x distance of 40 gives an
        // offset of -40. If the view is not laid out yet, nothing is adjusted.
        rv.doOnPreDraw { // wait until the scroll is laid out, then move the item onto its snap position
            val view = layoutManager.findViewByPosition(position) ?: return@doOnPreDraw
            snapHelper?.calculateDistanceToFinalSnap(layoutManager, view)?.let {
                layoutManager.scrollToPositionWithOffset(position, -it[0] )
            }
        }
    }

    /**
     * The cast relies on setupFormulasList having installed an EstimateCompareAdapter.
     */
    private fun bindAdapterData() {
        val rv = findViewById<RecyclerView>(ViewIds.formulas_rv)
        (rv.adapter as EstimateCompareAdapter).submitItems(viewModel.getFormulaTexts())
    }

    // Private : comparison section

    private fun observeFormulas() = viewModel.summary().observe(this) { bindFormulas(this, it) }

    /**
     * Fills the base column from a summary. Amounts are strings, so only exactly "0" hides the
     * social rows, and a value such as "0.00" is still shown.
     */
    private fun bindFormulas(view: EstimateCompareActivity, it: EstimateResult) {
        // Formulas title
        view.findViewById<RobotoTextView>(ViewIds.tv_base_formulas).text = it.formulaName
        //visible base sociale
        if(it.socialAmount !="0"){
            view.findViewById<RobotoTextView>(ViewIds.tv_base_sociale).let { tv ->
                tv.updateTextAndHeight(view.formatAmount(it.socialAmount), dpToPx(it.socialHeight))
            }
        }else{
            // The value, its title and its comparison container are hidden together, so the social
            // row disappears from both columns.
            view.findViewById<RobotoTextView>(ViewIds.tv_base_sociale).visibility = View.GONE
            view.findViewById<RobotoTextView>(ViewIds.tv_social_title).visibility = View.GONE
            view.findViewById<LinearLayout>(ViewIds.container_compared_sociale).visibility = View.GONE
        }
        // Fenmeria
        view.findViewById<RobotoTextView>(ViewIds.tv_base_fenmeria).let { tv ->
            tv.updateTextAndHeight(formatAmount(it.fenmeriaAmount), dpToPx(it.fenmeriaHeight))
        }
        // RAC
        view.findViewById<RobotoTextView>(ViewIds.tv_base_rac).let { tv ->
            tv.updateTextAndHeight(formatAmount(it.racAmount), dpToPx(it.racHeight))
        }
    }

    /**
     * Each summaryByRow emission animates the compared column.
     */
    private fun observeComparison() = viewModel.summaryByRow().observe(this) { animateComparison(this, it) }

    /**
     * Bar heights are animated from the previous values to those in the new EstimateResult.
     */
    private fun animateComparison(view: EstimateCompareActivity, it: EstimateResult) {
        // Trigger the transition
        val transitionSet = TransitionSet().apply {
            // 300 ms matches the duration passed to updateTextAndHeight below, so bounds and
            // heights animate together.
            setDuration(300L)
            addTransition(ChangeBounds())
        }
        // A delayed transition on each container makes their child layout changes animate with
        // ChangeBounds.
        TransitionManager.beginDelayedTransition(view.findViewById<LinearLayout>(ViewIds.container_compared_fenmeria), transitionSet)
        TransitionManager.beginDelayedTransition(view.findViewById<LinearLayout>(ViewIds.container_compared_sociale), transitionSet)
        TransitionManager.beginDelayedTransition(view.findViewById<LinearLayout>(ViewIds.container_compared_rac), transitionSet)

        // Comparison title
        view.findViewById<RobotoTextView>(ViewIds.tv_compare_to_formulas).text = it.formulaName
        // sociale
        view.findViewById<RobotoTextView>(ViewIds.tv_compared_sociale).let { tv ->
            tv.updateTextAndHeight(formatAmount(it.socialAmount), dpToPx(it.socialHeight), 300L)
        }
        // Fenmeria
        view.findViewById<RobotoTextView>(ViewIds.tv_compared_fenmeria).let { tv ->
            tv.updateTextAndHeight(formatAmount(it.fenmeriaAmount), dpToPx(it.fenmeriaHeight), 300L)
        }
        // RAC
        view.findViewById<RobotoTextView>(ViewIds.tv_compared_rac).let { tv ->
            tv.updateTextAndHeight(formatAmount(it.racAmount), dpToPx(it.racHeight), 300L)
        }
    }

    // Private : buttons

    private fun setupBackButton(){
        findViewById<ImageButton>(ViewIds.go_back_button).setOnClickListener {
            // super is called directly, so any onBackPressed override in this class is bypassed.
            super.onBackPressed()
        }
    }

    /**
     * The index is handed to the view model, both at start-up and on every settled page.
     */
    private fun selectFormula(index: Int) = viewModel.selectRemboursement(index)

    private fun setupSendButton() {
        findViewById<RobotoButton>(ViewIds.send_devis_btn).setOnClickListener {
            // The caller can tell this result code apart from a plain back press, which returns no
            // result code.
            setResult(9090)
            finish()
        }
    }

    /**
     * The amount string is placed into the format resource.
     */
    private fun formatAmount(text: String): String =
        "${String.format(getString(R.string.estimate_refund_result_remb_montant), text)}"

    /**
     * The result is halved and truncated. For example, 100 dp at density 2.0 gives 100 * 2.0 * 0.5
     * = 100 px, and 25.9 becomes 25.
     */
    private fun dpToPx(dp: Float): Int = (dp * getDisplayMetrics().density* 0.50f).toInt()

    companion object {

        // Builds the Intent without starting it. The keys must match those read in
        // readIntentExtras.
        fun start(
            context: Context, estimateurResponse: EstimateurResponse, estimateContractText: String
        ): Intent = Intent(context, EstimateCompareActivity::class.java).apply {
                // With these flags, an existing instance already on the task stack is brought
                // forward, and the activities above it are cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("BUNDLE_PARAM", Bundle().apply {
                    putParcelable("ESTIMATEUR_RESPONSE_PARAM", estimateurResponse)
                    putString("ESTIMATEUR_CONTRACT_TEXT_PARAM", estimateContractText)
                })
            }
    }
}
