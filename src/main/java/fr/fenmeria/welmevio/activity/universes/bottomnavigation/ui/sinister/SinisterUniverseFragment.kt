/*
 * Shows a two-page pager, one page for declaring a claim and one for listing existing ones,
 * switched only through two tab buttons, with all content supplied by a UniverseViewModel shared
 * with the hosting activity. onViewCreated turns off swiping, wires the tab listeners, observes
 * the view state and navigation events, then asks the view model to load the universe; onResume
 * reloads the sinisters each time the fragment returns. Each view state installs a new pager
 * adapter, chooses the starting page from the "toDeclaration" argument or from whether sinisters
 * exist, dims tabs that have nothing to show, and hides the pager when neither page applies. A
 * page-change callback restyles both tabs with the universe's dark color, so the tab look always
 * follows the pager's real position.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.sinister

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.binding.SinisterUniverseBinding
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import fr.fenmeria.welmevio.utils.ClaimEventType
import fr.fenmeria.welmevio.utils.DrawableUtils
import fr.fenmeria.welmevio.utils.Universe2
import reflex.ReflexListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pager.DisplayType
import pager.PagerPage
import app.sinister.SinisterUniverseViewState
import app.sinister.UniverseViewModel

class SinisterUniverseFragment :
    BaseBindingFragment<SinisterUniverseBinding>(), ReflexListener {

    // Shared with the hosting activity
    private val viewModel: UniverseViewModel by sharedViewModel()

    /**
     * Dims the tab to 20% opacity and drops its click listener; only the list tab gets a listener
     * back, through a later state with sinisters, while a disabled declare tab stays disabled for
     * the life of this view.
     */
    private fun disableTab(tab: TextView) {
        tab.setOnClickListener(null)
        tab.alpha = 0.2F
    }

    private fun getContractNumber(): String {
        // Falls back to an empty string when no argument was passed.
        return arguments?.getString("contractNumber").orEmpty()
    }

    private fun getUniverseName(): String {
        // Empty when the host is not a BottomNavigationUniverseActivity, and that empty name is
        // what Universe2 and the view model then receive.
        return (activity as? BottomNavigationUniverseActivity)?.universeName.orEmpty()
    }

    /**
     * Tints the bordered drawable and is used for inactive tabs, while createSolidBackground fills
     * the active tab with the same color.
     */
    private fun createDarkBackground(color: Int): Drawable {
        val backgroundDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_border_background)
        val tintColor = ContextCompat.getColor(requireContext(), color)
        return DrawableUtils.tintDrawable(backgroundDrawable, tintColor)
    }

    private fun createSolidBackground(color: Int): Drawable {
        val backgroundDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rounded_solid_background
        )
        val tintColor = ContextCompat.getColor(requireContext(), color)
        return DrawableUtils.tintDrawable(backgroundDrawable, tintColor)
    }

    private fun bindViewState(viewState: SinisterUniverseViewState) {
        binding.viewPager.apply {
            // A new adapter is built on every emission, so the pager's child fragments are
            // recreated whenever the state changes.
            adapter = DisplayType(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                viewState.pagerFragmentParamEntity,
                this@SinisterUniverseFragment
            )
            // The "toDeclaration" argument wins over everything else, and in that branch the list
            // tab's state is left as it was.
            if (hasDeclarationArg()) {
                setCurrentItem(PagerPage.DECLARE.ordinal)
            } else {
                if (viewState.hasSinisters) {
                    binding.listTabButton.alpha = 1F
                    binding.listTabButton.setOnClickListener {
                        setCurrentItem(PagerPage.LIST.ordinal)
                    }
                    // false jumps to the list page without the scroll animation.
                    setCurrentItem(
                        PagerPage.LIST.ordinal,
                        false
                    )
                } else {
                    // This removes the listener set in setTabClickListeners, until a later view
                    // state with sinisters restores it.
                    disableTab(binding.listTabButton)
                }
            }

            if (!viewState.hasAccessToDeclaration) {
                disableTab(binding.declareTabButton)
            }

            // For example, a state with no declaration access and no sinisters hides the pager
            // entirely, leaving only the tab buttons.
            visibility =
                if (viewState.hasAccessToDeclaration || viewState.hasSinisters) View.VISIBLE
                else View.GONE
        }
    }

    private fun setTabClickListeners() {
        binding.apply {
            declareTabButton.setOnClickListener {
                viewPager.setCurrentItem(PagerPage.DECLARE.ordinal)
            }
            listTabButton.setOnClickListener {
                viewPager.setCurrentItem(PagerPage.LIST.ordinal)
            }
        }
    }

    private fun setupPager() {
        binding.viewPager.apply {
            // With swiping off, pages change only through the tab listeners or setCurrentItem
            // calls.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Only the two PagerPage positions are handled, and tab styling happens
                    // nowhere else.
                    if (position == PagerPage.DECLARE.ordinal) {
                        selectDeclareTab()
                    } else if (position == PagerPage.LIST.ordinal) {
                        selectListTab()
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which holds childFragmentManager and the view lifecycle, before
        // the view is torn down.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        setupPager()
        setTabClickListeners()
    }

    private fun setActiveTabStyle(tab: TextView) {
        // The universe is looked up by name on every call, so the color follows getUniverseName's
        // current result.
        val universeInfos = Universe2.getUniversTypeByName(getUniverseName())
        tab.background = createSolidBackground(universeInfos.darkColor)
        tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun selectDeclareTab() {
        setActiveTabStyle(binding.declareTabButton)
        setInactiveTabStyle(binding.listTabButton)
    }

    private fun selectListTab() {
        setActiveTabStyle(binding.listTabButton)
        setInactiveTabStyle(binding.declareTabButton)
    }

    private fun hasDeclarationArg(): Boolean {
        return arguments?.getBoolean("toDeclaration") ?: false
    }

    private fun setInactiveTabStyle(tab: TextView) {
        val universeInfos = Universe2.getUniversTypeByName(getUniverseName())
        tab.background = createDarkBackground(universeInfos.darkColor)
        tab.setTextColor(ContextCompat.getColor(requireContext(), universeInfos.darkColor))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SinisterUniverseBinding =
        SinisterUniverseBinding.inflate(inflater, container, false)

    override fun onReflexSelected(eventId: Int) {
        // The numeric eventId is turned into a ClaimEventType using the context, and the current
        // contract number is sent with it.
        viewModel.onEventClicked(
            requireContext(),
            getContractNumber(),
            ClaimEventType.getTypeWithId(eventId, context)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated has called
        // loadUniverse.
        viewModel.loadSinisters(requireContext(), getUniverseName(), getContractNumber())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            bindViewState(viewState)
        }
        viewModel.loadUniverse(requireContext(), getUniverseName(), getContractNumber())
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            if (event.intent != null) {
                context?.startActivity(event.intent)
            } else {
                DeclaContractsActivity.start(
                    requireContext(),
                    getUniverseName(),
                    event.declarationParams
                )
            }
        }
    }

    companion object
}
