/*
 * Renders TitleSection from a StateFlow collected with the activity's lifecycle, and reads the
 * shown strings back from the semantics nodes. The first checks run while the activity is started,
 * so each new pair shows up after the looper idles. Once stopped, a new value stays hidden until
 * start and resume catch it up.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dictionary.ui.TitleSection
import app.flowstate.collectAsStateWithLifecycle
import app.semanticsNodes
import app.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class TitleSectionTest {

    /**
     * Nodes without a Text property are dropped; a node with several text parts joins them with ",
     * ".
     */
    private fun texts(activity: ComponentActivity) = semanticsNodes(activity.window.decorView)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    @Test
    fun sectionShowsTheStateAndFollowsItWhileStarted() {
        val state = MutableStateFlow("Quiet room" to "Near the park")
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            AppTheme {
                // The flow holds title to subtitle, so destructuring gives the two strings in that
                // order.
                val (title, subtitle) = state.collectAsStateWithLifecycle().value
                TitleSection(Modifier, title, subtitle)
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Quiet room", "Near the park"), texts(activity))

        state.value = "Sunny room" to "Sea view"
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Sunny room", "Sea view"), texts(activity))

        // Stopped below STARTED, collection pauses; on return the latest value is caught up.
        controller.pause().stop()
        state.value = "Late room" to "Old town"
        ShadowLooper.idleMainLooper()
        // Still the previous pair: the value was set while the lifecycle was below STARTED.
        assertEquals(listOf("Sunny room", "Sea view"), texts(activity))
        controller.start().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Late room", "Old town"), texts(activity))
    }
}
