/*
 * Hosts the room detail screen as a fragment whose UI is entirely Compose. onCreate pulls
 * dependencies from the app component and builds the view model from the navigation arguments.
 * onCreateView returns an empty full-size ComposeView. onViewCreated starts collecting app
 * settings and sets the content. The content reads the lateinit fields directly, so onCreate must
 * run before any composition.
 */
package ir.cyvimex.room_detail_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.appComponent
import app.common.result.AppOptions
import app.deeplink.RoomDetailDirection.RoomDetailArg
import app.roomlist.collectLatestLifecycleFlow
import navigation2.DeepLinkMapper
import navigation2.NavArgParser
import roomdetail.RoomDetailV2ViewModel
import app.theme.ThemeLocals
import app.ui.BaseFragment
import app.network.UserInfoProvider

class RoomDetailV2Fragment : BaseFragment() {
    /**
     * Arguments are parsed through NavArgParser from the fragment's arguments bundle. A fragment
     * created without arguments throws IllegalStateException.
     */
    val navArgs: RoomDetailArg by NavArgParser(RoomDetailArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * These fields are assigned in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RoomDetailV2ViewModel
    lateinit var viewModelFactory: RoomDetailV2ViewModel.ViewModelFactory
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var appOptionsProvider: AppOptions
    lateinit var outlinkHandler: DeepLinkMapper
    /**
     * This holds the latest call center number from app settings and is read by the support-call
     * click.
     */
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponent(requireContext())
        userInfoProvider = appComponent.getNavigator()
        viewModelFactory = RoomDetailV2ViewModel.ViewModelFactory(appComponent)
        appOptionsProvider = appComponent.getAuthStore()
        outlinkHandler = appComponent.getCoroutineScope()

        // The factory ignores modelClass and always builds a RoomDetailV2ViewModel. Because
        // ViewModelProvider keeps one instance per owner, navArgs are passed in only when the view
        // model is first created.
        val viewModelProvider = ViewModelProvider(
            owner = this,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(
                        roomId = navArgs.roomId,
                        selectedPersonCount = navArgs.selectedPersonCount,
                        selectedCheckIn = navArgs.selectedCheckIn,
                        selectedCheckOut = navArgs.selectedCheckOut,
                        utmSource = navArgs.utmSource,
                        sourceScreen = navArgs.sourceScreen,
                        safarmarketId = navArgs.safarmarketId,
                        utmMedium = navArgs.utmMedium,
                        utmTerm = navArgs.utmTerm,
                    ) as T
            },
        )
        // After a configuration change, this returns the existing view model instead of creating a
        // new one.
        viewModel = viewModelProvider[RoomDetailV2ViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view as ComposeView
        // This strategy disposes the composition when the view tree's lifecycle is destroyed, so
        // it is released together with the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // Each emission overwrites phoneNumber.
        collectLatestLifecycleFlow(userInfoProvider.getAppSettings()) {
            phoneNumber = it.callCenterPhoneNumber
        }

        composeView.setContent {
            ThemeLocals.provideColors {
                // The fragment itself is passed so the content can reach navArgs, viewModel and
                // the other fields.
                RoomDetailV2Host(this@RoomDetailV2Fragment)
            }
        }
    }
}
