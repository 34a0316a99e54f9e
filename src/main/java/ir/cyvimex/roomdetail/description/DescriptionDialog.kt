/*
 * Shows a dialog whose body is a vertical list built from one detail entry in the view model's
 * state. initViewModel creates a Dagger component from the app component and keeps a lazy
 * view-model provider, which the viewModel getter reads. initObservers maps loading, success and
 * error into list models.
 */
package ir.cyvimex.roomdetail.description

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import delegate.viewBinding
import bh.Resource
import viewmodel.DetailViewModel
import app.core.appComponent
import ir.cyvimex.roomdetail.databinding.RoomDetailBodyBinding
import eh.onEachProperty
import el.ClickListener
import viewmodel.DetailState as DetailViewState
import app.ui2.ProgressViewModel as ProgressModel_
import app.ui2.SpaceViewModel as SpaceModel_
import app.di3.AppComponent as DetailComponent
import dagger.Lazy as LazyProvider
import ir.cyvimex.app.R
import java.util.Objects
import dagger.internal.DoubleCheck
import detailinject.DetailModule as FragmentHolder
import detailinject.DetailComponent as ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import nl.HeaderModel_
import nl.TextModel_
import pr.ErrorModel_
import base.BaseDialog
import utils.dpToPx

class DescriptionDialog : BaseDialog(R.layout.app_bar_handle, R.layout.room_detail_body) {

    /**
     * Built from requireBodyView(), so it can only be read once the dialog's body view exists.
     */
    private val bodyBinding by viewBinding {
        RoomDetailBodyBinding.bind(requireBodyView())
    }

    /**
     * Reading viewModel before initViewModel assigns this throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModelLazy: LazyProvider<DetailViewModel>

    override fun initViews() {
        bodyBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
    }

    override fun initViewModel() {
        val component: DetailComponent = appComponent(requireContext())
        // Throws NullPointerException at once if no app component is returned.
        Objects.requireNonNull(component)
        val holder = FragmentHolder(this)
        // DoubleCheck.lazy keeps the first instance it creates, so every read of viewModel returns
        // the same view model.
        viewModelLazy = DoubleCheck.lazy(ViewModelFactory(holder, component).viewModelProvider)
    }

    override fun initObservers() {
        // Collection runs in the view lifecycle's scope, so it is cancelled when the dialog's view
        // is destroyed and never touches a destroyed binding.
        viewModel.state.onEachProperty(DetailViewState::detail) {
            when (it) {
                is Resource.Loading -> {
                    // Each branch passes its own full set of models with fixed ids, so a state
                    // change swaps the list's content.
                    bodyBinding.recyclerView.withModels {
                        add(ProgressModel_().apply {
                            id("progress")
                        })
                    }
                }
                is Resource.Success -> {
                    bodyBinding.recyclerView.withModels {
                        add(HeaderModel_().apply {
                            id("header")
                            title(it.value.title)
                        })
                        add(TextModel_().apply {
                            id("description-text")
                            text(it.value.description)
                        })
                        add(SpaceModel_().apply {
                            id("space")
                            // Converts 16 dp to pixels, so the gap keeps its size across screen
                            // densities.
                            setHeight(16.dpToPx)
                        })
                    }
                }
                is Resource.Error -> {
                    bodyBinding.recyclerView.withModels {
                        add(ErrorModel_().apply {
                            id("error")
                            fullWidth(true)
                            message(it.error())
                            buttonText(R.string.retry_button_text)
                            // The retry tap is passed to ClickListener together with this dialog.
                            onRetry(ClickListener(this@DescriptionDialog, 0))
                        })
                    }
                }
                // Idle adds no models and leaves the list as it was.
                Resource.Idle -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun isCancelableOnOutsideTouch(): Boolean = false

    /**
     * Each access goes through the lazy provider, so it creates nothing new after the first call.
     */
    val viewModel: DetailViewModel
        get() = viewModelLazy.get()

}
