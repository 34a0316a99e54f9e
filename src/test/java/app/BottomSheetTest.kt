/*
 * Exercises the bottom sheet and the error-with-retry screen in a themed Robolectric activity. The
 * sheet test captures the sheet state and a composition coroutine scope from inside the content.
 * This lets it start expand() from outside, let the main looper run and then read currentValue.
 * The retry test taps the screen and counts calls to onAction.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click
import app.theme.AppTheme
import app.ui2.BottomSheet
import app.ui2.ErrorWithRetry
import app.ui2.SwipeableAnchor
import app.ui2.SwipeableState
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class BottomSheetTest {

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(content = content) }
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Advances the main looper by two seconds of clock time, so the sheet's movement can reach its
     * anchor before the value is read.
     */
    private fun settle() = ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)

    @Test
    fun sheetExpandsToHalfThenCollapsesOnScrimTap() {
        var state: SwipeableState? = null
        var scope: CoroutineScope? = null
        val activity = show {
            // expand() suspends, so the test needs a scope tied to the composition from which to
            // launch it.
            scope = rememberCoroutineScope()
            BoxWithConstraints {
                val sheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor())
                state = sheet
                BottomSheet(sheetState = sheet) { Text("Sheet body", Modifier.height(600.dp)) }
            }
        }
        val sheet = state!!
        // The sheet starts at the collapsed anchor it was remembered with.
        assertFalse(sheet.isVisible())

        scope!!.launch { sheet.expand() }
        settle()
        // The sheet is taller than half the screen, so expand() stops at the half-expanded anchor.
        assertEquals(SwipeableAnchor.HalfExpandedAnchor(), sheet.currentValue)
        assertTrue(sheet.isVisible())

        // The scrim is clickable while the sheet shows; a tap on it collapses the sheet.
        click(activity.window.decorView)
        settle()
        assertEquals(SwipeableAnchor.CollapsedAnchor(), sheet.currentValue)
    }

    @Test
    fun errorScreenRetriesThroughItsButton() {
        var retries = 0
        val activity = show { ErrorWithRetry(text = "Failed", hint = "Retry", onAction = { retries++ }) }
        // The assertion expects this click on the root view to reach the retry action exactly
        // once.
        click(activity.window.decorView)
        ShadowLooper.idleMainLooper()
        assertEquals(1, retries)
    }
}
