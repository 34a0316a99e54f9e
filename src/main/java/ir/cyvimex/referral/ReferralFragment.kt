/*
 * Shows the referral screen: a referral link with copy and send-by-text buttons, a count card, and
 * cards that lead to rooms and bookings. onPreCreate must run first to create the ViewModel.
 * onBindViews then styles the cards and attaches click listeners, and onPostViewSetup observes two
 * streams from the ViewModel. The referral result decides which of the loading indicator, content
 * and error placeholder is shown, and it fills the link and count. The one-shot state events
 * become a toast on success or a message on error.
 */
package ir.cyvimex.referral

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import kotlin.reflect.KProperty
import com.google.android.material.imageview.ShapeableImageView
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.ProgressView
import ir.cyvimex.widget.placeholder.PlaceholderView
import ir.cyvimex.widget.referral.InfoCardView
import app.viewbinding.viewBinding
import app.ui.listeners.ClipboardCopyListener
import app.ui.listeners.ProfileActionListener
import app.ui.listeners.ReferralActionListener
import app.ui.listeners.ReferralClosePanelListener
import app.ui.listeners.ReferralDatePickerListener
import app.ui.listeners.ReferralInfoDialogListener
import app.ui.listeners.ReferralOpenPanelListener
import app.ui.listeners.ReferralProviderFactory
import app.ui.listeners.ReferralSendTextListener
import app.ui.listeners.RejectionDialogListener
import ir.cyvimex.referral.databinding.ReferralAppBarBinding
import app.binding.ReferralBodyBinding
import app.menu.ProviderGetter
import app.mapper.MiscUtils
import util.AppUtils as ChatNotificationHelper
import app.ui.ViewStubBaseFragment
import app.common.dpToPx
import app.common.getThemeResourceId
import toasts.showMessage
import app.common.ToastUtils.showToast
import app.di.FormatUtils
import app.common.result.Result2 as Result
import app.common.result.toMessage
import app.model.ReferralInfoEntity
import com.google.android.material.shape.MaterialShapeDrawable as BaseDrawable
import com.google.android.material.shape.ShapeAppearanceModel as DrawableState
import androidx.core.content.ContextCompat as ResourceColors
import dagger.internal.DoubleCheck as CachedProvider

class ReferralFragment : ViewStubBaseFragment(R.layout.appbar_toolbar, R.layout.referral_body) {

    /**
     * Assigned in onPreCreate. Reading it earlier, as onPostViewSetup does, throws
     * UninitializedPropertyAccessException if that order is broken.
     */
    lateinit var viewModel: ReferralViewModel

    /**
     * Bound lazily on first access from the inflated app bar view.
     */
    private val appbarBinding by viewBinding { ReferralAppBarBinding.bind(requireAppbarView()) }
    /**
     * Public so UiStateHandler and other code given this fragment can reach the views. Built on
     * first access from the body view, and every lookup must succeed, even for views that are not
     * kept in the binding.
     */
    val bodyBinding by viewBinding {
        // Looks up the body views and fails on the first missing one
        val view = requireBodyView()
        var id = 2131296408
        // Runs once; a failed lookup breaks out, and the throw after the loop turns id into a
        // resource name. id must be updated before each lookup so the message names the view that
        // was actually missing.
        found@ do {
            val btnClosePanel = MiscUtils.findChildViewById(view, id) as OtgButton? ?: break@found
            id = 2131296421
            val btnCopy = MiscUtils.findChildViewById(view, id) as OtgButton? ?: break@found
            id = 2131296422
            val btnInfo = MiscUtils.findChildViewById(view, id) as OtgButton? ?: break@found
            id = 2131296432
            val btnFilterDates = MiscUtils.findChildViewById(view, id) as OtgButton? ?: break@found
            id = 2131296436
            val btnSendByText = MiscUtils.findChildViewById(view, id) as OtgButton? ?: break@found
            id = 2131296608
            val etLinkBox = MiscUtils.findChildViewById(view, id) as OtgEditText? ?: break@found
            id = 2131296620
            val etSecondary = MiscUtils.findChildViewById(view, id) as OtgEditText? ?: break@found
            id = 2131296713
            val infoCardView = MiscUtils.findChildViewById(view, id) as InfoCardView? ?: break@found
            id = 2131296726
            // The result is dropped; this and the other unassigned lookups only require the view
            // to exist in the layout.
            MiscUtils.findChildViewById(view, id) as ShapeableImageView? ?: break@found
            id = 2131296733
            MiscUtils.findChildViewById(view, id) as AppCompatImageView? ?: break@found
            id = 2131296734
            MiscUtils.findChildViewById(view, id) as AppCompatImageView? ?: break@found
            id = 2131296738
            MiscUtils.findChildViewById(view, id) as ShapeableImageView? ?: break@found
            id = 2131296755
            MiscUtils.findChildViewById(view, id) as ImageView? ?: break@found
            id = 2131296756
            MiscUtils.findChildViewById(view, id) as ImageView? ?: break@found
            id = 2131296757
            MiscUtils.findChildViewById(view, id) as ImageView? ?: break@found
            id = 2131296761
            MiscUtils.findChildViewById(view, id) as ImageView? ?: break@found
            id = 2131296772
            val content = MiscUtils.findChildViewById(view, id) as ConstraintLayout? ?: break@found
            id = 2131296774
            val cardRooms = MiscUtils.findChildViewById(view, id) as ConstraintLayout? ?: break@found
            id = 2131296775
            MiscUtils.findChildViewById(view, id) as LinearLayout? ?: break@found
            id = 2131296776
            MiscUtils.findChildViewById(view, id) as LinearLayout? ?: break@found
            id = 2131296777
            val cardBookings = MiscUtils.findChildViewById(view, id) as ConstraintLayout? ?: break@found
            id = 2131296778
            val cardRegister = MiscUtils.findChildViewById(view, id) as LinearLayout? ?: break@found
            id = 2131296781
            val cardLinks = MiscUtils.findChildViewById(view, id) as LinearLayout? ?: break@found
            id = 2131296900
            val placeholder = MiscUtils.findChildViewById(view, id) as PlaceholderView? ?: break@found
            id = 2131296910
            val progressLoading = MiscUtils.findChildViewById(view, id) as ProgressView? ?: break@found
            id = 2131297143
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297168
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297169
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297171
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297172
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297173
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297174
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297183
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297184
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297185
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297186
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297220
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            id = 2131297235
            MiscUtils.findChildViewById(view, id) as TextView? ?: break@found
            // The body root must be a NestedScrollView, otherwise a ClassCastException is thrown.
            view as NestedScrollView
            // Only 15 of the looked-up views are kept, passed in the order the ReferralBodyBinding
            // constructor takes them.
            return@viewBinding ReferralBodyBinding(
                    btnClosePanel, btnCopy, btnInfo, btnFilterDates, btnSendByText,
                    etLinkBox, etSecondary, infoCardView, content, cardRooms,
                    cardBookings, cardRegister, cardLinks, placeholder, progressLoading
            )
        } while (false)
        // Reached only through a break, so id is the ID of the first view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Builds the ViewModel factory from the app component and asks ViewModelProvider for a
     * ReferralViewModel in this fragment's store. The DoubleCheck wrapper makes get() return one
     * cached factory. Because the provider reuses a ViewModel already in the store, the factory
     * only creates one when none exists yet.
     */
    override fun onPreCreate() {
        val component = ProviderGetter(ChatNotificationHelper.appComponent(requireContext()))
        val viewModelFactory = CachedProvider.provider<ReferralViewModelFactoryProvider, ReferralViewModel.ViewModelFactory>(
                ReferralViewModelFactoryProvider(ReferralProviderFactory(component, 0))
        ).get() as ReferralViewModel.ViewModelFactory
        viewModel = ViewModelProvider(
                viewModelStore,
                viewModelFactory,
                defaultViewModelCreationExtras
        )[ReferralViewModel::class.java]
    }

    override fun onBindViews() {

        // AppBar
        appbarBinding.toolbar.apply {
            setTitle(R.string.btn_refer_otgService)
            setNavigationIcon(R.drawable.navicon_menu)
            setNavigationOnClickListener(ReferralOpenPanelListener(this@ReferralFragment))
        }

        // Body
        val defaultStyle = getThemeResourceId(requireContext(), R.attr.materialCardViewFilledStyle)
        // One shape model is shared by all four cards; each still gets its own drawable from
        // createCardBackground.
        val backgroundDrawableState =
                DrawableState.builder(context, defaultStyle, 0).build()
        bodyBinding.cardLinks.background = createCardBackground(this, backgroundDrawableState)
        bodyBinding.cardRegister.background = createCardBackground(this, backgroundDrawableState)
        bodyBinding.cardRooms.background = createCardBackground(this, backgroundDrawableState)
        bodyBinding.cardBookings.background = createCardBackground(this, backgroundDrawableState)

        bodyBinding.cardRooms.setOnClickListener(ReferralActionListener(this, 0))
        bodyBinding.cardBookings.setOnClickListener(ProfileActionListener(this, 0))
        bodyBinding.btnSendByText.setOnClickListener(ReferralSendTextListener(this))
        bodyBinding.btnInfo.setOnClickListener(ReferralInfoDialogListener(this))
        bodyBinding.btnFilterDates.setOnClickListener(ReferralDatePickerListener(this, 0))
        bodyBinding.btnClosePanel.setOnClickListener(ReferralClosePanelListener(this))
        bodyBinding.btnCopy.setOnClickListener(ClipboardCopyListener(0, this))
    }

    /**
     * Both observers use viewLifecycleOwner, so they are removed when the view is destroyed and
     * are not stacked when it is recreated.
     */
    override fun onPostViewSetup() {
        viewModel.referral.observe(viewLifecycleOwner, UiStateHandler(this))
        viewModel.state.observe(viewLifecycleOwner) {
            // Nothing is shown when the event is null or consume() returns null. Of the results,
            // only Ok and Error produce output.
            it?.consume()?.let { result ->
                if (result is Result.Ok) {
                    showToast(R.string.done, this)
                }
                if (result is Result.Error) {
                    showMessage(this, result.error.toMessage())
                }
            }
        }
    }

    /**
     * Applies each referral result to the body views. fragment.bodyBinding is read on every
     * change, so this must only run while the view exists, which the viewLifecycleOwner
     * registration provides.
     */
    private class UiStateHandler(private val fragment: ReferralFragment) : Observer<Result<ReferralInfoEntity>> {
        override fun onChanged(result: Result<ReferralInfoEntity>) {
            val binding = fragment.bodyBinding
            // Loading shows only the progress view, Ok shows the content, and Error shows the
            // placeholder. Empty shows none of the three, while the content keeps its space as
            // INVISIBLE.
            binding.progressLoading.isVisible = result is Result.Loading
            binding.content.visibility = when (result) {
                is Result.Ok -> View.VISIBLE
                else -> View.INVISIBLE
            }
            // Title, action text and click are reset on every result, even while the placeholder
            // stays hidden, and updateViews applies them.
            binding.placeholder.apply {
                visibility = when (result) {
                    is Result.Error -> View.VISIBLE
                    else -> View.GONE
                }
                title = fragment.getString(R.string.need_registration)
                actionText = fragment.getString(R.string.try_again)
                actionClick = RejectionDialogListener(0, fragment)
                updateViews()
            }

            // Only Ok changes the content; the other branches are empty because the visibility
            // settings above already cover them.
            when (result) {
                is Result.Ok -> {
                    val referralInfo = result.data
                    binding.etLinkBox.setText(referralInfo.referralLink)
                    binding.infoCardView.number = referralInfo.referrerUserCount
                    binding.infoCardView.countType = fragment.getString(R.string.ref_info_count)
                    // Refresh the card's labels from its current values
                    val infoCardView = binding.infoCardView
                    val cardBinding = infoCardView.binding
                    // The card's fields are set and then read back into its inner labels, so the
                    // shown number is formatted through FormatUtils.formatLocalized rather than
                    // printed raw.
                    cardBinding.numberText.text = FormatUtils.formatLocalized(infoCardView.number)
                    cardBinding.countTypeText.text = infoCardView.countType
                }
                is Result.Error -> {}
                is Result.Loading -> {}
                is Result.Empty -> {}
            }
        }
    }


    companion object {
        /** The screen's view binding properties, as the listeners read them. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = emptyArray()

        /**
         * Builds a fresh drawable for one card from the shared shape model, with a 1dp stroke in
         * colorCardStroke and a colorCardContentSurfaceBlue fill. The colors resolve against the
         * fragment's context, which must be attached or requireContext throws.
         */
        @JvmStatic
        fun createCardBackground(fragment: ReferralFragment, drawableState: DrawableState): BaseDrawable {
            val context = fragment.requireContext()
            return BaseDrawable(drawableState).apply {
                setStroke(
                        dpToPx(1f),
                        ColorStateList.valueOf(
                                ResourceColors.getColor(context, R.color.colorCardStroke)
                        )
                )
                setFillColor(ColorStateList.valueOf(
                        ResourceColors.getColor(context, R.color.colorCardContentSurfaceBlue)
                ))
            }
        }
    }

}
