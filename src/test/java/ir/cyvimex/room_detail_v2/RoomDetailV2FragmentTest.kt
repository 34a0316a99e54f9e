package ir.cyvimex.room_detail_v2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.RoomDetailDirection.RoomDetailArg
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.R
import app.p13.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import navigation2.replaceUrlArg
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn
import java.time.Duration

/**
 * The search screen's room link (room_detail_route, a RoomDetailArg in extraData) opens the room
 * detail screen on the stand-in's room; a click on one of its images opens the images preview.
 */
@RunWith(AndroidJUnit4::class)
class RoomDetailV2FragmentTest {
    @Test
    fun theRoomLinkShowsTheRoomAndItsImagesPreview() {
        val controller = openRoomLink(600L)
        try {
            val activity = controller.get()
            await(activity) { "ویلای ساحلی رامسر" in AppStart.texts(activity) }

            // The room's images are the clickable nodes without a role (the top bar's are buttons).
            mergedSemanticsNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .first { it.config.getOrNull(SemanticsProperties.Role) == null }.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            await(activity) { "Images" in AppStart.texts(activity) }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anUnknownRoomShowsTheErrorWithARetry() {
        val controller = openRoomLink(999_999L)
        try {
            val activity = controller.get()
            await(activity) { "Try again" in AppStart.texts(activity) }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun openRoomLink(roomId: Long): ActivityController<Activity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val parcel = Parcel.obtain()
        RoomDetailArg(roomId = roomId).writeToParcel(parcel, 0)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        parcel.recycle()
        val link = Uri.parse(replaceUrlArg(app.getString(R.string.room_detail_route), "extraData", extraData))
        return AppStart.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
    }

    private fun await(activity: Activity, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            // Advances the main looper's clock too, so that Compose's frames and the navigation's
            // transition run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            AppStart.measure(activity.window.decorView)
            Thread.sleep(20)
        }
        assertTrue(AppStart.texts(activity).toString(), done())
    }

    companion object {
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
