/*
 * Lets the view model take an Int callback by wrapping each count in a SetRoomExtraPersonCount
 * event, with no range check.
 */
package app.roomcapacity

internal class RoomExtraPersonCountListener(
    private val viewModel: RoomCapacityViewModel
) : ((Int) -> Unit) {

    override operator fun invoke(count: Int) {
        viewModel.onEvent(
            RoomCapacityEvent.SetRoomExtraPersonCount(
                count = count
            )
        )
    }
}
