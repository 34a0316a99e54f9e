/*
 * Shows RoomDocumentsBottomSheetContent inside a BottomSheet in a Robolectric ComponentActivity,
 * expands the sheet, then clicks one option. showSheet composes the screen with real result
 * launchers whose callbacks do nothing, records the sheet state and coroutine scope, and checks
 * that the sheet is visible. clickLabel finds a node by its text and runs the nearest click action
 * at or above it. Each test then reads the intent the activity started, or confirms that none was
 * started, and checks that the sheet has closed.
 */
package app.seldedex

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.semanticsNodes
import app.theme.AppTheme
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.SwipeableState
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The room documents step's photo sheet: PhotoSourceScreen inside the screen's bottom sheet. */
@RunWith(AndroidJUnit4::class)
class RoomDocumentsBottomSheetContentTest {

    /**
     * This is the output location the camera intent must carry.
     */
    private val photoUri = Uri.parse("content://app.test.provider/capture.jpg")
    private lateinit var activity: ComponentActivity
    private lateinit var sheet: SwipeableState
    /**
     * Assigned during composition and used afterwards to launch sheet animations from outside
     * Compose.
     */
    private lateinit var scope: CoroutineScope

    private fun showSheet(hasCamera: Boolean) {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                scope = rememberCoroutineScope()
                // The result callbacks are empty; the tests check only the intents the launchers
                // start.
                val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {}
                val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {}
                BoxWithConstraints {
                    // The sheet starts collapsed. With skipHalfExpanded set, expand() goes
                    // straight to fully open.
                    sheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)
                    BottomSheet(sheetState = sheet) {
                        RoomDocumentsBottomSheetContent(
                            pickerLauncher = picker, scope = scope, sheetState = sheet, hasCamera = hasCamera,
                            cameraLauncher = camera, uri = photoUri, context = activity,
                        )
                    }
                }
            }
        }
        // The first settle lets composition assign scope and sheet before expand() is called; the
        // second lets the expand finish before the visibility check.
        settle()
        scope.launch { sheet.expand() }
        settle()
        assertTrue(sheet.isVisible())
    }

    /**
     * Runs main-looper tasks while moving Robolectric's clock forward two seconds, enough for the
     * sheet's animations to end.
     */
    private fun settle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /** Clicks the clickable node that holds the text [label] (the option's column or the button). */
    private fun clickLabel(label: String) {
        val nodes = semanticsNodes(activity.window.decorView)
        // first throws if no node shows the label.
        var node: SemanticsNode? = nodes.first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        // Walks up from the text node, since the click action may sit on its parent column or
        // button.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The !! fails the test when no ancestor is clickable.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun galleryOpensTheImagePickerAndClosesTheSheet() {
        showSheet(hasCamera = true)
        clickLabel("Gallery")

        // nextStartedActivityForResult removes the intent it returns, so each intent can be read
        // only once.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, started.action)
        assertEquals("image/*", started.type)
        assertFalse(sheet.isVisible())
    }

    @Test
    fun cameraCapturesIntoTheGivenUri() {
        showSheet(hasCamera = true)
        clickLabel("Camera")

        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.action)
        // The deprecation is suppressed because the typed form of getParcelableExtra is only on
        // newer API levels.
        @Suppress("DEPRECATION")
        assertEquals(photoUri, started.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        assertFalse(sheet.isVisible())
    }

    @Test
    fun withoutACameraAppTheCameraChoiceOnlyToastsAndCloses() {
        showSheet(hasCamera = false)
        clickLabel("Camera")

        // A null result means no activity was started: without a camera, only a toast is shown.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("No camera app found", ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isVisible())
    }

    @Test
    fun closeButtonOnlyClosesTheSheet() {
        showSheet(hasCamera = true)
        clickLabel("Close")

        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // Close must bring the sheet back to the collapsed anchor it started from.
        assertEquals(SwipeableAnchor.CollapsedAnchor(), sheet.currentValue)
    }
}
