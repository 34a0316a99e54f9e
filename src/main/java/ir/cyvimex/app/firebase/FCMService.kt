/*
 * Receives Firebase Cloud Messaging pushes, turns their data payloads into system notifications,
 * and schedules a token sync when Firebase issues a new token. onCreate wires dependencies by hand
 * from the app component: it stores Moshi and the options object directly, and wraps the
 * notification helpers and tracker in Lazy so each is built only when a message first needs it.
 * Every message passes through handleCyvimexPush and then handleFirebasePush, and each one
 * branches on the "courier" data key. The first decodes a JSON "param" string with the Moshi
 * adapter chosen by the "type" key; the second reads flat data keys. Chat messages are posted
 * directly and announced through SharedEvents, hosting requests get an expanded notification with
 * accept, reject and delete intents, and the remaining types go to GuestNotificationFactory.
 */
package ir.cyvimex.app.firebase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.common.result.AppOptions
import app.core.appComponent
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import app.util.date.DateHelper
import app.deeplink.ConversationDirection
import app.deeplink.HostingDetailDirection
import app.chat.conversation.SharedEvents
import fcm.FcmComponent
import app.search.filter.ClientProvider
import app.search.filter.PreferencesProvider
import app.search.filter.RepositoryProvider
import app.di.FormatUtils
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.R
import ir.cyvimex.app.notification.model.ChatMessageModel
import ir.cyvimex.app.notification.model.HostingAlertModel
import ir.cyvimex.app.notification.model.NotifMessage
import ir.cyvimex.notification.AcceptHostingRequestReceiver
import ir.cyvimex.notification.DeleteHostingNotificationReceiver
import ir.cyvimex.room_list_v2.RoomListV2Module
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.analytics.AnalyticsTracker
import app.context.ContextHolder
import app.context.ContextFactory
import app.notification.GuestNotificationFactory
import app.notification.AppDataFactory
import app.notification.HostingNotifications
import app.notification.AppStoreFactory
import app.notification.HostingBitmapLoader
import search.result.FactoryDeps
import app.repository2.SessionStore
import timber.log.Timber

class FCMService : FirebaseMessagingService() {

    @Inject
    lateinit var settingsHolder: SessionStore

    @Inject
    lateinit var appOptionsProvider: AppOptions

    @Inject
    lateinit var moshi: Moshi

    /**
     * Each Lazy is assigned in onCreate through DoubleCheck.lazy, so the first get() creates the
     * helper and later calls return that same instance for the life of the service.
     */
    @Inject
    lateinit var messagingNotificationFactory: Lazy<ContextHolder>

    @Inject
    lateinit var hostingNotificationFactory: Lazy<HostingNotifications>

    @Inject
    lateinit var guestNotificationFactory: Lazy<GuestNotificationFactory>

    @Inject
    lateinit var eventTrackerFactory: Lazy<AnalyticsTracker>

    /**
     * Assigns the injected properties by hand from the application's component, so onCreate has to
     * run before any message is handled, because the lateinit properties throw when read
     * unassigned.
     */
    override fun onCreate() {
        super.onCreate()

        val appComponent = appComponent(this)
        val contextProvider = FcmComponent.ContextProvider(appComponent)
        val contextHolderFactory = ContextFactory(contextProvider)
        val trackerProvider = FcmComponent.TrackerProvider(appComponent)
        val hostingNotificationsFactory = AppStoreFactory(contextProvider, trackerProvider)
        val guestFactory = AppDataFactory(contextProvider, trackerProvider)
        val apiDeps = ClientProvider(appComponent)
        val deviceInfo = RepositoryProvider(appComponent)
        val imageCache = PreferencesProvider(appComponent)
        val factoryDeps = FactoryDeps(apiDeps, deviceInfo, imageCache)
        InstanceFactory.create(RoomListV2Module(factoryDeps))

        moshi = appComponent.getMoshi()
        appComponent.getLogger()
        appOptionsProvider = Preconditions.checkNotNullFromComponent(appComponent.getAuthStore())
        // DoubleCheck.lazy wraps a Provider so that creation happens once, on the first get(). A
        // service that only ever receives chat pushes therefore never builds the hosting or guest
        // factories.
        eventTrackerFactory = DoubleCheck.lazy<javax.inject.Provider<AnalyticsTracker>, AnalyticsTracker>(trackerProvider)
        messagingNotificationFactory = DoubleCheck.lazy<javax.inject.Provider<ContextHolder>, ContextHolder>(contextHolderFactory)
        hostingNotificationFactory = DoubleCheck.lazy<javax.inject.Provider<HostingNotifications>, HostingNotifications>(hostingNotificationsFactory)
        guestNotificationFactory = DoubleCheck.lazy<javax.inject.Provider<GuestNotificationFactory>, GuestNotificationFactory>(guestFactory)
    }

    /**
     * The adapters are created on first use and read moshi at that moment, which depends on
     * onCreate having assigned it already.
     */
    private val chatMessageAdapter: JsonAdapter<ChatMessageModel> by lazy {
        moshi.adapter(ChatMessageModel::class.java)
    }

    private val hostingAlertAdapter: JsonAdapter<HostingAlertModel> by lazy {
        moshi.adapter(HostingAlertModel::class.java)
    }

    private val notifMessageAdapter: JsonAdapter<NotifMessage> by lazy {
        moshi.adapter(NotifMessage::class.java)
    }

    /**
     * Both handlers run for every message. Each acts only on its own "courier" value, so an
     * "cyvimex" or "firebase" message is shown once and any other courier is ignored.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("onMessageReceived: notification=${message.notification}, data=${'$'}${message.data}")
        // The cyvimex handler always runs before the Firebase handler. Each one matches a
        // different courier value, so a single message can be shown by at most one of them.
        handleCyvimexPush(message)
        handleFirebasePush(message)
        // Throws if the service was never injected.
        appOptionsProvider
    }

    /**
     * Dispatches on "courier" and then on "type". pushHandled only decides whether the closing
     * debug line is logged, and it never changes what is shown.
     */
    private fun handleCyvimexPush(message: RemoteMessage) {
        Timber.d("handleCyvimexPush: notification: $message")
        var pushHandled = false
        // A missing courier key yields null, which matches no branch, so the message is ignored
        // apart from logging.
        when (message.data["courier"]) {
            "cyvimex" -> {
                when (message.data["type"]) {
                    "chat-message" -> {
                        // A chat push without "param" only produces a warning and posts nothing.
                        val param = message.data["param"]
                        if (param == null) Timber.w("there's no param in chat-message notification.")
                        else {
                            // fromJson returns null for a JSON null literal, which is handled
                            // below. Malformed JSON makes Moshi throw, and nothing here catches
                            // that exception.
                            val chatMessage = chatMessageAdapter.fromJson(param)
                            if (chatMessage == null) Timber.w("can't deserialize param of in chat-message notification. param=$param")
                            else {
                                val contextHolder = messagingNotificationFactory.get()
                                // Without a bookingId no notification is posted, but pushHandled
                                // is still set to true further down.
                                chatMessage.bookingId?.let {
                                    val conversation = SharedEvents.events

                                    // The booking id, as an Int, serves as both the notification
                                    // id and the PendingIntent request code. A second message for
                                    // the same booking therefore replaces the first notification,
                                    // and FLAG_UPDATE_CURRENT refreshes the extras of the existing
                                    // PendingIntent.
                                    val notificationId: Int = it.toInt()
                                    val context: Context = contextHolder.context
                                    val direction = ConversationDirection(it)
                                    val intent = Intent(context, MainActivity::class.java).apply {
                                        putExtra("direction", direction)
                                        // NEW_TASK is needed because MainActivity is launched from
                                        // the notification, outside any existing activity task.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    // FLAG_IMMUTABLE exists only from API 23, so older devices get
                                    // 0 and the intent stays mutable.
                                    val immutableFlag =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                                    val requestCode = notificationId
                                    val pendingIntent = PendingIntent.getActivity(
                                        context,
                                        requestCode,
                                        intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag
                                    )
                                    // The channel id here has to equal the id of the channel built
                                    // below, or on API 26 and higher the notification is attached
                                    // to a channel that does not exist.
                                    val builder =
                                        NotificationCompat.Builder(context, "messaging-channel")
                                            .setSmallIcon(R.drawable.ic_logo)
                                            .setContentTitle(chatMessage.partnerName)
                                            .setContentText(chatMessage.message)
                                            .setContentIntent(pendingIntent)

                                    val notification = builder.build()
                                    with(NotificationManagerCompat.from(context)) {
                                        // The channel is registered on every chat push.
                                        // Re-creating an existing channel only updates its name,
                                        // and the compat call does nothing below API 26.
                                        val channel = NotificationChannelCompat.Builder(
                                            "messaging-channel",
                                            NotificationManagerCompat.IMPORTANCE_HIGH
                                        ).apply {
                                            setName("Messaging Notifications")
                                        }
                                        createNotificationChannelsCompat(listOf(channel.build()))
                                        this.notify(notificationId, notification)
                                    }
                                    // The booking id is emitted through SharedEvents only after
                                    // the notification has been posted.
                                    conversation.tryEmit(it)
                                }
                                pushHandled = true
                            }
                        }
                    }

                    "new-hosting" -> {
                        pushHandled = false
                        var model: HostingAlertModel? = null
                        // Returns false when "param" is missing or decodes to null, leaving model
                        // null. A true result guarantees that model is non-null. Because model is
                        // a var captured by this local function, Kotlin cannot smart-cast it,
                        // which is why the code below uses !!.
                        fun parseParams():Boolean{
                            val param = message.data["param"]
                            if (param == null) {
                                Timber.w("there's no param in new-hosting notification.")
                                return false
                            }
                            model = hostingAlertAdapter.fromJson(param)
                            if (model == null) {
                                Timber.w("can't deserialize param of new-hosting in notification. param=$param")
                                return false
                            }
                            return true
                        }
                        val gotParams = parseParams()
                        if (gotParams) {
                            // with() makes the HostingNotifications instance the receiver, which
                            // brings its members such as createDetailIntent and
                            // createPendingIntent into scope.
                            val contextHolder = hostingNotificationFactory.get()
                            with(contextHolder) {
                                model!!.bookingId?.also { bookingId ->
                                    val roomTitle = model!!.roomTitle
                                    val checkIn = model!!.fromDateTime
                                    val checkOut = model!!.toDateTime
                                    // All of room title, check-in and check-out must be present.
                                    // If any one is null, nothing is posted and the push counts as
                                    // unhandled.
                                    if (roomTitle != null && checkIn != null && checkOut != null) {
                                        // runBlocking in the large-icon call waits for the
                                        // suspending HostingBitmapLoader to finish, so the builder
                                        // continues only once the bitmap is loaded.
                                        val builder = NotificationCompat.Builder(context, "hosting-channel")
                                            .setSmallIcon(R.drawable.ic_logo)
                                            .setContentTitle(context.getString(2131887157))
                                            .setContentText(
                                                context.getString(
                                                    2131887152,
                                                    roomTitle,
                                                    DateHelper.formatDate(checkIn),
                                                    DateHelper.formatDate(checkOut)
                                                )
                                            )
                                            .setLargeIcon(runBlocking { HostingBitmapLoader(contextHolder)() })
                                        // Builds the expanded text line by line: the same summary
                                        // as the content text, then an optional price line, an
                                        // optional guest-count line, a nights line, a blank line
                                        // and a closing string. For example, with amount null and
                                        // personCount 2 the result is the summary, the guests
                                        // line, the nights line, an empty line and the closing
                                        // line.
                                        val bigText = StringBuilder()
                                        bigText.append(
                                            context.getString(
                                                2131887152,
                                                roomTitle,
                                                DateHelper.formatDate(checkIn),
                                                DateHelper.formatDate(checkOut)
                                            )
                                        )
                                        bigText.append('\n')
                                        // The price line is skipped when amount is null. Otherwise
                                        // the amount is passed through FormatUtils.formatGrouped
                                        // and then localizeDigits before it is inserted into the
                                        // string resource.
                                        model!!.amount?.let { price ->
                                            bigText.append(
                                                context.getString(
                                                    2131887153,
                                                    FormatUtils.localizeDigits(FormatUtils.formatGrouped(price))
                                                )
                                            )
                                            bigText.append('\n')
                                        }
                                        model!!.personCount?.let { guestCount ->
                                            bigText.append(
                                                context.getString(2131887156, FormatUtils.formatLocalized(guestCount))
                                            )
                                            bigText.append('\n')
                                        }
                                        // The nights count is DateHelper.daysBetween(checkIn,
                                        // checkOut), formatted with FormatUtils.formatLocalized.
                                        bigText.append(
                                            context.getString(
                                                2131887155,
                                                FormatUtils.formatLocalized(DateHelper.daysBetween(checkIn, checkOut))
                                            )
                                        )
                                            .append("\n\n")
                                            .append(context.getString(2131887154))
                                            .append('\n')
                                        // Auto-cancel removes the notification once it is tapped,
                                        // and tapping opens the intent that createDetailIntent
                                        // builds for this booking.
                                        builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText.toString()))
                                            .setAutoCancel(true)
                                            .setContentIntent(createDetailIntent(bookingId))

                                        // This computes the same API-23 check as the chat branch,
                                        // and it is applied to all three hosting PendingIntents.
                                        val immutableFlag =
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                                        // Android ignores extras when it matches PendingIntents,
                                        // and ONE_SHOT without UPDATE_CURRENT reuses an existing
                                        // match. Putting the booking id into the request code
                                        // keeps booking A's accept intent from being handed out
                                        // for booking B.
                                        val acceptRequestCode = "hosting-accept-$bookingId".hashCode()
                                        val acceptIntent = Intent(context, AcceptHostingRequestReceiver::class.java).apply {
                                            putExtra("bookingId", bookingId)
                                        }
                                        // With ONE_SHOT the broadcast can be sent only once, so a
                                        // second tap on accept does nothing.
                                        val acceptPendingIntent = PendingIntent.getBroadcast(
                                            context,
                                            acceptRequestCode,
                                            acceptIntent,
                                            immutableFlag or PendingIntent.FLAG_ONE_SHOT
                                        )
                                        val acceptTitle = context.getString(2131887111)
                                        // setShowsUserInterface(false) tells the system that the
                                        // accept action opens no screen, since it is delivered to
                                        // AcceptHostingRequestReceiver as a broadcast.
                                        builder.addAction(
                                            NotificationCompat.Action.Builder(2131165390, acceptTitle, acceptPendingIntent)
                                                .setShowsUserInterface(false)
                                                .build()
                                        )
                                        val rejectTitle = context.getString(2131887158)
                                        // Unlike accept, reject goes through createPendingIntent
                                        // with a HostingDetailDirection flagged true rather than a
                                        // broadcast receiver. Its "hosting-reject-" prefix keeps
                                        // its request code apart from those of the accept and
                                        // delete intents.
                                        val rejectPendingIntent = createPendingIntent(
                                            "hosting-reject-$bookingId".hashCode(),
                                            HostingDetailDirection(bookingId, true)
                                        )
                                        builder.addAction(
                                            NotificationCompat.Action.Builder(2131165396, rejectTitle, rejectPendingIntent)
                                                .build()
                                        )
                                        // The delete intent fires when the user dismisses the
                                        // notification instead of tapping it, and it tells
                                        // DeleteHostingNotificationReceiver which booking was
                                        // dismissed.
                                        val deleteRequestCode = "hosting-delete-notification-$bookingId".hashCode()
                                        val deleteIntent = Intent(context, DeleteHostingNotificationReceiver::class.java).apply {
                                            putExtra("bookingId", bookingId)
                                        }
                                        builder.setDeleteIntent(
                                            PendingIntent.getBroadcast(
                                                context,
                                                deleteRequestCode,
                                                deleteIntent,
                                                immutableFlag or PendingIntent.FLAG_ONE_SHOT
                                            )
                                        )

                                        val notification = builder.build()
                                        with(NotificationManagerCompat.from(context)) {
                                            // Both the channel and the notification id come from
                                            // HostingNotifications, so other code that uses
                                            // hostingNotificationId can address this same
                                            // notification.
                                            createNotificationChannelsCompat(listOf(HostingNotifications.createChannel()))
                                            this.notify(HostingNotifications.hostingNotificationId(bookingId), notification)
                                        }
                                        // The event is tracked only after the notification has
                                        // been posted, with the booking id sent as a string.
                                        AnalyticsTracker.track(
                                            "received hosting-request notification",
                                            mapOf("bookingId" to bookingId.toString())
                                        )
                                        pushHandled = true
                                    }
                                }
                            }
                        }
                    }

                    "complete_payment",
                    "open_plp",
                    "room_detail",
                    "profile_screen",
                    "guest_home_menu_favorites_tab",
                    "guest_home_menu_bookinglist_tab" -> {
                        // All six types share one path. The screen passed on is the "type" field
                        // inside the decoded JSON, which defaults to "home", and not the push's
                        // own "type" key.
                        val param = message.data["param"]
                        if (param == null) Timber.w("there's no param in notification.")
                        else {
                            val notifMessage = notifMessageAdapter.fromJson(param)
                            if (notifMessage == null) Timber.w("can't deserialize param in notification. param=$param")
                            else {
                                val contextHolder = guestNotificationFactory.get()
                                contextHolder.showNotification(
                                    title = notifMessage.title,
                                    body = notifMessage.description,
                                    icon = notifMessage.smallImageLink,
                                    plpData = notifMessage.deeplink,
                                    screen = notifMessage.type ?: "home",
                                    roomId = notifMessage.roomId,
                                    largeImage = notifMessage.largeImageLink,
                                    bookingId = notifMessage.bookingId
                                )
                                pushHandled = true
                            }
                        }
                    }

                    "guest_home_tab" -> {
                        // guest_home_tab goes through the same decode-and-show steps as the group
                        // above, including the "home" fallback for screen.
                        val param = message.data["param"]
                        if (param == null) Timber.w("there's no param in notification.")
                        else {
                            val notifMessage = notifMessageAdapter.fromJson(param)
                            if (notifMessage == null) Timber.w("can't deserialize param in notification. param=$param")
                            else {
                                val contextHolder = guestNotificationFactory.get()
                                contextHolder.showNotification(
                                    title = notifMessage.title,
                                    body = notifMessage.description,
                                    icon = notifMessage.smallImageLink,
                                    plpData = notifMessage.deeplink,
                                    screen = notifMessage.type ?: "home",
                                    roomId = notifMessage.roomId,
                                    largeImage = notifMessage.largeImageLink,
                                    bookingId = notifMessage.bookingId
                                )
                                pushHandled = true
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        if (pushHandled) {
            Timber.d("onMessageReceived: notification handled")
        }
    }

    /**
     * Handles pushes whose fields sit directly in the data map instead of inside a JSON param, so
     * no Moshi decoding is involved.
     */
    private fun handleFirebasePush(message: RemoteMessage) {
        Timber.d("handleFirebasePush: notification: $message")
        var pushHandled = false
        when (message.data["courier"]) {
            "firebase" -> {
                // A missing type falls back to "guest_home_tab", and a missing title becomes an
                // empty string, while description and the links may stay null.
                val courier = message.data["type"] ?: "guest_home_tab"
                val title = message.data["title"].orEmpty()
                val description = message.data["description"]
                val deepLink = message.data["deeplink"]
                val smallImageLink = message.data["smallImageLink"]
                val largeImageLink = message.data["largeImageLink"]
                // toLongOrNull turns a missing or non-numeric id into null instead of throwing.
                // For example, "12" gives 12, while "12a" gives null.
                val roomId = message.data["roomId"]?.toLongOrNull()
                val bookingId = message.data["bookingId"]?.toLongOrNull()
                val notifFactory = guestNotificationFactory.get()
                notifFactory.showNotification(
                    title = title,
                    body = description,
                    icon = smallImageLink,
                    plpData = deepLink,
                    screen = courier,
                    roomId = roomId,
                    largeImage = largeImageLink,
                    bookingId = bookingId
                )
                pushHandled = true
            }
        }
        if (pushHandled) {
            Timber.d("onMessageReceived: firebase notification handled")
        }
    }

    override fun onMessageSent(msgID: String) {
    }

    override fun onSendError(msg: String, error: Exception) {
    }

    /**
     * The token itself is not sent from here. FCMTokenSyncer's scheduler is given the application
     * context so the sync can run outside this service.
     */
    override fun onNewToken(token: String) {
        Timber.d("sync token worker triggered from onNewToken. token=$token")
        FCMTokenSyncer.Scheduler.scheduleSync(applicationContext)
    }
}
