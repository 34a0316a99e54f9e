/*
 * Emits LoginRequired for logged-out users; otherwise adds the room id to favorites through the
 * repository.
 */
package roomdetail

internal suspend fun RoomDetailV2ViewModel.addRoomToFavoritesContinuation(roomId: Long) {
    if (userInfoProvider.isLoggedIn().not()) {
        eventChannel.send(RoomDetailV2Event.LoginRequired)
    } else {
        addToFavoritesUseCase.repository.addToFavorites(roomId)
    }
}
