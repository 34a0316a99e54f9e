// Stand-in for the attribution SDK's push installer (`NotificationAppInstaller`,
// `AppInstallException`), which no registry serves here: the installs that a push message started and
// that wait to be checked, by download id, the package details and the interaction reporter.
package ir.dorravo.notification.push

import android.content.Context
import android.content.pm.PackageManager
import notificationcore.NotificationInteractionReporter

class AppInstallException(message: String, cause: Throwable?) : Exception(message, cause)

class NotificationAppInstaller(context: Context, val interactionManager: NotificationInteractionReporter) {
    val pendingInstalls: MutableMap<String, PendingInstall> = java.util.concurrent.ConcurrentHashMap()

    val applicationInfoHelper = ApplicationInfoHelper(context)

    class ApplicationDetails(val packageName: String, val versionName: String?, val lastUpdateTime: Long?) {
        override fun toString() = "$packageName $versionName"
    }

    class ApplicationInfoHelper(private val context: Context) {
        fun getApplicationDetails(packageName: String): ApplicationDetails? = try {
            context.packageManager.getPackageInfo(packageName, 0).let {
                ApplicationDetails(it.packageName, it.versionName, it.lastUpdateTime)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
