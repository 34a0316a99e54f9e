package ir.cyvimex.new_room_registration

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RoomRegistrationProvider
import app.bradador.HostOnStandIn
import app.common.result.Result2
import app.deeplink.Args
import app.domain.wrapper.RepositoryHolder
import app.network.UserInfoProvider
import dagger.internal.Provider
import holder.SourceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule

/** A host opens a room to go on registering it: the screen's view model, built as the registration module builds it, loads the room and every attribute from the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class NewRoomRegistrationViewModelTest {

    @get:Rule val api = ApiStandInRule()

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun openingARoomLoadsItsDetailAndTheAttributes() = runBlocking {
        // Work the view model starts on the main dispatcher runs at once on the calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val host = HostOnStandIn(api)
        val roomId = host.newRoomId("Hill house")
        val repository = host.repository
        val userInfoProvider = UserInfoProvider(ApplicationProvider.getApplicationContext<Application>())
        val factory = NewRoomRegistrationHolder(RoomRegistrationProvider(
            Provider { SourceHolder(repository) }, Provider { RepositoryHolder(repository) }, Provider { userInfoProvider },
        ))

        val viewModel = factory.create(Args(roomId, isActive = false))

        // Suspends until a state has both loads Ok; withTimeout throws after 10,000 ms if that
        // never happens.
        val state = withTimeout(10_000) { viewModel.roomState.first { it.roomDetail is Result2.Ok && it.allAttributes is Result2.Ok } }
        assertEquals(roomId, state.roomId)
        assertEquals("Hill house", (state.roomDetail as Result2.Ok).data.roomName)
        // The list must be non-empty, and every attribute must have an id.
        assertTrue((state.allAttributes as Result2.Ok).data.let { it.isNotEmpty() && it.all { a -> a.attributeId != null } })
    }
}
