/*
 * Turns a content Uri into an OkHttp request body for upload and builds fixed upload metadata as
 * JSON. File-scheme Uris are read in place. Other Uris are first copied into a temp file in the
 * app cache. The media type is guessed from the file extension.
 */
package file.upload

import android.app.Application
import android.net.Uri
import android.webkit.MimeTypeMap
import com.squareup.moshi.JsonAdapter
import ir.cyvimex.remote.helper.file.MediaMetaData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.media.MediaType2

class FileUploadHelper(
    private val context: Application,
    private val metadataAdapter: JsonAdapter<MediaMetaData>,
) {
    fun metadataJson(): String {
        // Every call serializes the same fixed metadata values through the injected Moshi adapter.
        val metadata = MediaMetaData(0, "file0", MediaType2.Avatar, null)
        return metadataAdapter.toJson(metadata)
    }

    suspend fun uriToRequestBody(uri: Uri): RequestBody {
        // Copied files always end in .jpg, so a non-file Uri gets its media type from that
        // extension whatever its real content is.
        val file = if (uri.scheme == "file") File(uri.path) else writeFile(uri)
        val contentType = (MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension)
            ?: "application/octet-stream").toMediaTypeOrNull()

        return file.asRequestBody(contentType)
    }

    /**
     * Runs on the IO dispatcher because it does blocking stream work. It returns the temp file
     * even when the copy was skipped, and in that case the file stays empty.
     */
    suspend fun writeFile(uri: Uri): File = withContext(Dispatchers.IO) {
        val file = File.createTempFile("bridged_room_image", ".jpg", context.cacheDir)
        val fileUri = Uri.fromFile(file)

        // Nothing is copied when either stream cannot be opened
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            context.contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        file
    }
}
