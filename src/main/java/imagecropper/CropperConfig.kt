package imagecropper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Written (it stands nowhere): what `ImageCropperFragment` hands the cropper, the largest size of the
 * result and the crop frame's ratio. `new CropperConfig()` gives a free frame up to 1080 x 1080.
 */
@Parcelize
data class CropperConfig(
    val maxSizeX: Int = 1080,
    val maxSizeY: Int = 1080,
    val aspectRatio: AspectRatio = AspectRatio.Free,
) : Parcelable {
    sealed class AspectRatio : Parcelable {
        @Parcelize
        object Free : AspectRatio()

        @Parcelize
        data class Square(val ratio: Float) : AspectRatio()

        @Parcelize
        data class Rectangle(val xRatio: Int, val yRatio: Int) : AspectRatio()
    }
}
