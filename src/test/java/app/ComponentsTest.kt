/*
 * Renders theme components in a Robolectric activity through show(), which wraps the content in
 * AppTheme and idles the main looper once. The tests read composition locals from inside the
 * content and semantics nodes afterwards. They cover the text style a button gives its label, the
 * colours ButtonDefaults returns for enabled and disabled, and which tab a tap reports. They also
 * cover the selected tab's measured width and the terms checkbox row's toggle, text and style.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.tabs.ui.TabItem
import app.tabs.ui.TabItemData
import app.tabs.ui.TabRow
import app.termscheckbox.TermsCheckbox
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.ButtonDefaults
import app.theme.ButtonWithEnabled
import app.theme.ButtonWithSlot
import app.theme.LocalTypography
import app.theme.Typography
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class ComponentsTest {

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(content = content) }
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun buttonRunsItsActionAndStylesItsLabel() {
        var clicks = 0
        var slotStyle: TextStyle? = null
        var smallStyle: TextStyle? = null
        val activity = show {
            // Reading LocalTextStyle inside the button's content captures the style that the
            // button provides to its label.
            ButtonWithSlot(onClick = { clicks++ }) { slotStyle = LocalTextStyle.current; Text("Go") }
            ButtonWithEnabled(onClick = {}) { smallStyle = LocalTextStyle.current; Text("Small") }
        }
        click(activity.window.decorView)
        ShadowLooper.idleMainLooper()
        assertEquals(1, clicks)
        // The slot button is expected to give its label the buttonSm font size, and
        // ButtonWithEnabled the buttonXs size.
        assertEquals(Typography().buttonSm.fontSize, slotStyle!!.fontSize)
        assertEquals(Typography().buttonXs.fontSize, smallStyle!!.fontSize)
    }

    @Test
    fun buttonColorsFollowEnabledState() {
        // A default AppColors supplies the expected colours. The comparison holds only if AppTheme
        // provides these same defaults.
        val theme = AppColors()
        val seen = mutableListOf<Color>()
        var border: BorderStroke? = null
        show {
            val colors = ButtonDefaults.buttonColors()
            seen += colors.backgroundColor(true).value
            seen += colors.backgroundColor(false).value
            seen += ButtonDefaults.textButtonColors().contentColor(false).value
            border = ButtonDefaults.outlinedButtonBorder(enabled = false)
        }
        // The enabled background is primary. The disabled background and the disabled text-button
        // content both use disabled.
        assertEquals(listOf(theme.primary, theme.disabled, theme.disabled), seen)
        assertEquals(SolidColor(theme.disabled), border!!.brush)
    }

    @Test
    fun tabRowReportsTheTappedTab() {
        val tabs = listOf(TabItemData("A", "a", 0, true), TabItemData(null, "b", 1, false), TabItemData("C", "c", 2, false))
        var tapped: TabItemData? = null
        // The callback receives the tapped tab's data object, so the assertion can compare it by
        // equality with the list entry.
        val activity = show { TabRow(Modifier, tabs) { tapped = it } }
        click(activity.window.decorView, "C")
        assertEquals(tabs[2], tapped)
    }

    /**
     * xxhdpi has density 3, so 18dp is 54 pixels, the margin the assertion adds to the label's
     * width.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun selectedTabUnderlineIsTheLabelWidthPlus18Dp() {
        var width = 0
        val activity = show { Box(Modifier.onSizeChanged { width = it.width }) { TabItem({}, TabItemData("Rooms", "a", 0, true)) } }
        // Runs two seconds of looper time so that the width has settled before it is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The first node with text is taken as the label, and its pixel width sets the expected
        // total.
        val label = semanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text) != null }
        assertEquals(label.size.width + 54, width)
    }

    @Test
    fun termsRowChecksAndShowsTheTermsText() {
        var checked = false
        var style: TextStyle? = null
        val activity = show {
            style = LocalTypography.current.bodyMd
            // checked is a plain local, not Compose state, so the row is not recomposed. The test
            // checks only that the callback received true.
            TermsCheckbox.TermsCheckboxRow(Modifier, checked, { checked = it }, {})
        }
        click(activity.window.decorView)
        assertTrue(checked)
        val texts = semanticsNodes(activity.window.decorView)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Gathers the texts of all nodes. The failure message lists them if the terms sentence is
        // missing.
        assertTrue(texts.toString(), "Terms and conditions I have read and accept them." in texts)
        assertEquals(Typography().bodyMd, style)
    }
}
