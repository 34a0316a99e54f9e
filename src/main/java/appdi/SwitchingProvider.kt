package appdi

import cityfilter.CityFilterViewModel
import searchdi.SearchComponent
import searchfilter.SearchFilterViewModel

/** The older search's filter graph's view models by id: 18 the filter's, 17 the city filter's. */
class SwitchingProvider<T>(private val component: SearchComponent, private val id: Int) : dagger.internal.Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        18 -> SearchFilterViewModel()
        17 -> CityFilterViewModel()
        else -> throw AssertionError(id)
    } as T
}

/** The filter graph's switching provider as the filter screen names it, of any view model. */
typealias AnySwitchingProvider = SwitchingProvider<Any>
