/*
 * Runs an autocomplete search screen. Text typed into the input field is trimmed and written into
 * the view model's mutable state, and the view model's state flow is pushed into an Epoxy
 * controller that renders the suggestions. The controller reports taps back through its Listener
 * callbacks. A full search or a chosen suggestion becomes SearchFlowArgs, which go either to the
 * date picker or to the search results deep link, depending on the goToDatePicker argument. Room
 * suggestions skip that choice and open the room detail deep link directly.
 */
package ir.cyvimex.search.searchflow.autocomplete

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import delegate.viewBinding
import app.core.appComponent
import timber.log.Timber as Logger
import eh.KeyboardUtils
import navigation2.navigateToUri as navigateDeepLink
import hp.AutoCompleteViewModel
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchAppBarBinding
import ir.cyvimex.search.databinding.SearchAutoCompleteBodyBinding
import ir.cyvimex.search.searchflow.SearchFlowArgs
import java.io.Serializable
import jj.AutoCompleteDirection
import app.deeplink.RoomDetailDirection as RoomDirection
import directions.SearchResultDirections as SearchResultDirection
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kp.SearchComponent
import ui.setElevated as setLiftOnScrollEnabled
import nh.SearchAutoCompleteEntity
import analytics.Tracker
import base.BaseBindingFragment

internal class AutoCompleteFragment : BaseBindingFragment(
    R.layout.search_app_bar,
    R.layout.search_auto_complete_body,
), AutoCompleteController.Listener {

    /**
     * These lateinit fields are assigned in onCreate (controller in onViewCreated). Reading one
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: AutoCompleteViewModel.Factory
    lateinit var viewModel: AutoCompleteViewModel
    lateinit var controller: AutoCompleteController
    lateinit var tracker: Tracker

    private val appbarBinding: SearchAppBarBinding by viewBinding { SearchAppBarBinding.bind(appBarView) }
    private val bodyBinding: SearchAutoCompleteBodyBinding by viewBinding { SearchAutoCompleteBodyBinding.bind(bodyView) }
    /**
     * Supplies initialQuery, used to prefill the input, and goToDatePicker, which selects the
     * branch taken in navigateNext.
     */
    private val fragmentArgs: AutoCompleteDirection.Args by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the search component and takes the view model factory and tracker from it. This
        // happens before super.onCreate, so both are set before any later lifecycle callback reads
        // them.
        SearchComponent.builder()
            .dependencies(appComponent(requireContext()))
            .build().also {
                viewModelFactory = it.viewModelFactory.get()
                tracker = it.tracker
            }
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[AutoCompleteViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened in onViewCreated so that it does not stay up over whatever
        // screen comes next.
        KeyboardUtils.hideKeyboard(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.toolbar.apply {
            setTitle(R.string.auto_complete_title)
            setNavigationOnClickListener { findNavController().navigateUp() }
            setNavigationIcon(R.drawable.ic_back)
        }
        appbarBinding.appBar.setLiftOnScrollEnabled(false)

        bodyBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val qr = s?.toString().orEmpty()
                Logger.d("queryChanged: $qr")
                // The query is compared after trimming, so whitespace-only edits cause no state
                // update. For example, typing "park " while the state already holds "park" leaves
                // the state unchanged.
                val query = qr.trim().takeIf { it != viewModel.mutableState.value.query }
                query?.let {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(query = it)
                }
            }
        })

        // This runs after the watcher is attached, so the initial query reaches the view model
        // through afterTextChanged like any typed text.
        bodyBinding.etInput.setText(fragmentArgs.initialQuery)
        KeyboardUtils.showKeyboard(activity, bodyBinding.etInput)
        bodyBinding.epoxyRv.layoutManager = LinearLayoutManager(context)
        // A new controller is made for each view, with this fragment as its listener for clicks.
        controller = AutoCompleteController(this)
        bodyBinding.epoxyRv.setController(controller)

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        // Each emitted state rebuilds the list.
        viewModel.state
            .onEach { controller.setData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    override fun onFullSearchClick() {
        // Does nothing while the query is null. A non-null query is trimmed again before it is
        // passed on as a free-text search.
        viewModel.state.value.query?.let {
            navigateNext(
                SearchFlowArgs(
                    type = SearchFlowArgs.SearchType.Query(
                        value = it.trim()
                    )
                )
            )
        }
    }

    override fun onItemClick(model: SearchAutoCompleteEntity) {
        // Every selection is reported to the view model first, before tracking and navigation,
        // whatever its type.
        viewModel.onItemSelected(model)
        when (model) {
            is SearchAutoCompleteEntity.Province -> {
                // Each branch sends the same event name, keyed by the kind of item that was
                // selected.
                tracker.track(
                    "selected auto-complete item",
                    mapOf("province" to model.name)
                )
                navigateNext(
                    SearchFlowArgs(
                        type = SearchFlowArgs.SearchType.Province(
                            code = model.id,
                            name = model.name
                        )
                    )
                )
            }

            is SearchAutoCompleteEntity.City -> {
                tracker.track(
                    "selected auto-complete item",
                    mapOf("city" to model.name)
                )
                navigateNext(
                    SearchFlowArgs(
                        type = SearchFlowArgs.SearchType.City(
                            code = model.id,
                            name = model.name
                        )
                    )
                )
            }

            is SearchAutoCompleteEntity.Box -> {
                tracker.track(
                    "selected auto-complete item",
                    mapOf("box" to model.name)
                )
                navigateNext(
                    SearchFlowArgs(
                        type = SearchFlowArgs.SearchType.Box(
                            name = model.name,
                            code = model.id
                        )
                    )
                )
            }

            is SearchAutoCompleteEntity.Room -> {
                tracker.track(
                    "selected auto-complete item",
                    mapOf("roomId" to model.roomId.toString())
                )
                // Rooms bypass navigateNext and the date picker flag. Popping up to
                // destination_search inclusively removes the search screens from the back stack.
                val deeplink = RoomDirection(
                    RoomDirection.RoomDetailArg(
                        roomId = model.roomId
                    )
                ).toUri(requireContext())
                findNavController().navigateDeepLink(
                    deeplink,
                    navOptions {
                        popUpTo(R.id.destination_search) {
                            inclusive = true
                        }
                    }
                )
            }

            is SearchAutoCompleteEntity.Site -> {
                tracker.track(
                    "selected auto-complete item",
                    mapOf("site" to model.title)
                )
                // A site is tracked by its title but passed on as a City search, using its name
                // and an empty code.
                navigateNext(
                    SearchFlowArgs(
                        type = SearchFlowArgs.SearchType.City(
                            code = "",
                            name = model.name
                        )
                    )
                )
            }
        }
    }

    private fun navigateNext(searchArgs: SearchFlowArgs) {
        // When the flag is set, the args go to the date picker under the "searchFlowArg" key.
        // Otherwise, the search results are opened by deep link.
        if (fragmentArgs.goToDatePicker) {
            val navController = findNavController()
            // Arguments of the date picker destination
            val bundle = Bundle()
            // Checks at runtime whether SearchFlowArgs is Parcelable or Serializable and picks the
            // matching put method. If it is neither, the bundle is sent without the args.
            if (Parcelable::class.java.isAssignableFrom(SearchFlowArgs::class.java)) {
                bundle.putParcelable("searchFlowArg", searchArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchFlowArgs::class.java)) {
                bundle.putSerializable("searchFlowArg", searchArgs as Serializable)
            }
            navController.navigate(R.id.action_search_autocomplete_to_date_picker, bundle, null)
        } else {
            // Converts the flow args into search result args and navigates through the generated
            // deep link.
            findNavController().navigateDeepLink(
                SearchResultDirection(
                    searchArgs.toSearchResultArg()
                ).toDeepLink(requireContext())
            )
        }
    }
}
