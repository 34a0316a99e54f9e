/*
 * A callback that leaves the search flow by sending a back press through the activity's
 * dispatcher.
 */
package ir.cyvimex.search.searchflow

class DismissSearchAction(
    private val fragment: SearchFlowFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
