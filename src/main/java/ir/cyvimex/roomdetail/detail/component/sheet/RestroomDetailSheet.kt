/*
 * Presents restroom details in a bottom sheet whose single view is a full-size ComposeView
 * rendering the restroom content in the app theme. The detail component is built in onCreate from
 * the app component, and its view model provider is wrapped so the model is created once, on first
 * access from the composed content; the ComposeView made in onCreateView receives that content in
 * onViewCreated.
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

class RestroomDetailSheet : BottomSheetFragment() {

    lateinit var viewModelLazy: Lazy<DetailViewModel>

    private val viewModel: DetailViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext needs the fragment attached, and a null app component fails here with
        // NullPointerException.
        val mainComponent = Objects.requireNonNull(appComponent(requireContext()))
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
        (view as ComposeView).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than the
            // fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    RestroomDetailContent(viewModel = viewModel)
                }
            }
        }
    }
}
