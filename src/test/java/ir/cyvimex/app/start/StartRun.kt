package ir.cyvimex.app.start

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (build/start.sh): starts the app, writes a PNG of its window and prints the
 * texts on screen. Runs only when asked for (-Dstart.run=true).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartRun {
    @Test
    fun start() {
        assumeTrue(System.getProperty("start.run").toBoolean())
        // The device is offline (Robolectric's connectivity shadow), as in RoomMapRouteTest: osmdroid's
        // tile downloader checks it before each tile and asks no tile server; the stand-in is local.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = AppStart.launch().get()
        val png = AppStart.writePng(activity, File(System.getProperty("start.png", "start.png")))
        println("START: ${activity.javaClass.name} is shown; API stand-in at ${api?.baseUrl}")
        println("START: screenshot ${png.absolutePath}")
        println("START: texts on screen:")
        AppStart.texts(activity).forEach { println("  $it") }
    }

    companion object {
        private var api: stubs.server.ApiStandIn? = null

        /** Before the application is created, so that its base URL setting reads the stand-in's. */
        @BeforeClass
        @JvmStatic
        fun startApi() {
            if (System.getProperty("start.run").toBoolean()) api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() {
            api?.stop()
        }
    }
}
