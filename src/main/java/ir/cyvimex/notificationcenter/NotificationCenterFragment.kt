/*
 * Shows the notification list. onPreCreate builds the view model factory and link mapper from the
 * app component, onBindViews wires the toolbar, pull-to-refresh and an Epoxy controller, and
 * onPostViewSetup feeds each state emission into that controller for the view's lifetime. The
 * fragment is the controller's Listener, so retry, the empty-state action and item taps come back
 * here. onPreCreate must run before the other callbacks, because viewModel is lateinit.
 */
package ir.cyvimex.notificationcenter

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.roomlist.bindAppBarRecycler
import app.ui.ViewStubBaseFragment
import app.mapper.IndexedDataFactory
import app.common.ToastUtils.showToast
import app.core.appComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import decoration.ListDividerDecoration
import app.deeplink.CommentDirection
import app.deeplink.ConversationDirection
import app.viewbinding.viewBinding
import provider.SwitchingProvider
import ir.cyvimex.notificationcenter.databinding.NotificationCenterAppBarBinding
import ir.cyvimex.notificationcenter.databinding.NotificationCenterBodyBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation2.DeepLinkMapper
import navigation2.navigateToUri
import app.common.result.PagedState
import timber.log.Timber

class NotificationCenterFragment :
    ViewStubBaseFragment(R.layout.fragment_appbar_stub, R.layout.fragment_notification_center),
    NotificationController.Listener {

    /**
     * Assigned in onPreCreate from the component rather than injected from outside.
     */
    lateinit var viewModelFactory: NotificationCenterViewModel.ViewModelFactory

    /**
     * Set from the component's getCoroutineScope() in onPreCreate and used only to map item links
     * to directions.
     */
    lateinit var outlinkHandler: DeepLinkMapper

    private lateinit var viewModel: NotificationCenterViewModel

    private lateinit var controller: NotificationController

    /**
     * Bound from requireAppbarView(), so it must not be read before that view exists.
     */
    private val appbarBinding by viewBinding { NotificationCenterAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { NotificationCenterBodyBinding.bind(requireBodyView()) }

    override fun onNavigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Called from the error placeholder; it triggers the same reload as pull-to-refresh.
     */
    override fun onRetry() = viewModel.fetchNotifications()

    // Builds the screen's dependencies from the app component.
    override fun onPreCreate() {
        val component = appComponent(requireContext())
        val componentProvider = SwitchingProvider(component, 0)
        val dataFactory = IndexedDataFactory(componentProvider, 3)
        // DoubleCheck memoizes the provider, and get() is called at once, so this fragment
        // instance holds a single factory.
        viewModelFactory = DoubleCheck.provider<Provider<NotificationCenterViewModel.ViewModelFactory>, NotificationCenterViewModel.ViewModelFactory>(
            ViewModelFactoryProvider(dataFactory)
        ).get()
        outlinkHandler = component.getCoroutineScope()
        // The provider is scoped to this fragment, so later calls return the same view model while
        // the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationCenterViewModel::class]
    }

    override fun onBindViews() {
        appbarBinding.apply {
            bindAppBarRecycler(appBarLayout, bodyBinding.recyclerView)
            toolbar.setTitle(R.string.notificationCenter_toolbarTitle)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_right)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        bodyBinding.swipeRefresh.setOnRefreshListener { viewModel.fetchNotifications() }

        controller = NotificationController(this)
        bodyBinding.recyclerView.apply {
            setController(controller)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration())
        }
    }

    override fun onPostViewSetup() {
        viewModel.state
            .onEach {
                // The spinner is on only for LoadedState, which the controller also draws as a
                // full-height progress; every other state hides it.
                bodyBinding.swipeRefresh.isRefreshing = it.pagedState is PagedState.LoadedState<*>
                // Each setData call makes the controller rebuild its models from this state.
                controller.setData(it.pagedState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onNotificationClick(id: Long) {
        // The tapped id is looked up in the current state; if no item matches, the tap is silently
        // ignored.
        val item = viewModel.state.value.pagedState.getItems().find { it.id == id } ?: return
        val linkUrl = item.link
        // Only conversation and comment directions navigate; any other non-null direction is
        // ignored.
        when (val direction = outlinkHandler.mapUrlToDirection(linkUrl)) {
            is ConversationDirection,
            is CommentDirection,
            -> findNavController().navigateToUri(direction.toUri(requireContext()))
            // An unmappable non-empty link shows a toast, while an empty link is only logged.
            null -> {
                if (linkUrl.isNotEmpty()) showToast(R.string.invalidAppLink)
                else Timber.e("Empty action url for id: $id")
            }
            else -> Unit
        }
    }
}
