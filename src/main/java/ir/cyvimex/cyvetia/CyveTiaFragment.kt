/*
 * Shows the details of one hosting booking and lets the host act on it. onPreCreate wires the
 * dependencies by hand, so it has to run before any view code reads viewModel, statusMapper or
 * userInfoProvider. onBindViews then attaches the toolbar and a HostingDetailController. After
 * that, onPostViewSetup observes the view model's state and uses it to fill the controller, the
 * status widget in the toolbar and the pair of bottom actions. The listener callbacks open deep
 * links built from string resources, with arguments filled in by replaceArg.
 */
package ir.cyvimex.cyvetia

import app.analytics.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import toast.showMessage as toast
import app.core.appComponent as appComponentOf
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import deeplink.ArticleKind as ArticleType
import app.deeplink.BookingTarget
import cyvetia.HostingDetailViewModel
import detail.HostingDetailViewModelFactory
import di.HostingDetailModule
import di.HostingDetailViewModelFactoryProvider
import di.HostingDetailViewModelProvider
import app.roomlist.bindAppBarRecycler
import app.roomlist.collectLatestLifecycleFlow
import ir.cyvimex.cyvetia.databinding.HostingDetailActionBinding
import ir.cyvimex.cyvetia.databinding.HostingDetailAppBarBinding
import ir.cyvimex.cyvetia.databinding.HostingDetailBodyBinding
import ir.cyvimex.cyvetia.databinding.HostingDetailTopActionBinding
import ir.cyvimex.widget.pairaction.PairActionStateModel
import app.mapper.HostingMapper as StatusMapper
import app.model.BookingStatus
import navigation2.navigateToDirection as navigateSafely
import navigation2.navigateToUri as openDeepLink
import navigation2.replaceUrlArg as replaceArg
import app.notification.HostingNotifications.Companion.hostingNotificationId as bookingNotificationId
import app.roommanagement.di.ModelSwitchingProvider as ComponentProvider
import repository.HostingRepositoryFactory
import app.common.result.Result2
import timber.log.Timber
import app.network.UserInfoProvider
import parcel.writeDate
import cyvetia.acceptRequest
import cyvetia.rejectRequest
import ir.cyvimex.app.R

class CyveTiaFragment :
    ViewStubBaseFragment(
        R.layout.hosting_detail_app_bar,
        R.layout.hosting_detail_body,
        R.layout.hosting_detail_action,
    ), HostingDetailController.HostingDetailListener {

    /**
     * Builds the view-model graph: the repository factory feeds the view-model factory, and both
     * are wrapped by a provider that also takes the module built on this fragment.
     */
    override fun onPreCreate() {
        val module = HostingDetailModule(this)
        val appComponent = appComponentOf(requireContext())
        val repositoryFactory = HostingRepositoryFactory(ComponentProvider(appComponent, 1))
        val viewModelFactory = InstanceFactory.create(HostingDetailViewModelFactory(repositoryFactory))
        val viewModelProvider = HostingDetailViewModelProvider(
            module,
            HostingDetailViewModelFactoryProvider(module, viewModelFactory)
        )
        userInfoProvider = appComponent.getNavigator()
        // DoubleCheck.lazy creates the view model on the first viewModel read and returns that
        // same instance on every later read.
        viewModelLazy = DoubleCheck.lazy(viewModelProvider)
        statusMapper = StatusMapper()
        preferences = appComponent.getConfig()
        val application = appComponent.getApplication()
        // The booking id comes from the module and is used to derive the notification id that gets
        // cancelled below.
        val bookingId = module.bookingId()
        // Dismiss the notification shown for this booking
        NotificationManagerCompat.from(application).cancel(null, bookingNotificationId(bookingId))
    }

    lateinit var userInfoProvider: UserInfoProvider

    lateinit var statusMapper: StatusMapper

    lateinit var preferences: AnalyticsTracker

    /**
     * Each binding binds one of the three stub layouts passed to the base class, so these bindings
     * can only be read once those views exist, from onBindViews onward.
     */
    private val appbarBinding by viewBinding { HostingDetailAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { HostingDetailBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { HostingDetailActionBinding.bind(requireActionView()) }
    /**
     * This layout belongs to no stub; it is inflated on its own and added to the toolbar as an
     * action in onBindViews.
     */
    private val statusViewBinding by viewBinding {
        HostingDetailTopActionBinding.inflate(LayoutInflater.from(context))
    }

    lateinit var viewModelLazy: Lazy<HostingDetailViewModel>

    /**
     * Each read goes through the lazy, so reading viewModel before onPreCreate has set
     * viewModelLazy fails with an uninitialized lateinit.
     */
    val viewModel get() = viewModelLazy.get()

    override fun onBindViews() {
        bindAppBarRecycler(appbarBinding.root, bodyBinding.root)
        val toolbar = appbarBinding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        toolbar.addAction(statusViewBinding.root)

        // The controller must be assigned here, because onPostViewSetup calls setData on it.
        controller = HostingDetailController(this)
        bodyBinding.root.setController(controller)
    }

    lateinit var controller: HostingDetailController
    /**
     * Stays null until app settings arrive, and while it is null the call action does nothing.
     */
    private var phoneNumber: String? = null

    override fun onPostViewSetup() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            controller.setData(state.detail, state.rules.getOrNull())
            // When detail is not Ok, data is null, so the status widget is hidden and its model is
            // set to null.
            val data = (state.detail as? Result2.Ok)?.data
            statusViewBinding.root.apply {
                isVisible = state.detail is Result2.Ok
                model = data?.run { statusMapper.toWidgetStatus(status to isInstant) }
            }
            actionBinding.pairAction.apply {
                isVisible = state.detail is Result2.Ok
                // When detail is not Ok, the pair action is hidden and keeps whatever model it had
                // before.
                if (state.detail is Result2.Ok) {
                    // The status selects a (first, second) pair of buttons. For example, Canceled
                    // gives null to callAction, so only the second slot shows a call button.
                    // Rejected shows no buttons at all.
                    val model = when (state.detail.data.status) {
                        BookingStatus.New -> {
                            PairActionStateModel.ActionStateModel(
                                actionClick = { viewModel.acceptRequest() },
                                actionTextId = R.string.accept,
                                false,
                                true,
                                null,
                            ) to PairActionStateModel.ActionStateModel(
                                actionClick = { viewModel.rejectRequest() },
                                actionTextId = R.string.reject,
                                false,
                                true,
                                null,
                            )
                        }

                        BookingStatus.Accepted,
                        BookingStatus.Unpaid,
                        BookingStatus.Confirmed,
                        BookingStatus.Archived -> callAction to null
                        BookingStatus.Finished -> callAction to null
                        is BookingStatus.Canceled -> null to callAction
                        is BookingStatus.Rejected -> null to null
                    }
                    // bindModel runs after the new model is assigned so the widget renders it.
                    this.model = PairActionStateModel(model.first, model.second)
                    bindModel()
                }
            }
            // A pending error is shown as a toast, and a pending reject request opens the reject
            // dialog destination.
            state.error?.consumeWith(this::toast)
            state.openRejectDialog?.consumeWith {
                findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_to_reject_request))
            }
        }
        // Each new settings value replaces phoneNumber, which callAction reads at click time.
        collectLatestLifecycleFlow(userInfoProvider.getAppSettings()) {
            phoneNumber = it.callCenterPhoneNumber
        }
    }

    /**
     * Returns without navigating while the state or the detail result is not loaded.
     */
    override fun onEdit() {
        val state = viewModel.state.value
        val data = state?.detail?.getOrNull() ?: return
        val dates = data.canceledNights
        val navController = findNavController()
        val uri = requireContext().getString(R.string.app_uri_hosting_editdate)
        // The dates are handed to the deep link as a Base64-encoded parcel
        val parcel = Parcel.obtain()
        parcel.writeInt(dates.size)
        for (date in dates) {
            parcel.writeDate(date as java.util.Date)
        }
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP or Base64.URL_SAFE)
        // The parcel is recycled only after marshall has copied its bytes, and it must not be
        // touched afterwards.
        parcel.recycle()
        navController.openDeepLink(Uri.parse(uri.replaceArg("extraData", extraData)))
    }

    /**
     * This single instance is built when the fragment is constructed and shared by several status
     * cases. It reads phoneNumber when clicked, not when it is created.
     */
    private val callAction = PairActionStateModel.ActionStateModel(
        actionClick = {
            phoneNumber?.let { phoneNumber ->
                val context = requireContext()
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.fromParts("tel", phoneNumber, null)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no app can handle the dial intent, the error is only logged and the user
                    // sees nothing.
                    Timber.e(e)
                }
            }
        },
        actionTextId = R.string.call,
        false,
        true,
        null,
    )

    /**
     * Opens the reservation deep link for the loaded booking's id, and does nothing while no
     * detail is loaded.
     */
    override fun onCancelInfoClick() {
        val data = viewModel.state.value?.detail?.getOrNull() ?: return
        val navController = findNavController()
        val target = BookingTarget.ByBooking(data.bookingId)
        val uri = requireContext().getString(R.string.app_uri_hosting_reservation)
        navController.openDeepLink(Uri.parse(uri.replaceArg("bookingId", target.bookingId.toString())))
    }

    /**
     * The article is fixed, so the when always yields "room-registration-conditions". Because the
     * when has no else branch, every article kind needs its own path here.
     */
    override fun onRulesConfirm() {
        val navController = findNavController()
        val article = ArticleType.BradaDorConditions
        val uri = requireContext().getString(R.string.app_uri_article_room_registration)
        val path = when (article) {
            ArticleType.BookingCondition -> "booking-conditions"
            ArticleType.BradaDorConditions -> "room-registration-conditions"
            ArticleType.TermsAndConditions -> "terms-and-conditions"
            ArticleType.HostTermsAndConditions -> "host-terms-and-conditions"
            ArticleType.ContactUs -> "contact-us"
            ArticleType.AboutUs -> "about-us"
        }
        navController.openDeepLink(Uri.parse(uri.replaceArg("article", path)))
    }
}
