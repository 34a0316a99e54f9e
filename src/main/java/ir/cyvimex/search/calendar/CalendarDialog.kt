/*
 * Shows a date-range picker dialog with an app bar and a calendar body, backed by a
 * CalendarViewModel whose state flow drives the whole UI. onCreate wires the view model lazily,
 * along with settings and the mapper, before the base dialog is created. onViewCreated sets up the
 * toolbar (close, clear) and the submit button. It then registers a range listener that writes
 * each picked segment into the view model's mutable state. Finally it collects that state to
 * update the progress bar, the submit button, the calendar model, the start and end labels, and
 * error messages.
 */
package ir.cyvimex.search.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import delegate.viewBinding as bindingContainer
import calendar.CalendarMapper
import calendar.CalendarViewModel
import core.Resource
import core.Settings
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import calendar.CalendarDate
import app.util.date.DateHelper.daysBetween as nightsBetween
import app.core.appComponent as getAppComponent
import base.BaseDialog as AppBarDialog
import app.format.formatNumber
import toasts.showMessage
import core.errorMessage
import core.settings
import injection.CalendarComponent
import injection.CalendarModule
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchAppBarBinding
import ir.cyvimex.search.databinding.SearchCalendarBodyBinding
import ir.cyvimex.search.databinding.SearchCalendarTopActionBinding
import java.util.Objects
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listener.OnRangeSelectListener
import model.DateSegment
import provider.SwitchingProvider
import ep.SearchViewModel
import viewmodel.CalendarViewModelProvider
import viewmodel.ViewModelFactoryProvider
import viewmodel.ViewModelModule
import ui.setElevated as setLiftEnabled

class CalendarDialog : AppBarDialog(R.layout.search_app_bar, R.layout.search_calendar_body) {

    /**
     * Set in onCreate; reading viewModel earlier throws because the property is lateinit.
     */
    lateinit var viewModelLazy: Lazy<CalendarViewModel>

    /**
     * DoubleCheck.lazy creates the view model on the first get and returns the same instance on
     * every later call.
     */
    private val viewModel: CalendarViewModel
        get() = viewModelLazy.get()

    lateinit var settings: Settings

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the dependency graph and injects this dialog's fields.
        val appComponent = getAppComponent(requireActivity())
        val calendarComponent = CalendarComponent(CalendarModule(this), appComponent)
        val viewModelModule = ViewModelModule(this)
        val componentImpl = calendarComponent.componentImpl
        val searchComponent = componentImpl.searchComponent
        // The factory looks up view model providers by class, so SearchViewModel and
        // CalendarViewModel are the only two it can create here.
        val viewModelProviders = MapProviderFactory.builder<Class<*>, Any>(2)
            .put(SearchViewModel::class.java, SwitchingProvider(searchComponent, 18))
            .put(CalendarViewModel::class.java, SwitchingProvider(searchComponent, 17))
            .build()
        val factoryProvider = ViewModelFactoryProvider(viewModelModule, viewModelProviders)
        viewModelLazy = DoubleCheck.lazy(CalendarViewModelProvider(viewModelModule, factoryProvider))
        settings = Objects.requireNonNull(
            componentImpl.appComponent.settings(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Must come after settings is assigned, because the mapper is built from its calendar
        // settings.
        calendarMapper = CalendarMapper(settings.calendarSettings())
        // Injection runs first so every lateinit field is set before the base class's creation
        // work.
        super.onCreate(savedInstanceState)
    }

    lateinit var calendarMapper: CalendarMapper

    private val appbarBinding by bindingContainer { SearchAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by bindingContainer { SearchCalendarBodyBinding.bind(requireBodyView()) }
    /**
     * Inflated with no parent because it is attached to the toolbar later, in onViewCreated.
     */
    private val clearActionBinding by bindingContainer {
        SearchCalendarTopActionBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBinding.action.apply {
            setText(R.string.clear_date_filter)
            setOnClickListener { viewModel.clearSelection() }
        }
        appbarBinding.appBar.setLiftEnabled(false)
        appbarBinding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                // Closing goes through the activity's back handling rather than calling dismiss
                // directly.
                requireActivity().onBackPressed()
            }
            addView(clearActionBinding.action)
        }
        bodyBinding.btnSubmit.setOnClickListener {
            // This handler only dismisses; the chosen range has already been written to view model
            // state by the range listener.
            this.dismiss()
        }
        bodyBinding.calendarView.setListener(object : OnRangeSelectListener {
            // Merges the new start–end segment into the current selection with withSegment and
            // writes back a copy of the state. If that throws IllegalStateException, the state is
            // left unchanged and a failure message is shown.
            override fun onSelect(start: Int, end: Int) {
                try {
                    val calendarViewModel = viewModel
                    val segment = DateSegment(start, end)
                    val mutableState = calendarViewModel.mutableState
                    val value = mutableState.value
                    mutableState.value = value.copy(selection = value.selection.withSegment(segment))
                } catch (e: IllegalStateException) {
                    showMessage(
                        this@CalendarDialog,
                        getString(R.string.unsuccessful_select_date)
                    )
                }
            }
        })

        // Collection is tied to the view lifecycle scope, so it stops when the dialog's view is
        // destroyed.
        viewModel.state.onEach { state ->
            with(bodyBinding) {
                progress.isVisible = state.result is Resource.Loading
                val start = state.startDate
                val end = state.endDate
                // For example, a start date and an end date one night apart give 1, which enables
                // submit with the verify text. If either date is missing, the result is 0 and the
                // button is disabled.
                val nights = if (start == null || end == null) {
                    0
                } else {
                    nightsBetween(start, end)
                }
                btnSubmit.isEnabled = nights > 0
                btnSubmit.text = if (nights > 0) {
                    getString(R.string.verify_dates, formatNumber(nights))
                } else {
                    getString(R.string.select_dates)
                }
                // Idle and Loading only affect the progress bar above; the calendar and labels
                // keep their previous contents.
                when (val value = state.result) {
                    is Resource.Idle -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // The calendar model is rebuilt only on Success, by combining the loaded
                        // data with the current selection.
                        calendarView.setCalendarModel(
                            calendarMapper.map(
                                value.data,
                                state.selection
                            )
                        )
                        with(bodyBinding) {
                            // Each label reads as day then month name, and shows an empty string
                            // when its date is null.
                            tvStart.text =
                                state.startDate?.let(::CalendarDate)
                                    ?.let { "${it.day()} ${it.monthName()}" }.orEmpty()
                            tvEnd.text = state.endDate?.let(::CalendarDate)
                                ?.let { "${it.day()} ${it.monthName()}" }.orEmpty()
                        }
                    }
                    is Resource.Failure -> {
                        // On failure the calendar keeps its last model and only the error text is
                        // shown.
                        showMessage(
                            this@CalendarDialog,
                            errorMessage(value.error)
                        )
                    }
                }.let { }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
