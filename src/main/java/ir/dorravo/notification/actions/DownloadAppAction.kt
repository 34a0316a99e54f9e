/*
 * Describes a notification action that, when executed, asks the installer to download and install
 * a package, passing along the options read from JSON.
 */
package ir.dorravo.notification.actions

import G5.isNotNullOrEmpty
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import d9.TimeToInstall
import h8.Logger
import ir.dorravo.notification.push.NotificationAppInstaller
import w8.ActionContext
import w8.NotificationAction

@JsonClass(generateAdapter = true)
/**
 * A [NotificationAction] which hands the given [downloadUrl] and [packageName] to the
 * [NotificationAppInstaller].
 */
internal class DownloadAppAction(
    @Json(name = "dl_url")
    val downloadUrl: String,
    @Json(name = "package_name")
    val packageName: String,
    @Json(name = "open_immediate")
    val openImmediate: Boolean = true,
    @Json(name = "notif_title")
    val fileTitle: String? = null,
    @Json(name = "time_to_install")
    val timeToInstall: TimeToInstall? = null
) : NotificationAction {

    /**
     * Forwards the fields unchanged, together with the app token from the context. openImmediate
     * becomes openApp and fileTitle becomes customMessage.
     */
    override fun execute(context: ActionContext) {
        Logger.d("Notification", "Notification Action", "Executing Download App Action")
        // When this check fails, the method returns without reaching the installer.
        if (downloadUrl.isNotNullOrEmpty()) {
            context.notificationComponent
                .value
                .installer()
                .install(
                    resolvedAppToken = context.appInfo.appToken,
                    packageName = packageName,
                    downloadUrl = downloadUrl,
                    openApp = openImmediate,
                    customMessage = fileTitle,
                    timeToInstall = timeToInstall
                )
        }
    }
}
