/*
 * Renders the sort header and the search flow buttons in one themed column of a Robolectric
 * activity, and checks that each label shows up in the semantics tree. Only presence is checked,
 * so other texts and their order are not asserted.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.semanticsNodes
import app.searchflow.ui.ButtonStyles
import app.sort.SortHeaderText
import app.state.SearchButtons
import app.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class SearchLabelsTest {

    @Test
    fun sortHeaderAndSearchFlowButtonsShowTheirLabels() {
        // setup takes the activity through creation to the resumed state so that content can be
        // set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Column {
                    SortHeaderText()
                    // Each button function is called inside a Row, with the RowScope passed as
                    // this.
                    Row { SearchButtons.normalButton(this) }
                    Row { SearchButtons.outlinedButton(this) }
                    Row { SearchButtons.secondaryOutlinedButton(this) }
                    Row { ButtonStyles.outlinedButtonStyle(this) }
                }
            }
        }
        // Idling the main looper lets the composition run before the tree is read.
        ShadowLooper.idleMainLooper()
        // Each node's Text list is flattened into one list of strings taken from the unmerged
        // tree.
        val texts = semanticsNodes(activity.window.decorView)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // On failure, the message lists every text that was found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sort", "Search", "Pick dates", "Clear dates", "Outlined button")))
    }
}
