/*
 * Shows AnimatedVisibilityContent above a 300dp LazyColumn of thirty 100dp rows and drives it by
 * clicking tab labels found in the semantics tree. The test and the content share a LazyListState,
 * an index state and a scrolling flag, and the test reads them after idling the main looper. The
 * first test checks that each tab sets the index and scrolls the list to its section. The second
 * starts a drag right after a tab click and checks that the flag ends false.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.factory2.AnimatedVisibilityContent
import app.semanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class ImagesPreviewTabsTest {

    /** Clicks the clickable parent of the label [text]. */
    private fun clickTab(activity: ComponentActivity, text: String) {
        // first throws if no node shows the label, which fails the test at once.
        var node = semanticsNodes(activity.window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Walks up from the text node to the nearest node that has a click action. parent!! throws
        // if the root is reached without finding one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun tabsSwitchTheSelectedTabAndScrollToItsSection() {
        // Created outside composition, so the test reads the same objects that the content writes.
        val listState = LazyListState()
        val indexState = mutableIntStateOf(0)
        val scrolling = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                val scope = rememberCoroutineScope()
                Column {
                    AnimatedVisibility(visible = true) {
                        // Guest images start at item 12 of the list.
                        AnimatedVisibilityContent(scope, listState, 12, indexState, scrolling)
                    }
                    // Thirty 100dp rows in a 300dp viewport let any item up to 27 reach the top,
                    // so item 12 can become the first visible item.
                    LazyColumn(Modifier.height(300.dp), state = listState) {
                        items(30) { Text("image $it", Modifier.height(100.dp)) }
                    }
                }
            }
        }
        ShadowLooper.idleMainLooper()

        clickTab(activity, "Guest images")
        ShadowLooper.idleMainLooper()
        assertEquals(1, indexState.intValue)
        // The section start passed in, 12, becomes the first visible item, and the flag is false
        // again once the scroll has ended.
        assertEquals(12, listState.firstVisibleItemIndex)
        assertEquals(false, scrolling.value)

        clickTab(activity, "Room images")
        ShadowLooper.idleMainLooper()
        assertEquals(0, indexState.intValue)
        // Room images, index 0, brings the list back to its top.
        assertEquals(0, listState.firstVisibleItemIndex)
    }

    @Test
    fun aDragDuringTheTabScrollEndsTheScrollingFlag() {
        val listState = LazyListState()
        val scrolling = mutableStateOf(false)
        // lateinit because the scope exists only once setContent composes; it is read after the
        // looper has idled.
        lateinit var scope: CoroutineScope
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                scope = rememberCoroutineScope()
                Column {
                    AnimatedVisibility(visible = true) {
                        AnimatedVisibilityContent(scope, listState, 12, mutableIntStateOf(0), scrolling)
                    }
                    LazyColumn(Modifier.height(300.dp), state = listState) {
                        items(30) { Text("image $it", Modifier.height(100.dp)) }
                    }
                }
            }
        }
        ShadowLooper.idleMainLooper()

        // The user drags the list before the tab's scroll has ended, which cancels that scroll.
        clickTab(activity, "Guest images")
        // No looper idle runs between the click and this launch, so the tab's scroll has not
        // finished when the drag starts.
        scope.launch { listState.scroll(MutatePriority.UserInput) { scrollBy(10f) } }
        ShadowLooper.idleMainLooper()
        // The flag must end false even though the tab's scroll never reached its section.
        assertEquals(false, scrolling.value)
    }
}
