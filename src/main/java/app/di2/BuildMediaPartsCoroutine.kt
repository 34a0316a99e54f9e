/*
 * Turns each image URI into compressed bytes through the helper, keeping order and skipping null
 * results.
 */
package app.di2

import android.net.Uri
import imagecropper.ImageHelper

suspend fun buildMediaParts(images: List<Uri>, fileHelper: ImageHelper): List<ByteArray> {
    return images.mapNotNull { uri ->
        return@mapNotNull fileHelper.compressImage(uri)
    }
}
