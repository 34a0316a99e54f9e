/*
 * Shows bed room details as a Compose screen inside a bottom sheet, drawn with the app theme.
 * onCreate builds the detail component from the app component and stores a lazy view model;
 * onCreateView returns an empty ComposeView filling its parent, and onViewCreated sets its
 * content. The view model is only created on first read, when that content composes.
 */
package ir.cyvimex.roomdetail.detail.component.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.BottomSheetFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import detailinject.DetailComponent
import detailinject.DetailModule
import app.core.appComponent
import layout.setLayoutSize
import app.theme.AppTheme
import viewmodel.DetailViewModel
import java.util.Objects

class BedRoomDetailSheet : BottomSheetFragment() {

    lateinit var viewModelLazy: Lazy<DetailViewModel>

    private val viewModel: DetailViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainComponent = Objects.requireNonNull(appComponent(requireContext()))
        // DoubleCheck.lazy caches the provider's first result, so every later read of viewModel
        // gets that same instance.
        viewModelLazy = DoubleCheck.lazy(
            DetailComponent(DetailModule(this), mainComponent).viewModelProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        return ComposeView(context).apply {
            setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Disposes the composition together with the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    BedRoomDetailContent(viewModel = viewModel)
                }
            }
        }
    }
}
