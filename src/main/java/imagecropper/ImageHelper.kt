package imagecropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.common.result.AppError
import app.common.result.Result
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a picked image, compresses it to JPEG for upload and tells whether the result fits the
 * upload size.
 */
class ImageHelper(private val context: Context) {

    /** The image at [uri] as JPEG bytes, or null when it can't be read or decoded. */
    suspend fun compressImage(uri: Uri): ByteArray? = withContext(Dispatchers.IO) {
        val bitmap = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } ?: return@withContext null
        ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            out.toByteArray()
        }
    }

    /**
     * The image at [uri] decoded and written again as a JPEG of [quality] in the cache folder (the
     * cropper's input), or the failure that stopped it.
     */
    fun normalizeImage(quality: Int, uri: Uri): Result<Uri> = try {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("cannot decode $uri")
        val file = File.createTempFile("normalized", ".jpg", context.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        Result.Success(Uri.fromFile(file))
    } catch (e: IOException) {
        Result.Failure(AppError.ExceptionError(e))
    }

    /** True for compressed bytes that are not empty and not above the upload limit. */
    fun isValidImage(bytes: ByteArray?): Boolean =
        bytes != null && bytes.isNotEmpty() && bytes.size <= MAX_UPLOAD_BYTES

    private companion object {
        const val JPEG_QUALITY = 80
        const val MAX_UPLOAD_BYTES = 5 * 1024 * 1024
    }
}
