/*
 * Hosts a Compose media-detail screen whose view model is wired by hand in onCreate. The view
 * model is wrapped in DoubleCheck.lazy, so it is built on first access and reused after that. The
 * view is a bare ComposeView whose content is set in onViewCreated, where the view model's state
 * is also collected to pop the back stack. The Compose component calls back into
 * onMediaDetailChanged, which writes an updated copy of the state with the new media path and
 * marks it modified.
 */
package ir.cyvimex.bradador.v3.media.detail

import base.BaseFragment

import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule

import app.core.appComponent as coreComponent

import media.MediaDetailViewModel
import media.MediaItem

import mediadetail.MediaDetailModule
import mediadetail.MediaDetailViewModelProvider

import media.MediaDetailCallback

import provider.IndexedProvider

import app.theme.AppTheme

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.internal.DoubleCheck

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class MediaDetailFragment :
    BaseFragment(),
    MediaDetailCallback {
    /**
     * Assigned in onCreate; reading viewModel before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelLazy: dagger.Lazy<MediaDetailViewModel>
    private val args by navArgs<MediaDetailFragmentArgs>()

    /**
     * Each read calls get(); DoubleCheck caches the first result, so every read sees the same
     * instance.
     */
    private val viewModel: MediaDetailViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coreComponent = coreComponent(requireContext())
        // The room-registration component sits on top of the app's core component and supplies the
        // repository provider that the view model needs.
        val roomRegistrationComponent =
            RoomRegistrationComponent(RoomRegistrationModule(this), coreComponent)
        val mediaDetailModule = MediaDetailModule(this)
        viewModelLazy = DoubleCheck.lazy(
            MediaDetailViewModelProvider(
                mediaDetailModule,
                IndexedProvider(2, mediaDetailModule),
                roomRegistrationComponent.repositoryProvider,
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(layoutInflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        (view as ComposeView).apply {
            // The composition is disposed when the fragment's view tree is destroyed, not when the
            // fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    MediaDetailComponent(callback = this@MediaDetailFragment)
                }
            }
        }
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed; a
        // state carrying navigateBack pops the back stack from inside consume.
        viewModel.state.onEach {
            it.navigateBack?.consume {
                findNavController().popBackStack()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onMediaDetailChanged(
        path: Uri,
        payload: Parcelable?,
    ) {
        val mediaViewModel = viewModel
        // The payload must be a MediaPayload; null or any other type throws ClassCastException.
        val mediaPayload = payload as MediaPayload
        val state = mediaViewModel.state
        val value = state.value
        // Builds the new state from the current value, replacing the media entry built from the
        // payload's index and the new path, and sets isModified to true.
        state.value = value.copy(
            media = value.media.replace(MediaItem(mediaPayload.mediaIndex, path)),
            isModified = true,
        )
    }

    /**
     * Parcelize generates the Parcelable implementation, so the index can travel as the callback's
     * opaque payload.
     */
    @Parcelize
    data class MediaPayload(
        val mediaIndex: Int,
    ) : Parcelable
}
