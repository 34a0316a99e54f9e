/*
 * Turns the explore tab's search arguments into a deep-link request for the search result screen:
 * toRequest picks a landing from the filter, or from the query when there is no filter, then
 * builds a PlpScreen search request with the dates, party size and cities and wraps its URI in a
 * NavDeepLinkRequest.
 */
package navigation

import android.content.Context
import androidx.navigation.NavDeepLinkRequest
import app.deeplink.PlpScreen
import java.util.Date

/**
 * Written (it stands nowhere): the older explore tab's way to the search result, by its link: a
 * city or province filter lands the search there; the dates, party size and chosen cities go with
 * it.
 */
class ExploreNavigation(private val args: Args) {
    /**
     * Only the filter, query, dates, party size and cities reach the request; page, sort, prices,
     * room and bed counts, the flags and the other sets are carried but toRequest does not read
     * them.
     */
    data class Args(
        val filter: Filter?,
        val page: Int,
        val sortType: String?,
        val checkIn: Date?,
        val checkOut: Date?,
        val personCount: Int?,
        val minPrice: Long?,
        val maxPrice: Long?,
        val roomCount: Int?,
        val bedCount: Int?,
        val instantBooking: Boolean?,
        val discounted: Boolean?,
        val query: String?,
        val roomTypes: Set<String>,
        val amenities: Set<String>,
        val rules: Set<String>,
        val cities: Set<String>,
        val provinces: Set<String>,
    ) {
        sealed class Filter {
            data class City(val city: String, val permalink: String?) : Filter()
            data class Province(val province: String) : Filter()
        }
    }

    fun toRequest(context: Context): NavDeepLinkRequest {
        val landing = when (val filter = args.filter) {
            is Args.Filter.City -> PlpScreen.SearchRequest.LandingType.CityLanding(filter.city, filter.permalink)
            is Args.Filter.Province -> PlpScreen.SearchRequest.LandingType.ProvinceLanding(filter.province)
            // A city or province filter wins over the query; with neither a filter nor a query,
            // the landing is null.
            null -> args.query?.let { PlpScreen.SearchRequest.LandingType.SearchLanding(it) }
        }
        val request = PlpScreen.SearchRequest(
            landing = landing,
            checkIn = args.checkIn,
            checkOut = args.checkOut,
            personCount = args.personCount,
            cities = args.cities.toList(),
        )
        return NavDeepLinkRequest.Builder.fromUri(PlpScreen(request).toUri(context)).build()
    }
}
