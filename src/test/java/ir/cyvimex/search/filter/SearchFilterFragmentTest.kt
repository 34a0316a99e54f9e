/*
 * Adds SearchFilterFragment to a bare FragmentActivity and sets its controls through the body's
 * binding: the instant switch on, a bed count of 3 and a price range. It then taps the clear
 * action. Each control must be back at its reset value: the switch off, zero beds and the full
 * 10000 to 5000000 price range.
 */
package ir.cyvimex.search.filter

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.search.databinding.SearchFilterBodyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The older search's filter screen: its clear action. */
@RunWith(AndroidJUnit4::class)
class SearchFilterFragmentTest {
    @Test
    fun clearShowsTheControlsWithNoFilter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SearchFilterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val body = SearchFilterBodyBinding.bind(fragment.bodyView)
        body.swInstant.performClick()
        body.coBed.value = 3
        body.sbPrice.setValues(50000f, 100000f)
        (fragment.actionView as ViewGroup).getChildAt(1).performClick()
        // Idles the main looper so that the reset posted by the click has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(body.swInstant.isChecked)
        assertEquals(0, body.coBed.value)
        assertEquals(listOf(10000f, 5000000f), body.sbPrice.values)
    }
}
