/*
 * Hosts the authentication flow inside a full-size FragmentContainerView. onCreate builds an
 * AuthComponent and stores a memoized AuthViewModel before the base onCreate runs. onViewCreated
 * reads the view model's config.useGraph2 to pick one of two navigation graphs, adds a
 * NavHostFragment for it only when none is present yet, and then collects the view model's events
 * for as long as the view lives. The OtpReceiverObserver follows the fragment's own lifecycle, not
 * the view's.
 */
package ir.cyvimex.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import ih.AuthEventCollector
import viewmodel.AuthViewModel
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di.AuthModule
import app.di.DaggerAuthComponent
import app.core.appComponent as findAppComponent
import ir.cyvimex.authentication.smsretrivier.OtpReceiverObserver
import base.BaseLayoutFragment

class AuthenticationFragment : BaseLayoutFragment() {
	lateinit var viewModelLazy: Lazy<AuthViewModel>

	override fun onCreate(savedInstanceState: Bundle?) {
		val appComponent = findAppComponent(requireContext())
		val authModule = AuthModule(this)
		// DoubleCheck.lazy memoizes the provider, so every get() returns the same AuthViewModel,
		// created on first use. It is assigned before super.onCreate, so the field is set before
		// the base class runs.
		viewModelLazy = DoubleCheck.lazy(DaggerAuthComponent(authModule, appComponent).authViewModelProvider)
		super.onCreate(savedInstanceState)

		lifecycle.addObserver(OtpReceiverObserver(this))
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val fcv = FragmentContainerView(inflater.context)
		// The fixed ID is the target of the add transaction below, and it lets the child fragment
		// manager find the container again when it restores the nav host.
		fcv.id = R.id.authentication_container_id
		fcv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		return fcv
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val navGraphId: Int =
			if (viewModelLazy.get().config.useGraph2) {
				R.navigation.authentication_graph2_internal
			} else {
				R.navigation.authentication_graph_internal
			}
		// The nav host is only added once; afterwards the fragment manager restores it
		val existingNavHost =
			childFragmentManager
				.findFragmentByTag("AuthNavHost") as? NavHostFragment
		if (existingNavHost == null) {
			val navHostFragment = NavHostFragment.create(navGraphId)
			childFragmentManager
				.commit {
					add(R.id.authentication_container_id, navHostFragment, "AuthNavHost")
					// As the primary navigation fragment, the nav host gets back presses
					// dispatched to it first.
					setPrimaryNavigationFragment(navHostFragment)
				}
		}

		val viewModel = viewModelLazy.get()
		// Collection is bound to the view lifecycle scope. It stops when the view is destroyed,
		// and each recreated view starts a new collector.
		viewModel.events.onEach(AuthEventCollector(this, null)).launchIn(viewLifecycleOwner.lifecycleScope)
	}
}
