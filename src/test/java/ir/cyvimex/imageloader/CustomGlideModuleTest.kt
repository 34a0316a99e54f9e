package ir.cyvimex.imageloader

import android.graphics.drawable.PictureDrawable
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpServer
import ir.cyvimex.app.start.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The app's Glide (set up by `CustomGlideModule` through the module that Glide looks up): an SVG
 * image at an http address comes through OkHttp and is drawn as a picture.
 */
@RunWith(AndroidJUnit4::class)
class CustomGlideModuleTest {
    @Test
    fun anSvgImageLoadsThroughOkHttpAsAPicture() {
        val activity = AppStart.launch().get()
        // The server's handler thread appends here while the test thread reads, so the list has to
        // be safe for use from both threads.
        val agents = CopyOnWriteArrayList<String>()
        // Port 0 lets the system pick a free port; the real one is read back from images.address
        // when the URL is built.
        val images = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        images.createContext("/logo.svg") { exchange ->
            agents += exchange.requestHeaders.getFirst("User-Agent").orEmpty()
            val body = SVG.toByteArray()
            exchange.responseHeaders.add("Content-Type", "image/svg+xml")
            // The declared length is the body's exact byte count, and `use` closes the stream
            // after the write so the response is complete.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        images.start()
        try {
            val url = "http://127.0.0.1:${images.address.port}/logo.svg"
            // Glide's blocking get runs off the main thread, as Glide requires.
            val load = FutureTask {
                Glide.with(activity.applicationContext).`as`(PictureDrawable::class.java).load(url)
                    .submit().get(20, TimeUnit.SECONDS)
            }
            Thread(load).start()
            // Polls until the load finishes, letting pending main-thread work run between checks;
            // Glide's own 20 second limit bounds the wait.
            while (!load.isDone) {
                AppStart.idle()
                Thread.sleep(20)
            }
            // Any Glide failure or timeout comes back here as an ExecutionException and fails the
            // test.
            val picture = load.get()
            // 48 and 32 are the width and height declared in SVG.
            assertEquals(48, picture.intrinsicWidth)
            assertEquals(32, picture.intrinsicHeight)
            // The message lists the agents seen; an empty list fails as well, so at least one
            // request must have been made.
            assertTrue(agents.toString(), agents.isNotEmpty() && agents.all { it.startsWith("okhttp/") })
        } finally {
            // In finally, so the server stops with no delay even when an assertion fails.
            images.stop(0)
        }
    }

    companion object {
        private const val SVG =
            """<svg xmlns="http://www.w3.org/2000/svg" width="48" height="32"><rect width="48" height="32" fill="#2a6"/></svg>"""
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
