/*
 * Refreshes the room list when the flag arrives as true, then sets the navigation result to false;
 * a false flag does nothing.
 */
package ir.cyvimex.roomlist

import navresult.setNavigationResult

class UpdateObserver(
    private val fragment: MyRoomsFragment
) : (Boolean) -> Unit {
    override fun invoke(shouldUpdate: Boolean) {
        if (shouldUpdate) {
            fragment.viewModel.refresh()
            setNavigationResult(fragment, false)
        }
    }
}
