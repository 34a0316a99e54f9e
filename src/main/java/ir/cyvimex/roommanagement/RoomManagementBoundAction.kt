/*
 * No-argument callback that shows the showcase manager it wraps.
 */
package ir.cyvimex.roommanagement

internal class RoomManagementBoundAction(private val receiver: ShowcaseManager) : () -> Unit {
  override fun invoke() {
    receiver.show()
  }
}
