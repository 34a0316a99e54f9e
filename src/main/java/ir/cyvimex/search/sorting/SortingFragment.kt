package ir.cyvimex.search.sorting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bc.viewBinding
import cc.appComponent
import ep.SearchViewModel
import fp.SortingComponent
import fp.SortingModule
import fs.RadioRowModel
import ic.a_2
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgRecyclerView
import jc.c_2
import ls.setScrollShadow
import ue.Event
import ue.EventCallback
import ue.EventListener
import vf.BaseFragment
import wo.SearchFilter
import yo.SearchAppBarBinding
import yo.SearchSortingBodyBinding

class SortingFragment : BaseFragment(R.layout.search_app_bar, R.layout.search_sorting_body), EventListener {

    private val appbarBinding: SearchAppBarBinding by viewBinding {
        SearchAppBarBinding.bind(appBarView())
    }

    val bodyBinding: SearchSortingBodyBinding by viewBinding {
        SearchSortingBodyBinding(bodyView() as OtgRecyclerView)
    }
    lateinit var viewModelLazy: a_2<SearchViewModel>
    /**
     * Resolved through viewModelLazy on every read, so reading it before onCreate assigns the
     * lateinit field throws.
     */
    val viewModel: SearchViewModel get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = requireContext().appComponent()
        val module = SortingModule(this)
        // Assigned before super.onCreate so that viewModelLazy is already set for anything that
        // runs during the base class's onCreate.
        viewModelLazy = c_2.a(SortingComponent(module, component).viewModelProvider)

        super.onCreate(savedInstanceState)
    }

    /**
     * List order is display order. Each string resource also becomes the row's id, so these must
     * stay distinct.
     */
    val sortingOptions = listOf(
        Pair(R.string.suggested, SearchFilter.SortType.Suggested),
        Pair(R.string.most_popular, SearchFilter.SortType.Improved),
        Pair(R.string.high_price, SearchFilter.SortType.HighPrice),
        Pair(R.string.low_price, SearchFilter.SortType.LowPrice),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.appBar.setScrollShadow(false)
        appbarBinding.toolbar.apply {
            setTitle(R.string.sorting_dialog_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            inflateMenu(R.menu.search_sorting_menu)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_clear) {
                    viewModel.sortingTypeNormal()
                }
                // Returns true for every item, so all menu clicks count as consumed, not only
                // menu_clear.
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
                        // Derived from the title resource, so two options sharing a string would
                        // collide in ids.
                        id("item", textRes.toLong())
                        title(textRes)
                        // Reflects the view model's sortingType at the moment these models are
                        // built.
                        checked(value == viewModel.state.value.sortingType)
                        sortType(value)
                        onClick { v, text -> viewModel.sortingType(value) }
                    }
                }.forEach(this::add)
            }
        }
    }

    override fun onEvent(event: Event.Type, eb: EventCallback) {
        // Every event is reported handled without any other action.
        eb.onHandled()
    }
}
