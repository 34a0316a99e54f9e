/*
 * Joins a Glide disk cache adapter that keeps nothing with Fragment extensions that show short
 * toasts. Each toast helper does nothing when the fragment has no context. The object also holds
 * two bit-packing helpers.
 */
package app.common

import app.common.result.AppError
import app.common.result.toMessage
import androidx.fragment.app.Fragment as d_2
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter
import java.io.File

object ToastUtils : DiskCacheAdapter() {
    /**
     * The writer is never called and every get returns null, so each lookup misses.
     */
    override fun put(p0: Key, p1: DiskCache.Writer) {
    }

    override fun get(p0: Key): File? {
        return null
    }

    fun d_2.showToast(messageRes: Int) {
        // No toast is shown when getContext() returns null.
        context?.let { context ->
            android.widget.Toast
                .makeText(context, messageRes, android.widget.Toast.LENGTH_SHORT)
                .show()
        }
    }

    /** The same toast, as the referral screen's listeners call it. */
    @JvmStatic
    fun showToast(messageRes: Int, fragment: d_2) = fragment.showToast(messageRes)

    /**
     * The text comes from AppError.toMessage, which needs the context.
     */
    fun d_2.showError(error: AppError) {
        context?.let { context ->
            android.widget.Toast
                .makeText(
                    context,
                    error.toMessage(context),
                    android.widget.Toast.LENGTH_SHORT
                ).show()
        }
    }

    @JvmStatic
    fun d_2.showMessage(message: String) {
        context?.let { context ->
            android.widget.Toast
                .makeText(context, message, android.widget.Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Puts the float's bits in the high 32 bits and the flag in bit 0, so 1.0f with true gives
     * 0x3F80000000000001.
     */
    fun packFloatAndBoolean(float: Float, boolean: Boolean): Long {
        val floatBits = float.toBits()
        val booleanBits = if (boolean) 1 else 0
        return (booleanBits.toLong() and 0xFFFFFFFFL) or (floatBits.toLong() shl 32)
    }

    /**
     * Returns the 5-bit field that starts at startBit, in the range 0..31; value 108 with startBit
     * 2 gives 27.
     */
    fun extractBits(value: Int, startBit: Int): Int {
        return (value shr startBit) and 0b11111
    }
}
