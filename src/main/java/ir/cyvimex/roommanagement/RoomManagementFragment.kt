/*
 * Hosts the room-management screen: onCreate wires dependencies by hand and logs an open event,
 * onCreateView supplies a full-size ComposeView, and onViewCreated renders RoomManagementScreen
 * from the view model's state while a second collector turns state events into toasts and
 * navigation. The same view model serves the screen, that collector and the companion's
 * handleRoomState, which routes the user by the loaded room's status to an edit route, a draft
 * route or a web page. onCreate must run before anything reads viewModel, tracker or
 * userInfoProvider.
 */
package ir.cyvimex.roommanagement

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.deeplink.Args
import app.deeplink.RoomAction
import app.deeplink.RoomImageArg
import app.mapper.RoomStateMapper
import app.ui.BaseFragment
import app.common.result.AppOptions
import app.common.result.Result2
import app.common.result.UrlBuilder
import app.common.ToastUtils.showMessage
import app.common.ToastUtils.showToast
import app.roomlist.updateUiKey
import hostactions.RoomCommands
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import app.core.appComponent as coreComponent
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import app.session.SessionDeps
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.HostRoom
import navigation2.NavArgParser
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import app.theme.AppTheme
import timber.log.Timber
import app.network.UserInfoProvider
import app.common.IntentHelper

class RoomManagementFragment : BaseFragment() {
    /**
     * Set in onCreate; DoubleCheck.lazy builds the view model on the first get and returns that
     * same instance afterwards.
     */
    lateinit var viewModelLazy: dagger.Lazy<RoomManagementViewModel>
    lateinit var tracker: AnalyticsTracker
    lateinit var appOption: AppOptions
    lateinit var userInfoProvider: UserInfoProvider

    /**
     * Parsed from the fragment's arguments by NavArgParser; reading it while arguments are null
     * throws IllegalStateException.
     */
    val navArgs: RoomImageArg by NavArgParser(RoomImageArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Every read goes through the lazy, so later reads reuse one instance; reading before onCreate
     * fails because viewModelLazy is still uninitialised.
     */
    val viewModel: RoomManagementViewModel get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chain is built in order: the core component feeds both switching providers, those
        // feed SessionDeps, the assisted factory wraps that, and the factory provider combines it
        // with this fragment's saved-state holder.
        val coreComponent = coreComponent(requireContext())
        val module = SavedStateHolder(this)
        val dependencyProvider = ModelSwitchingProvider(coreComponent, 0)
        val serviceProvider = RepositorySwitchingProvider(coreComponent, 0)
        val repositoryFactory = SessionDeps(dependencyProvider, serviceProvider)
        val viewModelFactory = InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(repositoryFactory))
        val factoryProvider = RoomManagementFactoryProvider(module, viewModelFactory)
        viewModelLazy = DoubleCheck.lazy<RoomManagementViewModel>(RoomManagementViewModelProvider(module, factoryProvider))
        // checkNotNullFromComponent throws if the component returns null, so none of these fields
        // stays null once onCreate finishes.
        tracker = Preconditions.checkNotNullFromComponent(coreComponent.getConfig())
        appOption = Preconditions.checkNotNullFromComponent(coreComponent.getAuthStore())
        userInfoProvider = Preconditions.checkNotNullFromComponent(coreComponent.getNavigator())

        // Reading navArgs here parses the arguments, so a fragment started without arguments fails
        // already in onCreate.
        val roomId = navArgs.roomId
        tracker.track("open room-management", mapOf("roomId" to roomId.toString()))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view starts with no content; onViewCreated casts it back to ComposeView and sets the
        // content there.
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView = (view as ComposeView)
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than window detachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val state = viewModel.state.collectAsState()
            AppTheme {
                // The screen gets the State holder itself, not a snapshot value, and is built with
                // this fragment, then invoked at once to emit its UI.
                RoomManagementScreen(stateHolder = state, fragment = this)()
            }
        }
        // Runs for every state emission; launchIn on the view lifecycle scope cancels it when the
        // view is destroyed, and each new view starts its own collector.
        viewModel.state.onEach { state ->
            state.errorMessage?.consumeWith {
                // errorMessage already holds the text, shown as a short toast, while toastMessage
                // goes through showMessage.
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            state.toastMessage?.consumeWith {
                showMessage(it)
            }
            // On success the toast and updateUiKey(true) run before navigateUp leaves this screen.
            state.updateSucceeded?.consumeWith {
                showToast(R.string.updated_successfully)
                updateUiKey(true)
                findNavController().navigateUp()
            }
            state.actionFailure?.consumeWith {
                // Only co-host disable, co-host enable and publish failures show a message; any
                // other type is ignored.
                when (it) {
                    RoomCommands.Type.DisableCoHost -> {
                        showToast(R.string.fail_disable_co_host)
                    }

                    RoomCommands.Type.EnableCoHost -> {
                        showToast(R.string.fail_enable_co_host)
                    }

                    RoomCommands.Type.Publish -> {
                        showToast(R.string.fail_publish_room)
                    }

                    else -> {}
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }



    companion object {
        /**
         * Reads the view model's current state value directly instead of collecting it, so it acts
         * on whatever is loaded at the moment of the call: Loading and any unlisted Result2 case
         * show a wait toast, Error shows its message and Ok routes by room status.
         */
        fun handleRoomState(fragment: RoomManagementFragment) {
            val id = fragment.viewModel.state.value.roomId
            when (val isCoHost =
                fragment.viewModel.state.value.roomDetail) {
                is Result2.Loading -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.please_wait),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is Result2.Ok -> {
                    // The room's status picks the screen: an active room opens the edit screen, a
                    // draft the draft screen, any other status the web page.
                    when (RoomStateMapper.parseState(isCoHost.data.roomStatus.orEmpty() to null)) {
                        HostRoom.RoomStatus.Active -> {
                            val action = RoomAction.RoomEdit(id)
                            val navController = fragment.findNavController()
                            // The edit screen is the registration screen with the room's Args,
                            // marked as a published room.
                            val parcel = Parcel.obtain()
                            // The parcel must be marshalled before recycle, because recycle
                            // returns it to the pool and its contents are no longer usable.
                            Args(action.roomId, true).writeToParcel(parcel, 0)
                            // URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks,
                            // so the result can sit inside a URI argument.
                            val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
                            parcel.recycle()
                            navController.navigateToUri(
                                Uri.parse(
                                    replaceUrlArg(
                                        fragment.requireContext().getString(R.string.route_room_edit),
                                        "extraData", extraData
                                    )
                                )
                            )
                        }

                        HostRoom.RoomStatus.Draft -> {
                            val navController = fragment.findNavController()
                            val isPublishedRoom =
                                fragment.viewModel.state.value.roomDetail.getOrNull()
                                    ?.let { RoomStateMapper.parseState(it.roomStatus.orEmpty() to null) } == HostRoom.RoomStatus.Active
                            val route = fragment.requireContext().getString(R.string.route_room_draft)
                            // The draft arguments travel as a Base64-encoded parcel
                            val parcel = Parcel.obtain()
                            // Written as int, long, int, int; the receiving side must read the
                            // same types in the same order, and the last int is 1 or 0 from
                            // isPublishedRoom.
                            parcel.writeInt(1)
                            parcel.writeLong(id)
                            parcel.writeInt(1)
                            parcel.writeInt(if (isPublishedRoom) 1 else 0)
                            val bytes = parcel.marshall()
                            parcel.recycle()
                            // Same encoding flags as the edit branch, so both routes receive
                            // extraData in one format.
                            val extraData = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                            navController.navigateToUri(
                                Uri.parse(
                                    replaceUrlArg(route, "extraData", extraData)
                                )
                            )
                        }

                        else -> {
                            // Any other status opens the room's web page, with the room id in the
                            // path and the user's auth token set as webToken.
                            val uri = UrlBuilder("https://www.host.example/")
                            uri.path = "/newProfile/host/room/$id/room-type/"
                            uri.webToken = fragment.userInfoProvider.getAuthToken().token
                            val url = uri.build()
                            // Only the path is logged, so the token carried in the built URL does
                            // not reach the log.
                            Timber.d("load: ${uri.path}")
                            // The built URL is handed to IntentHelper.openInChrome with the
                            // fragment's context.
                            IntentHelper.openInChrome(fragment.requireContext(),url)
                        }
                    }
                }

                is Result2.Error -> {
                    // Error shows the text from errorMessage() as a short toast.
                    Toast.makeText(
                        fragment.requireContext(),
                        isCoHost.errorMessage(),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    // Any other Result2 case is treated the same as Loading.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.please_wait),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

}
