/*
 * Shows a dialog fragment whose Compose content lets the user set one discount percentage on the
 * calendar days selected in the room-management view model. onCreate wires the view model lazily
 * through dagger providers, and onCreateView returns an empty ComposeView. onViewCreated fills
 * that view with DiscountDialogContent, so the view model is first built during composition. The
 * content reads the view model's UI state and pairs each day with its selection and discount. It
 * keeps the toggle and the entered value in remembered state until confirm passes the value to
 * changeSelectedDaysDiscounts. onDismiss toggles the soft keyboard only when it judges the
 * keyboard to be open, or when the context is not an Activity.
 */
package ir.cyvimex.roommanagement.discounting

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import app.core.appComponent
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import app.ui2.MaxLinesTextTransformation as FieldVisualTransformation
import androidx.compose.material.Button as PrimaryButton
import androidx.compose.material.OutlinedButton as SecondaryButton
import designsystem.ToggleOption
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.SavedStateHolder
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.calendar.CellPosition
import ir.cyvimex.roommanagement.RoomManagementViewModel
import app.booking.SelectedDaysText as PriceCalendar
import app.session.SessionDeps
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory
import texts.DiscountingTexts
import app.theme.AppTheme
import app.ui.BaseDialogFragment
import app.common.dpToPx

class DiscountingDialog : BaseDialogFragment() {
    /**
     * Set in onCreate, and reading it earlier throws because it is lateinit. DoubleCheck.lazy
     * builds the view model on the first get and returns that same instance afterwards, so the
     * composition and the confirm click share one view model.
     */
    lateinit var viewModelLazy: Lazy<RoomManagementViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = requireContext().appComponent()
        val module = SavedStateHolder(this)

        val roomApiProvider = ModelSwitchingProvider(appComponent, 0)
        val appConfigProvider = RepositorySwitchingProvider(appComponent, 0)
        val repositoryFactory = SessionDeps(roomApiProvider, appConfigProvider)
        val viewModelFactory = InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(repositoryFactory))
        val factoryProvider = RoomManagementFactoryProvider(module, viewModelFactory)

        viewModelLazy = DoubleCheck.lazy<RoomManagementViewModel>(RoomManagementViewModelProvider(module, factoryProvider))
        val config = appComponent.getConfig()
        // checkNotNullFromComponent throws if the component returned null for the config. The
        // config is not otherwise used here.
        Preconditions.checkNotNullFromComponent(config)

        // Runs on every onCreate, so recreating the fragment logs the open event again.
        AnalyticsTracker.track("open discounting dialog", emptyMap())
    }

    /**
     * Returns an empty ComposeView that fills its parent. Its content is attached in
     * onViewCreated, which relies on this view being a ComposeView for its cast.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(context = inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    DiscountDialogContent()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Keeps a single read of context, since it is null once the fragment is detached.
        val currentContext = context
        val activity = currentContext as? Activity
        if (activity != null) {
            val rootView = ActivityCompat.requireViewById<View>(activity, android.R.id.content)
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            // The keyboard is judged open from the gap between the root height and the visible
            // frame. For example, a 2000px root with a 1200px frame gives 800px, and at density 3
            // the 100dp limit is 300px, so it counts as open.
            val heightDiff = rootView.rootView.height - r.height()
            // Threshold of 100dp; below it the keyboard is treated as closed
            if (!(heightDiff > dpToPx(100f))) {
                return
            }
        }

        // With a null context, imm is null and the keyboard call below does nothing.
        val imm = currentContext?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }

        // toggleSoftInput flips the keyboard's current visibility, so reaching here with the
        // keyboard open hides it.
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    @Composable
    private fun DiscountDialogContent() {
        val viewModel = viewModelLazy.get()
        val state by viewModel.uiState.collectAsState()

        // While the months are unavailable, nothing is composed and the dialog stays empty.
        val days = state.months.getOrNull()
        if (days != null) {
            // The selected items are computed from the same selection and months that the calendar
            // receives, so both stay consistent.
            val selectedDays = state.selection.selectedItems(days)
            // Each day of the months as the dialog prices it: its discount and whether it is selected.
            val priced = days.flatMapIndexed { monthIndex, month ->
                month.days.mapIndexed { dayIndex, day ->
                    PricedDay(PricedDay.Day(state.selection.isSelected(CellPosition.pack(monthIndex, dayIndex)), day.data.discountPercent))
                }
            }

            Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                PriceCalendar(days, state.selection, selectedDays)
                Spacer(Modifier.height(16.dp))

                // remember with no keys computes this once, at the first composition where months
                // exist, and later selection changes do not update it. It decides both whether the
                // toggle row shows and whether confirm reads the toggle.
                val isAnyDayActive = remember {
                    priced.any { it.day.isSelected }
                }
                // Starts enabled, so the value field is visible until the user picks the second
                // option.
                val discountEnabled = remember { mutableStateOf(true) }

                if (isAnyDayActive) {
                    Row(
                        modifier = Modifier
                            .background(colorResource(2131034368), MaterialTheme.shapes.small)
                            .padding(4.dp)
                    ) {
                        ToggleOption(
                            selected = discountEnabled.value,
                            onClick = { discountEnabled.value = true },
                            content = DiscountingTexts.enabledOptionContent,
                        )
                        Spacer(Modifier.width(4.dp))
                        ToggleOption(
                            selected = !discountEnabled.value,
                            onClick = { discountEnabled.value = false },
                            content = DiscountingTexts.disabledOptionContent,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                }

                // Prefilled only when every selected day carries the same discount
                val valueState = remember {
                    // For example, selected days at 10, 10 and 10 prefill 10, while 10 and 20
                    // leave the field empty. With no day selected the value is also null.
                    val firstSelected = priced.firstOrNull { it.day.isSelected }?.day
                    val initialDiscount = if (firstSelected != null) {
                        val selected = priced.filter { it.day.isSelected }
                        if (selected.all { it.day.discountPercent == firstSelected.discountPercent }) {
                            firstSelected.discountPercent
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    mutableStateOf<Int?>(initialDiscount)
                }

                // Hiding the field keeps valueState unchanged, so turning the toggle back on shows
                // the earlier entry.
                androidx.compose.animation.AnimatedVisibility(visible = discountEnabled.value) {
                    DiscountValueText(valueState)
                }
                Spacer(Modifier.height(42.dp))

                Row {
                    SecondaryButton(
                        onClick = { dismiss() },
                        modifier = Modifier.weight(1f),
                        content = DiscountingTexts.cancelButtonContent,
                    )
                    Spacer(Modifier.width(16.dp))
                    // Sends valueState.value when no day was selected at first composition or when
                    // the toggle is on, and sends null when it is off. For example, toggle off
                    // with 15 typed sends null. The dialog is dismissed after the call in both
                    // cases.
                    PrimaryButton(
                        onClick = {
                            viewModelLazy.get().changeSelectedDaysDiscounts(
                                if (!isAnyDayActive || discountEnabled.value) valueState.value else null
                            )
                            dismiss()
                        },
                        modifier = Modifier.weight(2f),
                        content = DiscountingTexts.confirmButtonContent,
                    )
                }
            }
        }
    }

    @Composable
    private fun DiscountValueText(valueState: MutableState<Int?>) {
        Column {
            // A null value shows as an empty field rather than as text.
            val text = valueState.value?.toString() ?: ""
            OutlinedTextField(
                value = text,
                onValueChange = { valueState.value = it.toIntOrNull()?.coerceAtMost(100) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                label = DiscountingTexts.discountFieldLabel,
                trailingIcon = DiscountingTexts.discountFieldTrailingIcon,
                visualTransformation = FieldVisualTransformation(2),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = stringResource(2131887844),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/** A day of the discount dialog's calendar: [day] holds whether it is selected and its discount. */
private class PricedDay(val day: Day) {
    /**
     * The discount is an Int taken straight from the day's data, so a day with no discount carries
     * whatever value that data holds.
     */
    class Day(val isSelected: Boolean, val discountPercent: Int)
}
