/*
 * Hosts the room-registration screen in Compose. onCreate pulls dependencies from the app
 * component, builds the view model through a factory that receives the parsed navigation
 * arguments, and caches the call-center phone number. onCreateView returns a bare ComposeView,
 * which onViewCreated fills with RoomRegistrationScreen inside the theme colors. The screen's
 * composables call handleRegistrationState, and the action classes read userInfoProvider and
 * phoneNumber, so onCreate must have run before any of them.
 */
package ir.cyvimex.new_room_registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationModule
import app.common.result.AppOptions
import app.core.appComponent
import app.deeplink.Args
import app.network.UserInfoProvider
import app.bradador.NewRoomRegistrationState
import app.theme.ThemeLocals
import app.ui.BaseFragment
import dagger.internal.Preconditions
import navigation2.NavArgParser

class NewBradaDorFragment : BaseFragment() {

    lateinit var factoryHolder: RoomRegistrationModule
    lateinit var viewModelFactory: NewRoomRegistrationViewModel.ViewModelFactory
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var roomRegistrationViewModel: NewRoomRegistrationViewModel
    lateinit var appOptions: AppOptions
    /**
     * Read through NavArgParser from the fragment's arguments Bundle, and a missing Bundle throws
     * IllegalStateException naming the fragment.
     */
    val navArgs: Args by NavArgParser(Args::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Stays null when there is no user info or no call-center number, and the support action then
     * does nothing.
     */
    var phoneNumber: String? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val appComponent = appComponent(requireContext())
        factoryHolder = RoomRegistrationModule(appComponent)
        // The provider's result is cast, so a factory of any other type fails here with
        // ClassCastException.
        viewModelFactory = factoryHolder.newRoomRegistrationProvider.get() as NewRoomRegistrationViewModel.ViewModelFactory
        userInfoProvider = appComponent.getNavigator().also { Preconditions.checkNotNullFromComponent(it) }
        appOptions = appComponent.getAuthStore().also { Preconditions.checkNotNullFromComponent(it) }

        // ViewModelProvider calls create only when no instance is stored for this fragment, so
        // after a configuration change the existing view model is returned and navArgs is not read
        // again.
        roomRegistrationViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(navArgs) as T
            }
        })[NewRoomRegistrationViewModel::class.java]
        // Safely get phone number
        val userInfo = userInfoProvider.userInfo
        userInfo?.callCenterPhoneNumber?.let { this.phoneNumber = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle, so
            // the content follows the fragment's view rather than the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemeLocals.provideColors {
                    RoomRegistrationScreen(this@NewBradaDorFragment)()
                }
            }
        }
    }

    /**
     * Loads the details of the room in the given state, then all attributes, through the view
     * model that onCreate assigned.
     */
    fun handleRegistrationState(state: NewRoomRegistrationState) {
        roomRegistrationViewModel.fetchRoomDetails(state.roomId)
        roomRegistrationViewModel.fetchAllAttributes()
    }
}
