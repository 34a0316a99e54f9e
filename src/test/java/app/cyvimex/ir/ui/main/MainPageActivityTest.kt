/*
 * Checks back navigation in MainPageActivity. Two fragments are posted in turn through the view
 * model's fragmentLiveData and shown in contentFrame, and one back press must bring back the
 * first.
 */
package app.cyvimex.ir.ui.main

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cyvimex.ir.R
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule

@RunWith(AndroidJUnit4::class)
class MainPageActivityTest {
    @get:Rule val api = ApiStandInRule()

    @Test
    fun backClosesThePageOpenedOverAnotherInATab() {
        val activity = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        val first = Fragment()
        activity.mainPageViewModel.fragmentLiveData.value = first
        // The second fragment opens over the first, in the same content frame.
        activity.mainPageViewModel.fragmentLiveData.value = Fragment()
        // Runs the queued observer and fragment work so both pages are actually shown.
        shadowOf(Looper.getMainLooper()).idle()

        // After back, the looper is idled again so the pop completes before the frame is
        // inspected.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, activity.supportFragmentManager.findFragmentById(R.id.contentFrame))
    }
}
