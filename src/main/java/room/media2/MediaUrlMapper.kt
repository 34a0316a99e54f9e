/*
 * Maps each item to its id, never using the index.
 */
package room.media2

import app.upload.model.UploadItem

object MediaUrlMapper : (Int, UploadItem) -> Any {
    override fun invoke(index: Int, media: UploadItem) = media.id
}
