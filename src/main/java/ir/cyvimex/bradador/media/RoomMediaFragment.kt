/*
 * Runs one step of a room-registration flow in which the host picks, crops, edits, removes and
 * reorders room photos across a main list and a gallery list. inject ties a per-fragment
 * RoomMediaViewModel to a MainViewModel shared through the registration graph, whose room details
 * feed the media state. setupViews binds two Epoxy controllers plus drag handling, and
 * observeViewModel pushes item lists and one-shot events into the UI. Picker dialogs report back
 * through onMediaResult, which writes into the view model's state. The lateinit view models set in
 * inject must exist before setupViews, the drag callbacks or observeViewModel use them.
 */
package ir.cyvimex.bradador.media

import dagger.internal.Preconditions as k1_2

import app.analytics.AnalyticsTracker.Companion.track as logEvent

import android.net.Uri
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import base.BaseStepFragment

import com.airbnb.epoxy.EpoxyTouchHelper

import core.Resource
import core.errorMessage

import di.ViewModelFactoryBuilder as RoomMediaComponent
import di.RoomExtraAmenitiesViewModelFactory as ViewModelFactory

import app.core.appComponent

import ir.cyvimex.app.R
import ir.cyvimex.bradador.databinding.BradaDorActionBinding
import ir.cyvimex.bradador.databinding.BradaDorMediaBodyBinding
import ir.cyvimex.bradador.databinding.BradaDorProgressAppBarBinding

import kotlin.random.Random

import mediaitem.MediaItemModel

import mediapicker.CropSpec
import mediapicker.MediaDetailCallback
import mediapicker.MediaPickerDialog

import app.core.util.CommentComponents.showError

import model.HostRoomInfoDetails

import navutil.NavigationUtils.navigateSafely as navigateSafe

import registration.MainViewModel

import extensions.bindScrollTarget

import delegate.viewBinding

/**
 * Acts both as the MediaActions target for the two controllers and as the MediaDetailCallback that
 * receives cropped media from MediaPickerDialog.
 */
class RoomMediaFragment :
    BaseStepFragment(2131493135, 2131493133, 2131493121),
    MediaActions,
    MediaDetailCallback {
    val appbarBinding by viewBinding { BradaDorProgressAppBarBinding.bind(appbarView()) }
    val containerBinding by viewBinding { BradaDorMediaBodyBinding.bind(containerView()) }
    val actionBinding by viewBinding { BradaDorActionBinding.bind(actionView()) }

    /**
     * Created in setupViews; observeViewModel calls setData on both, so it must run after
     * setupViews.
     */
    lateinit var mainController: MediaController
    lateinit var galleryController: MediaController

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mainViewModel: MainViewModel
    lateinit var viewModel: RoomMediaViewModel

    /**
     * Shared by every pick and edit dialog; 1440 by 1080 output keeps the same 4:3 ratio as the
     * aspect values, since 1440 / 1080 = 4 / 3.
     */
    val cropSpec = CropSpec(
        aspectX = 4f,
        aspectY = 3f,
        outputX = 1440,
        outputY = 1080
    )

    override fun inject() {
        val component = appComponent(requireContext())
        viewModelFactory = RoomMediaComponent(component).viewModelFactory()
        k1_2.checkNotNull(component.getConfig())
        logEvent("open room-registration media step", emptyMap())
        // the main view model is scoped to the registration graph's back stack entry
        val parentGraphEntry = findNavController().getBackStackEntry(R.id.room_registration_flow)
        mainViewModel = ViewModelProvider(
            parentGraphEntry.viewModelStore,
            viewModelFactory,
            parentGraphEntry.defaultViewModelCreationExtras
        )[MainViewModel::class]
        // Scoped to this fragment's own store, so its media state lives only as long as this step.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[RoomMediaViewModel::class]
        val mediaViewModel = viewModel
        // Must be assigned before the source below is added, because the mediator reads
        // roomDetails through this property.
        mediaViewModel.mainViewModel = mainViewModel
        // MediatorLiveData rejects adding the same source again with a different observer, so any
        // earlier registration is removed first and a repeated inject does not throw.
        mediaViewModel.state.removeSource(mediaViewModel.mainViewModel.roomDetails)
        mediaViewModel.state.addSource(mediaViewModel.mainViewModel.roomDetails) {
            mediaViewModel.onRoomDetailsChanged(it)
        }
    }

    override fun setupViews() {
        appbarBinding.progressView.setProgress(5)
        val appBar = appbarBinding.appBar
        appBar.bindScrollTarget(containerBinding.root)
        val toolbar = appbarBinding.toolbar
        toolbar.setTitle(2131887995)
        toolbar.setNavigationIcon(2131165371)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The first argument is true for the main list and false for the gallery, and both report
        // user actions back to this fragment.
        mainController = MediaController(true, this)
        galleryController = MediaController(false, this)
        containerBinding.rvMain.setController(mainController)
        containerBinding.rvGallery.setController(galleryController)

        // Only the gallery list gets drag support; the main list cannot be reordered.
        EpoxyTouchHelper.initDragging(galleryController)
            .withRecyclerView(containerBinding.rvGallery)
            .forVerticalList()
            .withTarget(MediaItemModel::class.java)
            .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<MediaItemModel>() {
                override fun onDragReleased(model: MediaItemModel?, itemView: View?) {
                    val item = model?.item ?: return
                    val dragStates = viewModel.dragStates
                    // Reassigning the mutated map to value makes observers see the change, since
                    // mutating the map in place would not notify them.
                    dragStates.value = dragStates.value?.apply { put(item.id, false) }
                }

                override fun onDragStarted(model: MediaItemModel?, itemView: View?, adapterPosition: Int) {
                    val item = model?.item ?: return
                    val dragStates = viewModel.dragStates
                    dragStates.value = dragStates.value?.apply { put(item.id, true) }
                }

                // Adapter positions index the displayed galleryItems, so they are turned into ids
                // and then into indices of state.galleryMedia. For example, with items A, B, C and
                // a drag from 0 to 2, A is removed and reinserted at C's index in the state.
                override fun onModelMoved(
                    fromPosition: Int,
                    toPosition: Int,
                    modelBeingMoved: MediaItemModel?,
                    itemView: View?
                ) {
                    val mediaViewModel = viewModel
                    val galleryItems = mediaViewModel.galleryItems
                    galleryItems.value?.get(fromPosition)
                    val fromId = galleryItems.value?.get(fromPosition)?.id
                    val toId = galleryItems.value?.get(toPosition)?.id
                    val state = mediaViewModel.state
                    val fromIndex = state.value?.galleryMedia?.indexOfFirst { it.id == fromId }
                    val toIndex = state.value?.galleryMedia?.indexOfFirst { it.id == toId }
                    // move the media in the state to follow the dragged item
                    state.value = state.value?.copy(
                        galleryMedia = state.value?.galleryMedia?.toMutableList()?.apply {
                            // Skips the move when the state or its gallery list is null.
                            if (fromIndex != null && toIndex != null) {
                                val movedMedia = get(fromIndex)
                                removeAt(fromIndex)
                                add(toIndex, movedMedia)
                            }
                        }
                    )
                }
            })
        actionBinding.actionButton.setText(2131888691)
        actionBinding.actionButton.setOnClickListener {
            viewModel.submit()
        }
    }

    override fun observeViewModel() {
        viewModel.mainItems.observe(viewLifecycleOwner) { data ->
            mainController.setData(data)
        }
        viewModel.galleryItems.observe(viewLifecycleOwner) { data ->
            galleryController.setData(data)
        }
        viewModel.saveResult.observe(viewLifecycleOwner) {
            // consume yields each result once, so a re-delivered value after rotation does not
            // reshow an error; the button shows its spinner only while the result is Loading.
            val result = it?.consume() ?: return@observe
            actionBinding.actionButton.setLoading(result is Resource.Loading)
            if (result is Resource.Failure) {
                showError(this, errorMessage(result.error))
            }
        }
        mainViewModel.popUpToEvent.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { nodeId ->
                findNavController().popBackStack(nodeId, inclusive = false)
            }
        }
        mainViewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            val destination = event?.consume() ?: return@observe
            // NO_DIRECTIONS marks an event that carries no destination and is ignored.
            if (destination == MainViewModel.NO_DIRECTIONS) return@observe
            navigateSafe(findNavController(), destination)
        }
    }

    override fun onPickGalleryMedia() {
        // A random id tags the new item, and onMediaResult uses that same id when the cropped
        // result returns.
        val payload = MediaPayload(
            id = Random.nextLong(),
            isMainMedia = false
        )
        MediaPickerDialog.newInstance(
            payload = payload,
            cropSpec = cropSpec
        ).show(childFragmentManager, "PickForGallery")
    }

    override fun onPickMainMedia() {
        val payload = MediaPayload(
            id = Random.nextLong(),
            isMainMedia = true
        )
        MediaPickerDialog.newInstance(
            payload = payload,
            cropSpec = cropSpec
        ).show(childFragmentManager, "PickForMain")
    }

    override fun onEditGalleryMedia(id: Long) {
        val item = viewModel.galleryItems.value?.firstOrNull { it.id == id } ?: return
        // Prefers the local uri and falls back to parsing the remote url; for example, an item
        // with only a url is edited from that url, and one with neither cannot be edited.
        val originalUri = listOfNotNull(item.uri, item.url?.let { Uri.parse(it) }).firstOrNull() ?: return
        // Reusing the item's id lets onMediaResult replace the old entry instead of adding a
        // second one.
        val payload = MediaPayload(
            id = item.id,
            isMainMedia = false
        )
        MediaPickerDialog.newInstance(originalUri, payload, cropSpec)
            .show(childFragmentManager, "EditForGallery")
    }

    override fun onEditMainMedia(id: Long) {
        val item = viewModel.mainItems.value?.firstOrNull { it.id == id } ?: return
        val originalUri = listOfNotNull(item.uri, item.url?.let { Uri.parse(it) }).firstOrNull() ?: return
        val payload = MediaPayload(
            id = item.id,
            isMainMedia = true
        )
        MediaPickerDialog.newInstance(originalUri, payload, cropSpec)
            .show(childFragmentManager, "EditForMain")
    }

    override fun onRemoveMedia(id: Long) {
        viewModel.removeMedia(id)
    }

    override fun onMediaResult(uri: Uri, payload: Parcelable?) {
        // The payload must be the MediaPayload passed to the dialog by the pick and edit methods;
        // any other type makes the cast throw.
        payload as MediaPayload
        val mediaViewModel = viewModel
        // Drops any entry with this id first, so an edit replaces its item; for a new pick the
        // random id normally matches nothing and nothing is removed.
        mediaViewModel.removeMedia(payload.id)
        val state = mediaViewModel.state
        if (payload.isMainMedia) {
            // The result is appended to the end of the chosen list as a NewMediaItem with an empty
            // list as its third argument; nothing changes if state or the list is null.
            state.value = state.value?.copy(
                mainMedia = state.value?.mainMedia?.plus(
                    HostRoomInfoDetails.InfoItem.NewMediaItem(payload.id, uri, emptyList())
                )
            )
        } else {
            state.value = state.value?.copy(
                galleryMedia = state.value?.galleryMedia?.plus(
                    HostRoomInfoDetails.InfoItem.NewMediaItem(payload.id, uri, emptyList())
                )
            )
        }
    }
}
