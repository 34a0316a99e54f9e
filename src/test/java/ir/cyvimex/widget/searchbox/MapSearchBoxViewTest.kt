/*
 * Builds a MapSearchBoxView and gives it a date range with a check-in but no check-out. It checks
 * that the date text it draws holds no "null".
 */
package ir.cyvimex.widget.searchbox

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.app.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

/** The map search box's date, as the map screen shows it. */
@RunWith(AndroidJUnit4::class)
class MapSearchBoxViewTest {

    @Test
    fun aRangeWithOnlyItsCheckInShowsNoNullWord() {
        val box = MapSearchBoxView(ApplicationProvider.getApplicationContext(), null)
        box.date = Date() to null
        val text = box.findViewById<TextView>(R.id.tv_date)!!.text.toString()
        // The drawn text is also the assertion message, so a failure shows what was drawn.
        assertFalse(text, text.contains("null"))
    }
}
