/*
 * Shows a screen where the user picks a number of people during a search flow, then opens search
 * results through a deep link. onCreate builds the view model from a Dagger component before
 * calling super.onCreate. onViewCreated then binds the app bar, the body and the pair of action
 * buttons. The counter writes the chosen count into the view model's mutable state, and an
 * observer on that state rebinds the action buttons. Navigation copies the current count into a
 * rebuilt SearchFlowArgs.
 */
package ir.cyvimex.search.searchflow.personpicker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import app.core.appComponent
import app.util.date.TimestampDate
import di.DaggerPersonPickerComponent
import directions.SearchResultDirections
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchAppBarBinding
import ir.cyvimex.search.databinding.SearchFlowPersonPickerActionBinding
import ir.cyvimex.search.databinding.SearchFlowPersonPickerBodyBinding
import ir.cyvimex.search.searchflow.SearchFlowArgs
import navigation2.buildNavOptions
import navigation2.navigateToUri
import pairaction.PairActionModel
import pairaction.doOnRefreshModel
import pairaction.setModel
import personpicker.PersonPickerFragmentArgs
import personpicker.PersonPickerState
import personpicker.PersonPickerViewModel
import timber.log.Timber
import ui.setElevated
import delegate.viewBinding

class PersonPickerFragment :
    BaseBindingFragment(
        R.layout.search_app_bar, R.layout.search_flow_person_picker_body, R.layout.search_flow_person_picker_action
    ) {

    private lateinit var viewModel: PersonPickerViewModel

    private val appbarBinding by viewBinding { SearchAppBarBinding.bind(requireAppBarView()) }
    private val binding by viewBinding { SearchFlowPersonPickerBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { SearchFlowPersonPickerActionBinding.bind(requireActionView()) }

    /**
     * Parses PersonPickerFragmentArgs the first time args is read, so reading args throws if the
     * fragment was given no arguments.
     */
    private val viewModelLazy = NavArgsLazy(PersonPickerFragmentArgs::class, ArgumentsProvider(this))
    private val args get() = viewModelLazy.value

    private fun navigateToSearchResult() {
        // If args.args is null or any later step in the chain yields null, a warning is logged and
        // nothing navigates. A null count is passed on as personCount = null.
        val personNumber = viewModel.state.value?.personNumber
        val searchArgs = args.args?.newBuilder()
            ?.apply { personCount = personNumber }
            ?.build()
            ?.toSearchResultArg()
            ?: return Timber.w("navigate to search-result hasn't required argument")
        // launchSingleTop keeps a second copy of the result screen from being stacked when it is
        // already on top.
        findNavController().navigateToUri(
            SearchResultDirections(searchArgs).toDeepLink(requireContext()),
            buildNavOptions { launchSingleTop = true }
        )
    }


    private fun SearchAppBarBinding.setUpAppBar() {
        appBar.setElevated(false)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            // The close icon finishes the whole hosting activity instead of popping one
            // destination.
            setNavigationOnClickListener { activity?.finish() }
        }
    }

    private fun SearchFlowPersonPickerBodyBinding.setUpBody() {
        // Plain let, not ?.let, is used so that the when also receives null and leaves the
        // destination text empty.
        tvDestination.text = args.args?.type.let {
            when (it) {
                is SearchFlowArgs.SearchType.City -> it.name
                is SearchFlowArgs.SearchType.Province -> it.name
                is SearchFlowArgs.SearchType.Box -> it.name
                is SearchFlowArgs.SearchType.Query -> it.value
                null -> null
            }
        }
        // Shown only when both check-in and check-out dates are set
        tvDate.text =
            args.args?.checkIn?.let { TimestampDate(it.time) }?.let { checkIn ->
                args.args?.checkOut?.let { TimestampDate(it.time) }?.let { checkOut ->
                    "${checkIn.day} ${checkIn.monthName()} تا ${checkOut.day} ${checkOut.monthName()}"
                }
            }
        // The new count replaces the state only when a state value already exists. A null state
        // stays null, so the observer never rebinds the buttons.
        counter.valueChangeListener = { personNumber ->
            viewModel.mutableState.run { value = value?.let { PersonPickerState(personNumber) } }
        }
    }

    /**
     * shouldClear is true when a positive count is chosen. Submit is then enabled and the second
     * button resets the count to 0. When it is false, submit is disabled and the second button
     * skips ahead with the current count. For example, a count of 2 shows an enabled submit and a
     * clear button; pressing clear stores 0, and the observer rebinds with false to show skip.
     */
    private fun bindActionButton(
        shouldClear: Boolean
    ) = actionBinding.root.run {
        setModel(
            PairActionModel(
                PairActionModel.Action(
                    doAction = { navigateToSearchResult() },
                    text = R.string.submit_person_number,
                    isEnabled = shouldClear
                ),
                if (shouldClear) PairActionModel.Action(
                    doAction = { viewModel.mutableState.run { value = value?.let { PersonPickerState(0) } } },
                    text = R.string.clear_person_number
                ) else PairActionModel.Action(
                    doAction = { navigateToSearchResult() },
                    text = R.string.skip
                ),
            )
        )
        doOnRefreshModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory comes from a component built on the app-wide component, using the context
        // the fragment already has in onCreate.
        val viewModelFactory =
            DaggerPersonPickerComponent(appComponent(requireContext())).viewModelFactoryProvider.get()
        viewModel = ViewModelProvider(this, viewModelFactory)[PersonPickerViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.setUpAppBar()
        binding.setUpBody()
        // The buttons get a first binding before the observer first fires. After that, each state
        // emission rebinds them, and a null state or count counts as 0.
        bindActionButton(false)
        // viewLifecycleOwner stops updates once the view and its bindings are destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            bindActionButton((it?.personNumber ?: 0) > 0)
        }
    }


}
