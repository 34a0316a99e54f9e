/*
 * Shows the invited-friends list inside the shared referral container layout. onPreCreate builds
 * the view model through the referral component and starts the first fetch. onBindViews sets up
 * the toolbar and attaches the controller to the RecyclerView. onPostViewSetup then forwards each
 * referralList value into that controller. The observer reads the lateinit controller, so
 * onBindViews must have run before the first value arrives.
 */
package ir.cyvimex.referral.friends

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import app.core.appComponent
import ir.cyvimex.referral.R
import ir.cyvimex.referral.ReferralViewModel
import ir.cyvimex.referral.ReferralViewModelFactoryProvider
import ir.cyvimex.referral.databinding.ReferralAppBarBinding
import ir.cyvimex.referral.databinding.ReferralFriendsBodyBinding
import kotlinx.coroutines.launch
import app.friends.FriendsFragmentArgs
import dagger.internal.DoubleCheck
import app.menu.ProviderGetter as DaggerReferralComponent
import app.ui.listeners.ReferralListener
import app.ui.listeners.ReferralProviderFactory as SwitchingProvider
import app.ui.listeners.fetchHostReferralUserList
import app.common.result.Result2

class FriendsFragment : ViewStubBaseFragment(R.layout.referralcontent_container,
    R.layout.referralfragment_friends), ReferralListener {
    /**
     * Both bindings bind lazily to the app bar and body views that the base fragment inflates from
     * the two layouts.
     */
    private val appbarBinding by viewBinding { ReferralAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { ReferralFriendsBodyBinding.bind(requireBodyView()) }

    /**
     * friendNumber is handed to the controller as the count shown in the list header.
     */
    private val args by navArgs<FriendsFragmentArgs>()
    private lateinit var viewModelFactory: ReferralViewModel.ViewModelFactory
    private lateinit var viewModel: ReferralViewModel
    private lateinit var controller: FriendsController

    /**
     * Serves as the retry action of the error placeholder: posting Loading makes the controller
     * show progress before the new fetch runs in the view model's scope.
     */
    override fun onDismiss() {
        viewModel.mutableReferralList.setValue(Result2.Loading())
        viewModel.viewModelScope.launch { viewModel.fetchHostReferralUserList() }
    }

    override fun onPreCreate() {
        // builds the referral component and takes the view model factory from it
        val component = DaggerReferralComponent(requireContext().appComponent())
        // DoubleCheck.provider caches the first instance that get() returns; here it is read once
        // per onPreCreate.
        viewModelFactory = DoubleCheck.provider<ReferralViewModelFactoryProvider, ReferralViewModel.ViewModelFactory>(
            ReferralViewModelFactoryProvider(SwitchingProvider(component, 0))
        ).get()
        // The view model is scoped to this fragment through ViewModelProvider, so it outlives the
        // fragment's view.
        viewModel = ViewModelProvider(this@FriendsFragment, viewModelFactory)[ReferralViewModel::class.java]
        // Loading is set before launching, so the first observed value is the progress state.
        viewModel.mutableReferralList.setValue(Result2.Loading())
        viewModel.viewModelScope.launch { viewModel.fetchHostReferralUserList() }
    }

    override fun onPostViewSetup() {
        // viewLifecycleOwner stops updates once the view is destroyed; each value rebuilds all
        // models via setData.
        viewModel.referralList.observe(viewLifecycleOwner) { controller.setData(it) }
    }

    override fun onBindViews() {
        appbarBinding.toolbar.apply {
            setTitle(R.string.invited_friends)
            setNavigationIcon(R.drawable.ic_arrow_forward)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        controller = FriendsController(args.friendNumber, this).apply {
            bodyBinding.recyclerView.setController(this)
        }
    }
}
