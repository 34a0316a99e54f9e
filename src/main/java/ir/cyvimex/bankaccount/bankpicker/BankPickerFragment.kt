/*
 * Shows the bank list in a bottom sheet, loading it through BankPickerViewModel and rendering it
 * with BankController. Setup builds the view model and resolves the callback, view preparation
 * attaches the controller, data binding passes each banks emission to the controller, and view
 * setup starts the first fetch. A tapped bank is matched against the loaded list and reported to
 * the callback, then the sheet is dismissed, while retry simply fetches again.
 */
package ir.cyvimex.bankaccount.bankpicker

import app.mapper.IndexedApiFactory as NewAccountViewModelProvider
import androidx.lifecycle.ViewModelProvider
import app.roomlist.bindAppBarRecycler
import app.ui.binding.RecyclerViewBinding
import app.ui.binding.ToolbarBinding
import app.ui.ViewStubBottomSheetFragment
import app.provider.ValueProvider as ComponentDependencyProvider
import app.model.BankEntity
import app.core.appComponent
import ir.cyvimex.bankaccount.BankAccountFactory
import ir.cyvimex.bankaccount.R
import ir.cyvimex.bankaccount.newaccount.NewAccountFactory
import ir.cyvimex.widget.OtgRecyclerView
import picker.BankPickerCallback
import picker.BankPickerViewModelProvider
import accounts.ViewModelProviderLambda
import app.common.result.Result2
import app.common.result.toMessage
import dagger.internal.DoubleCheck
import app.viewbinding.viewBinding

/**
 * Fragment to pick a bank from a list.
 */
class BankPickerFragment : ViewStubBottomSheetFragment(2131492899, 2131492900), BankController.BankListener {

    private val appbarBinding by viewBinding { ToolbarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { RecyclerViewBinding(requireBodyView() as OtgRecyclerView) }

    private lateinit var viewModel: BankPickerViewModel
    private lateinit var callback: BankPickerCallback
    private lateinit var controller: BankController

    override fun onPreActivityCreated() {
        // Builds the bank account dependencies and the bank picker's view model factory.
        val appComponent = appComponent(requireContext())
        val dependencyProvider = ComponentDependencyProvider(appComponent, 0)
        val accountViewModelProvider = ViewModelProviderLambda(dependencyProvider, 0)
        DoubleCheck.provider(BankAccountFactory(accountViewModelProvider))
        val newAccountViewModelProvider = NewAccountViewModelProvider(dependencyProvider, 1)
        DoubleCheck.provider(NewAccountFactory(newAccountViewModelProvider))
        val bankPickerViewModelProvider = BankPickerViewModelProvider(dependencyProvider, 0)
        // Only this factory is kept, and the cast throws ClassCastException if the provider yields
        // anything other than BankPickerViewModel.ViewModelFactory.
        val viewModelFactory = DoubleCheck.provider(BankPickerFactory(bankPickerViewModelProvider))
            .get() as BankPickerViewModel.ViewModelFactory
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[BankPickerViewModel::class]
        // The parent fragment takes priority over the hosting context, and if neither implements
        // BankPickerCallback the sheet fails here instead of on the first tap.
        callback = when {
            parentFragment is BankPickerCallback -> parentFragment as BankPickerCallback
            context is BankPickerCallback -> context as BankPickerCallback
            else -> throw IllegalStateException(
                "${context?.javaClass?.simpleName} or ${parentFragment?.javaClass?.simpleName} must implement ${BankPickerCallback::class.java.simpleName}"
            )
        }
    }

    override fun onBindData() {
        // Each emission is rebuilt as a new Result2 of the same kind, with errors turned into a
        // message, before the controller renders it; controller must already be set by
        // onPrepareView, or this lateinit access throws.
        viewModel.banks.observe(viewLifecycleOwner) { res ->
            controller.setData(
                when (res) {
                    is Result2.Empty -> Result2.Empty
                    is Result2.Error -> Result2.Error(res.error.toMessage(), res.errorCode)
                    is Result2.Loading -> Result2.Loading()
                    is Result2.Ok -> Result2.Ok(res.data)
                }
            )
        }
    }

    override fun onPrepareView() {
        bindAppBarRecycler(appbarBinding.rootView, bodyBinding.rootView)
        appbarBinding.toolbar.apply {
            setTitle(R.string.title_bank_picker_fragment)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener { dismiss() }
        }
        controller = BankController(this)
        bodyBinding.rootView.setController(controller)
    }

    override fun onSetupViews() {
        viewModel.fetchBanks()
    }

    /**
     * The selected bank is looked up by bankId in the view model's current list, so the callback
     * gets that list's instance, and nothing is reported if no loaded list holds it; the sheet
     * closes either way.
     */
    override fun onBankSelected(selectedBank: BankEntity) {
        viewModel.banks.value?.getOrNull()?.find { it.bankId == selectedBank.bankId }?.let { callback.onBankSelected(it) }
        dismiss()
    }

    override fun onRetry() {
        viewModel.fetchBanks()
    }


    companion object

}
