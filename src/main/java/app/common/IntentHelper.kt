/*
 * Starts outside activities for links and text shares. openInChrome tries the Chrome package first
 * and, on any exception, falls back to openUrl's Custom Tab, which goes to whatever app handles
 * the URL. When no activity is found, the exception is logged and swallowed, so callers get no
 * error back.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber

object IntentHelper {
    fun openUrl(context: Context, url: String) {
        try {
            // A default Custom Tab; the URL is set as the intent's data and it starts with a null
            // options bundle.
            val customTabsIntent = CustomTabsIntent.Builder().build()
            val uri = android.net.Uri.parse(url)
            customTabsIntent.intent.setData(uri)
            context.startActivity(customTabsIntent.intent, null)
            Timber.d("load: $url")
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    fun shareText(context: Context, data: ShareData) {
        var intent: Intent
        val subject = data.subject

        try {
            intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, data.text)
            // A blank subject, such as one of only whitespace, is left out, so no subject extra is
            // sent.
            if (!subject.isBlank()) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception)
            return
        }

        val packageName = data.packageName

        try {
            // A null or blank package leaves the share open to any app that takes text/plain.
            if (packageName != null && !packageName.isBlank()) {
                intent.setPackage(packageName)
            }
            context.startActivity(Intent.createChooser(intent, data.title))
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception)
        }
    }

    fun openInChrome(context: Context, url: String) {
        try {
            // Attempt to open the URL using Chrome
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.chrome") // Specify Chrome package
            context.startActivity(intent)

            Timber.d("Handled by chrome")

        } catch (e: Exception) {
            // Any exception, such as Chrome being absent, leads to the openUrl fallback.
            Timber.w(e.message)
            openUrl(context, url)
        }
    }
}
