package Ga

import app.common.result.Result
import ir.cyvimex.new_room_registration.data.model.room_media.RoomMediaBodyDto
import room.media.RoomMedia

/**
 * Uploads one image of room [id]: [base64Image] as [mediatype] (a document type) for owner type
 * [mediaFor]; [mediaId] 0 is a new image. [uploadId] is the app's own id of the upload and is not
 * sent. Answers the stored image.
 */
suspend fun NewRoomRegistrationRepositoryImpl.uploadRoomMedia(
    id: Long,
    uploadId: Int,
    mediatype: String,
    base64Image: String,
    mediaId: Int,
    mediaFor: String?,
): Result<RoomMedia> =
    when (val result = api.setRoomImage(
        RoomMediaBodyDto(
            roomId = id,
            mediaId = mediaId.takeIf { it != 0 },
            base64 = base64Image,
            mediaType = mediatype,
            ownerType = mediaFor,
        )
    )) {
        is Result.Success -> Result.Success(
            RoomMedia(
                id = result.value.id ?: uploadId,
                mediaId = result.value.mediaId ?: 0,
                imageUrl = imageUrlProvider.smallImageUrl(result.value.fileName),
                mediaType = result.value.mediaType ?: mediatype,
            )
        )
        is Result.Failure -> Result.Failure(result.error)
    }

/** Deletes image [mediaId] of room [roomId]; [order] is its place in its list. */
suspend fun NewRoomRegistrationRepositoryImpl.addRoomMedia(roomId: Long, mediaId: Int, order: Int): Result<Unit> =
    api.deleteMedia(RoomMediaBodyDto(roomId = roomId, mediaId = mediaId, order = order))
