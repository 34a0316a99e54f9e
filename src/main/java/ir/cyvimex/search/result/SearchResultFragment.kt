/*
 * Hosts the search results screen as a Compose view whose content is set in onViewCreated.
 * onCreate builds the dependencies from the app component, seeds the rooms title from the query
 * and may start building search parameters. It must run before anything reads searchState, since
 * viewModelLazy is a lateinit field assigned there. The fragment itself is handed to the
 * composable content and the back-press callback, which reach the view model through searchState.
 * Opening a room packs the room id, guest count, date range and source screen into a parcel and
 * passes it Base64-encoded in the destination link.
 */
package ir.cyvimex.search.result

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.BaseFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import app.deeplink.PlpScreen
import app.core.appComponent
import toasts.toast
import injection.SearchResultComponent
import injection.SearchResultModule
import app.common.result.AppOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import layout.setLayoutSize
import navigation2.NavArgParser
import navigation2.SourceScreen
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import app.cityselect.SearchFilterViewModel
import search.result.BackPressCallback
import search.result.SearchResultViewModel
import app.theme.AppTheme
import timber.log.Timber
import java.util.Objects as Utils
import ir.cyvimex.app.R

class SearchResultFragment : BaseFragment() {

    /**
     * Assigned in onCreate through DoubleCheck.lazy, so the view model is created on the first get
     * and reused afterwards.
     */
    lateinit var viewModelLazy: Lazy<SearchResultViewModel>

    lateinit var viewModelFactory: SearchFilterViewModel.ViewModelFactory

    lateinit var searchFilterViewModel: SearchFilterViewModel

    lateinit var appOptions: AppOptions

    /**
     * Parsed from the fragment's arguments; reading it while arguments are null throws
     * IllegalStateException.
     */
    val args by NavArgParser<PlpScreen.SearchRequest>(PlpScreen.SearchRequest::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Reading this before onCreate throws, because viewModelLazy is still uninitialized.
     */
    val searchState: SearchResultViewModel
        get() = viewModelLazy.get()

    internal fun navigateToRoomDetail(roomId: Long) {
        // Guest count and dates come from the current filter state, and any of them may be null
        // when no such filter is set.
        val guestCount = searchState.filterStateView.value.minCapacity
        val checkIn = searchState.filterStateView.value.dateRange?.start
        val checkOut = searchState.filterStateView.value.dateRange?.end
        // The source screen is recorded only when both the search query and the results path are
        // non-blank. Otherwise SourceScreen.unspecified is passed.
        val sourceScreen = if (!args.searchQuery.isNullOrBlank() &&
            !searchState.roomsStateView.value.path.isNullOrBlank()
        ) {
            SourceScreen(args.searchQuery!!, searchState.roomsStateView.value.path!!)
        } else {
            SourceScreen.unspecified
        }
        val navController = findNavController()
        val navDestinationUrl = requireContext().getString(R.string.room_detail_link)

        // The destination's arguments are parceled and passed Base64-encoded as the link's extraData.
        val parcel = Parcel.obtain()
        // Values are written in a fixed order, which whoever reads extraData must follow when
        // unparceling.
        parcel.writeLong(roomId)
        // A null guest count is written as a 0 flag alone, and a present one as a 1 flag followed
        // by the value, so 3 guests become 1 then 3.
        if (guestCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(guestCount)
        }
        parcel.writeSerializable(checkIn)
        parcel.writeSerializable(checkOut)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeSerializable(sourceScreen)
        val bytes = parcel.marshall()
        // The parcel is recycled only after marshall has returned its bytes.
        parcel.recycle()

        // URL_SAFE avoids '+' and '/' so the string can sit inside a link, and NO_WRAP keeps it on
        // a single line.
        val encodeToString = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)

        navController.navigateToUri(Uri.parse(navDestinationUrl.replaceUrlArg("extraData", encodeToString)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The search result component is built from the app component and this fragment, and it
        // supplies both the lazy view model and the filter view model factory.
        val component = requireContext().appComponent()
        val searchResultComponent = SearchResultComponent(SearchResultModule(this), component)
        viewModelLazy = DoubleCheck.lazy<SearchResultViewModel>(searchResultComponent.viewModelProvider)
        viewModelFactory = searchResultComponent.stateHolder.get()
        // Each requireNonNull throws NullPointerException if the component returns null; the auth
        // store then becomes appOptions.
        Utils.requireNonNull(component.getRepository())
        val options = component.getAuthStore()
        Utils.requireNonNull(options)
        appOptions = options

        // A non-blank query becomes the title of the rooms state, while a blank or missing one
        // leaves the title unchanged.
        if (!args.searchQuery.isNullOrBlank()) {
            val viewModel = searchState
            val query = args.searchQuery!!
            val mutableState = viewModel._roomsState
            mutableState.value = mutableState.value.copy(title = query)
        }
        // Scoped to this fragment's view model store, so it is kept across configuration changes
        // together with the fragment.
        searchFilterViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[SearchFilterViewModel::class.java]
        // setFilterFlag is called only when showMap is present.
        args.showMap?.let { searchState.setFilterFlag(it) }
        super.onCreate(savedInstanceState)
        val viewModel = searchState
        // buildSearchParams runs in the view model's scope only when the arguments carry a
        // request; the request itself is not passed to it.
        args.request?.let { map ->
            viewModel.viewModelScope.launch {
                viewModel.buildSearchParams()
            }
        }
        Timber.tag("args")
        Timber.d(args.request.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition is disposed when the view tree lifecycle is destroyed.
        return ComposeView(inflater.context).apply {
            setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    private var backPressCallback: BackPressCallback? = null

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // Removing the earlier callback before adding a new one keeps a single registered callback
        // across repeated starts, and each one is also tied to viewLifecycleOwner.
        backPressCallback?.remove()
        val callback = BackPressCallback(this)
        backPressCallback = callback
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            AppTheme {
                SearchScaffoldContent(this@SearchResultFragment)
            }
        }

        val viewModel = searchState
        // Each emitted rooms state hands its favoring error, if any, to toast, and collection
        // stops with the view lifecycle.
        viewModel.roomsStateView.onEach {
            it.favoringError?.consume(this@SearchResultFragment::toast)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
