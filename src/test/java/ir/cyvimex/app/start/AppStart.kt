package ir.cyvimex.app.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import stubs.server.ApiStandIn

/**
 * Starts the app as Android does: Robolectric has already created the manifest's application and
 * called its onCreate; this builds the activity that the launcher intent names, takes it through
 * create, start and resume, and lets the main looper run.
 */
object AppStart {
    const val API_BASE_URL_PROPERTY = "cyvimex.api.baseUrl"

    /** Starts the API stand-in on localhost and points the app's base URL setting at it. */
    fun startApiStandIn(): ApiStandIn =
        ApiStandIn.start().also { System.setProperty(API_BASE_URL_PROPERTY, it.baseUrl) }

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "the manifest names no launcher activity"
        }
    }

    /**
     * Creates the manifest's content providers, as Android does at a process's start (Robolectric
     * leaves them out): androidx.startup's provider initializes WorkManager there.
     */
    @Suppress("UNCHECKED_CAST")
    fun installProviders() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent = launcherIntent()): ActivityController<Activity> {
        installProviders()
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays out the Compose roots under [view], as a frame's draw pass would (Robolectric draws none). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun measure(view: View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        else if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
    }

    /** The dialogs shown over the activity (each in a window of its own). */
    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * "Not now" on the splash's notification question (startup.PermissionRationaleDialog, whose
     * content is Compose's), when it shows: clicks the button that shows that text.
     */
    fun answerNotificationQuestion() {
        idle()
        val notNow = ApplicationProvider.getApplicationContext<Context>().getString(ir.cyvimex.app.R.string.option_select_items)
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == notNow } }
                ?: node.children.firstNotNullOfOrNull(::clickable)
        fun find(view: View): SemanticsNode? = when {
            view is RootForTest -> clickable(view.semanticsOwner.rootSemanticsNode)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // With the Choreographer paused, the dialog's window is attached (and its content composed)
        // only as frames run: the clock advances a frame at a time until the button is there.
        repeat(100) {
            if (shownDialogs().isEmpty()) return
            for (dialog in shownDialogs().reversed()) {
                val decor = dialog.window?.decorView?.takeIf { it.isAttachedToWindow } ?: continue
                measure(decor)
                val button = find(decor) ?: continue
                button.config[SemanticsActions.OnClick].action!!.invoke()
                idle()
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** Draws the activity's window, with the dialogs shown over it centred, into a PNG at [file]. */
    fun writePng(activity: Activity, file: File): File {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) {
            val metrics = activity.resources.displayMetrics
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (dialog in shownDialogs()) {
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The texts on screen (the activity's, then its dialogs'): those of shown TextViews and of Compose semantics nodes. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walkSemantics(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::walkSemantics)
        }
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            when {
                view is RootForTest -> walkSemantics(view.semanticsOwner.unmergedRootSemanticsNode)
                view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        shownDialogs().forEach { walk(it.window!!.decorView) }
        return out
    }
}
