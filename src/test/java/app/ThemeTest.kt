/*
 * Robolectric tests of AppTheme's composition locals. Content inside AppTheme reads the theme's
 * colors and typography, and it sees ThemeLocals.LocalColors as true, while content outside sees
 * it as false. A nested AppTheme without arguments passes the outer colors through, and later
 * color changes reach it by recomposition.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.theme.Neutral700
import app.theme.ThemeLocals
import app.theme.Typography
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class ThemeTest {

    @Test
    fun screenWrappedInAppThemeReadsTheThemesColorsAndTypography() {
        var color = Color.Unspecified
        var typography: Typography? = null
        var inTheme = false
        // setContent only queues the composition, so the captured values are read after
        // idleMainLooper has run it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme {
                color = LocalAppColors.current.textPrimary
                typography = LocalTypography.current
                inTheme = ThemeLocals.LocalColors.current
                Text("x", style = LocalTypography.current.bodyMd)
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals(Neutral700, color)
        // The typography is compared with a freshly constructed Typography, so it has to be equal
        // to the default one.
        assertEquals(Typography(), typography)
        assertTrue(inTheme)
    }

    @Test
    fun laterColorsReachTheRememberedCopyAndOuterScopeStaysOutOfTheme() {
        // Holding the colors in Compose state lets a later assignment recompose AppTheme with the
        // new value.
        val colors = mutableStateOf(AppColors())
        var seen = Color.Unspecified
        var outside = true
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            outside = ThemeLocals.LocalColors.current
            AppTheme(colors = colors.value) {
                // A nested theme without arguments passes the outer one through.
                AppTheme { seen = LocalAppColors.current.primary }
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals(AppColors().primary, seen)
        // Only color10 changes, yet primary becomes green, so the theme's primary follows color10.
        colors.value = AppColors(color10 = Color.Green)
        ShadowLooper.idleMainLooper()
        assertEquals(Color.Green, seen)
        // The outer read happens outside any AppTheme, so it gets the local's default.
        assertFalse(outside)
    }
}
