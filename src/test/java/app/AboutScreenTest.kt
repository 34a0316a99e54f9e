/*
 * Renders the about screen inside AppTheme in a Robolectric activity, then reads its semantics
 * tree to check the title and to fire every click action in tree order. Each callback appends a
 * tag to events, so the final list records which callbacks ran, in what order and with which
 * argument.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dictionary.ui.aboutScreen
import app.format.formatNumber
import app.semanticsNodes
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class AboutScreenTest {

    @Test
    fun topBarTitlesTheItemAndReportsEachAction() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                aboutScreen(
                    itemId = 1234567L, isFavorite = false, darkTheme = false,
                    showDebugOption = true, debugOptionChecked = false,
                    onBackButtonClicked = { events += "back" },
                    onShareButtonClicked = { events += "share" },
                    addToFavorite = { events += "favorite $it" },
                    onSupportButtonClicked = { events += "support" },
                    showDebugInfoOptionCheckChanged = { events += "debug $it" },
                )
            }
        }
        // Lets composition and layout run so that the semantics tree exists before it is read.
        ShadowLooper.idleMainLooper()
        val nodes = semanticsNodes(activity.window.decorView)
        // firstNotNullOf takes the text of the first node in tree order that has any, and the
        // assertion expects that node to be the title.
        val title = nodes.firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        assertEquals("Debug screen: ${formatNumber(1234567L)} Favorite", title)

        // Back, support, share, favourite, then the debug switch, in the bar's order.
        nodes.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.forEach { it.action!!.invoke() }
        ShadowLooper.idleMainLooper()
        // addToFavorite receives the item id, and the debug callback receives true because
        // debugOptionChecked starts false.
        assertEquals(listOf("back", "support", "share", "favorite 1234567", "debug true"), events)
    }
}
