/*
 * Shows the user's rooms in a pull-to-refresh list and routes room, add-room, retry and sign-in
 * actions to navigation or the view model. initDependencies pulls the factory and services from
 * the core component. setupViews wires the toolbar, the refresh layout, RoomController and a
 * saved-state flag. initObservers then feeds each rooms Resource to the controller, so setupViews
 * must run before any emission arrives. Room and add-room clicks pass data onward as a marshalled
 * Parcel, Base64-encoded under the "extraData" query key.
 */
package ir.cyvimex.roomlist

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseFragment
import delegate.viewBinding
import app.common.IntentHelper.openUrl
import com.google.android.material.appbar.AppBarLayout
import app.common.result.AppOptions
import core.Resource
import app.common.result.UrlBuilder
import navigation2.NavigationHelper.navigate as navigateToDeepLink
import injection.coreComponent
import ir.cyvimex.roomlist.MyRoomsViewModel.MyRoomsViewModelFactory
import ir.cyvimex.roomlist.databinding.RoomlistAppBarBinding
import ir.cyvimex.roomlist.databinding.RoomlistBodyBinding
import ir.cyvimex.roomlist.databinding.RoomlistTopActionFillBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.toolbar.Toolbar
import lifecycleutil.FragmentLifecycleObserver
import lifecycleutil.collectOnLifecycle
import links.navigateWithQuery
import listing.RoomHostDecoration
import listing.ViewModelDependencies
import app.hosting.mapper.RoomStatusMapper
import panel.PanelDestination
import provider.ComponentProvider
import app.network.UserManager as SessionManager
import app.network.UserInfoProvider
import supplier.ComponentSupplier
import timber.log.Timber
import viewfinder.ViewFinder
import ir.cyvimex.app.R

class MyRoomsFragment :
    BaseFragment(R.layout.roomlist_app_bar, R.layout.roomlist_body),
    RoomController.RoomListener {

    lateinit var viewModelFactory: MyRoomsViewModelFactory
    lateinit var viewModel: MyRoomsViewModel

    lateinit var appOptions: AppOptions
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var sessionManager: SessionManager

    /**
     * Finds the toolbar under the app bar by its fixed ID and fails with a NullPointerException
     * naming that resource if the layout lacks it.
     */
    private val appbarBinding by viewBinding {
        val view = requireAppbarView() as AppBarLayout
        val toolbar = ViewFinder.findChild(view, 2131296393) as Toolbar?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(2131296393))
            )
        RoomlistAppBarBinding(toolbar)
    }
    /**
     * The body root itself must be a SwipeRefreshLayout, since it is cast and bound as the refresh
     * layout; any other root throws ClassCastException.
     */
    private val bodyBinding by viewBinding {
        val view = requireBodyView()
        val recyclerView = ViewFinder.findChild(view, 2131296737) as OtgRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(2131296737))
            )
        RoomlistBodyBinding(recyclerView, view as SwipeRefreshLayout)
    }
    private val topActionBinding by viewBinding {
        // The view is inflated with no parent and attachToRoot false, so the button stays detached
        // until initObservers adds it to the toolbar.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.roomlist_top_action_fill, null, false)
            ?: throw NullPointerException("rootView")
        RoomlistTopActionFillBinding(view as OtgButton)
    }

    lateinit var controller: RoomController

    override fun initObservers() {
        collectOnLifecycle(this, viewModel.rooms) { resource ->
            bodyBinding.refreshLayout.isRefreshing = resource is Resource.Loading
            controller.setData(resource)
            if (resource is Resource.Success && resource.data.isNotEmpty()) {
                with(topActionBinding.root) {
                    // The same button may still sit in a parent from an earlier non-empty Success.
                    // A view that has a parent can't be added to another, so it is detached before
                    // being added again.
                    if (parent != null) (parent as ViewGroup).removeView(this)
                }
                with(appbarBinding.toolbar) {
                    with(topActionBinding.root) {
                        setText(2131887983)
                        setOnClickListener { this@MyRoomsFragment.onAddRoomClicked() }
                    }
                    addAction(topActionBinding.root)
                }
            }
        }
    }

    override fun onAddRoomClicked() {
        // The target is matched by the position of its constant.
        when (viewModel.addRoomTarget?.ordinal) {
            0 -> {
                val navController = findNavController()
                PanelDestination.Rooms()
                val link = requireContext().getString(2131886710)
                navigateToDeepLink(navController, Uri.parse(link))
            }
            1 -> {
                val navController = findNavController()
                val link = requireContext().getString(2131886700)
                // The payload is a single Int, 0. URL_SAFE Base64 keeps '+' and '/' out of the
                // query, and NO_WRAP keeps newlines out.
                val parcel = Parcel.obtain()
                parcel.writeInt(0)
                val marshaledData = parcel.marshall()
                parcel.recycle()
                navigateWithQuery(
                    link,
                    "extraData",
                    Base64.encodeToString(marshaledData, Base64.URL_SAFE or Base64.NO_WRAP),
                    navController
                )
            }
            2 -> {
                val context = requireContext()
                // The user's id goes in as a query value. The built URL is logged at debug level
                // and opened through openUrl rather than through in-app navigation.
                val urlBuilder = appOptions.run { UrlBuilder("https://www.stay.example/") }
                urlBuilder.path = "/newProfile/host/room/"
                urlBuilder.queryParams = listOf("" to userInfoProvider.getUserId().toString())
                val url = urlBuilder.build()
                Timber.d("load: ".plus(url))
                openUrl(context, url)
            }
        }
    }

    override fun setupViews() {
        appbarBinding.toolbar.setTitle(2131887375)
        with(bodyBinding) {
            refreshLayout.setOnRefreshListener(this@MyRoomsFragment::onRetryClicked)
        }

        controller = RoomController(this, RoomStatusMapper())
        bodyBinding.recyclerView.run {
            setController(controller)
            addItemDecoration(RoomHostDecoration())
            layoutManager = LinearLayoutManager(requireContext())
        }

        viewLifecycleOwner.lifecycle.addObserver(FragmentLifecycleObserver(this))
        // Listens for a Boolean stored under "update_ui_key" in the current back stack entry's
        // saved state. When another screen sets it to true, UpdateObserver refreshes the list.
        // With no current entry the chain yields null and nothing is observed. Binding to
        // viewLifecycleOwner drops the observer when the view is destroyed.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("update_ui_key")
            ?.observe(
                viewLifecycleOwner,
                FunctionObserverWrapper(UpdateObserver(this))
            )

    }

    override fun initDependencies() {
        val component = coreComponent(requireContext())
        val dependencies = ViewModelDependencies(
            ComponentProvider(2, component),
            ComponentSupplier(5, component),
            0
        )
        viewModelFactory = MyRoomsViewModelFactory(dependencies)
        appOptions = component.appOptions()
        userInfoProvider = component.userInfoProvider()
        sessionManager = component.sessionManager()
        // Scoping the view model to this fragment keeps the same instance across configuration
        // changes. It must be assigned before setupViews or initObservers read it.
        viewModel = ViewModelProvider(this, viewModelFactory)[MyRoomsViewModel::class.java]
    }

    override fun onSessionActionClicked() {
        sessionManager.signInUser()
    }

    override fun onRetryClicked() {
        viewModel.refresh()
    }

    override fun onRoomClicked(id: Long) {
        // Returns silently when the rooms are not loaded or the id is no longer in the list.
        val rooms = viewModel.rooms.value.dataOrNull() ?: return
        val room = rooms.firstOrNull { it.id == id } ?: return
        val navController = findNavController()
        val link = requireContext().getString(2131886709)
        val parcel = Parcel.obtain()
        // Id, title and icon URL are written in this order, and Parcel reads are positional, so
        // the receiving screen must read them back in the same order.
        parcel.writeLong(room.id)
        parcel.writeString(room.title)
        parcel.writeString(room.iconUrl)
        val marshaledData = parcel.marshall()
        parcel.recycle()
        navigateWithQuery(
            link,
            "extraData",
            Base64.encodeToString(marshaledData, Base64.URL_SAFE or Base64.NO_WRAP),
            navController
        )
    }
}
