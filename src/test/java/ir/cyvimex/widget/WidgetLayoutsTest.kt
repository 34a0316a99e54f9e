package ir.cyvimex.widget

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.widget.counter.CounterView
import ir.cyvimex.widget.score.ScoreRoomLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The ir/cyvimex/widget views with their written layouts: each binds what its layout holds. */
@RunWith(AndroidJUnit4::class)
class WidgetLayoutsTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )

    /** The counter stops at its maximum and at zero, disables the button at each end and reports the clamped value. */
    @Test
    fun counterClampsBetweenZeroAndItsMaximum() {
        val counter = CounterView(context, null)
        val plus = counter.requireViewById<OtgButton>(R.id.btn_plus)
        val minus = counter.requireViewById<OtgButton>(R.id.btn_minus)
        val reported = mutableListOf<Int>()
        counter.valueChangeListener = { reported += it }
        counter.maxValue = 2
        repeat(3) { plus.performClick() }
        assertEquals(2, counter.value)
        assertFalse(plus.isEnabled)
        assertEquals(listOf(1, 2, 2), reported)
        repeat(3) { minus.performClick() }
        assertEquals(0, counter.value)
        assertFalse(minus.isEnabled)
        assertTrue(plus.isEnabled)
    }

    /** The score diagram's layout inflates its three rooms (each its own layout) and its divider. */
    @Test
    fun scoreLayoutBindsItsRooms() {
        val layout = ScoreRoomLayout(context, null)
        assertEquals(3, (0 until layout.childCount).count { layout.getChildAt(it) is ir.cyvimex.widget.score.ScoredRoomView })
    }
}
