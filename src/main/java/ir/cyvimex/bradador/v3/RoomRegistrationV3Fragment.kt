/*
 * Hosts the room registration flow in a FragmentContainerView built in code, and turns view-model
 * events into deep-link navigation. onCreate builds the view model from the app component and a
 * registration module; it must run before onViewCreated, which reads that view model.
 * onViewCreated reuses the nav host found under a fixed tag or creates one, then sets the graph's
 * start destination from the state's room id. It then collects state for the view's lifetime and
 * handles two events: opening room management and opening room detail. Each builds a marshalled,
 * Base64-encoded parcel and passes it as the "extraData" query parameter of a deep link.
 */
package ir.cyvimex.bradador.v3

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import ir.cyvimex.app.R
import app.di3.AppComponent as AppServices
import registrationdi.FragmentDependencyProvider
import app.core.appComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import registration.NavOptionsFactory
import navutil.NavigationUtils
import navigation2.SourceScreen
import registration.RoomDetailNavOptions
import registration.RoomManagementNavOptions
import registration.RoomRegistrationViewModel
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import registrationdi.RoomRegistrationModule as RegistrationModule
import registrationdi.RoomRegistrationViewModelProvider

class RoomRegistrationV3Fragment : BaseFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RoomRegistrationViewModel
    lateinit var appComponent: AppServices

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = appComponent(requireContext())
        val module = RegistrationModule(this)
        val factory = RegistrationComponent(module, component)
        viewModel = RoomRegistrationViewModelProvider.provide(
            module,
            FragmentDependencyProvider.provide(module),
            factory.viewModelFactory(),
        )
        appComponent = component
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContainerView(inflater.context).apply {
        // The nav host is added into the view with this id, so the container must carry it before
        // the transaction in onViewCreated runs.
        id = mainContainerId
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Start destination of the registration graph depends on whether a room already exists.
        val startDestinationId = when (viewModel.state.value.roomId) {
            // Only a null roomId picks this destination; any non-null id, including 0, picks the
            // other one.
            null -> 2131297183
            else -> 2131297184
        }
        (childFragmentManager.findFragmentByTag("BradaDorNavHost") as? NavHostFragment)?.apply {
            navController.graph.setStartDestination(startDestinationId)
        } ?: run {
            val newNavHost = NavHostFragment.create(R.navigation.nav_room_registration)
            // commitNow attaches the host synchronously, so its navController can be used right
            // after this call.
            childFragmentManager.beginTransaction()
                .add(mainContainerId, newNavHost, "BradaDorNavHost")
                .setPrimaryNavigationFragment(newNavHost)
                .commitNow()
            newNavHost.navController.let { navController ->
                val graph = navController.navInflater.inflate(R.navigation.nav_room_registration)
                graph.setStartDestination(startDestinationId)
                navController.setGraph(graph, null)
            }
        }

        // Collection is bound to the view's lifecycle scope and stops when the view is destroyed.
        viewModel.state.onEach { state ->
            state.openRoomManagement?.consume {
                // Throws IllegalArgumentException if the event arrives while the state has no room
                // id.
                val roomId = requireNotNull(viewModel.state.value.roomId)
                val navController = findNavController()
                val context = requireContext()
                val deepLink = context.getString(R.string.deeplink_room_management)
                // The destination's arguments travel as a marshalled parcel, Base64 encoded.
                val parcel = Parcel.obtain()
                // A marshalled parcel has no field names, so the receiving side must read a long
                // and then two strings, in this order.
                parcel.writeLong(roomId)
                parcel.writeString(null)
                parcel.writeString(null)
                val marshaledData = parcel.marshall()
                // The byte array from marshall is taken before recycle returns the parcel to the
                // pool.
                parcel.recycle()
                // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP drops line
                // breaks, so the value fits in a query parameter.
                val extraData = Base64.encodeToString(marshaledData, Base64.URL_SAFE or Base64.NO_WRAP)
                NavigationUtils.navigateToDeepLink(
                    navController,
                    Uri.parse(NavigationUtils.appendQueryParameter(deepLink, "extraData", extraData)),
                    NavOptionsFactory.create(RoomManagementNavOptions(navController)),
                )
            }
            state.openRoomDetail?.consume {
                val roomId = requireNotNull(viewModel.state.value.roomId)
                val sourceScreen = SourceScreen.room_registration
                val navController = findNavController()
                val context = requireContext()
                val deepLink = context.getString(R.string.deeplink_room_detail_v2)
                val parcel = Parcel.obtain()
                // Layout: a long, an int, two serializables, four strings, then the source screen;
                // the reader must use exactly this order and these types.
                parcel.writeLong(roomId)
                parcel.writeInt(0)
                parcel.writeSerializable(null)
                parcel.writeSerializable(null)
                parcel.writeString(null)
                parcel.writeString(null)
                parcel.writeString(null)
                parcel.writeString(null)
                // The only non-null serializable, which marks registration as the screen the
                // detail view was opened from.
                parcel.writeSerializable(sourceScreen)
                val marshaledData = parcel.marshall()
                parcel.recycle()
                val extraData = Base64.encodeToString(marshaledData, Base64.URL_SAFE or Base64.NO_WRAP)
                NavigationUtils.navigateToDeepLink(
                    navController,
                    Uri.parse(NavigationUtils.appendQueryParameter(deepLink, "extraData", extraData)),
                    NavOptionsFactory.create(RoomDetailNavOptions(navController)),
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Shared by onCreateView, which sets the container id, and the transaction that adds the
         * nav host.
         */
        private const val mainContainerId = 2131297185
    }
}
