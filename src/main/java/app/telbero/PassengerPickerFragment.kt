/*
 * Shows the saved passengers in a bottom sheet and hands the one the user picks back to the
 * hosting screen. onCreate builds PassengerViewModel through a factory and finds the
 * PassengerPickerCallback host, and onCreateView returns an empty ComposeView that onViewCreated
 * fills. The composed UI follows viewModel.passengers, showing a spinner while loading, an error
 * message whose action fetches again, a message for an empty list, or a striped list with a
 * header, a footer and a confirm bar. Tapping a row writes its index into the view model's state,
 * and confirming looks that index up in the loaded list, calls the callback and closes the sheet.
 */
package app.telbero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils.showToast
import app.common.result.Result2 as Resource
import app.common.text.toPersianDigits
import app.components.OtgTopAppBar
import app.core.appComponent
import app.mapper.IndexedDataFactory
import app.telbero.di.PassengerPickerProvider
import app.theme.AppTheme
import app.ui.BottomSheetFragment
import app.ui.component.CloseButton
import app.ui.component.OtgLoading
import app.ui.error.errorMessage
import app.ui.message.MessageView
import app.ui2.OtgBottomAppBar
import designsystem.OtgButton

/**
 * The selection lives only in the view model's PassengerState, so the fragment itself keeps no
 * selection field.
 */
class PassengerPickerFragment : BottomSheetFragment() {
    /**
     * All three lateinit fields are assigned in onCreate; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PassengerViewModel.PassengerViewModelFactory
    lateinit var viewModel: PassengerViewModel
    lateinit var callback: PassengerPickerCallback

    /**
     * Everything is assigned before super.onCreate, so the factory, callback and view model are
     * all set by the time the base class's onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = appComponent(requireContext())
        // The component's booking repository adapter lists the saved passengers; IndexedDataFactory
        // builds the PassengerViewModel from it (any index past 3).
        this.viewModelFactory = PassengerViewModel.PassengerViewModelFactory(
            IndexedDataFactory(PassengerPickerProvider(appComponent), 4)
        )

        // The host (parent fragment first, then the activity) receives the chosen passenger
        val parent = parentFragment
        // A parent fragment that implements the callback wins even when the context also does; if
        // neither does, the sheet fails at creation with an IllegalStateException naming both host
        // classes.
        callback = if (parent is PassengerPickerCallback) {
            parent
        } else {
            if (context !is PassengerPickerCallback) {
                throw IllegalStateException(
                    "${context?.javaClass?.simpleName} or ${parentFragment?.javaClass?.simpleName} must implement ${PassengerPickerCallback::class.java.simpleName}"
                )
            }
            // The check above guarantees this cast succeeds.
            context as PassengerPickerCallback
        }

        // Scoped to this fragment's own ViewModelStore, so the same PassengerViewModel, with its
        // list and selection, is returned across configuration changes and is not shared with the
        // host.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[PassengerViewModel::class]
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // Full width but content height, so the sheet grows with the list instead of filling
            // the screen.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = view as ComposeView
        // Ties the composition to the view tree's lifecycle owner, so it is disposed when the
        // fragment's view is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Recomposes on each new PassengerState; click handlers read viewModel.passengers
            // again when they run rather than relying on this snapshot.
            val state = viewModel.passengers.collectAsState()
            AppTheme {
                Column(modifier = Modifier.fillMaxWidth()) {
                    OtgTopAppBar(
                        title = { PassengerPickerTitle() },
                        navigationIcon = { CloseButton(onClick = { dismiss() }) }
                    )
                    // Exactly one body is drawn below the app bar, chosen by the kind of load
                    // result.
                    when (val passengerList = state.value.passengerList) {
                        is Resource.Loading -> {
                            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                                OtgLoading(modifier = Modifier.align(Alignment.Center))
                            }
                        }
                        is Resource.Error -> {
                            // Only the message text depends on the failure; the action calls
                            // fetchPassengerList again.
                            MessageView(
                                message = errorMessage(passengerList.error),
                                actionText = stringResource(2131888374),
                                onAction = { viewModel.fetchPassengerList() },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        // Empty is PassengerState's default, so nothing is drawn under the app bar
                        // until passengerList changes.
                        Resource.Empty -> {}
                        is Resource.Ok -> {
                            // A successful load with no passengers gets a message with no action
                            // and no confirm bar.
                            if (passengerList.data.isEmpty()) {
                                MessageView(
                                    message = stringResource(2131886479),
                                    modifier = Modifier.fillMaxWidth()
                                )
                            } else {
                                LazyColumn {
                                    // Used for the header and every odd row
                                    val stripeColor = Color.LightGray.copy(alpha = 0.5f)
                                    // The header reuses PassengerRow with column labels instead of
                                    // passenger data, is never selected and ignores clicks.
                                    item {
                                        PassengerRow(
                                            false,
                                            false,
                                            title = stringResource(2131886362),
                                            nationalCode = stringResource(2131886360),
                                            birthDate = stringResource(2131886370),
                                            onClick = {},
                                            modifier = Modifier
                                                .padding(horizontal = 16.dp)
                                                .background(stripeColor, RectangleShape)
                                        )
                                    }
                                    // Stripes follow the odd list index, giving striped header,
                                    // clear index 0, striped index 1, clear index 2, so the
                                    // shading keeps alternating under the header.
                                    itemsIndexed(passengerList.data) { index, passenger ->
                                        val isSelected = index == state.value.selectedIndex
                                        PassengerRow(
                                            isSelected,
                                            title = "${passenger.firstName} ${passenger.lastName}",
                                            nationalCode = passenger.nationalCode.toPersianDigits(),
                                            birthDate = passenger.birthDate.toPersianDigits(),
                                            onClick = {
                                                val stateFlow = viewModel.passengers
                                                stateFlow.value = stateFlow.value.copy(selectedIndex = index)
                                            },
                                            modifier = Modifier
                                                .padding(horizontal = 16.dp)
                                                .background(
                                                    if (index % 2 == 1) stripeColor else Color.Transparent,
                                                    RectangleShape
                                                )
                                        )
                                    }
                                    // The footer and confirm bar are list items, so they scroll
                                    // with the rows and exist only when the list has passengers.
                                    item { PassengerListFooter() }
                                    item {
                                        OtgBottomAppBar {
                                            // The passenger is looked up in the current state when
                                            // the button is clicked; a null from asOk() or an
                                            // index past the end (index 5 of a 3-item list) turns
                                            // into a null passenger.
                                            OtgButton(
                                                onClick = {
                                                    val stateFlow = viewModel.passengers
                                                    val selectedIndex = stateFlow.value.selectedIndex
                                                    val passenger = if (selectedIndex != null) {
                                                        stateFlow.value.passengerList.asOk()?.data?.getOrNull(selectedIndex)
                                                    } else {
                                                        null
                                                    }
                                                    if (passenger != null) {
                                                        // The callback is invoked before dismiss, so the
                                                        // host receives the passenger while the sheet is
                                                        // still attached.
                                                        callback.onPassengerSelected(passenger)
                                                        dismiss()
                                                    } else {
                                                        // Reached only when a selection is set but no loaded
                                                        // passenger matches it, since the button is disabled
                                                        // while selectedIndex is null.
                                                        this@PassengerPickerFragment.showToast(2131886480)
                                                    }
                                                },
                                                modifier = Modifier.fillMaxWidth(),
                                                enabled = state.value.selectedIndex != null
                                            ) {
                                                ConfirmButtonText()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
