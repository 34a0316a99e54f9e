/*
 * Forwards each picked item, plus the index fixed at construction, to onMediaSelected.
 */
package room.media2

import app.upload.model.UploadItem

class ImageIndexAction(private val owner: MediaSelectHandler, private val index: Int) : (UploadItem) -> Unit {
    override fun invoke(media: UploadItem) {
        owner.onMediaSelected(media = media, index = index)
    }
}
