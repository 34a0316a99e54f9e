/*
 * Shows a bottom sheet where a rejection reason is picked and a booking is rejected.
 * onPreActivityCreated wires the view model by hand and starts loading reasons. onPrepareView
 * binds the app bar, the reason list through RejectionController, and the reject/cancel button
 * pair. onBindData observes the reasons and the reject result. A reason click stores the matching
 * reason as selectedReason, which the reject button reads together with the loaded booking detail;
 * the reject result then drives the button's loading state, messages and dismissal.
 */
package ir.cyvimex.cyvetia.rejection

import app.viewbinding.viewBinding as c
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.roomlist.bindAppBarRecycler
import app.common.result.ConsumableEvent
import app.common.result.toMessage
import app.common.result.LoadState
import app.common.result.Result2
import di.HostingDetailModule
import di.HostingDetailViewModelProvider as ProvideViewModel
import di.HostingDetailViewModelFactoryProvider as ProvideViewModelFactory
import detail.HostingDetailViewModelFactory
import cyvetia.HostingDetailViewModel
import app.core.appComponent
import cyvetia.fetchRejectReasons
import cyvetia.rejectBooking
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import ir.cyvimex.app.R
import ir.cyvimex.cyvetia.databinding.HostingDetailAppBarBinding
import ir.cyvimex.cyvetia.databinding.HostingDetailRejectionActionBinding
import ir.cyvimex.cyvetia.databinding.HostingDetailRejectionBodyBinding
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.pairaction.PairActionStateModel
import ir.cyvimex.widget.pairaction.PairActionStateModel.ActionStateModel
import ir.cyvimex.widget.pairaction.PairActionView
import kotlinx.coroutines.launch
import app.model.RejectionRequestEntity
import ui.rejection.RejectionDialogObserver
import app.roommanagement.di.ModelSwitchingProvider as ComponentProvider
import repository.HostingRepositoryFactory as RepositoryFactory
import app.common.ToastUtils.showMessage
import app.ui.ViewStubBottomSheetFragment

internal class RejectionDialog : ViewStubBottomSheetFragment(
    bodyLayoutId = R.layout.hosting_detail_rejection_body,
    appbarLayoutId = R.layout.hosting_detail_app_bar,
    contentLayoutId = R.layout.hosting_detail_rejection_action,
), RejectionController.ReasonClickListener {

    override fun shouldExpandOnShow(): Boolean = false
    private val appbarBinding: HostingDetailAppBarBinding by c {
        HostingDetailAppBarBinding.bind(requireAppbarView())
    }
    private val bodyBinding: HostingDetailRejectionBodyBinding by c {
        HostingDetailRejectionBodyBinding(requireBodyView() as OtgRecyclerView)
    }
    private val actionBinding: HostingDetailRejectionActionBinding by c {
        // The action view exists only after onCreateView, so reading this binding earlier throws.
        val view = actionView
            ?: throw IllegalStateException("actionLayoutId doesn't set or this was called before onCreateView().")
        HostingDetailRejectionActionBinding(view as PairActionView)
    }

    lateinit var viewModelLazy: Lazy<HostingDetailViewModel>
    /**
     * Every read goes through viewModelLazy, so it needs onPreActivityCreated to have run first;
     * before that, the lateinit access throws.
     */
    val viewModel: HostingDetailViewModel get() = viewModelLazy.get()

    lateinit var controller: RejectionController

    override fun onPreActivityCreated() {
        // Builds the view-model graph from the application component
        val appComponent = appComponent(requireContext())
        val module = HostingDetailModule(this)
        val componentProvider = ComponentProvider(appComponent, 1)
        val repositoryFactory = RepositoryFactory(componentProvider)
        val factoryProvider = InstanceFactory.create<HostingDetailViewModel.Factory>(HostingDetailViewModelFactory(repositoryFactory))
        val viewModelFactoryProvider = ProvideViewModelFactory(module, factoryProvider)
        // DoubleCheck.lazy creates the view model on the first get and returns that same instance
        // on every later get.
        viewModelLazy = DoubleCheck.lazy(ProvideViewModel(module, viewModelFactoryProvider))

        val viewModel = viewModel
        // Reasons are marked as loading before the fetch is launched.
        viewModel.rejectReasons.value = Result2.Loading()
        // The fetch runs in the view model's scope, so its lifetime follows the view model rather
        // than this dialog's view.
        viewModel.viewModelScope.launch { viewModel.fetchRejectReasons() }
    }

    override fun onPrepareView() {
        bindAppBarRecycler(appbarBinding.appBarLayout, bodyBinding.recyclerView)

        with(appbarBinding.toolbar) {
            setTitle(R.string.cyvetia_reject_title)
            setNavigationIcon(R.drawable.ic_arrow_forward)
            // The navigation icon closes the sheet without rejecting.
            setNavigationOnClickListener { dismiss() }
        }

        // The controller reports reason clicks back to this dialog's onReasonClicked.
        controller = RejectionController(this)
        bodyBinding.recyclerView.setController(controller)
        bodyBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The primary action rejects and the secondary one cancels; loading starts off, and
        // onBindData later rebuilds the primary action from each reject result.
        actionBinding.pairActionView.model = PairActionStateModel(
            primaryAction = ActionStateModel(
                actionText = null,
                actionTextId = R.string.cyvetia_action_reject,
                isLoading = false,
                isEnable = true,
                actionClick = {
                    val selectedReason = (viewModel.selectedReason.value as? LoadState.Loaded)?.response
                    val booking = viewModel.state.value?.detail?.getOrNull()
                    val rejectResult = viewModel.rejectResult
                    if (selectedReason != null && booking != null) {
                        // Rejecting needs both a Loaded selected reason and a loaded booking
                        // detail; the request pairs that booking's id with the chosen reason.
                        val request = RejectionRequestEntity(
                            bookingId = booking.bookingId,
                            reason = selectedReason,
                        )
                        // Loading is posted before the call starts, so the observer shows the
                        // button as loading while rejectBooking runs.
                        rejectResult.value = ConsumableEvent(Result2.Loading())
                        viewModel.viewModelScope.launch {
                            viewModel.rejectBooking(request, booking)
                        }
                    } else {
                        // With no selected reason or no booking, an Error event is posted instead;
                        // the observer shows its message and keeps the loading flag off.
                        rejectResult.value =
                            ConsumableEvent(
                                Result2.Error("لطفا موردی انتخاب کنید", -1)
                            )

                    }
                }
            ),

            secondaryAction = ActionStateModel(
                actionText = null,
                actionTextId = R.string.title_cancel,
                isLoading = false,
                isEnable = true,
                actionClick = { dismiss() }
            )
        )

        // Assigning the model does not apply it on its own; bindModel does, and onBindData repeats
        // the same pair of steps.
        actionBinding.pairActionView.bindModel()
    }

    override fun onBindData() {
        // Reason list updates are handed to RejectionDialogObserver, which is given this dialog.
        viewModel.reasonItems.observe(viewLifecycleOwner, RejectionDialogObserver(this))

        viewModel.rejectResult.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { result ->

                actionBinding.pairActionView.apply {
                    // Only the primary action is rebuilt, with its other fields kept; its loading
                    // flag is true just for Loading, so an Error or Ok result turns it off.
                    model = model?.copy(
                        primaryAction = model?.primaryAction?.let {
                            ActionStateModel(it.actionClick, it.actionTextId, result is Result2.Loading, it.isEnable, it.actionText)
                        }
                    )
                    bindModel()
                }

                // Empty and Loading need nothing beyond the button update above.
                when (result) {
                    is Result2.Empty -> Unit
                    is Result2.Error -> {
                        // The error is shown as a message and the sheet stays open, so another
                        // reason can be picked and tried.
                        showMessage(result.error.toMessage())
                    }
                    is Result2.Loading -> Unit
                    is Result2.Ok -> {
                        showMessage("رد شد")
                        // The sheet is dismissed only after a successful reject.
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Looks up the clicked id in the currently loaded reasons; if the reasons are not loaded or
     * the id is not found, the previous selection stays.
     */
    override fun onReasonClicked(reasonId: String) {
        viewModel.rejectReasons.value
            ?.getOrNull()?.find { it.reasonId == reasonId }?.let { reason ->
                viewModel.selectedReason.value = LoadState.Loaded(reason)
            }
    }

    companion object {
        /** The dialog's view binding properties, as the merged click listeners read them. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
