package fp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import ep.SearchViewModel
import javax.inject.Provider

/** Written (it stands nowhere): the sorting step's module: the fragment that it serves. */
class SortingModule(val fragment: Fragment)

/**
 * Written (it stands nowhere): the sorting step's graph: its view model is the search's, shared by
 * the older search screens of the activity.
 */
class SortingComponent(private val module: SortingModule, val appComponent: AppComponent) {
    val viewModelProvider: Provider<SearchViewModel> = Provider {
        ViewModelProvider(module.fragment.requireActivity())[SearchViewModel::class.java]
    }
}
