// Stand-in for uCrop's `UCropFragment` (the crop library, served here only as 2.2.0, on the support library): it shows
// the input image and, on cropAndSaveImage, cuts the centre of it to the chosen ratio, scales it to
// the maximum size and writes it to the output uri in the given format and quality.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.model.AspectRatio

class UCropFragment : Fragment() {

    /** How the crop ended: the activity result code and its data. */
    class UCropResult(@JvmField val mResultCode: Int, @JvmField val mResultData: Intent)

    private lateinit var callback: UCropFragmentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? UCropFragmentCallback
            ?: context as? UCropFragmentCallback
            ?: throw IllegalStateException("$context must implement UCropFragmentCallback")
    }

    /**
     * This stub shows only a still ImageView of the input, whereas uCrop's fragment shows a crop
     * view that the user can move, zoom and rotate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            adjustViewBounds = true
            setImageURI(uri(EXTRA_INPUT_URI))
        }

    fun cropAndSaveImage() {
        val args = requireArguments()
        val resolver = requireContext().contentResolver
        callback.loadingProgress(true)
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = try {
                val input = uri(EXTRA_INPUT_URI) ?: throw IllegalArgumentException("no input uri")
                val output = uri(EXTRA_OUTPUT_URI) ?: throw IllegalArgumentException("no output uri")
                val source = resolver.openInputStream(input)?.use { BitmapFactory.decodeStream(it) }
                    ?: throw IllegalStateException("cannot decode $input")
                // The frame here is always the centred cut of the largest area with the ratio, not
                // one the user chose, and EXIF orientation is not applied, unlike uCrop.
                val cropped = scaleDown(cutToRatio(source, ratio(args)), args.getInt(EXTRA_MAX_SIZE_X), args.getInt(EXTRA_MAX_SIZE_Y))
                val format = Bitmap.CompressFormat.valueOf(args.getString(EXTRA_COMPRESSION_FORMAT_NAME) ?: Bitmap.CompressFormat.JPEG.name)
                resolver.openOutputStream(output)?.use { cropped.compress(format, args.getInt(EXTRA_COMPRESSION_QUALITY, 90), it) }
                    ?: throw IllegalStateException("cannot write $output")
                // The result holds only the output uri, without the crop ratio, image size and
                // offset extras that uCrop adds.
                UCropResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_OUTPUT_URI, output))
            } catch (e: Exception) {
                UCropResult(RESULT_ERROR, Intent().putExtra(EXTRA_ERROR, e))
            }
            main.post {
                callback.loadingProgress(false)
                callback.onCropFinish(result)
            }
        }.start()
    }

    private fun uri(key: String): Uri? = BundleCompat.getParcelable(requireArguments(), key, Uri::class.java)

    /** width / height of the frame, or 0 for a free frame (the whole image). */
    private fun ratio(args: Bundle): Float {
        val x = args.getFloat(EXTRA_ASPECT_RATIO_X)
        val y = args.getFloat(EXTRA_ASPECT_RATIO_Y)
        if (x > 0 && y > 0) return x / y
        val options = BundleCompat.getParcelableArrayList(args, EXTRA_ASPECT_RATIO_OPTIONS, AspectRatio::class.java)
        val picked = options?.getOrNull(args.getInt(EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT)) ?: return 0f
        return if (picked.aspectRatioX > 0 && picked.aspectRatioY > 0) picked.aspectRatioX / picked.aspectRatioY else 0f
    }

    private fun cutToRatio(bitmap: Bitmap, ratio: Float): Bitmap {
        if (ratio <= 0f) return bitmap
        var width = bitmap.width
        var height = (width / ratio).toInt()
        if (height > bitmap.height) {
            height = bitmap.height
            width = (height * ratio).toInt()
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width.coerceAtLeast(1), height.coerceAtLeast(1))
    }

    private fun scaleDown(bitmap: Bitmap, maxX: Int, maxY: Int): Bitmap {
        if (maxX <= 0 || maxY <= 0 || (bitmap.width <= maxX && bitmap.height <= maxY)) return bitmap
        val scale = minOf(maxX.toFloat() / bitmap.width, maxY.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }

    companion object {
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_ASPECT_RATIO_OPTIONS = "com.yalantis.ucrop.AspectRatioOptions"
        const val EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT = "com.yalantis.ucrop.AspectRatioSelectedByDefault"
        const val EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName"
        const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"
    }
}
