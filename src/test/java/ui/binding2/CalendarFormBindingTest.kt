/*
 * Checks that a CalendarFormBinding built from five separate views reports, as its root, the
 * LinearLayout those views are later added to, though that layout is never passed to the binding.
 */
package ui.binding2

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.calendar.CalendarView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CalendarFormBindingTest {
    @Test
    fun theRootIsTheFormThatHoldsItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val form = LinearLayout(activity)
        val binding = CalendarFormBinding(OtgButton(activity), CalendarView(activity, null), ProgressBar(activity),
            TextView(activity), TextView(activity))
        // The views join the form before root is first read, so the form is already their parent
        // when setContentView uses it.
        listOf(binding.titleView, binding.subtitleView, binding.calendar, binding.progress, binding.button).forEach(form::addView)

        activity.setContentView(binding.root)
        assertSame(form, binding.root)
    }
}
