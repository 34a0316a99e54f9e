/*
 * Suspends until Glide loads the bundled large-icon drawable as a Bitmap. It returns null if the
 * load fails or is cleared before a result arrives. The private target resumes the continuation at
 * most once, guarded by the resumed flag, because resuming a continuation twice throws.
 */
package app.notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import ir.cyvimex.app.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HostingBitmapLoader(private val factory: HostingNotifications) {
    suspend operator fun invoke(): Bitmap? = suspendCoroutine { continuation ->
        Glide.with(factory.context)
            .asBitmap()
            .load(R.drawable.img_notification_large_icon)
            .into(HostingBitmapTarget(continuation))
    }

    private class HostingBitmapTarget(private val continuation: Continuation<Bitmap?>) : CustomTarget<Bitmap>() {
        /**
         * The first callback sets this flag. Any later onLoadFailed or onLoadCleared call, such as
         * a clear after success, then returns early.
         */
        private var resumed = false

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (resumed) return
            resumed = true
            continuation.resume(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            fail()
        }

        private fun fail() {
            if (resumed) return
            resumed = true
            continuation.resume(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            fail()
        }
    }
}
