/*
 * Models an upload entry, keyed by an Int id, as either a local item with a uri and flags, or a
 * backend item with media id, url and uri.
 */
package app.upload.model

import android.net.Uri

sealed class UploadItem(open val id: Int) {
    data class LocalItem(
        override val id: Int,
        val uri: Uri,
        val uploading: Boolean = true,
        val hasRightSize: Boolean = false
    ) : UploadItem(id)

    data class BackendItem(
        override val id: Int,
        val mediaId: Long,
        val url: String,
        val uri: Uri
    ) : UploadItem(id)
}
