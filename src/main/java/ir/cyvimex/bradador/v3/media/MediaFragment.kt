/*
 * Runs the media step of a registration flow: a fragment builds its dependencies in onCreate,
 * shows a two-column grid, and redraws it from each MediaState the view model emits. The grid
 * holds a guide header, an optional training video card, the image tiles and a final add tile.
 * Dragging, the popup menu, picking images and saving all go to the view model, which updates its
 * state flow. onStateChanged reads that state back to switch between progress, placeholder and
 * list, diff the image adapter, and consume one-shot events for errors, image details and moving
 * on. viewModel must not be read before onCreate has set viewModelLazy.
 */
package ir.cyvimex.bradador.v3.media

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.appComponent
import base.BaseBindingFragment
import delegate.viewBinding
import app.common.result.AppError
import app.common.result.toMessage
import core.Resource
import media.MediaPickerContract as ActivityResult
import dagger.Lazy
import dagger.internal.DoubleCheck
import gallery.ImageGalleryDialog
import hostroom.HostRoomInfoDetails.InfoItem.InfoTextItem
import hostroom.HostRoomInfoDetails.InfoItem.NewMediaItem
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.databinding.BradaDorV3AppBarBinding
import ir.cyvimex.bradador.v3.databinding.BradaDorV3MediaActionBinding
import ir.cyvimex.bradador.v3.databinding.BradaDorV3MediaBodyBinding
import ir.cyvimex.widget.toolbar.Toolbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mediadi.MediaModule
import mediadi.MediaViewModelProvider
import mediaview.AddImageView
import mediaview.ImageItemView
import mediaview.TrainingView
import navutil.safeNavigate
import provider.IndexedProvider
import registration.ConfirmedRoom
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import roommedia.ImageDragCallback
import roommedia.ImageItemDecoration
import roommedia.ImagesAdapter
import roommedia.ImagesDiffCallback
import roommedia.MediaState
import roommedia.MediaViewModel
import roommedia.MoveImage
import roommedia.map
import roommedia.ToImageDetails
import roommedia.ToVideoPlayer
import roommedia.TrainingAdapter
import registration.StepManager
import stepnavigation.navigateToNextStep
import app.theme.AppTheme
import app.common.dpToPxInt
import toasts.toast
import toasts.toastMessage
import views.MediaGuideView
import views.SingleViewAdapter

class MediaFragment : BaseBindingFragment(
    R.layout.room_registration_v3_app_bar,
    R.layout.room_registration_v3_media_body,
    R.layout.room_registration_v3_media_action
) {

    private val appbarBinding by viewBinding { BradaDorV3AppBarBinding.bind(requireAppBarView()) }
    private val binding by viewBinding { BradaDorV3MediaBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { BradaDorV3MediaActionBinding.bind(requireActionView()) }

    lateinit var imagesAdapter: ImagesAdapter
    lateinit var trainingAdapter: TrainingAdapter
    lateinit var viewModelLazy: Lazy<MediaViewModel>
    lateinit var stepManager: StepManager

    /**
     * Each read goes through the DoubleCheck lazy, so the view model is built on first access and
     * then reused; reading it before onCreate throws because viewModelLazy is lateinit.
     */
    private val viewModel: MediaViewModel
        get() = viewModelLazy.get()

    /**
     * Registered in a field initializer so it exists before the fragment reaches CREATED, as the
     * Activity Result API requires. isUploading is set right away so the save button shows loading
     * at once, and the upload runs in viewModelScope so it continues if the view goes away.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResult(true)) { uris ->
            val model = viewModel
            model.state.value = model.state.value.copy(isUploading = true)
            model.viewModelScope.launch { model.uploadImages(uris) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponent(requireContext())
        // stepManager and the repository provider for the view model both come from this one
        // component, built from the fragment and the app-wide component.
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), appComponent)
        val mediaModule = MediaModule(this)
        val switchingProvider = IndexedProvider(2, mediaModule)
        viewModelLazy = DoubleCheck.lazy(
            MediaViewModelProvider(mediaModule, switchingProvider, component.repositoryProvider)
        )
        stepManager = component.stepManager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar()
        setupList()
        setupAddButton()
        // Collected in the view lifecycle scope so collection stops when the view is destroyed and
        // the bindings are never touched afterwards.
        viewModel.state
            .onEach { onStateChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupAppbar() {
        val appbar: Toolbar = appbarBinding.toolbar
        appbar.setTitle(R.string.hriv3_toolbar_title_media)
        appbar.setNavigationIcon(R.drawable.ic_arrow_back)
        appbar.setNavigationOnClickListener(onNavigateUp())
        // The action buttons are Compose content, hosted in a ComposeView that is added as a child
        // of the Toolbar.
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MediaAppBarActions(this@MediaFragment)
                }
            }
        }.also { appbar.addView(it) }
    }

    private fun setupList() {
        val spacing = dpToPxInt(8)
        // Set while an image is being dragged; suppresses the first-image decoration lookup.
        var isDragging = false
        val recycler: RecyclerView = binding.imagesRv
        // The move callback rewrites the images in the state directly, passing toPosition before
        // fromPosition to MoveImage. It also sets showMessage, so a success toast appears when the
        // next step is reached; the other two lambdas mark when a drag starts and ends.
        val touchHelper = ItemTouchHelper(
            ImageDragCallback(
                { fromPosition, toPosition ->
                    val state = viewModel.state
                    val value = state.value
                    state.value = value.copy(
                        images = value.images.map(MoveImage(toPosition, fromPosition)),
                        showMessage = true
                    )
                },
                { isDragging = true },
                { isDragging = false }
            )
        )
        touchHelper.attachToRecyclerView(recycler)
        // Two columns; SpanSizeLookup gives the header rows and the add tile the full width.
        val gridLayoutManager = GridLayoutManager(recycler.context, 2)
        gridLayoutManager.spanSizeLookup = SpanSizeLookup(recycler)
        recycler.layoutManager = gridLayoutManager

        val guideAdapter = SingleViewAdapter(MediaGuideView(requireContext(), null, 0))
        trainingAdapter = TrainingAdapter(::openVideoPlayer)
        imagesAdapter = ImagesAdapter(
            ::openOptionMenu,
            ::openImageGallery,
            touchHelper::startDrag
        )
        val addImageView = AddImageView(requireContext()).apply {
            setOnClickListener { onAddImageClick() }
        }
        // The order here sets the adapter positions: 0 is the guide, then the training card when
        // visible, then the images, and the add tile is last. SpanSizeLookup and the decoration's
        // lookup of position 1 both rely on this order.
        val adapter = ConcatAdapter(
            guideAdapter,
            trainingAdapter,
            imagesAdapter,
            SingleViewAdapter(addImageView)
        )
        recycler.adapter = adapter
        // With clipToPadding off, items scroll through the padding area instead of being cut at
        // it.
        recycler.clipToPadding = false
        recycler.setPadding(spacing)
        recycler.addItemDecoration(SpacingDecoration(spacing))
        recycler.addItemDecoration(
            ImageItemDecoration(requireContext()) { rv ->
                if (!isDragging) {
                    rv.findViewHolderForAdapterPosition(1)?.itemView as? ImageItemView
                } else {
                    null
                }
            })
    }

    private fun setupAddButton() {
        actionBinding.button.apply {
            setText(R.string.hriv3_action_save_room)
            setOnClickListener { onSubmitClick() }
        }
    }

    private fun onStateChanged(state: MediaState) {
        val images = state.images
        // Each Resource type shows at most one of progress, placeholder or list; Idle hides all
        // three along with the action bar.
        binding.progress.isVisible = images is Resource.Loading
        binding.placeholder.isVisible = images is Resource.Failure
        binding.imagesRv.isVisible = images is Resource.Success
        actionBinding.root.isVisible = images is Resource.Success
        actionBinding.button.setLoading(state.isSaving || state.isUploading)

        if (images != Resource.Idle && images !is Resource.Loading) {
            if (images is Resource.Failure) {
                binding.placeholder.apply {
                    setTitle(images.error.toMessage(requireContext()))
                    setActionText(getString(R.string.action_retry))
                    setActionClick { viewModel.retry() }
                    setFullHeight(true)
                    show()
                }
            } else if (images is Resource.Success) {
                // The training item is shown only while there are no images.
                val isEmpty = images.data.isEmpty()
                // Notifies only when visibility actually flips, so ConcatAdapter never sees the
                // same insert or remove twice for the single training row.
                if (isEmpty != trainingAdapter.isVisible) {
                    trainingAdapter.isVisible = isEmpty
                    trainingAdapter.videoUrl = "https://core.example/api/v1/Media/images/2093895/5/6"
                    if (isEmpty) {
                        trainingAdapter.notifyItemInserted(0)
                    } else {
                        trainingAdapter.notifyItemRemoved(0)
                    }
                }

                // Each image becomes an Item carrying either the local uri of a new pick or the
                // url of an existing image, with the other left null.
                val items = images.data.map { image ->
                    val url = (image as? InfoTextItem)?.url
                    val uri = (image as? NewMediaItem)?.uri
                    ImagesAdapter.Item(uri, url)
                }
                // The diff is computed while imagesAdapter.items still holds the old list, which
                // the callback reaches through the adapter; replacing the list first would compare
                // the new list with itself.
                val diff = DiffUtil.calculateDiff(ImagesDiffCallback(imagesAdapter, items))
                imagesAdapter.items.clear()
                imagesAdapter.items.addAll(items)
                diff.dispatchUpdatesTo(imagesAdapter)
            }
        }

        // Handlers are built for this state, so onStepNavigate reads showMessage from the state
        // that carried the event.
        state.errorEvent?.consume(onServerMessage())
        state.nextStepEvent?.consume(onStepNavigate(state))
        state.openImageEvent?.consume(onOpenImageDetails())
    }

    /**
     * position is the image index that ImagesAdapter passes in. The set-cover entry is left out
     * for position 0, while edit and remove are always offered.
     */
    private fun openOptionMenu(view: View, position: Int) {
        PopupMenu(requireContext(), view).apply {
            val menu = menu as MenuBuilder
            if (position != 0) menu.add(R.string.media_menu_set_cover).apply {
                setOnMenuItemClickListener {
                    viewModel.setCover(position)
                    true
                }
            }
            menu.add(R.string.media_menu_edit).apply {
                setOnMenuItemClickListener {
                    viewModel.editImage(position)
                    true
                }
            }
            menu.add(R.string.media_menu_remove).apply {
                setOnMenuItemClickListener {
                    viewModel.removeImage(position)
                    true
                }
            }
            show()
        }
    }

    private fun openImageGallery(position: Int) {
        // Does nothing until both the images and the image groups have loaded successfully.
        val images = viewModel.state.value.images.dataOrNull() ?: return
        val groups = viewModel.state.value.imageGroups.dataOrNull() ?: return
        // Flattens every group into one id-to-name map so the selected image's ids can be turned
        // into names for the dialog title.
        val allItems = buildList { groups.forEach { addAll(it.items) } }
            .associate { it.id to it.name }

        val selected = images[position]
        val selectedTitle = selected.ids
            .map { allItems[it.toLong()] }
            .joinToString("، ")

        // Gives a local uri string for a newly picked image or the remote url for an existing one;
        // the dialog gets just this one path.
        val path = when (selected) {
            is NewMediaItem -> selected.uri.toString()
            is InfoTextItem -> selected.url
        }
        ImageGalleryDialog.newInstance(listOf(path), title = selectedTitle)
            .show(childFragmentManager, null)
    }

    private fun openVideoPlayer() {
        findNavController().safeNavigate(ToVideoPlayer())
    }

    private fun onAddImageClick() {
        activityResultLauncher.launch(Unit)
    }

    private fun onSubmitClick() = viewModel.onSaveClick()

    private fun onServerMessage(): (AppError) -> Unit = {
        toast(this, it, true)
    }

    private fun onOpenImageDetails(): (Int) -> Unit = {
        findNavController().safeNavigate(ToImageDetails(it))
    }

    /**
     * Shows the saved toast only when showMessage was set (by a drag reorder, for one), using the
     * media title as the format argument, then moves on through stepManager.
     */
    private fun onStepNavigate(state: MediaState): (ConfirmedRoom) -> Unit = {
        if (state.showMessage) {
            val title = getString(R.string.hriv3_toolbar_title_media)
            val message = getString(R.string.hriv3_message_saved_successfully, title)
            toastMessage(this, message)
        }
        val navController = findNavController()
        navController.navigateToNextStep(stepManager, navController)
    }

    private fun onNavigateUp(): View.OnClickListener = View.OnClickListener {
        findNavController().navigateUp()
    }

    /**
     * Since outRect starts empty, offset(spacing, spacing) gives insets of spacing on all four
     * sides. With spacing at 8dp, neighbouring tiles are 16dp apart and edge tiles sit 16dp from
     * the list edge (8dp padding plus 8dp inset). The guide view gets no inset.
     */
    private class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (
                view is ImageItemView ||
                view is AddImageView ||
                view is TrainingView
            ) {
                outRect.offset(spacing, spacing)
            }
        }
    }

    private class SpanSizeLookup(private val recycler: RecyclerView) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions 0 and 1 and the last position span both columns, and every other position
            // takes one. With 6 items, positions 0, 1 and 5 are full width and 2 to 4 are single.
            // When the training card is hidden, position 1 is the first image, so that image spans
            // the full width.
            if (position > 1 && position != recycler.adapter?.itemCount?.minus(1))
                return 1
            return 2
        }
    }
}
