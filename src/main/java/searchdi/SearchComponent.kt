package searchdi

import androidx.fragment.app.Fragment
import app.di3.AppComponent

/** The older search's filter screens' module: the fragment that their view models are kept for. */
class SearchModule(val fragment: Fragment)

/** The older search's filter screens' graph over the app component, as its callers reach it (`component.impl`). */
class SearchComponent(val module: SearchModule, val appComponent: AppComponent) {
    val component: SearchComponent get() = this
    val impl: SearchComponent get() = this
    val graph: SearchComponent get() = this
}

/** The filter screen's names of the same module and graph (`impl.graph`). */
typealias SearchFilterModule = SearchModule

typealias SearchFilterComponent = SearchComponent
