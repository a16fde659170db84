/*
 * Loads procedures from a remote service, splits them by status into ongoing and processed lists,
 * and publishes a ProcedureFilterState for the fragment to render. fetchProcedures sets Loading,
 * runs the blocking call on the IO dispatcher and switches to the main thread before
 * handleProcedures or showError publish a result. The unfiltered lists are kept in fields, so
 * applyFilter always recomputes from them. updateFilter and resetFilter only publish a new
 * ProcedureFilter; the fragment's observer then passes it to applyFilter.
 */
package periodfilter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.procedure.model.ProcedureEntity
import app.procedure.model.ProcedureFilter
import app.procedure.model.ProcedureStatus
import app.procedure.model.ProcedureFilterKt.countActiveFilters
import app.procedure.model.ProcedureFilterKt.isDateInRange
import app.procedure.model.ProcedureFilterKt.isFilterEmpty
import app.util.formatDate2
import app.util.parseDate
import fr.credit_agricole.fenmeria.welmevio.BuildConfig
import fr.fenmeria.welmevio.model.ws.SuiviDemandeResponse
import fr.fenmeria.welmevio.network.RetrofitClient
import fr.fenmeria.welmevio.utils.DeviceInfo
import fr.fenmeria.welmevio.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.ProcedureMapper
import java.util.Date

class MonitoringViewModel : ViewModel() {

    /**
     * Holds no value until fetchProcedures first sets Loading.
     */
    private val _stateLiveData = MutableLiveData<ProcedureFilterState>()
    val stateLiveData: LiveData<ProcedureFilterState>
        get() = _stateLiveData
    /**
     * Unfiltered lists from the last successful non-empty load; applyFilter filters from these, so
     * widening a filter can bring items back.
     */
    private var ongoingProcedures = listOf<ProcedureEntity>()
    private var processedProcedures = listOf<ProcedureEntity>()
    /**
     * Starts with no dates and both statuses, the same filter that resetFilter publishes.
     */
    private val _filterLiveData =
        MutableLiveData<ProcedureFilter>(
            ProcedureFilter(null, null, listOf(ProcedureStatus.BlueStatus.INSTANCE, ProcedureStatus.GreenStatus.INSTANCE))
        )
    val filterLiveData: LiveData<ProcedureFilter>
        get() = _filterLiveData

    // ════════════════════════════════════════════════════════════════════════════
    // Data Handling Methods
    // ════════════════════════════════════════════════════════════════════════════

    private fun handleProcedures(data: List<SuiviDemandeResponse>) {

        // An empty response publishes Empty without going through the mapper.
        if (data.isEmpty()) {
            _stateLiveData.value = ProcedureFilterState.Empty.INSTANCE_EMPTY

        } else {
            val mapper = ProcedureMapper()
            val procedures = data.map {
                mapper.toEntity(it)
            }

            // Procedures whose status is neither blue nor green end up in neither list.
            ongoingProcedures = procedures.filter { it.status == ProcedureStatus.BlueStatus.INSTANCE }
            processedProcedures = procedures.filter { it.status == ProcedureStatus.GreenStatus.INSTANCE }
            _stateLiveData.value = ProcedureFilterState.Loaded(
                ongoingProcedures,
                processedProcedures,
                _filterLiveData.value?.let { countActiveFilters(it) }?:0
            )
        }
    }

    private fun showError() {
        _stateLiveData.value = ProcedureFilterState.Idle.INSTANCE_IDLE
    }

    // ════════════════════════════════════════════════════════════════════════════
    // Network Operations
    // ════════════════════════════════════════════════════════════════════════════

    /**
     * Fetches procedures from the API asynchronously.
     * Updates stateLiveData based on success or error.
     */
    fun fetchProcedures(context: Context) {
        // Set synchronously on the calling thread, so observers see Loading before the request
        // starts.
        _stateLiveData.value = ProcedureFilterState.Loading.INSTANCE_LOADING

        // The IO dispatcher is used because execute() blocks until the response arrives.
        viewModelScope.launch(Dispatchers.IO) {

            // The company value sent with the request depends on the build's ENV flag.
            val company = if (BuildConfig.ENV == "CA")
                "CreditAgricole"
            else
                "LCL"

            // Any exception thrown while building or executing the request becomes a failure
            // result, which leads to the error state.
            val res = runCatching{
                val client = RetrofitClient()
                val token = "Bearer ${SessionManager.getInstance().authToken.access_token}"
                val deviceId = DeviceInfo.getDeviceId(context)

                client.apiService.getSuiviDemandes(token, deviceId, company).execute()
            }

            if (res.isSuccess){
                val response = res.getOrThrow()
                // LiveData.value may only be set on the main thread, hence the switch before
                // publishing.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // A null body is treated as an empty list and so yields Empty.
                        handleProcedures(response.body()?.toList() ?: emptyList())
                    } else {
                        showError()
                    }
                }
            }else{
                withContext(Dispatchers.Main) {
                    showError()
                }
            }

        }
    }


    fun applyFilter(filter: ProcedureFilter){
        val currentMonitoringState = _stateLiveData.value

        // The filter is applied only once data has loaded; in the Loading, Idle or Empty states,
        // or with no state yet, the call does nothing.
        if ( currentMonitoringState is ProcedureFilterState.Loaded
            || currentMonitoringState is ProcedureFilterState.NoProceduresFiltered ) {

            // When isFilterEmpty holds, no lists are computed and NoProceduresFiltered with a
            // count of 0 is published.
            if(!isFilterEmpty(filter)) {
                // Items are kept when their status is in filter.status and isDateInRange accepts
                // their openDate parsed as dd/MM/yyyy; with only the blue status checked, the
                // processed list, which holds only green items, comes out empty.
                val filteredOnGoing = ongoingProcedures.filter {
                    filter.status.contains(it.status)
                            && isDateInRange(filter, it.openDate.parseDate("dd/MM/yyyy"))
                }

                val filteredProcessed = processedProcedures.filter {
                    filter.status.contains(it.status)
                            && isDateInRange(filter, it.openDate.parseDate("dd/MM/yyyy"))
                }

                // Loaded is published if either filtered list has items; otherwise
                // NoProceduresFiltered, so the fragment keeps the filter button visible.
                if (filteredOnGoing.isNotEmpty() || filteredProcessed.isNotEmpty()) {
                    _stateLiveData.value = ProcedureFilterState.Loaded(
                        filteredOnGoing,
                        filteredProcessed,
                        countActiveFilters(filter)
                    )
                } else {
                    _stateLiveData.value = ProcedureFilterState.NoProceduresFiltered(countActiveFilters(filter))
                }
            }else{
                _stateLiveData.value = ProcedureFilterState.NoProceduresFiltered(0)
            }
        }
    }

    fun resetFilter(){
        // Same as the initial filter: no dates, both statuses.
        updateFilter(null,null,true,true)
    }

    fun updateFilter(startDate:Date?,endDate:Date?
                     ,blueIsChecked:Boolean,greenIsChecked:Boolean){
        // If neither box is checked, the status list stays empty.
        val status = mutableListOf<ProcedureStatus>()
        if (blueIsChecked) status.add(ProcedureStatus.BlueStatus.INSTANCE)
        if (greenIsChecked) status.add(ProcedureStatus.GreenStatus.INSTANCE)

        // Dates are cut to the day (written as dd/MM/yyyy and read back), like the procedures'
        // dates that applyFilter parses.
        _filterLiveData.value = ProcedureFilter(
            startDate?.formatDate2("dd/MM/yyyy")?.parseDate("dd/MM/yyyy"),
            endDate?.formatDate2("dd/MM/yyyy")?.parseDate("dd/MM/yyyy"),
            status
        )
    }

}
