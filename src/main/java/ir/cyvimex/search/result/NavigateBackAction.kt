/*
 * A no-argument callback that navigates up one destination on the fragment's navigation
 * controller.
 */
package ir.cyvimex.search.result

import androidx.navigation.fragment.findNavController

internal class NavigateBackAction(
    private val fragment: SearchResultFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
