package ir.cyvimex.search.result

import app.deeplink.PlpScreen

// The result screen's arguments as it reads them, from the built search request that it is opened with.

/** The typed query of a search landing; none for a city, province or other landing. */
internal val PlpScreen.SearchRequest.searchQuery: String?
    get() = (landing as? PlpScreen.SearchRequest.LandingType.SearchLanding)?.a

/** The request names no map view: the screen opens on its list. */
internal val PlpScreen.SearchRequest.showMap: Boolean?
    get() = null

/** The request's own query parameters (a link's filters). */
internal val PlpScreen.SearchRequest.request: List<Pair<String, Any>>?
    get() = queryParams

