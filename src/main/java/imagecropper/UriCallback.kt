package imagecropper

import android.net.Uri

/** Told the uri of the image that the user picked (and cropped). */
interface UriCallback {
    fun onUriSelected(uri: Uri)
}
