/*
 * Builds a three-tab profile screen: a toolbar and tab strip in the app bar, and a body container
 * where the selected tab's child fragment is swapped in. A ProfileManagementViewModel scoped to
 * this fragment is created in onCreate, and its update events are passed back to the previous
 * navigation destination. After the tabs are added, the tab named by the navigation arguments is
 * selected.
 */
package ir.cyvimex.profilemanagement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.appComponent
import profile.management.ProfileManagementFragmentArgs
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import changepassword.ChangePasswordFragment
import com.google.android.material.tabs.TabLayout
import profile.extrainfo.ExtraInfoFragment
import ir.cyvimex.profilemanagement.databinding.ProfileManagementBodyBinding
import ir.cyvimex.profilemanagement.databinding.ProfileManagementTabbedAppBarBinding
import app.model.EmptySerializable
import personalinfo.PersonalInfoFragment
import timber.log.Timber

class ProfileManagementFragment : ViewStubBaseFragment(2131493082, 2131493076) {

    private val navArgs: ProfileManagementFragmentArgs by navArgs()

    val appbarBinding: ProfileManagementTabbedAppBarBinding by viewBinding {
        ProfileManagementTabbedAppBarBinding.bind(requireAppbarView())
    }
    private val bodyBinding: ProfileManagementBodyBinding by viewBinding {
        ProfileManagementBodyBinding.bind(requireBodyView())
    }

    lateinit var viewModel: ProfileManagementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the view model factory from the app component's account repository before the
        // fragment is created
        val component = appComponent(requireContext())
        val viewModelFactory = ProfileManagementViewModel.ProfileManagementViewModelFactory(component.getPreferences())
        // ViewModelProvider keyed on this fragment returns the existing instance after a
        // configuration change, so the factory builds one only the first time. The lateinit field
        // is set before super.onCreate, so it is already initialized while the base onCreate runs.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileManagementViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(appbarBinding.toolbar) {
            setTitle(2131887537)
            setNavigationIcon(2131165368)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        appbarBinding.tabLayout.apply {
            // The listener is added before any tab exists. Adding the first tab to an empty
            // TabLayout selects it, which already fires onTabSelected(0) and puts
            // PersonalInfoFragment in the body. Each selection replaces the body with a new
            // instance; positions other than 0 to 2 do nothing.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    Timber.d("onTabSelected: ${tab.position}")
                    when (tab.position) {
                        0 -> childFragmentManager.commit {
                            replace(bodyBinding.root.id, PersonalInfoFragment(), "PersonalInfo")
                        }
                        1 -> childFragmentManager.commit {
                            replace(bodyBinding.root.id, ExtraInfoFragment(), "ExtraInfo")
                        }
                        2 -> childFragmentManager.commit {
                            replace(bodyBinding.root.id, ChangePasswordFragment(), "ChangePassword")
                        }
                    }

                }

                // Reselecting the current tab is a no-op, so the final select() on an already
                // selected tab rebuilds nothing.
                override fun onTabReselected(tab: TabLayout.Tab) = Unit

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            })

            newTab().let { tab ->
                tab.setText(2131886588)
                addTab(tab)
            }

            newTab().let { tab ->
                tab.setText(2131886584)
                addTab(tab)
            }

            newTab().let { tab ->
                tab.setText(2131886592)
                addTab(tab)
            }
        }

        // Each event stores a marker under "profile-updated" in the previous back stack entry's
        // saved state, for that destination to read after navigating back. If there is no previous
        // entry, nothing is stored.
        viewModel.userProfileUpdateLiveEvent.observe(viewLifecycleOwner) {
            findNavController()
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("profile-updated", EmptySerializable())
        }

        // For example, tabIndex 2 replaces the personal info fragment with ChangePasswordFragment,
        // 0 only triggers the no-op reselect, and 5 finds no tab, so the first tab stays.
        appbarBinding.tabLayout.getTabAt(navArgs.tabIndex)?.select()
    }
}
