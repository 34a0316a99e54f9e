/*
 * Decides whether an incoming push message is shown now or stored for later, and holds a
 * WorkManager worker for push delivery. showPushMessage checks the do-not-disturb hour window from
 * SDK settings unless the call is scheduled. If display is allowed, it picks the icon and channel,
 * logs delivery, derives a message id when only a tracking id exists, then either stores in-app
 * messages or records the push and shows it through Notifier. Scheduled calls, and calls inside
 * do-not-disturb, fall through to one storage path that saves an inactive record with an expiry
 * and returns false.
 */
package sdk.main.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Base64
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import config.PushConfig
import mqtt.MqttEventListener
import throttle.Interval
import throttle.Limiter
import throttle.Throttle
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import org.json.JSONException
import org.json.JSONObject

class PushAmpWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Monotonic mark taken when the worker is constructed; the MQTT listener measures its deadline
     * from it.
     */
    private var startTimeNanos = TimeSource.Monotonic.markNow()
    private val throttle = Throttle(
        interval = Interval(100L),
        limiter = Limiter(4, WorkManager.getInstance(applicationContext.applicationContext))
    )
    /**
     * The deadline used by the MQTT listener lies 180 seconds after startTimeNanos.
     */
    private val timeoutNanos = 180.seconds

    private lateinit var workerThread: Thread

    private var pushConfig: PushConfig? = null

    /**
     * The lambda is evaluated each time the listener calls it, so it reads startTimeNanos as it
     * stands at that moment.
     */
    private val mqttListener = MqttEventListener {
        startTimeNanos + timeoutNanos
    }

    /**
     * Returns success right after starting the thread and does not wait for it to finish.
     */
    override fun doWork(): Result {
        val ctx: Context = applicationContext

        MainSdk.instance.run {
            logger.debug("[PUSH_AMP] WORKER is starting")

            // The thread is assigned to workerThread inside also, before start, so the lateinit
            // field is initialized when it is logged below.
            Thread(
                Runnable {
                }
            ).also { workerThread = it }.start()

            logger.info("[PUSH_AMP] WORKER Thread started ${workerThread.id}")
        }

        return Result.success()
    }

    companion object {
        /**
         * Shows the push message unless do-not-disturb applies; otherwise stores it for later.
         *
         * @param values data of the push message
         * @param graceVal seconds until a stored message expires, 28 days when absent
         * @param isScheduled if true the message is stored instead of being shown
         * @param ctx context of app
         * @return true if push displayed successfully otherwise false
         */
        @JvmStatic
        fun showPushMessage(
            values: MutableMap<String, Any?>,
            graceVal: Any?,
            isScheduled: Boolean,
            ctx: Context
        ): Boolean {

            // A scheduled call skips display entirely and goes straight to the storage path below.
            if (!isScheduled) {
                if (!MainSdk.instance.run {

                        // Starts as true, so if either setting is missing or is not an Int, the
                        // cast throws and the message is treated as inside do-not-disturb and
                        // stored.
                        var dndApplied = true

                        try {
                            val dndFrom = settings.get("pushAmpDDFrom") as Int
                            val dndTo = settings.get("pushAmpDDTo") as Int
                            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                            logger?.debug(
                                "[PUSH_AMP] DnD from $dndFrom, DnDTo  $dndTo, hourOfDay $currentHour, DND APPLIED? ${dndFrom + 1 > currentHour || currentHour >= dndTo}"
                            )

                            // Display is allowed only when dndFrom + 1 <= hour < dndTo. For
                            // example, with from=8 and to=22, hours 9 to 21 show the message,
                            // while hours 8 and 22 store it. The logged expression is the same
                            // condition.
                            dndApplied = !(dndFrom + 1 <= currentHour && currentHour < dndTo)
                        } catch (e: Exception) {
                        }

                        dndApplied
                    }) {

                    // The app icon is the fallback; manifest metadata can override it, and any
                    // lookup failure keeps the app icon.
                    var currentAppIconId = ctx.applicationInfo.icon
                    try {
                        val applicationInfo: ApplicationInfo? = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                        currentAppIconId =
                            applicationInfo?.metaData?.getInt(
                                "ir.intrack.sdk.default_notification_icon",
                                ctx.applicationInfo.icon
                            ) ?: currentAppIconId
                    } catch (ignore: Exception) {
                    }

                    // The last saved channel id is read under the PushPreferences class lock; if
                    // none is saved, a fixed marketing channel id is used.
                    val notificationChannelId: String =
                        synchronized(PushPreferences::class.java) {
                            PushPreferences.getPreferences(ctx).getString("LATEST_PUSH_CHANNEL_ID", null)
                        } ?: "INT_TMP_MARKETING_AMPLIFIER"

                    return try {
                        var msgId = values["id"] as String?
                        val trackingId = values["trackingId"] as String?

                        try {
                            MainSdk.instance.logger.trace("[Delivery Log] checking source for delivery log sending.")
                            // Delivery-log failures are swallowed so that they never stop the
                            // message from being shown.
                            DeliveryLog.check(values)
                            DeliveryLog.log(values);
                        } catch (e: Exception) {

                        }

                        // With no id but a tracking id, an id is built: a JSON object holding the
                        // tracking id, product id, timestamp and either the user id or, when that
                        // is absent, the device id, encoded in Base64.
                        if (msgId == null && trackingId != null) {
                            val prefs =
                                run { if (!MainSdk.instance.isReady()) PushPreferences(ctx) else MainSdk.instance.prefsHolder.instance }
                            val key = JSONObject()
                            try {
                                key.put("id", trackingId)
                                val userId = prefs.read("intrack.user_id")
                                val deviceId = prefs.read("ir.[Intrack].android.api.DeviceId.id")
                                val appKey = prefs.read("ir.[Intrack].android.api.appkey")
                                // The decoded key bytes are folded big-endian into an Int, so
                                // bytes 0x01 0x02 give 258. Int shifting drops high bits, so only
                                // the last four bytes shape the result, which may be negative.
                                val productId = Base64.decode(appKey, 0).fold(0) { i, e ->
                                    (i shl 8) + (e.toInt() and 0xff)
                                }
                                key.run {
                                    put("productId", productId)
                                    put("timestamp", Utils.currentTimestamp())
                                    if (userId != null) put("userId", userId)
                                    else put("anonymousId", deviceId)
                                }
                                // If a JSONException occurs, msgId stays null and null is written
                                // back as the id.
                                msgId = Base64.encodeToString(
                                    key.toString().toByteArray(StandardCharsets.UTF_8),
                                    Base64.DEFAULT
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            values["id"] = msgId

                        }

                        // In-app payloads are handed to the in-app message store as a string, and
                        // true is returned without posting any notification.
                        if (values.containsKey("pushType") &&
                            values["pushType"] == "IN_APP"
                        ) {

                            MainSdk.instance.inAppMessages.store(values["messages"] as String?)

                            true
                        } else {
                            val sharedPrefsRecord = if (msgId != null) {

                                val byId = PushPreferences.findRecord(ctx, msgId)
                                // A duplicate id whose stored record is still active is not shown
                                // again; false is returned from showPushMessage itself.
                                if (byId != null && byId.active) return false
                                Date()
                                // The shown message is saved as an active record that expires 28
                                // days from now.
                                PushRecord(
                                    id = msgId,
                                    active = true,
                                    expireAt = Calendar.getInstance()
                                        .apply {
                                            time = Date()
                                            add(Calendar.DAY_OF_MONTH, 28)
                                        }.time,
                                    messages = null
                                )
                            } else null

                            sharedPrefsRecord?.let {
                                PushPreferences.saveRecord(it!!, ctx, true)
                            }

                            val message = PushMessage(values)
                            // The result of displayMessage becomes the return value; a message
                            // whose data is null is passed on as null.
                            Notifier.displayMessage(
                                ctx,
                                if (message.data == null) null else message,
                                notificationChannelId,
                                currentAppIconId
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure while building or showing the message is logged and turns
                        // into false.
                        MainSdk.instance.logger.error(
                            "Exception occurred in displaying message, ${e.message}",
                            null
                        )
                        false
                    }
                }
            }

            // Do-not-disturb or scheduled: keep the message for later
            val expireAt = Calendar.getInstance()
                .apply {
                    time = Date()
                    try {
                        // graceVal must be a Double number of seconds; for example, 3600.0 expires
                        // one hour from now. Any other type throws on the cast and falls back to
                        // 28 days.
                        if (graceVal != null) {
                            add(
                                Calendar.SECOND,
                                (graceVal as Double).toInt()
                            )
                        } else {
                            add(Calendar.DAY_OF_MONTH, 28)
                        }
                    } catch (e: Exception) {
                        add(Calendar.DAY_OF_MONTH, 28)
                    }
                }.time
            val msgId = values["id"] as String?
            val sharedPrefsRecord = if (msgId != null) {
                // The stored record is inactive and keeps the full values map, so the message can
                // be rebuilt later. Without an id, a null record is passed to saveRecord.
                PushRecord(
                    id = msgId,
                    active = false,
                    expireAt = expireAt,
                    messages = values
                )
            } else null
            PushPreferences.saveRecord(record = sharedPrefsRecord, ctx, false)
            // The storage path returns false because nothing was displayed.
            return false
        }
    }
}
