/*
 * Shows the sorting screen for the shared search view model, with one radio row per sort option
 * and a clear action in the toolbar. onCreate builds a lazily resolved view model from a
 * SortingComponent before the base fragment is created. onViewCreated then sets up the toolbar and
 * fills the list from sortingOptions. Tapping a row or the clear item only calls the view model;
 * the checked row is read from the view model's current state each time the models are built.
 */
package ir.cyvimex.search.sorting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import delegate.viewBinding
import app.core.appComponent
import ep.SearchViewModel
import fp.SortingComponent
import fp.SortingModule
import fs.RadioRowModel
import dagger.Lazy
import dagger.internal.DoubleCheck
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgRecyclerView
import ui.setElevated
import ue.Event
import ue.EventCallback
import ue.EventListener
import base.BaseFragment
import app.deeplink.PlpScreen.SearchRequest as SearchFilter
import ir.cyvimex.search.databinding.SearchAppBarBinding
import ir.cyvimex.search.databinding.SearchSortingBodyBinding

class SortingFragment : BaseFragment(R.layout.search_app_bar, R.layout.search_sorting_body), EventListener {

    private val appbarBinding: SearchAppBarBinding by viewBinding {
        SearchAppBarBinding.bind(appBarView())
    }

    val bodyBinding: SearchSortingBodyBinding by viewBinding {
        SearchSortingBodyBinding(bodyView() as OtgRecyclerView)
    }
    /**
     * Assigned in onCreate before super.onCreate, so viewModel must not be read earlier or the
     * lateinit access throws.
     */
    lateinit var viewModelLazy: Lazy<SearchViewModel>
    val viewModel: SearchViewModel get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = requireContext().appComponent()
        val module = SortingModule(this)
        // DoubleCheck.lazy caches the first instance the provider returns, so every later read of
        // viewModel gets that same object.
        viewModelLazy = DoubleCheck.lazy(SortingComponent(module, component).viewModelProvider)

        super.onCreate(savedInstanceState)
    }

    /**
     * Each pair maps a label string resource to the sort type it selects, and the list order is
     * the row order on screen.
     */
    val sortingOptions = listOf(
        Pair(R.string.suggested, SearchFilter.SortType.Suggested),
        Pair(R.string.most_popular, SearchFilter.SortType.ImprovementPriority),
        Pair(R.string.high_price, SearchFilter.SortType.MaxPricePriority),
        Pair(R.string.low_price, SearchFilter.SortType.MinPricePriority),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.appBar.setElevated(false)
        appbarBinding.toolbar.apply {
            setTitle(R.string.sorting_dialog_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            inflateMenu(R.menu.search_sorting_menu)
            // Returning true for every item marks every menu click as consumed, not only the clear
            // item.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_clear) {
                    viewModel.sortingTypeNormal()
                }
                true
            }
        }

        bodyBinding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(this@SortingFragment.context))
            withModels {
                sortingOptions.map { (
                                         textRes,
                                         value,
                                     ) ->
                    RadioRowModel().apply {
                        // The string resource id doubles as the model id, so each row keeps a
                        // stable id as long as its labels are distinct.
                        id("item", textRes.toLong())
                        title(textRes)
                        // Exactly one row is checked only when the current sortingType equals one
                        // of the four listed types.
                        checked(value == viewModel.state.value.sortingType)
                        sortType(value)
                        onClick { v, text -> viewModel.sortingType(value) }
                    }
                }.forEach(this::add)
            }
        }
    }

    /**
     * Every event is acknowledged as handled without looking at its type.
     */
    override fun onEvent(event: Event.Type, eb: EventCallback) {
        eb.onHandled()
    }
}
