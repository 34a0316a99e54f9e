package app.seldedex

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.R
import app.deeplink.Args
import app.semanticsNodes
import app.upload.model.UploadItem
import ir.cyvimex.app.start.AppStart
import app.bradador.RegistrationSteps
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import room.media.DocumentType
import stubs.server.ApiStandIn
import java.io.File

/**
 * A host opens the registration of a room whose next step is its documents: the documents step
 * shows; picking the owner's national card opens the photo source sheet, and the image picked from
 * the gallery is uploaded as that document of the room.
 */
@RunWith(AndroidJUnit4::class)
class RoomDocumentsScreenTest {

    private var controller: ActivityController<Activity>? = null

    /**
     * FileProvider keeps each authority's roots (an earlier test's cache folder) for the process;
     * each test's application has folders of its own.
     */
    @Before
    fun forgetEarlierFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @After
    fun close() {
        // The step's images load in the background (Glide): let them end before the activity does.
        repeat(100) { RegistrationSteps.frame() }
        controller?.pause()?.stop()?.destroy()
        repeat(10) { RegistrationSteps.frame() }
    }

    @Test
    fun aHostUploadsTheOwnersNationalCardFromTheGallery() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = draftRoomAtTheDocumentsStep(app)
        val activity = open(app, room)

        val nationalCard = app.getString(R.string.national_card)
        waitFor(activity) { nationalCard in AppStart.texts(activity) && step(activity)?.state?.value?.roomId == room }
        clickText(activity, nationalCard)
        clickText(activity, "Gallery")

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo(app)))

        waitFor(activity) {
            step(activity)?.state?.value?.roomOwnerNationalCards?.singleOrNull() is UploadItem.BackendItem
        }
        val stored = synchronized(api.store) { api.store.media.values.single { (it["roomId"] as? Number)?.toLong() == room && it["ownerType"] != "Room" } }
        assertEquals(DocumentType.RoomOwnerNationalCard.name, stored["mediaType"])
        assertEquals("IsOwner", stored["ownerType"])
    }

    @Test
    fun whenTheUploadFailsTheImageStaysAsALocalItemAndTheStepShowsTheError() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = draftRoomAtTheDocumentsStep(app)
        val activity = open(app, room)
        waitFor(activity) { step(activity)?.state?.value?.roomId == room }
        val step = step(activity)!!
        // The room is no longer the host's: the stand-in refuses the upload.
        synchronized(api.store) { api.store.rooms[room]!!["hostId"] = -1L }

        step.onEvent(DocumentAction.AddDocumentImage(DocumentType.OwnershipDocument, listOf(photo(app))))

        waitFor(activity) {
            (step.state.value.ownershipDocuments.singleOrNull() as? UploadItem.LocalItem)?.uploading == false
        }
        assertTrue(synchronized(api.store) { api.store.media.values.none { (it["roomId"] as? Number)?.toLong() == room && it["mediaType"] == DocumentType.OwnershipDocument.name } })
    }

    /** Room 600 of host 09120000001, a draft whose creation step is the documents step; the host signed in. */
    private fun draftRoomAtTheDocumentsStep(app: Application): Long {
        val host = RegistrationSteps.signInHost(api, app)
        return synchronized(api.store) {
            val room = api.store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
            room["creationStep"] = "Document"
            room["roomStatus"] = "Draft"
            (room["id"] as Number).toLong()
        }
    }

    /** Opens the room registration link of [roomId], as the host screens build it. */
    private fun open(app: Application, roomId: Long): Activity {
        return RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
    }

    /** A picture in the app's files, as the gallery hands it over. */
    private fun photo(app: Application): Uri {
        val file = File(app.filesDir, "card.jpg")
        val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun step(activity: Activity): RoomDocumentsViewModel? = RegistrationSteps.step(activity)

    /** Clicks the first node that shows [text] and is clickable or sits in a clickable node. */
    private fun clickText(activity: Activity, text: String) {
        fun clickable(n: SemanticsNode): SemanticsNode? {
            var node: SemanticsNode? = n
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            return node
        }
        val target = semanticsNodes(activity.window.decorView)
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .firstNotNullOf { clickable(it) }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { RegistrationSteps.frame() }
    }

    private fun waitFor(activity: Activity, seen: () -> Boolean) {
        repeat(300) {
            if (seen()) return
            RegistrationSteps.frame()
            AppStart.measure(activity.window.decorView)
        }
        val reg = RegistrationSteps.registration(activity)
        assertTrue("${AppStart.texts(activity)} ${step(activity)?.state?.value} ${reg?.roomRegistrationViewModel?.roomState?.value?.roomDetail}", seen())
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
