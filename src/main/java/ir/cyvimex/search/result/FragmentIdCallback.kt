/*
 * Adapts the fragment's navigateToRoomDetail into a (Long) -> Unit callback.
 */
package ir.cyvimex.search.result

class FragmentIdCallback(
    private val fragment: SearchResultFragment,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        fragment.navigateToRoomDetail(it)
    }

}
