/*
 * Hosts the invoice screen: it builds the view model from navigation arguments, binds an app bar
 * and a recycler body, and feeds each emitted state into a FactorController. It also acts as the
 * controller's listener, turning retry, row toggle and export actions into view-model calls or
 * navigation.
 */
package ir.cyvimex.factor

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.roomlist.bindAppBarRecycler
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import component.DependencyProvider
import app.core.appComponent
import kotlinx.coroutines.flow.launchIn as observeIn
import app.booking.factor.FactorFragmentArgs
import factor.FactorViewModelCreator
import ir.cyvimex.app.R
import ir.cyvimex.factor.databinding.FactorAppbarBinding
import ir.cyvimex.factor.databinding.FactorBodyBinding
import kotlinx.coroutines.flow.onEach
import app.model.IdResult
import navigation2.navigateToUri as navigateUri
import parcel.writeDate as writeType
import dagger.internal.InstanceFactory as InstanceHolder
import util.toggle

/**
 * The base fragment inflates these two layouts; the bindings below wrap the resulting app bar and
 * body views.
 */
class FactorFragment : ViewStubBaseFragment(
    R.layout.fragment_factor_appbar,
    R.layout.fragment_factor
), FactorController.Listener {

    /**
     * Assigned at the start of onCreate and read only inside the view-model factory below.
     */
    lateinit var internalFactory: FactorViewModel.FactorViewModelFactory
    private lateinit var viewModel: FactorViewModel
    private val appbarBinding by viewBinding {
        FactorAppbarBinding.bind(requireAppbarView())
    }
    private val bodyBinding by viewBinding {
        FactorBodyBinding.bind(requireBodyView())
    }
    private lateinit var controller: FactorController
    private val navArgs by navArgs<FactorFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory chain is built from the application component found through this context.
        val dependencyProvider = DependencyProvider(appComponent(requireContext()), 0)
        internalFactory = InstanceHolder.create(
            FactorViewModelFactoryImpl(FactorViewModelCreator(dependencyProvider))
        ).get()
        super.onCreate(savedInstanceState)
        // This factory runs only when the store has no FactorViewModel yet, so the navigation
        // arguments are read once for each store.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // -1 marks an argument that was not passed
                val idResult = if (navArgs.bookingId != -1L) {
                    // A booking id takes precedence: with bookingId 7 and transactionId 42 the
                    // result is IdSuccess(7), and only bookingId -1 leads to IdFailure(42).
                    IdResult.IdSuccess(navArgs.bookingId)
                } else {
                    if (navArgs.transactionId == -1L) {
                        // With both arguments at -1, creation fails with IllegalArgumentException.
                        throw IllegalArgumentException("there's no argument")
                    }
                    IdResult.IdFailure(navArgs.transactionId)
                }
                @Suppress("UNCHECKED_CAST")
                return internalFactory.create(idResult) as T
            }
        }
        // Keyed by class in this fragment's store, so later calls return the same instance.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[FactorViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAppBarRecycler(appbarBinding.root, bodyBinding.root)
        appbarBinding.toolbar.apply {
            setTitle(R.string.factor)
            setNavigationIcon(R.drawable.ic_right_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // A new controller is made for each view, with this fragment as its listener.
        controller = FactorController(this)
        bodyBinding.root.setController(controller)
        // Collection runs in the view lifecycle scope and stops when the view is destroyed; each
        // state triggers a full model rebuild.
        viewModel.state
            .onEach { controller.setData(it) }
            .observeIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onExportClick() {
        // Does nothing unless the detail yields a value and its availability is non-null.
        viewModel.state.value.detail.getOrNull()?.availability?.let { dates ->
            val navController = findNavController()
            val uri = requireContext().getString(R.string.uri_export)
            val parcel = Parcel.obtain()
            // The count is written before the dates so a reader knows how many entries follow.
            parcel.writeInt(dates.size)
            dates.forEach { parcel.writeType(it) }
            // URL_SAFE | NO_WRAP
            val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
            // The parcel is recycled only after its bytes have been marshalled and encoded.
            parcel.recycle()
            // The encoded dates travel as the extraData query parameter of the export URI.
            navController.navigateUri(
                Uri.parse(uri).buildUpon().appendQueryParameter("extraData", extraData).build()
            )
        }
    }

    /**
     * Writes a copy of uiState with this id added to or removed from expandedItems, so a second
     * tap collapses the row again.
     */
    override fun onTransactionToggled(id: Long) {
        with(viewModel) {
            val value = uiState.value
            uiState.value = value.copy(expandedItems = value.expandedItems.toggle(id))
        }
    }

    override fun onRetryClick() {
        // Refetches with the arguments the view model already holds, so navArgs are not read
        // again.
        viewModel.fetchDetail(viewModel.args)
    }


}
