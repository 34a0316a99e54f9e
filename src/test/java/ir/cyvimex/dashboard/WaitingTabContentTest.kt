/*
 * Checks that retrying a failed dashboard load asks the repository again: a dynamic proxy answers
 * every RoomRepository call with a failure and counts createRoom calls, a DashboardViewModel over
 * it feeds WaitingTabContent composed in a Robolectric activity, and a click on the window is the
 * retry.
 */
package ir.cyvimex.dashboard

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.collectAsState
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click
import app.common.result.AppError
import app.common.result.Result
import app.repository2.RoomRepository
import app.theme.ThemeLocals.provideColors
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class WaitingTabContentTest {
    @Test
    fun retryOnTheFailedProfileCardLoadsTheDashboardInfoAgain() {
        // The expected count of 2 is the load at start plus the one that the click triggers.
        var infoLoads = 0
        // Every load fails; createRoom is the repository's dashboard info.
        val repository = Proxy.newProxyInstance(RoomRepository::class.java.classLoader, arrayOf(RoomRepository::class.java)) { _, method, _ ->
            if (method.name == "createRoom") infoLoads++
            Result.Failure<Any>(AppError.MessageError("offline"))
        } as RoomRepository
        val fragment = DashboardFragment().apply { viewModel = DashboardViewModel(repository) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state = fragment.viewModel.state.collectAsState().value
            provideColors { LazyColumn { item { WaitingTabContent(state, fragment).apply { invoke() } } } }
        }
        // Runs queued main-thread work so that the first load fails and its card is composed
        // before the click.
        ShadowLooper.idleMainLooper()

        click(activity.window.decorView)
        // Idles again so that the retry reaches the proxy before the count is read.
        ShadowLooper.idleMainLooper()
        assertEquals(2, infoLoads)
    }
}
