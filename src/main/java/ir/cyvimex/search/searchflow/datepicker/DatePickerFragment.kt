/*
 * Shows a calendar where the user picks a check-in and check-out range as one step of the search
 * flow, then hands the picked dates on to the person picker. onCreate builds the dependency
 * component, view model, options provider and picker config before calling super. onViewCreated
 * sets up the toolbar, the destination label, the calendar listener and a DatePickerObserver on
 * the view model's state, which also gets the two colors. Calendar taps and the clear-dates action
 * both write a new range into the view model's mutableState. navigateToPersonPicker turns the
 * stored month and day indices into dates and copies them into a rebuilt SearchFlowArgs.
 */
package ir.cyvimex.search.searchflow.datepicker

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.setElevated
import app.common.result.AppOptions as AppOptionsProvider
import base.BaseBindingFragment
import calendar.DatePickerRange
import component.DatePickerComponent
import app.core.appComponent
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchAppBarBinding
import ir.cyvimex.search.databinding.SearchFlowDatePickerActionBinding
import ir.cyvimex.search.databinding.SearchFlowDatePickerBodyBinding
import ir.cyvimex.search.searchflow.SearchFlowArgs
import java.io.Serializable
import java.util.Objects
import pairaction.PairActionModel
import pairaction.PairActionModel.Action
import pairaction.doOnRefreshModel
import pairaction.setModel
import picker.PickerConfig
import searchdatepicker.DatePickerArgs
import searchdatepicker.DatePickerObserver
import searchdatepicker.DatePickerViewModel
import delegate.viewBinding

class DatePickerFragment :
    BaseBindingFragment(
        R.layout.search_app_bar,
        R.layout.search_flow_date_picker_body,
        R.layout.search_flow_date_picker_action,
    ) {

    /**
     * Assigned in onCreate, so reading this or the next two fields before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DatePickerViewModel
    lateinit var appOptionsProvider: AppOptionsProvider
    lateinit var pickerConfig: PickerConfig
    private val appbarBinding by viewBinding { SearchAppBarBinding.bind(requireAppBarView()) }
    private val binding by viewBinding { SearchFlowDatePickerBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { SearchFlowDatePickerActionBinding.bind(requireActionView()) }
    private val navArgs by navArgs<DatePickerArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireNonNull throws a NullPointerException at once if the context supplies no app
        // component.
        val appComponent = Objects.requireNonNull(appComponent(requireContext()))
        val component = DatePickerComponent(appComponent)
        appOptionsProvider = Objects.requireNonNull(
            component.appComponent.getAuthStore(),
            "Cannot return null from a non-@Nullable component method",
        )

        val factory = component.viewModelFactoryProvider.get()
        // Scoped to this fragment, so the same view model instance and its state survive a
        // configuration change.
        viewModel = ViewModelProvider(this, factory)[DatePickerViewModel::class.java]
        pickerConfig = PickerConfig(
            isPersian = appOptionsProvider.isPersian(),
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.appBar.setElevated(false)
        appbarBinding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            // A tap on the close icon leaves the date picker.
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Both flags false at start, so the primary action is disabled and the secondary one reads
        // skip and navigates with no dates.
        setupActionButtons(
            nextEnabled = false,
            skipEnabled = false,
        )

        // City, Province and Box show their name and Query shows its raw value. With no search
        // argument the label gets null text.
        binding.tvDestination.text = when (val str = navArgs.searchFlowArg?.type) {
            is SearchFlowArgs.SearchType.City -> str.name
            is SearchFlowArgs.SearchType.Province -> str.name
            is SearchFlowArgs.SearchType.Box -> str.name
            is SearchFlowArgs.SearchType.Query -> str.value
            null -> null
        }

        // The listener reports the indices of the tapped month and day
        binding.calendarView.setOnRangeChangedListener { month, day ->
            val range = DatePickerRange(
                month = month,
                day = day,
            )
            // If the state is not yet set, the tap is dropped. Otherwise range.select(range)
            // replaces the stored range in a copied state.
            val state = viewModel.mutableState.value
            if (state != null) {
                viewModel.mutableState.value = state.copy(range = state.range.select(range))
            }
        }

        // The same two colors are built both as ColorStateList and as plain ints, and the observer
        // receives both forms.
        val enabled = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.otg_green),
        )
        val disabled = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.otg_gray),
        )
        val green = ContextCompat.getColor(requireContext(), R.color.otg_green)
        val gray = ContextCompat.getColor(requireContext(), R.color.otg_gray)

        viewModel.state.observe(viewLifecycleOwner, DatePickerObserver(this, green, gray, enabled, disabled))
    }

    fun setupActionButtons(
        nextEnabled: Boolean,
        skipEnabled: Boolean,
    ) {
        // Primary is enabled only when both flags are true: with nextEnabled true and skipEnabled
        // false, next stays disabled while the secondary action already reads clear dates.
        // doOnRefreshModel runs on the same view after the model is set.
        actionBinding.pairAction.also {
            it.setModel(
                PairActionModel(
                    primary = Action(
                        text = R.string.next,
                        isEnabled = nextEnabled && skipEnabled,
                        doAction = ::navigateToPersonPicker,
                    ),
                    // With any date picked the second action clears the selection, otherwise it skips
                    secondary = Action(
                        text = if (nextEnabled || skipEnabled) {
                            R.string.clear_dates
                        } else {
                            R.string.skip
                        },
                        doAction = if (nextEnabled || skipEnabled) {
                            {
                                // Clearing goes through mutableState like a calendar tap. Nothing
                                // changes while the state is null.
                                val state = viewModel.mutableState.value
                                if (state != null) {
                                    viewModel.mutableState.value = state.copy(range = state.range.clear())
                                }
                            }
                        } else {
                            ::navigateToPersonPicker
                        },
                    ),
                )
            )
        }.doOnRefreshModel()
    }

    private fun navigateToPersonPicker() {
        // The start's month index selects an entry of months and its day index selects a day
        // there, whose date is taken. A null at any step leaves checkIn null.
        val checkIn = viewModel.state.value?.let { state ->
            state.range.start?.let { start ->
                state.months.value?.get(start.month)?.days?.get(start.day)?.date
            }
        }
        // Same lookup as checkIn, using the range end.
        val checkOut = viewModel.state.value?.let { state ->
            state.range.end?.let { end ->
                state.months.value?.get(end.month)?.days?.get(end.day)?.date
            }
        }
        // Without an incoming search argument args stays null and is still put into the bundle.
        val args = navArgs.searchFlowArg?.newBuilder()?.let { searchFlowArgs ->
            searchFlowArgs.checkIn = checkIn
            searchFlowArgs.checkOut = checkOut
            searchFlowArgs.build()
        }
        findNavController().navigate(
            R.id.action_search_date_picker_to_person_picker,
            Bundle().apply {
                // Parcelable is checked first, so if SearchFlowArgs implements both interfaces it
                // is stored as a Parcelable. If it implements neither, the bundle gets no
                // searchFlowArg entry.
                if (Parcelable::class.java.isAssignableFrom(SearchFlowArgs::class.java)) {
                    putParcelable("searchFlowArg", args)
                } else if (Serializable::class.java.isAssignableFrom(SearchFlowArgs::class.java)) {
                    putSerializable("searchFlowArg", args as Serializable?)
                }
            },
            null,
        )
    }
}
