/*
 * Shows the user's profile screen: ProfileController renders ProfileViewModel's uiState in a
 * recycler, and each row click comes back here through ProfileEventHandler. onCreate takes its
 * dependencies from the app component and creates the view model before super.onCreate.
 * onViewCreated then wires the toolbar, the recycler and the controller, and onResume refreshes
 * the profile each time the screen returns. Click handlers navigate by URI or action id, open an
 * external URL, toggle the session role, or confirm sign-out in a dialog. A "profile-updated" flag
 * in the previous back stack entry's saved state also triggers a refresh.
 */
package ir.cyvimex.profile

import ir.cyvimex.app.R
import alert.AlertDialogFragment
import alert.AlertListenerWrapper
import alert.AlertParams
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.ui.ViewStubBaseFragment
import app.common.IntentHelper
import app.common.result.AppOptions
import app.common.result.UrlBuilder
import app.core.appComponent
import app.model.EmptySerializable
import navigation2.navigateToDirection
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import navigation2.NavigationHelper
import app.network.UserManager
import app.profile.ui.ProfileEventHandler
import app.profile.ui.ProfilePresenterProvider
import app.roomlist.bindAppBarRecycler
import app.roomlist.collectLatestLifecycleFlow
import app.viewbinding.viewBinding
import app.website.WebsiteInfoType
import ir.cyvimex.profile.databinding.ProfileAppBarBinding
import ir.cyvimex.profile.databinding.ProfileBodyBinding
import ir.cyvimex.profile.databinding.ProfileTopActionBinding
import timber.log.Timber

/**
 * Inflates two stub layouts, one for the app bar and one for the body, which the binding delegates
 * below bind once those views exist.
 */
class ProfileFragment :
    ViewStubBaseFragment(R.layout.app_appbar_with_compact_action, R.layout.lt_profile),
    ProfileEventHandler {

    private val appbarBinding by viewBinding {
        ProfileAppBarBinding.bind(requireAppbarView())
    }
    private val bodyBinding by viewBinding {
        ProfileBodyBinding.bind(requireBodyView())
    }
    /**
     * Unlike the two bindings above, this one inflates a new view with no parent; it appears only
     * after onViewCreated adds its button to the toolbar.
     */
    private val topActionBinding by viewBinding {
        ProfileTopActionBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Assigned in onCreate from the app component, so reading them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ProfileViewModel.ViewModelFactory
    lateinit var sessionManager: UserManager
    lateinit var appOptions: AppOptions
    lateinit var tracker: AnalyticsTracker

    private lateinit var viewModel: ProfileViewModel
    /**
     * Set in onViewCreated; the uiState collectors that call setData on it depend on that
     * assignment having happened.
     */
    private lateinit var controller: ProfileController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen's bindings come from the app component: the view model's factory builds
        // ProfileViewModel from the account and wallet repositories, the user info, the build
        // details and the app options that the component holds.
        val appComponent = appComponent(requireContext())
        viewModelFactory = ProfileViewModel.ViewModelFactory(ProfilePresenterProvider(appComponent))
        tracker = appComponent.getConfig()
        sessionManager = appComponent.getCacheStore()
        appOptions = appComponent.getAuthStore()

        // Created before super.onCreate, so the instance exists before any later lifecycle step
        // reads it; ViewModelProvider scopes it to this fragment and keeps it across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class]
        tracker.track("view profile", emptyMap())
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so data changed on other screens is fetched again when the user
        // comes back.
        viewModel.refreshProfile()
        collectLatestLifecycleFlow(viewModel.uiState) { state -> controller.setData(state) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectLatestLifecycleFlow(viewModel.uiState) { state -> controller.setData(state) }
        appbarBinding.toolbar.setTitle(R.string.profile)
        bindAppBarRecycler(appbarBinding.appbar, bodyBinding.recyclerView)
        appbarBinding.toolbar.addAction(topActionBinding.button.apply {
            setText(R.string.edit)
            setOnClickListener { onEditClick() }
        })

        controller = ProfileController(this)

        bodyBinding.recyclerView.setController(controller)

        // With no previous back stack entry, nothing is observed. Removing the key as soon as it
        // arrives stops the same flag from causing another refresh when the observer re-attaches
        // for a new view lifecycle.
        findNavController().previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<EmptySerializable>("profile-updated")
                .observe(viewLifecycleOwner) {
                    savedStateHandle.remove<EmptySerializable>("profile-updated")
                    Timber.d("profile-updated has received")
                    viewModel.refreshProfile()
                }
        }
    }


    override fun onHeaderClick() {
        findNavController().navigateToUri(Uri.parse(requireContext().getString(R.string.profile_account_details_url)))
    }

    override fun onLoginClick() {
        NavigationHelper.navigateToCustomerOnboarding(this)
    }

    override fun onTermsClick() {
        val navController = findNavController()
        val infoType = WebsiteInfoType.TermsAndCondition
        val url = requireContext().getString(R.string.website_info)
        // Article slug of the website info page
        val article = when (infoType.ordinal) {
            0 -> "booking-conditions"
            1 -> "room-registration-conditions"
            2 -> "terms-and-conditions"
            3 -> "host-terms-and-conditions"
            4 -> "contact-us"
            5 -> "about-us"
            else -> throw NoWhenBranchMatchedException()
        }
        // The slug replaces the URL's article argument. Ordinal 2, for example, yields
        // terms-and-conditions, and any ordinal above 5 throws before navigating.
        navController.navigateToUri(Uri.parse(replaceUrlArg(url, "article", article)))
    }

    override fun onCreditClick() {
        findNavController().navigateToUri(Uri.parse(requireContext().getString(R.string.profile_wallet_url)))
    }

    override fun onNotificationClick() {
        findNavController().navigateToUri(Uri.parse(requireContext().getString(R.string.profile_notification_url)))
    }

    override fun onHelpClick() {
        val navController = findNavController()
        val url = requireContext().getString(R.string.support_url)
        // Builds the extraData value. Two ints of 4 bytes each marshal to 8 bytes, which Base64
        // encodes as 12 characters, including one padding sign. URL-safe letters and no line break
        // let the value sit in a query parameter.
        val parcel = Parcel.obtain()
        parcel.writeInt(1)
        parcel.writeInt(1)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        // Recycled only after marshall has copied out the bytes, which returns the parcel to the
        // pool.
        parcel.recycle()
        navController.navigateToUri(
            Uri.parse(url).buildUpon().appendQueryParameter("extraData", extraData).build()
        )
    }

    override fun onHostTermsClick() {
        val navController = findNavController()
        val infoType = WebsiteInfoType.HostTermsAndCondition
        val url = requireContext().getString(R.string.website_info)
        // Article slug of the website info page
        val article = when (infoType.ordinal) {
            0 -> "booking-conditions"
            1 -> "room-registration-conditions"
            2 -> "terms-and-conditions"
            3 -> "host-terms-and-conditions"
            4 -> "contact-us"
            5 -> "about-us"
            else -> throw NoWhenBranchMatchedException()
        }
        navController.navigateToUri(Uri.parse(replaceUrlArg(url, "article", article)))
    }

    override fun onSwitchRoleClick() {
        // Hands the role toggle to the session manager, with no confirmation or navigation on this
        // screen.
        sessionManager.toggleRole()
    }

    override fun onContactUsClick() {
        val context = requireContext()
        val url = UrlBuilder("https://www.company.example/contact-us").build()
        Timber.d("load: $url")
        // Leaves the navigation graph: the URL goes to IntentHelper instead of the NavController
        // that the other handlers use.
        IntentHelper.openUrl(context, url)
    }

    override fun onSignOutClick() {
        // Confirm signs the user out and then dismisses the dialog; cancel only dismisses it. The
        // dialog is shown in the parent fragment manager under the tag signOut.
        AlertDialogFragment.newInstance(
            AlertParams(
                getString(R.string.sign_out),
                getString(R.string.sign_out_message),
                AlertParams.AlertAction(
                    AlertListenerWrapper { dialog ->
                        sessionManager.signOutUser()
                        dialog.dismissAlert()
                    },
                    getString(R.string.general_confirm)
                ),
                AlertParams.AlertAction(
                    AlertListenerWrapper { dialog -> dialog.dismissAlert() },
                    getString(R.string.general_cancel)
                ),
                true
            )
        ).show(parentFragmentManager, "signOut")
    }

    override fun onEditClick() {
        // Navigates by action id alone, passing no arguments.
        findNavController().navigateToDirection(ActionOnlyNavDirections(R.id.action_edit))
    }

    // The names that ProfileController calls for the rows above: each does that row's work.
    override fun onEnterClick() = onLoginClick()

    override fun onWalletClick() = onCreditClick()

    override fun onSwitchToHostClick() = onSwitchRoleClick()

    /**
     * The back row runs the same role toggle as the switch rows.
     */
    override fun onBackClick() = onSwitchRoleClick()

    override fun onSettingsClick() = onContactUsClick()

    /**
     * The version row opens the same sign-out prompt as the logout row.
     */
    override fun onVersionClick() = onSignOutClick()

    override fun onLogoutClick() = onSignOutClick()

    companion object {
        /** The screen's view binding properties, as the merged click listeners read them. */
        @JvmField
        val bindings: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
