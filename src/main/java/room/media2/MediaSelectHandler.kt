package room.media2

import app.upload.model.UploadItem

/** Takes the image that the host selects in the media list, with its place in the list. */
interface MediaSelectHandler {
    fun onMediaSelected(media: UploadItem, index: Int)
}
