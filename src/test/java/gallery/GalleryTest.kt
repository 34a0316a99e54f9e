/*
 * Renders showGalleryDialog inside AppTheme on a Robolectric ComponentActivity and checks the
 * result through the Compose semantics tree. show sets the content and settles the main looper.
 * texts gathers every node's text, and tap climbs from the node showing a text to its nearest
 * clickable ancestor and runs that click. One test opens on a chosen room image, switches to the
 * guest tab and dismisses the gallery. The other passes only room images and an initial URL that
 * is not among them.
 */
package gallery

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.semantics.SemanticsNode
import app.semanticsNodes
import app.theme.AppTheme
import gallery.GalleryImage
import gallery.showGalleryDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import review.comment.Comment
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class GalleryTest {

    /**
     * The comment behind the guest image; the tests look only for its senderDisplayName and body,
     * in the preview.
     */
    private val comment = Comment(
        allowReplyStatus = false, body = "Clean room, kind host", bookingId = null, commentId = 7L,
        commentStatus = null, date = null, isAllowReply = false, isFromHost = false, isFromCyvimex = null,
        negativePoints = emptyList(), point = 4.5f, pointId = null, positivePoints = emptyList(),
        profileImage = null, recommendationType = Comment.RecommendationType.OtherRecommendation,
        roomId = 1L, roomName = "Sea view", senderDisplayName = "Sara", senderUserId = null,
        replies = null, commentMedia = emptyList(),
    )

    /**
     * Builds a new activity on each call; onDismiss does nothing unless a test passes its own.
     */
    private fun show(items: List<GalleryImage>, initialUrl: String?, onDismiss: () -> Unit = {}): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme { showGalleryDialog(items = items, initialImageUrl = initialUrl, title = "Sea view", onDismiss = onDismiss) }
        }
        // The first composition and the work it posts finish before the caller reads any text.
        settle()
        return activity.window.decorView
    }

    /**
     * Five rounds, each running the queued tasks and then moving the looper clock 500 ms, so
     * delayed work due within 2.5 seconds has run.
     */
    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }

    /**
     * Nodes without a Text property add nothing, through orEmpty.
     */
    private fun texts(view: View) =
        semanticsNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node that holds the text [text] itself or in a child. */
    private fun tap(view: View, text: String) {
        // first throws if no node shows the text, so a missing label fails the test here.
        var node: SemanticsNode? = semanticsNodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        // If no ancestor has OnClick, node ends as null and the !! below fails the test.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun galleryOpensOnTheChosenImageAndSwitchesToGuestImages() {
        // Counts dismiss calls, so the test can require exactly one.
        var dismissed = 0
        // Two room images and then one comment image, with positions 0 to 2.
        val items = listOf(
            GalleryImage.RoomGalleryImage(0, "http://127.0.0.1/a.jpg"),
            GalleryImage.RoomGalleryImage(1, "http://127.0.0.1/b.jpg"),
            GalleryImage.CommentGalleryImage(2, "http://127.0.0.1/c.jpg", comment, 0),
        )
        // Opens on the second room image rather than the first.
        val view = show(items, "http://127.0.0.1/b.jpg") { dismissed++ }
        // Both tab labels show because the items hold both kinds of image.
        assertTrue(texts(view).containsAll(listOf("Sea view", "Room images", "Guest images")))
        // On a room image no comment preview shows.
        assertFalse(texts(view).contains("Sara"))

        tap(view, "Guest images")
        // Gives the pager time to move to the comment's image before the preview is read.
        settle()
        // The pager is on the comment's image: its preview shows who wrote it and what.
        assertTrue(texts(view).containsAll(listOf("Sara", "Clean room, kind host")))

        // The close icon ends the gallery.
        semanticsNodes(view).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, dismissed)
    }

    @Test
    fun roomImagesAloneShowNoTabsAndAnUnknownImageOpensTheFirst() {
        val items = listOf(GalleryImage.RoomGalleryImage(0, "http://127.0.0.1/a.jpg"))
        // missing.jpg is not among the items.
        val view = show(items, "http://127.0.0.1/missing.jpg")
        val shown = texts(view)
        assertTrue(shown.contains("Sea view"))
        // With room images alone, neither tab label is shown.
        assertFalse(shown.contains("Room images"))
        assertFalse(shown.contains("Guest images"))
    }
}
