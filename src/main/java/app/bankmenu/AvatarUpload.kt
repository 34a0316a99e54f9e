package app.bankmenu

import android.net.Uri
import app.common.result.Result
import app.hosting.remote.HostRoomRepository

/**
 * The profile image upload that SubmitUriJob and the account repository's `signIn` (the personal
 * info form's photo) call on the remote source: sends the image at [uri]
 * and answers the media id that the server gives it (-1 when it names none).
 */
internal suspend fun HostRoomRepository.uploadAvatar(uri: String): Result<Long> =
    when (val upload = api.setProfileImages(fileUploadHelper.uriToRequestBody(Uri.parse(uri)))) {
        is Result.Success -> Result.Success((upload.value.mediaId ?: -1L).also { uploadedImages[uri] = it })
        is Result.Failure -> Result.Failure(upload.error)
    }
