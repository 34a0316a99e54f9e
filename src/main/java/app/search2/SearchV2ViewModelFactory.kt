/*
 * Builds the search view model from the fragment's arguments: each create reads a
 * PlpScreen.SearchRequest through NavArgParser over the fragment's bundle and hands it to
 * SearchRoomsViewModel.Factory; key and saved-state handle go unused.
 */
package app.search2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.deeplink.PlpScreen
import navigation2.NavArgParser
import app.search.ui.SearchRoomsViewModel
import ir.cyvimex.search_v2.SearchV2Fragment

class SearchV2ViewModelFactory(
    private val fragment: SearchV2Fragment,
    private val viewModelFactory: SearchRoomsViewModel.Factory
) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val searchRequest = NavArgParser<PlpScreen.SearchRequest>(PlpScreen.SearchRequest::class, ArgumentsProvider(fragment)).value

        // Unchecked cast: a modelClass that does not match the result fails only where the caller
        // uses it.
        return viewModelFactory.create(searchRequest) as T
    }

    private class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle  {
        override fun invoke(): Bundle {
            // Null arguments end creation with an IllegalStateException.
            return fragment.arguments ?: error("Fragment ${fragment} has null arguments")
        }
    }
}
