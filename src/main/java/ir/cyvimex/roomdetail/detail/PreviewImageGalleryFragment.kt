/*
 * Shows the preview image gallery for the detail view model in a full-size ComposeView. It builds
 * its own DetailComponent in onCreate, before the view exists, and keeps a lazy view model handle
 * that the Compose screen reads once the view is created. Closing the preview goes back one step
 * in the navigation stack.
 */
package ir.cyvimex.roomdetail.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.appComponent
import base.BaseLayoutFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import detailinject.DetailComponent
import detailinject.DetailModule
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewmodel.DetailViewModel

public class PreviewImageGalleryFragment : BaseLayoutFragment() {
    public lateinit var viewModelLazy: Lazy<DetailViewModel>
    private val args: PreviewImageGalleryFragmentArgs by navArgs()

    public val viewModel: DetailViewModel
        get() = viewModelLazy.get()

    /**
     * All injection happens here, before any view callback, because onCreateView and onViewCreated
     * run later and read viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = appComponent(requireContext())
        // Dagger's Preconditions.checkNotNull throws a NullPointerException if appComponent
        // returned null.
        Preconditions.checkNotNull(coreComponent)
        val component = DetailComponent(DetailModule(this), coreComponent)
        // DoubleCheck.lazy makes the provider run on the first get() only, so every read of
        // viewModel afterwards returns the same instance.
        viewModelLazy = DoubleCheck.lazy(component.viewModelProvider)
        // viewModelLazy is assigned before super.onCreate, so viewModel can be read from here on.
        // Reading it before onCreate throws because the field is lateinit.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties the composition to the view lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed even if the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The close callback calls navigateUp, which returns to the previous destination.
                PreviewImageGalleryScreen(
                    viewModel = viewModel,
                    onClosePreviewImage = { findNavController().navigateUp() },
                )
            }
        }
        viewModel.state.onEach { }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
