/*
 * Hosts the favorites list: an app bar stub and a body stub holding a RecyclerView driven by
 * FavoriteController. onCreate builds the view model from the app component. onViewCreated wires
 * the toolbar, refresh listener, controller and spacing, and onStart feeds each uiState emission
 * into the controller. The fragment is also the controller's listener, turning taps into deep-link
 * navigation, view model page requests or a back press.
 */
package ir.cyvimex.favorite

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import app.core.appComponent
import app.common.dpToPxInt
import app.roomlist.bindAppBarRecycler
import app.roomlist.collectLatestLifecycleFlow
import app.listeners.FavoriteActions
import ir.cyvimex.app.R
import ir.cyvimex.favorite.databinding.FavoriteAppBarBinding
import ir.cyvimex.favorite.databinding.FavoriteBodyBinding
import app.listing.ListingView
import navigation2.SourceScreen
import navigation2.navigateToUri

class FavoriteListFragment : ViewStubBaseFragment(R.layout.favorite_app_bar, R.layout.favorite_body),
    FavoriteActions {

    private val appbarBinding by viewBinding { _ -> FavoriteAppBarBinding.bind(requireAppbarView()) }
    val bodyBinding by viewBinding { _ -> FavoriteBodyBinding.bind(requireBodyView()) }
    lateinit var viewModel: FavoriteListViewModel
    lateinit var controller: FavoriteController

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = appComponent(requireContext())
        // The view model takes the component's room repository and user info.
        val viewModelFactory = FavoriteListViewModel.ViewModelFactory {
            FavoriteListViewModel(appComponent.getRepository(), appComponent.getNavigator())
        }
        // The view model is assigned before super.onCreate, so the lateinit field is set before
        // any later lifecycle callback reads it.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[FavoriteListViewModel::class]
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated runs before onStart, so controller is already set when the first state
        // arrives.
        collectLatestLifecycleFlow(viewModel.uiState) { state ->
            controller.setData(state)
        }
        viewModel.toggleFavorite(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.toolbar.setTitle(R.string.favorite_list_title)
        bindAppBarRecycler(appbarBinding.root, bodyBinding.recyclerView)
        // The body root's refresh listener and the controller's load-more spacer both end up in
        // refresh.
        bodyBinding.root.setOnRefreshListener(::refresh)
        controller = FavoriteController(this)
        bodyBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setController(controller)
            addItemDecoration(ItemSpacingDecoration())
        }
    }

    override fun removeFavorite(id: Long) {
        var sourceScreen = SourceScreen.favorites
        // default-argument mask check; never true here
        if ((0x1fe and 0x200) != 0) {
            sourceScreen = SourceScreen.unspecified
        }
        val navController = findNavController()
        val link = requireContext().getString(R.string.deep_link_room_detail)
        // The room id and source screen travel as a marshalled Parcel. The reader must read the
        // same types in the same order, or every later field shifts.
        val parcel = Parcel.obtain()
        parcel.writeLong(id)
        parcel.writeInt(0)
        parcel.writeSerializable(null)
        parcel.writeSerializable(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeSerializable(sourceScreen)
        val bytes = parcel.marshall()
        // The parcel is recycled only after marshall has taken its bytes.
        parcel.recycle()
        // URL-safe Base64 without line breaks keeps the bytes usable as a single query parameter
        // value.
        val extraData = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
        navController.navigateToUri(Uri.parse(link).buildUpon().appendQueryParameter("extraData", extraData).build())
    }

    override fun login() {
        val navController = findNavController()
        val link = requireContext().getString(R.string.deep_link_login)
        val parcel = Parcel.obtain()
        parcel.writeInt(1)
        parcel.writeInt(1)
        val bytes = parcel.marshall()
        parcel.recycle()
        val extraData = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
        navController.navigateToUri(Uri.parse(link).buildUpon().appendQueryParameter("extraData", extraData).build())
    }

    override fun retry() {
        // Both retry and refresh pass the page count from the latest state, unlike the 0 passed in
        // onStart.
        viewModel.toggleFavorite(viewModel.uiState.value.rooms.pageCount)
    }

    // FavoriteActions' first name for the retry above.
    override fun clearAll() = retry()

    override fun refresh() {
        viewModel.toggleFavorite(viewModel.uiState.value.rooms.pageCount)
    }

    override fun openSettings() {
        // This pops back through the activity's back dispatcher, and the empty-list placeholder's
        // action triggers it.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only ListingView items get 16 dp on the sides and top and 8 dp below. Placeholders,
            // spinners and the spacer keep their offsets unchanged.
            if (view is ListingView) {
                outRect.left += dpToPxInt(16)
                outRect.right += dpToPxInt(16)
                outRect.top += dpToPxInt(16)
                outRect.bottom += dpToPxInt(8)
            }
        }
    }
}
