package room.media2

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import app.seldedex.RoomDocumentsViewModel
import app.upload.model.UploadItem
import ir.cyvimex.app.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn
import java.io.File

/**
 * A host who has uploaded room photos before opens the registration of a room whose registration
 * stands at its photos: the step holds the room's stored photo and lets the host skip its guide;
 * the upload button opens the guide sheet, not yet the gallery; an image picked in the gallery is
 * uploaded as a photo of the room, and the step reloads the room's photos. With ten photos, Next
 * saves their order and opens the documents step.
 */
@RunWith(AndroidJUnit4::class)
class RoomMediaStepTest {

    private var controller: ActivityController<Activity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        repeat(10) { RegistrationSteps.frame() }
    }

    @Test
    fun aHostUploadsARoomPhotoFromTheGallery() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (room, stored) = draftRoomAtThePhotosStep(app)
        val activity = RegistrationSteps.open(app, Args(room, false)).also { controller = it }.get()
        val upload = app.getString(R.string.tap_to_upload_image)
        waitFor(activity) {
            upload in texts(activity) && step(activity)?.state?.value?.let { it.roomId == room && it.canSkipTutorial } == true
        }
        val step = step(activity)!!
        // The room's detail gives its main image, the stored photo, ahead of its gallery (the others: none), each photo once.
        assertEquals(listOf(stored), step.state.value.images.map { (it as UploadItem.BackendItem).mediaId })

        // The guide is not seen yet: the button opens the guide sheet, not the gallery.
        clickText(activity, upload)
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)

        // The gallery's picks, as its result hands them to the step (the screen collects the step's
        // state only from STARTED, which its NavHost entry does not reach under Robolectric).
        step.onEvent(MediaAction.AddImages(listOf(photo(app))))

        waitFor(activity) { mediaIds(step).size == 2 }
        val photos = synchronized(api.store) { api.store.roomImages(room) }
        assertEquals(2, photos.size)
        assertTrue(photos.any { it["mediaType"] == "Gallery" && (it["size"] as Number).toInt() > 0 })
    }

    @Test
    fun nextSavesThePhotosAndOpensTheDocumentsStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (room, _) = draftRoomAtThePhotosStep(app, photos = 10)
        val activity = RegistrationSteps.open(app, Args(room, false)).also { controller = it }.get()
        val next = app.getString(R.string.room_name_step_next)
        waitFor(activity) { next in texts(activity) && step(activity)?.let { mediaIds(it).size == 10 } == true }

        clickText(activity, next)

        RegistrationSteps.waitFor(activity, { step(activity)?.state?.value }) {
            RegistrationSteps.step<RoomDocumentsViewModel>(activity) != null
        }
        // The stand-in got the step's order: the ten photos, stored all at one place, now each at its own.
        val orders = synchronized(api.store) { api.store.roomImages(room).map { (it["order"] as Number).toInt() } }
        assertEquals(10, orders.toSet().size)
    }

    @Test
    fun backWithTheGuideSheetClosedLeavesThePhotosStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (room, _) = draftRoomAtThePhotosStep(app)
        val activity = RegistrationSteps.open(app, Args(room, false)).also { controller = it }.get()
        val upload = app.getString(R.string.tap_to_upload_image)
        waitFor(activity) { upload in texts(activity) && step(activity)?.state?.value?.roomId == room }

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

        RegistrationSteps.waitFor(activity, { AppStart.texts(activity) }) {
            activity.isFinishing || RegistrationSteps.registration(activity) == null
        }
    }

    /** A draft room of host 09120000001 at its photos step, with [photos] photos stored; the host signed in. */
    private fun draftRoomAtThePhotosStep(app: Application, photos: Int = 1): Pair<Long, Long> {
        val host = RegistrationSteps.signInHost(api, app)
        return synchronized(api.store) {
            val room = api.store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
            room["creationStep"] = "RoomMedia"
            room["roomStatus"] = "Draft"
            val roomId = (room["id"] as Number).toLong()
            api.store.media.values.removeIf { (it["roomId"] as? Number)?.toLong() == roomId }
            val ids = List(photos) { api.store.nextId() }
            for (id in ids) api.store.media[id] = mutableMapOf("id" to id, "mediaId" to id, "roomId" to roomId, "fileName" to "room-$roomId-$id.jpg",
                "size" to 10, "order" to 0, "mediaType" to "MainImage", "ownerType" to "Room")
            roomId to ids.first()
        }
    }

    /** A picture in the app's files, as the gallery hands it over. */
    private fun photo(app: Application): Uri {
        val file = File(app.filesDir, "room.jpg")
        val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** The media ids of the step's images, when all of them are stored ones. */
    private fun mediaIds(step: RoomMediaViewModel): Set<Long> =
        step.state.value.images.map { (it as? UploadItem.BackendItem)?.mediaId ?: return emptySet() }.toSet()

    private fun step(activity: Activity): RoomMediaViewModel? = RegistrationSteps.step(activity)

    private fun texts(activity: Activity): List<String> = mergedSemanticsNodes(activity.window.decorView)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickables(activity: Activity): List<SemanticsNode> =
        mergedSemanticsNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun clickText(activity: Activity, text: String) {
        clickables(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { RegistrationSteps.frame() }
    }

    private fun waitFor(activity: Activity, seen: () -> Boolean) =
        RegistrationSteps.waitFor(activity, { step(activity)?.state?.value }, seen)

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = ir.cyvimex.app.start.AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
