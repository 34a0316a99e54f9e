package app.province.filter

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.filter.Province
import app.mergedSemanticsNodes
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** A province of the city filter sheet, expanded to its cities. */
@RunWith(AndroidJUnit4::class)
class ProvinceContentTest {

    private val gilan = Province("Gilan", "gilan", listOf(Province.City("Rasht", "rasht")))

    /** Taps the city's row by its name, as a user does, and gives the codes that reached the sheet. */
    private fun tapCity(provinceChecked: Boolean): List<String> {
        val reported = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { ProvinceContent(gilan, provinceChecked, true, emptyList(), {}, { reported += it }) } }
        ShadowLooper.idleMainLooper()
        mergedSemanticsNodes(activity.window.decorView)
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Rasht" } == true }
            .forEach { n -> n.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() }
        ShadowLooper.idleMainLooper()
        return reported
    }

    @Test
    fun aCityOfACheckedProvinceStaysLocked() {
        assertEquals(listOf("rasht"), tapCity(provinceChecked = false))
        // The whole province is checked: its cities are marked and locked.
        assertEquals(emptyList<String>(), tapCity(provinceChecked = true))
    }
}
