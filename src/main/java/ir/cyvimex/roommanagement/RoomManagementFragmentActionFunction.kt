/*
 * Wraps the companion-level handleRoomState call into a no-argument callback bound to one
 * fragment.
 */
package ir.cyvimex.roommanagement

class RoomManagementFragmentActionFunction(private val fragment: RoomManagementFragment) :
    () -> Unit {

    override fun invoke() {
        RoomManagementFragment.handleRoomState(fragment)
    }

}
