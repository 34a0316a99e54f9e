/*
 * Lists every action the pool-and-parking view model can receive: screen resets and refreshes,
 * room-detail loading, area deletion, and pool, parking and area submissions.
 */
package pelnolia

import app.room2.RoomAttribute
import app.venue.ParkingInfo
import app.venue.PoolInfo
import room.model.RoomArea
import room.model.RoomDetail

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed class PoolAndParkingAction {

    object Reset : PoolAndParkingAction()
    object Refresh : PoolAndParkingAction()
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : PoolAndParkingAction()
    data class DeleteRoomArea(val roomAreaId: Long) : PoolAndParkingAction()
    data class SetAllAttributes(val allAttributes: List<RoomAttribute>) : PoolAndParkingAction()

    data class SubmitPoolInfo(val poolInfo: PoolInfo) : PoolAndParkingAction()
    data class SubmitParkingInfo(val parkingInfo: ParkingInfo) : PoolAndParkingAction()

    data class SaveRoomArea(val roomArea: RoomArea) : PoolAndParkingAction()
}
