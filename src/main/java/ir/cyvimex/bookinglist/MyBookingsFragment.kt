/*
 * Shows the user's bookings as a tabbed pager, one page per BookingFilter, under an app bar
 * holding the tab strip. Dagger injects the factory in onPreCreate and the ViewModel is taken from
 * the activity scope. Selecting a page resets the ViewModel's state and reloads page 0 for that
 * filter. Observers attach once per view lifecycle, switch between the pager and a search
 * placeholder by login state, and turn booking events into deep-link navigation to the booking
 * flow.
 */
package ir.cyvimex.bookinglist

import app.analytics.AnalyticsTracker
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.roomlist.setAppBarSelected
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import booking4.BookingPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.core.appComponent
import app.deeplink.BookingDirection
import ir.cyvimex.bookinglist.databinding.BookinglistAppBarBinding
import ir.cyvimex.bookinglist.databinding.BookinglistFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.BookingFilter
import androidx.navigation.fragment.findNavController
import navigation2.SourceScreen
import navigation2.navigateToUri
import app.common.result.PagedState
import app.booking.list.BookingListState
import app.model.GuestBookingItemEntity
import ir.cyvimex.app.R
import android.view.View
import app.callbacks.TabCallback

class MyBookingsFragment: ViewStubBaseFragment(R.layout.bookinglist_app_bar, R.layout.bookinglist_fragment) {
    private val bodyBinding by viewBinding {
        BookinglistFragmentBinding.bind(requireBodyView())
    }
    private val appbarBinding by viewBinding {
        BookinglistAppBarBinding.bind(requireAppbarView())
    }
    @Inject
    lateinit var viewModelFactory: BookingListViewModel.ViewModelFactory
    lateinit var viewModel: BookingListViewModel
    @Inject
    lateinit var tracker: AnalyticsTracker

    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var pagerAdapter: BookingPagerAdapter
    private var observersOwner: LifecycleOwner? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Tab position indexes BookingFilter.values() directly, so tab order must follow the
            // enum's declaration order; position 2 selects the third constant.
            val selectedStatus = BookingFilter.values()[position]
            // Reselecting the current filter is skipped, so the shown list is not reset and
            // fetched again.
            if (viewModel.bookingFilter != selectedStatus) {
                viewModel.bookingFilter = selectedStatus
                val initialState = BookingListState(PagedState.InitialState(GuestBookingItemEntity::id), emptyList(), null, null, true)
                // A fresh state drops the previous filter's items and any pending error before the
                // new fetch starts.
                viewModel.filterState.value = initialState
                viewModel.reloadBookings(0, viewModel.bookingFilter)
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered and detached before the view goes away, so neither keeps working against
        // the old ViewPager2 and TabLayout.
        bodyBinding.vp.unregisterOnPageChangeCallback(pageChangeCallback)
        tabLayoutMediator.detach()
        super.onDestroyView()
    }

    // Observers are registered on resume, once for each view lifecycle.
    override fun onResume() {
        super.onResume()
        initObservers()
    }

    override fun initObservers() {
        // Identity check on the view lifecycle owner: repeated resumes of the same view return
        // here, while a recreated view has a new owner and registers again.
        if (observersOwner === viewLifecycleOwner) return
        observersOwner = viewLifecycleOwner
        viewModel.openBookingEvent.observe(viewLifecycleOwner) { bookingId ->
            bookingId?.consume()?.also {
                tracker.track("open booking-flow via booking-list", mapOf("bookingId" to it.toString()))
                findNavController().navigateToUri(
                    BookingDirection(BookingDirection.BookingData.WithId(it, SourceScreen.bookings_list))
                        .toUri(requireContext())
                )
            }
        }
        // Handled exactly like openBookingEvent, with the same tracking event name and the same
        // navigation target.
        viewModel.newBookingEvent.observe(viewLifecycleOwner){ bookingId ->
            bookingId?.consume()?.also {
                tracker.track("open booking-flow via booking-list", mapOf("bookingId" to it.toString()))

                findNavController().navigateToUri(
                    BookingDirection(BookingDirection.BookingData.WithId(it, SourceScreen.bookings_list))
                        .toUri(requireContext())
                )
            }
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // logged-out users see the placeholder instead of tabs and pager.
        viewModel.state
            .onEach { uiState ->
                appbarBinding.tabFilter.isVisible = uiState.isLoggedIn
                bodyBinding.vp.isVisible = uiState.isLoggedIn
                bodyBinding.placeholder.isVisible = !uiState.isLoggedIn
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onBindViews() {
        appbarBinding.toolbar.title = getString(R.string.booking_list)
        appbarBinding.root.setAppBarSelected(true)
        bodyBinding.placeholder.let {
            it.fullHeight = true
            it.title = getString(R.string.first_booking)
            it.actionText = getString(R.string.search_rooms)
            it.actionClick = View.OnClickListener {
                try {
                    // Opens search through a deep link with use_last_search=false; any failure is
                    // printed and nothing else happens.
                    startNavDeepLink("${getString(R.string.deeplink_search)}?use_last_search=false".toUri())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            it.updateViews()
        }
        // Pages are created through the child fragment manager and tied to the view lifecycle
        // rather than the fragment's own.
        pagerAdapter = BookingPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        bodyBinding.vp.adapter = pagerAdapter

        bodyBinding.vp.registerOnPageChangeCallback(pageChangeCallback)

        // attach() must come after the adapter is set, because TabLayoutMediator refuses to attach
        // to a ViewPager2 without an adapter.
        tabLayoutMediator = TabLayoutMediator(appbarBinding.tabFilter, bodyBinding.vp, TabCallback(this))
        tabLayoutMediator.attach()
    }

    override fun onPreCreate() {
        DaggerMyBookingsComponent.factory().create(appComponent(requireContext())).inject(this)
        // Scoped to the activity, so the instance outlives view recreation and is the same one any
        // other fragment of this activity gets by asking the same way.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[BookingListViewModel::class.java]
    }
}
