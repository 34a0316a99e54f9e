/*
 * Lets the user write and submit a report about a room in a dialog. initViewModel wires the report
 * view model from the app component and builds it with the room ID from the navigation arguments,
 * and it must run before setListeners or initObservers reach the lateinit viewModel. Submit sends
 * the text field's content and deny navigates up. Each state emission, collected for the view's
 * lifecycle, sets the submit button's loading look, toasts any failure message and passes any
 * success to the handler that closes the dialog.
 */
package ir.cyvimex.roomdetail.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import base.BaseDialog
import binding.bindView
import dagger.internal.InstanceFactory
import factory.ReportViewModelDelegateFactory
import app.core.appComponent as getMainComponent
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reporting.ReportDependencyProvider
import reporting.RoomReportDialogArgs
import reporting.RoomReportViewModel
import reporting.RoomReportViewModelFactoryImpl
import java.util.Objects

class RoomReportDialog : BaseDialog(R.layout.room_detail_report_fragment) {

    val binding by bindView(BindingInflater)
    private val navArgs by NavArgsLazy(RoomReportDialogArgs::class, ArgumentsProvider(this))

    lateinit var internalFactory: RoomReportViewModel.Factory
    lateinit var viewModel: RoomReportViewModel

    /**
     * Dependency injection and [ViewModel] creation
     */
    override fun initViewModel() {
        val mainComponent = Objects.requireNonNull(getMainComponent(requireContext()))
        val dependencyProvider = ReportDependencyProvider(mainComponent)
        val delegateFactory = ReportViewModelDelegateFactory(dependencyProvider)
        // InstanceFactory only wraps the given instance, so get returns that same
        // RoomReportViewModelFactoryImpl.
        internalFactory = InstanceFactory.create(RoomReportViewModelFactoryImpl(delegateFactory)).get()
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    // The provider keeps the model for this dialog, so build runs only when none
                    // is stored yet, reading roomId from the bundle through ArgumentsProvider.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return internalFactory.build(navArgs.roomId) as T
                    }
                }
            ).get()
    }

    /**
     * Setup for user interaction listeners
     */
    override fun setListeners() {
        // Submit report
        binding.btnSubmit.setOnClickListener {
            viewModel.send(binding.edtContent.text.toString())
        }
    }

    /**
     * View model state change observation entry point
     */
    override fun initObservers() {
        // Cancel report
        binding.btnDeny.setOnClickListener {
            findNavController().navigateUp()
        }
        // Observe view model state changes and react to them
        viewModel.state.onEach { state ->
            binding.btnSubmit.setLoading(state.loading)

            // run passes the failure message to the toast function as its argument; a null
            // onFailure or onSuccess does nothing.
            state.onFailure?.run(ToastReportFunction(this@RoomReportDialog))
            state.onSuccess?.run(ReportSuccessHandler(this@RoomReportDialog))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
