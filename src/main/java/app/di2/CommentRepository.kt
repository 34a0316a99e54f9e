package app.di2

import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.CommentPermissionStatusHolder
import app.model.CommentPermissionStatusHolder.CommentPermissionStatus
import app.repository.RoomRepositoryImpl
import app.repository2.ListingRepository2
import java.util.Date

/** A room's name and its image urls, main image first: the add-comment page's header. */
data class RoomHistory(val name: String, val images: List<String>)

/** The API behind the app's listing repository (RoomRepositoryImpl over HostRoomRepository). */
private val ListingRepository2.remote: HostRoomRepository
    get() = (this as RoomRepositoryImpl).remoteSource as HostRoomRepository

/** The room's name and images, from its detail (for today's night; the page shows no price). */
suspend fun ListingRepository2.getHistory(roomId: Long): Result<RoomHistory> {
    val remote = remote
    val checkIn = Date()
    val checkOut = Date(checkIn.time + 24 * 60 * 60 * 1000L)
    return when (val result = remote.api.getRoomDetail(roomId, checkIn, checkOut)) {
        is Result.Success -> {
            val media = result.value.media
            val names = listOfNotNull(media?.mainImageName) + media?.galleryImagesName.orEmpty().mapNotNull { it.imageName }
            Result.Success(RoomHistory(result.value.title.orEmpty(), names.map(remote.imageUrlProvider::largeImageUrl)))
        }
        is Result.Failure -> Result.Failure(result.error)
    }
}

/**
 * May the guest score and comment on the booking's stay: the booking's commentPermissionStatus.
 * "Allowed" opens the scores (the comment follows once they are sent); any other value has no
 * form.
 */
suspend fun ListingRepository2.getStatusHistory(bookingId: Long): Result<CommentPermissionStatusHolder> =
    when (val result = remote.api.getBookingDetails(bookingId)) {
        is Result.Success -> Result.Success(
            CommentPermissionStatusHolder(
                if (result.value.commentPermissionStatus == "Allowed") CommentPermissionStatus.SURVEY_COMPLETED
                else CommentPermissionStatus.Unknow
            )
        )
        is Result.Failure -> Result.Failure(result.error)
    }
