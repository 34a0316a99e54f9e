/*
 * Builds and posts one guest notification from incoming fields. A NotificationCompat builder gets
 * the title and text, an optional large icon and an optional big picture, and each image is
 * fetched through Glide and waited for before building continues. The screen string is then mapped
 * to a deep-link direction. That direction is placed as the "direction" extra on a MainActivity
 * intent, which is wrapped in a PendingIntent for the tap action. The channel is registered just
 * before posting, and one analytics event is recorded afterwards.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.AnalyticsTracker
import app.deeplink.BookingDirection
import app.deeplink.PlpScreen
import app.deeplink.RoomDetailDirection
import app.deeplink.TabDeepLink
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.R
import java.util.Random
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import navigation2.SourceScreen
import timber.log.Timber

class GuestNotificationFactory(
        private val context: Context,
        private val tracker: AnalyticsTracker
) {
    /**
     * Callers must pass a non-null roomId when screen is "room_detail" and a non-null bookingId
     * when it is "complete_payment", because the !! below throws otherwise. The lint suppression
     * covers notify, which needs the notification permission on newer Android versions.
     */
    @SuppressLint("MissingPermission")
    fun showNotification(
            title: String?,
            body: String?,
            icon: String?,
            largeImage: String?,
            screen: String,
            plpData: String?,
            roomId: Long?,
            bookingId: Long?
    ) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_launcher_notification)
            // With auto-cancel off, the notification stays in the shade after it is tapped.
            setAutoCancel(false)
            title?.let { setContentTitle(title) }
            body?.let { setContentText(body) }
            icon?.let {
                // runBlocking around suspendCoroutine turns Glide's callback into a direct value.
                // The caller waits until onResourceReady hands over the bitmap or onLoadFailed
                // hands over null, and setLargeIcon receives that result.
                val iconBitmap = runBlocking {
                    suspendCoroutine<Bitmap?> { continuation ->
                        Glide.with(context)
                                .asBitmap()
                                .load(icon)
                                .fitCenter()
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                    ) {
                                        continuation.resume(resource)
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        continuation.resume(null)
                                    }

                                    // Clearing does not resume the continuation, so only the ready
                                    // and failed callbacks end the wait.
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                })
                    }
                }
                setLargeIcon(iconBitmap)
            }
            largeImage?.let {
                // This is the same synchronous Glide load as for the icon, and its result fills
                // the expanded big-picture view.
                val imageBitmap = runBlocking {
                    suspendCoroutine<Bitmap?> { continuation ->
                        Glide.with(context)
                                .asBitmap()
                                .load(largeImage)
                                .fitCenter()
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                    ) {
                                        continuation.resume(resource)
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        continuation.resume(null)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                })
                    }
                }
                setStyle(NotificationCompat.BigPictureStyle().bigPicture(imageBitmap))
            }
        }

        // Known screens map to direction objects, and the two home tabs map to plain strings; any
        // other value falls back to "guest_home_tab".
        val direction = when (screen) {
            "open_plp" -> {
                // For example, "/plp/city/abc/" splits into "", "plp", "city", "abc" and "", drops
                // the blanks, and keeps "city" and "abc", which gives CityLanding("abc").
                val plpScreenPlace = try {
                    plpData?.let {
                        // The last two path segments are the location type and its code.
                        val params = plpData
                                .split("/")
                                .filter { it.isNotBlank() }
                                .takeLast(2)
                        // With fewer than two segments, this index is negative and throws, and the
                        // catch below handles it.
                        when (params[params.lastIndex - 1]) {
                            "landing" -> PlpScreen.SearchRequest.LandingType.Landing(params.last())
                            "city" -> PlpScreen.SearchRequest.LandingType.CityLanding(params.last())
                            "province" -> PlpScreen.SearchRequest.LandingType.ProvinceLanding(params.last())
                            else -> null
                        }
                    }
                } catch (e: Exception) {
                    // Any parsing failure is logged and leaves the landing null, so the listing
                    // screen still opens, just without a landing.
                    Timber.e("Can't get the deep-link from notification. Error: \n$e")
                    null
                }
                PlpScreen(PlpScreen.SearchRequest(landing = plpScreenPlace))
            }
            "room_detail" -> RoomDetailDirection(RoomDetailDirection.RoomDetailArg(roomId!!, sourceScreen = SourceScreen.notification))
            "complete_payment" -> BookingDirection(BookingDirection.BookingData.WithId(bookingId!!, sourceScreen = SourceScreen.notification))
            "profile_screen" -> TabDeepLink(0)
            "guest_home_menu_favorites_tab" -> "guest_home_menu_favorites_tab"
            "guest_home_menu_bookinglist_tab" -> "guest_home_menu_bookinglist_tab"
            else -> "guest_home_tab"
        }
        // A random request code keeps each PendingIntent separate, so a later notification's
        // extras do not overwrite an earlier one's.
        val requestCode = Random().nextInt()
        val intent = Intent(context, MainActivity::class.java).apply {
            `package` = context.packageName
            // Only Parcelable and String directions are added as the extra, and putExtra needs the
            // exact type to pick the right overload.
            when (direction) {
                is Parcelable -> putExtra("direction", direction)
                is String -> putExtra("direction", direction)
            }
        }
        builder.setContentIntent(
                PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_MUTABLE
                )
        )

        val notificationPublisher = NotificationManagerCompat.from(context)
        val channel = NotificationChannelCompat.Builder(
                CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_HIGH
        )
                .setName("Guest Channel")
                .setDescription("This channel is used for notifying user when new Guest request received.")
                .build()
        // On Android 8 and later a notification only shows if its channel exists, and registering
        // the same id again just updates the name and description.
        notificationPublisher.createNotificationChannelsCompat(listOf(channel))
        // The id comes from a hash of the current time, so separate posts usually get distinct ids
        // and do not replace one another.
        notificationPublisher.notify(
                "guest-${System.currentTimeMillis()}".hashCode(),
                builder.build()
        )

        // The event is tracked once per call, after notify.
        tracker.track("received notification")
    }

    companion object {
        /**
         * The builder and the channel share this id.
         */
        private const val CHANNEL_ID = "guest-channel"
    }
}
