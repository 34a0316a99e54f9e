package ir.cyvimex.cyvetia.rejection

import B4.c
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import appbar.bindAppBarRecycler
import app.common.result.ConsumableEvent
import app.common.result.ErrorMessages
import app.common.result.LoadState
import app.common.result.Result2
import di.CyveTiaModule
import di.ProvideViewModel
import di.ProvideViewModelFactory
import cyvetia.CyveTiaFactory
import cyvetia.CyveTiaViewModel
import injection.appComponent
import ir.cyvimex.cyvetia.R
import ir.cyvimex.cyvetia.databinding.CyveTiaAppBarBinding
import ir.cyvimex.cyvetia.databinding.CyveTiaRejectionActionBinding
import ir.cyvimex.cyvetia.databinding.CyveTiaRejectionBodyBinding
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.pairaction.PairActionStateModel
import ir.cyvimex.widget.pairaction.PairActionStateModel.ActionStateModel
import ir.cyvimex.widget.pairaction.PairActionView
import kotlinx.coroutines.launch
import app.model.RejectionRequestEntity
import ui.rejection.RejectionDialogObserver
import provider.ComponentProvider
import repository.RepositoryFactory
import toast.showMessage
import app.ui.ViewStubBottomSheetFragment

internal class RejectionDialog : ViewStubBottomSheetFragment(
    bodyLayout = R.layout.hosting_detail_rejection_body,
    appbarLayout = R.layout.hosting_detail_app_bar,
    actionLayout = R.layout.hosting_detail_rejection_action,
), RejectionController.ReasonClickListener {

    override val shouldExpandOnShow: Boolean
        get() = false
    private val appbarBinding: CyveTiaAppBarBinding by c {
        CyveTiaAppBarBinding.bind(requireAppbarView())
    }
    private val bodyBinding: CyveTiaRejectionBodyBinding by c {
        CyveTiaRejectionBodyBinding(requireBodyView() as OtgRecyclerView)
    }
    /**
     * Reading this before the action view exists throws, so it is only touched from onPrepareView
     * and onBindData.
     */
    private val actionBinding: CyveTiaRejectionActionBinding by c {
        val view = actionView
            ?: throw IllegalStateException("actionLayoutId doesn't set or this was called before onCreateView().")
        CyveTiaRejectionActionBinding(view as PairActionView)
    }

    lateinit var viewModelLazy: K6.a_2<CyveTiaViewModel>
    val viewModel: CyveTiaViewModel get() = viewModelLazy.get()

    lateinit var controller: RejectionController

    /**
     * viewModelLazy must be assigned here before anything reads viewModel, or the lateinit access
     * throws.
     */
    override fun onPreActivityCreated() {
        // Builds the view-model graph from the application component
        val appComponent = c1().appComponent()
        val module = CyveTiaModule(this)
        val componentProvider = ComponentProvider(appComponent, 1)
        val repositoryFactory = RepositoryFactory(componentProvider)
        val factoryProvider = L6.d_2.a(CyveTiaFactory(repositoryFactory))
        val viewModelFactoryProvider = ProvideViewModelFactory(module, factoryProvider)
        viewModelLazy = L6.b_2.a(ProvideViewModel(module, viewModelFactoryProvider))

        val viewModel = viewModel
        // Loading is set before the fetch starts so the list begins empty rather than showing an
        // older result.
        viewModel.rejectReasons.j(Result2.Loading())
        viewModel.viewModelScope.launch { viewModel.fetchRejectReasons() }
    }

    override fun onPrepareView() {
        bindAppBarRecycler(appbarBinding.appBarLayout, bodyBinding.recyclerView)

        with(appbarBinding.toolbar) {
            setTitle(R.string.cyvetia_reject_title)
            setNavigationIcon(R.drawable.ic_arrow_forward)
            setNavigationOnClickListener { i1() }
        }

        controller = RejectionController(this)
        bodyBinding.recyclerView.setController(controller)
        bodyBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The reject button needs both a selected reason and loaded booking detail; otherwise it
        // reports an error instead of sending a request.
        actionBinding.pairActionView.model = PairActionStateModel(
            buttonStart = ActionStateModel(
                actionText = null,
                actionTextId = R.string.cyvetia_action_reject,
                inProgressState = false,
                isEnabled = true,
                actionClick = {
                    val selectedReason = (viewModel.selectedReason.d() as? LoadState.Loaded)?.response
                    val booking = viewModel.mutableState.d()?.detail?.getOrNull()
                    val rejectResult = viewModel.mutableRejectResult
                    if (selectedReason != null && booking != null) {
                        val request = RejectionRequestEntity(
                            bookingId = booking.bookingId,
                            reasonEntity = selectedReason,
                        )
                        // Loading is emitted before the request starts so the observer switches
                        // the reject button to its progress state straight away.
                        rejectResult.j(ConsumableEvent(Result2.Loading()))
                        viewModel.viewModelScope.launch {
                            viewModel.rejectBooking(request, booking)
                        }
                    } else {
                        // A missing reason or booking goes through the same result stream, so it
                        // appears as a message like a failed request.
                        rejectResult.j(
                            ConsumableEvent(
                                Result2.Error("لطفا موردی انتخاب کنید")
                            )
                        )
                    }
                }
            ),

            buttonEnd = ActionStateModel(
                actionText = null,
                actionTextId = R.string.title_cancel,
                inProgressState = false,
                isEnabled = true,
                actionClick = { i1() }
            )
        )

        actionBinding.pairActionView.bindModel()
    }

    override fun onBindData() {
        viewModel.reasonItems.e(B0(), RejectionDialogObserver(this))

        // Only events whose consume() yields a result are acted on.
        viewModel.rejectResult.e(B0()) { event ->
            event?.consume()?.let { result ->

                actionBinding.pairActionView.apply {
                    // The reject button shows progress only while the result is Loading; every
                    // other result turns it off.
                    model = model?.copy(
                        buttonStart = model?.buttonStart?.copy(inProgressState = result is Result2.Loading)
                    )
                    // As at setup, a new model is followed by bindModel.
                    bindModel()
                }

                when (result) {
                    is Result2.Empty -> Unit
                    is Result2.Error -> {
                        showMessage(ErrorMessages.toMessage(result.error))
                    }
                    is Result2.Loading -> Unit
                    is Result2.Ok -> {
                        showMessage("رد شد")
                        // The dialog closes only on success; errors keep it open for another try.
                        i1()
                    }
                }
            }
        }
    }

    /**
     * An unknown id, or reasons that have not loaded, leaves the current selection unchanged.
     */
    override fun onReasonClicked(reasonId: String) {
        viewModel.rejectReasons.d()
            ?.getOrNull()?.find { it.reasonId == reasonId }?.let { reason ->
                viewModel.selectedReason.j(LoadState.Loaded(reason))
            }
    }
}
