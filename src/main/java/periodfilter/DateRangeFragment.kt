/*
 * Lets the user pick a start date, an end date and one or both procedure statuses, then applies
 * them to a MonitoringViewModel shared with the hosting activity. The fragment keeps its own copy
 * of the two dates, while the checkboxes hold the statuses. renderState overwrites both from the
 * view model's filter LiveData, on creation and on every change, including after a reset. The date
 * pickers are bounded so the start never goes past the end or today, and the end never comes
 * before the start or after today. Apply sends the values to updateFilter and leaves the screen;
 * it responds only while at least one status is checked.
 */
package periodfilter

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MonitoringFilterBinding
import app.procedure.model.ProcedureFilter
import app.procedure.model.ProcedureStatus
import app.util.formatDate2
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.Date

class DateRangeFragment : BaseBindingFragment<MonitoringFilterBinding>() {

    private val viewModel by sharedViewModel<MonitoringViewModel>()
    /**
     * Working copies of the chosen dates; they reach the view model only when apply is tapped, and
     * renderState replaces them.
     */
    private var dateDebut: Date? = null
    private var dateFin: Date? = null

    /**
     * Starts from the current time, so only the date fields change and the time of day stays that
     * of the moment of picking. The month is zero-based, as DatePickerDialog delivers it and
     * Calendar expects it.
     */
    private fun buildDate(year: Int, month: Int, dayOfMonth: Int): Date =
        Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }.time

    /**
     * The dialog always opens on today, whatever date is already chosen. A null bound leaves that
     * side open; the bounds are set on the picker in epoch milliseconds before it is shown.
     */
    private fun showDatePicker(
        context: Context,
        minDate: Date?,
        maxDate: Date?,
        onDateSelected: (year: Int, month: Int, dayOfMonth: Int) -> Unit,
    ) {
        Calendar.getInstance().let { now ->
            DatePickerDialog(
                context,
                { _, year, month, dayOfMonth -> onDateSelected(year, month, dayOfMonth) },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            ).apply {
                minDate?.let { datePicker.minDate = it.time }
                maxDate?.let { datePicker.maxDate = it.time }
            }.also {
                it.show()
            }
        }
    }

    private fun updateValidateButton() {
        // the button is never disabled: it is dimmed and made
        // non-clickable while no status is checked
        binding?.applyBtn?.alpha = if (isAnyChecked()) 1F else 0.3F
        binding?.applyBtn?.isClickable = isAnyChecked()
    }

    /**
     * BlueStatus in the filter checks the ongoing box and GreenStatus checks the processed box.
     * Changing isChecked fires the checkbox listeners, which refresh the button again.
     */
    private fun renderState(data: ProcedureFilter) {
        dateDebut = data.startDate
        dateFin = data.endDate
        updateDateDebutView()
        updateDateFinView()
        binding?.onGoingCheckbox?.isChecked = data.status.contains(ProcedureStatus.BlueStatus.INSTANCE)
        binding?.processedCheckbox?.isChecked = data.status.contains(ProcedureStatus.GreenStatus.INSTANCE)
        updateValidateButton()
    }

    private fun setupValidateButton() {
        // Passes both dates and both checkbox states to updateFilter, then closes the screen
        // through the activity's back handling.
        binding?.applyBtn?.setOnClickListener { view ->
            viewModel.updateFilter(
                dateDebut,
                dateFin,
                binding?.onGoingCheckbox?.isChecked == true,
                binding?.processedCheckbox?.isChecked == true
            )
            activity?.onBackPressed()
        }
    }

    private fun setupDateButtons() {
        // The start may not be after the chosen end date, or after today when no end is set; there
        // is no lower limit.
        binding?.filterStartDateLayout?.setOnClickListener { view ->
            showDatePicker(
                binding!!.root.context,
                minDate = null,
                maxDate = dateFin ?: Date(),
            ) { year, month, dayOfMonth ->
                dateDebut = buildDate(year, month, dayOfMonth)
                updateDateDebutView()
            }
        }

        // The end may not be before the chosen start and never after today.
        binding?.filterEndDateLayout?.setOnClickListener { view ->
            showDatePicker(
                binding!!.root.context,
                minDate = dateDebut,
                maxDate = Date(),
            ) { year, month, dayOfMonth ->
                dateFin = buildDate(year, month, dayOfMonth)
                updateDateFinView()
            }
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.filterLiveData.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    private fun setupResetButton() {
        // Only resets the view model; the form is refreshed through the filterLiveData observer.
        binding?.resetBtn?.setOnClickListener { view ->
            viewModel.resetFilter()
        }
    }

    private fun setupCheckboxes() {
        // Tapping a whole row toggles its checkbox; the checked-change listeners below then
        // refresh the apply button.
        binding?.filterStatusOnGoingLayout?.setOnClickListener { view ->
            binding?.onGoingCheckbox?.toggle()
        }
        binding?.filterStatusProcessedLayout?.setOnClickListener { view ->
            binding?.processedCheckbox?.toggle()
        }
        binding?.onGoingCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            updateValidateButton()
        }
        binding?.processedCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            updateValidateButton()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MonitoringFilterBinding {
        return MonitoringFilterBinding.inflate(inflater, container, false)
    }

    /**
     * A missing binding counts as unchecked.
     */
    private fun isAnyChecked(): Boolean {
        return binding?.onGoingCheckbox?.isChecked == true ||
            binding?.processedCheckbox?.isChecked == true
    }

    /**
     * Shows the end date as day, short month and year, or empty text when none is chosen; the
     * border drawable switches between the empty and plain shapes to match.
     */
    private fun updateDateFinView() {
        val dateText = dateFin?.let {
            formatDate2(it, "dd MMM yyyy")
        } ?: ""
        binding?.endDateTv?.text = dateText
        binding?.filterEndDateLayout?.setBackgroundResource(
            if (dateFin == null) {
                R.drawable.shape_border_gallery_empty
            } else {
                R.drawable.shape_border_gallery_plain
            }
        )
    }

    /**
     * Same rendering as updateDateFinView, for the start date.
     */
    private fun updateDateDebutView() {
        val dateText = dateDebut?.let {
            formatDate2(it, "dd MMM yyyy")
        } ?: ""
        binding?.startDateTv?.text = dateText
        binding?.filterStartDateLayout?.setBackgroundResource(
            if (dateDebut == null) {
                R.drawable.shape_border_gallery_empty
            } else {
                R.drawable.shape_border_gallery_plain
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupValidateButton()
        setupResetButton()
        setupDateButtons()
        setupCheckboxes()
        // Renders the current filter at once if one is set; the observer may deliver the same
        // value too, so renderState can run twice, which only repeats the same assignments.
        viewModel.filterLiveData.value?.let {
            renderState(it)
        }
    }

    companion object
}
