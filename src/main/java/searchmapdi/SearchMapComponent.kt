package searchmapdi

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.common.result.AppOptions
import app.di3.AppComponent
import javax.inject.Provider
import search.network.SearchService
import searchmap.SearchMapViewModel

/** Written (it stands nowhere): what the map search's fragment hands its component. */
class SearchMapModule(val fragment: Fragment)

/**
 * Written (it stands nowhere): the map search's component on the app's: its app options and the
 * search service. The fragment reaches it as its component, its search component and its app
 * component alike.
 */
class SearchMapComponentImpl(val module: SearchMapModule, private val app: AppComponent) {
    val component: SearchMapComponentImpl get() = this
    val searchComponent: SearchMapComponentImpl get() = this
    val appComponent: SearchMapComponentImpl get() = this

    fun appOptionsProvider(): AppOptions = app.getAuthStore()

    fun searchService(): SearchService = app.getRetrofit().create(SearchService::class.java)
}

/** Written (it stands nowhere): the component's bindings by index: 19, the map search's view model. */
class SwitchingProvider(private val component: SearchMapComponentImpl, private val id: Int) : Provider<ViewModel> {
    override fun get(): ViewModel = when (id) {
        19 -> SearchMapViewModel(component.searchService())
        else -> throw AssertionError(id)
    }
}
