/*
 * Loads similar rooms for one room and writes the outcome to the similarRooms field of the view
 * model's state flow. It sets Loading first, then calls the similar-rooms use case; on failure it
 * stores the error, and on success it republishes the rooms, with favorites flagged, each time the
 * favorites flow emits.
 */
package roomdetail

import app.common.result.Result
import app.common.result.Result2
import app.model.SimilarRoomsEntity
import kotlinx.coroutines.flow.collectLatest
import java.util.Date

internal class GetSimilarRoomsAction(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long,
    private val guestCount: Int?,
    private val checkIn: Date?,
    private val checkOut: Date?
) {
    suspend operator fun invoke() {

        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            similarRooms = Result2.Loading()
        )

        when (val result = viewModel.getSimilarRoomsUseCase.invoke(roomId, guestCount, checkIn, checkOut)) {
            is Result.Success -> {
                // collectLatest suspends until the favorites flow completes, so invoke does not
                // return before then, and a newer favorites set cancels work on the older one.
                viewModel.getFavoriteRoomsUseCase().collectLatest {  favorites ->
                    // Rooms whose id is in the favorites set are marked as favorite
                    val similarOffers = result.value.rooms.map {
                        if (favorites.contains(it.id)) {
                            it.copy(isFavorite = true)
                        } else {
                            it
                        }
                    }

                    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                        similarRooms = Result2.Ok(
                            SimilarRoomsEntity(
                                result.value.viewAllLink,
                                similarOffers
                            )
                        )
                    )
                }
            }
            is Result.Failure -> {
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    similarRooms = Result2.Error(result.error)
                )
            }
        }

    }
}
