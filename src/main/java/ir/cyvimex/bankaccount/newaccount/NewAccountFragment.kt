/*
 * Screen that collects a new bank account's owner name, account number, bank and Shaba, and sends
 * them through NewAccountViewModel. onPreCreate must run first, because every later step reads the
 * lateinit viewModel. The bank field opens a picker, and its answer comes back through
 * onBankSelected into the view model's state. initObservers renders that state onto the form and
 * reacts to the submit outcome: on success the previous screen gets a flag and this one closes,
 * and on failure a toast appears.
 */
package ir.cyvimex.bankaccount.newaccount

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.roomlist.bindAppBarScroll
import picker.BankPickerViewModelProvider as BankPickerProvider
import picker.BankPickerCallback as BankSelectionListener
import app.common.ToastUtils
import app.common.dpToPx
import di.getDependencies
import accounts.ViewModelProviderLambda
import ir.cyvimex.bankaccount.BankAccountFactory
import ir.cyvimex.bankaccount.R
import ir.cyvimex.bankaccount.bankpicker.BankPickerFactory
import ir.cyvimex.bankaccount.databinding.BankaccountActionFillBinding
import ir.cyvimex.bankaccount.databinding.BankaccountAppBarBinding
import ir.cyvimex.bankaccount.databinding.BankaccountNewBodyBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mapper.IndexedApiFactory
import app.model.BankEntity
import app.model.EmptySerializable
import app.provider.ValueProvider
import app.common.result.toMessage
import app.common.result.Result2 as Result
import dagger.internal.DoubleCheck
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import di.bankPickerProvider

class NewAccountFragment : ViewStubBaseFragment(
    R.layout.bankaccount_app_bar,
    R.layout.bankaccount_new_body,
    R.layout.bankaccount_action_fill
), BankSelectionListener {

    /**
     * Set only in onPreCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NewAccountViewModel
    /**
     * Each binding wraps one of the three layouts passed to the superclass, in the same order, so
     * changing a layout there means changing its binding class here.
     */
    private val appbarBinding by viewBinding { BankaccountAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { BankaccountNewBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { BankaccountActionFillBinding.bind(requireActionView()) }

    override fun onPreCreate() {
        val dependencies = requireContext().getDependencies()
        val valueProvider = ValueProvider(dependencies, 0)
        DoubleCheck.provider(BankAccountFactory(ViewModelProviderLambda(valueProvider, 0)))
        val viewModelFactoryProvider =
            DoubleCheck.provider(NewAccountFactory(IndexedApiFactory(valueProvider, 1)))
        DoubleCheck.provider(BankPickerFactory(BankPickerProvider(valueProvider, 0)))
        // The factory's create ignores the requested class and returns whatever its
        // IndexedApiFactory yields, so this cast and the NewAccountViewModel lookup rely on that
        // provider producing this view model.
        val viewModelFactory = viewModelFactoryProvider.get() as NewAccountViewModel.Factory
        // Kept in the fragment's viewModelStore, so the state, including a picked bank, outlives a
        // configuration change.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[NewAccountViewModel::class]
    }

    override fun onPrepareView() {
        bindAppBarScroll(appbarBinding.appBar, bodyBinding.root)
        appbarBinding.toolbar.apply {
            setTitle(ir.cyvimex.strings.R.string.newBankAccountTitle)
            setNavigationIcon(app.ui.R.drawable.abc_vector_test)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        actionBinding.button.setText(ir.cyvimex.widget.R.string.SubmitBtnTxt)
        actionBinding.button.setOnClickListener {
            // All four validate() calls run while the list is built, before any() looks at the
            // results, so every field is checked instead of stopping at the first failure.
            val hasAnyError = listOf(
                bodyBinding.bankOwnerName.validate(),
                bodyBinding.bankAccountNumber.validate(),
                bodyBinding.bankName.validate(),
                bodyBinding.bankShaba.validate()
            ).any { isValidResult ->
                isValidResult.not()
            }
            if (hasAnyError) return@setOnClickListener

            // The bank name here is only the field's text; the view model sends the id of the bank
            // held in its state instead.
            val result = NewAccountRequest(
                bankName = bodyBinding.bankName.textValue,
                bankNumber = bodyBinding.bankAccountNumber.textValue,
                bankShaba = bodyBinding.bankShaba.textValue,
                bankOwnerName = bodyBinding.bankOwnerName.textValue
            )
            viewModel.addNewAccount(result)
        }
        bodyBinding.bankName.setOnClickListener {
            // This fragment is the listener, so the chosen bank arrives in onBankSelected.
            requireContext().getDependencies().bankPickerProvider().showBankPicker(this)
        }
    }

    // Nothing else registers this screen's observers: they start with the view's data setup.
    override fun onSetupData() = initObservers()

    override fun initObservers() {
        // Collection is tied to the view's lifecycle and ends with the view; a StateFlow hands a
        // new collector its current value, so a recreated view is refilled at once.
        viewModel.stateFlow.onEach {
            bodyBinding.bankName.text = it.selectedBank?.bankName
            val result = it.newAccountResult
            // addNewAccount publishes Loading before it sends the request, so the button shows
            // loading until Ok or Error replaces it.
            actionBinding.button.setLoading(result?.value is Result.Loading)
            result?.consumeWith { result ->
                when (result) {
                    is Result.Ok -> {
                        val context = context
                        val activity = context as? Activity
                        // Only toggle the soft keyboard when it looks open, or when there is no activity to check
                        val isKeyboardOpen = if (activity != null) {
                            val contentView = activity.findViewById<View>(android.R.id.content)!!
                            val rect = Rect()
                            contentView.getWindowVisibleDisplayFrame(rect)
                            // Example: a root height of 2000 px and a visible frame of 1200 px
                            // leave an 800 px gap; if dpToPx(100f) gives 300, the keyboard counts
                            // as open.
                            contentView.rootView.height - rect.height() > dpToPx(100f)
                        } else {
                            true
                        }
                        if (isKeyboardOpen) {
                            val inputMethodManager = context?.let {
                                ContextCompat.getSystemService(it, InputMethodManager::class.java)
                            }
                            // toggleSoftInput flips the keyboard's visibility, so calling it while
                            // the keyboard is shown hides it.
                            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                        }
                        val navController = findNavController()
                        // Leaves a newBankAccountAdded flag in the previous entry's saved state
                        // for that screen to read; with no previous entry nothing is stored, but
                        // navigateUp still runs.
                        navController.previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("newBankAccountAdded", EmptySerializable())
                        navController.navigateUp()
                    }
                    is Result.Error -> {
                        with(ToastUtils) { showMessage(result.error.toMessage()) }
                    }
                    is Result.Loading -> Unit
                    Result.Empty -> Unit
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onBankSelected(bank: BankEntity) {
        val state = viewModel.state
        // copy keeps any pending newAccountResult, and the new value makes the observer write the
        // bank's name into the field.
        state.value = state.value.copy(selectedBank = bank)
    }
}
