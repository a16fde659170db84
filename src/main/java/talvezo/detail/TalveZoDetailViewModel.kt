/*
 * Fetches a professional's details by id through the fetcher and hands them, with the
 * professional, to the mapper's applyAddress, and formats the professional's distance with a
 * localized string resource.
 */
package talvezo.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.fetch.DetailFetcher
import fr.credit_agricole.fenmeria.welmevio.R
import professional.data.ProfessionalMapper
import app.talvezo.model.Professional

class TalveZoDetailViewModel(
    private val getProfessionalDetails: DetailFetcher
): ViewModel() {

    private val detailsMapper = ProfessionalMapper()

    /**
     * Exceptions from fetchDetail are not caught, so they reach the calling coroutine.
     */
    suspend fun getDetailsForProfessional(
        professional: Professional
    ) {
        val professionalDetails = getProfessionalDetails.fetchDetail(professional.id)
        detailsMapper.applyAddress(professionalDetails, professional)
    }

    fun formatDistance(
        context: Context,
        professionalUIData: Professional
    ): String {
        // Uses the default locale, with the distance inserted unconverted into the resource's
        // format.
        return String.format(
            context.resources.getString(R.string.act_localize_pro_details_distance),
            professionalUIData.distance
        )
    }
}
