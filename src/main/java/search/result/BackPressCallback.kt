/*
 * Handles back presses on the search results screen by closing the map when it is shown and
 * otherwise navigating up.
 */
package search.result

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import ir.cyvimex.search.result.SearchResultFragment

/**
 * Created enabled, so it takes every back press while it is registered.
 */
internal class BackPressCallback(val fragment: SearchResultFragment) :
    OnBackPressedCallback(enabled = true) {

    override fun handleOnBackPressed() {
        if (fragment.searchState.roomsStateView.value.showMap) {
            fragment.searchState.toggleShowMap(false)
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
