/*
 * Hosts a nested NavHostFragment, tagged "wrapperTag", whose start destination depends on whether
 * both check-in and check-out are present in the navigation args. The session view model's
 * checkState is collected through StateCollector. onCreate builds the view-model provider by hand
 * before calling super.onCreate. observeState is called from both onViewCreated and onResume, and
 * its active-job guard lets only one collection run at a time.
 */
package ir.cyvimex.booking.check

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.BaseFragment
import app.core.appComponent
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import app.deeplink.BookingCheckArgs
import injection.BookingCheckModule
import injection.DependencyProvider
import injection.IndexedDependencyProvider
import injection.ViewModelLazyFactory
import ir.cyvimex.booking.R
import ir.cyvimex.booking.databinding.BookingCheckWrapperBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation2.NavArgParser
import session.BookingViewModelFactory
import app.session.SessionFactory
import session.SessionViewModel
import session.StateCollector
import app.viewbinding.viewBinding

class BookingCheckFragment : BaseFragment(R.layout.fragment_booking) {

    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelLazy: dagger.Lazy<SessionViewModel>
    /**
     * Holds the current checkState collection so a second call to observeState does not start a
     * duplicate.
     */
    private var stateJob: Job? = null
    private val binding by viewBinding(WrapperBinder.BINDER)
    internal val viewModel: BookingCheckArgs by NavArgParser(BookingCheckArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider is built before super.onCreate, so viewModelLazy is ready for every later
        // lifecycle callback.
        val component = appComponent(requireContext())
        val module = BookingCheckModule(this)
        val indexedProvider = IndexedDependencyProvider(component, 0)
        val dependencyProvider = DependencyProvider(component)
        val sessionFactory = SessionFactory(indexedProvider, dependencyProvider)
        val viewModelFactory = InstanceFactory.create(BookingViewModelFactory(sessionFactory))
        // DoubleCheck.lazy runs the factory on the first get() and returns that same
        // SessionViewModel afterwards.
        viewModelLazy = DoubleCheck.lazy(ViewModelLazyFactory(module, viewModelFactory))
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        observeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start destination depends on whether both dates are already selected
        val startDestination = if (viewModel.selectedCheckIn != null && viewModel.selectedCheckOut != null)
            2131296387 else 2131296385
        // After recreation the child fragment manager restores the tagged host. In that case only
        // its start destination is updated, and no second host is added.
        val wrapperFragment =
            childFragmentManager.findFragmentByTag("wrapperTag") as NavHostFragment?
        if (wrapperFragment != null) {
            wrapperFragment.navController.graph.setStartDestination(startDestination)
        } else {
            val createdWrapperFragment = NavHostFragment.create(2131689476)
            // commitNow attaches the host synchronously, so its navController can be used on the
            // following lines.
            childFragmentManager.commitNow {
                add(binding.fragmentContainer.id, createdWrapperFragment, "wrapperTag")
                show(createdWrapperFragment)
            }
            val navController = createdWrapperFragment.navController
            // The graph is inflated on its own so the start destination can be set before setGraph
            // navigates to it.
            val graph = createdWrapperFragment.navController.navInflater.inflate(2131689476)
            graph.setStartDestination(startDestination)
            navController.setGraph(graph, null)
        }
        observeState()
    }

    private fun observeState() {
        // The job runs in the view lifecycle scope and is cancelled when the view is destroyed, so
        // a new view starts a fresh collection.
        if (stateJob?.isActive == true) return
        stateJob = viewModelLazy.get().checkState
            .onEach(StateCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * One shared instance, BINDER, serves as the binder for the viewBinding delegate.
     */
    private class WrapperBinder : (View) -> BookingCheckWrapperBinding {

        companion object {
            @JvmField
            val BINDER = WrapperBinder()
        }

        override fun invoke(p0: View): BookingCheckWrapperBinding =
            BookingCheckWrapperBinding.bind(p0)

    }

}
