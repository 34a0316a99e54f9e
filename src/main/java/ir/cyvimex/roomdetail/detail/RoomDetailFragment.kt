/*
 * Shows one room's detail screen: a collapsing app bar with a horizontal image slider, a
 * two-column list of sections below it, and a toolbar with back, favorite and share actions.
 * onCreate builds the dependency component and fills the lateinit fields before anything else
 * reads them. onViewCreated then wires the views, the two controllers and two flows collected in
 * the view's lifecycle scope. The app bar's scroll offset feeds sliderPosition, which fades the
 * slider counter and indicator and flips the back icon's tint, while view-model state feeds the
 * slider images and the section list. Click callbacks read the latest view-model state and
 * navigate by action id, deep link or dialog, doing nothing when the room data they need is not
 * loaded.
 */
package ir.cyvimex.roomdetail.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import dagger.Lazy
import dagger.internal.DoubleCheck

import app.ui.BaseFragment
import cancellation.CancellationPolicyDialog
import app.core.appComponent
import utils.getThemeAttrValue
import app.deeplink.Direction as InternalDeeplink
import app.deeplink.CommentDirection as RoomCommentsDeeplink
import app.deeplink.RoomDetailDirection as RoomDetailDeeplink
import roomdetail.CommentMapper as NumberFormatUtil
import detail.RoomReportDirections
import image.ImageAddressMapper as DimensionProviderImpl
import appbar.liftOnScroll as liftOnScrollWith
import extensions.strikeThrough
import gallery.GalleryDialog
import detailinject.DetailComponent as DaggerRoomDetailComponent
import detailinject.DetailModule as RoomDetailModule
import mapper.RoomMapper
import nh.CancellationMethod as CancellationType
import navigation2.DeepLinkMapper as OutlinkHandler
import deeplinks.navigateDeepLink
import navigation.navigateSafely
import navigation.replaceArgument
import app.common.result.AppOptions as AppOptionsProvider
import app.analytics.AnalyticsTracker as Tracker
import dimens.dp
import app.network.UserInfoProvider
import delegate.viewBinding
import viewmodel.DetailViewModel

import ir.cyvimex.app.R
import ir.cyvimex.roomdetail.databinding.RoomDetailContentBinding
import ir.cyvimex.roomdetail.databinding.RoomDetailTopActionBinding

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

import java.util.Objects

/**
 * Acts as the listener for both controllers it creates: RoomDetailController rows call the
 * RoomDetailListener methods, and SliderController calls onItemClick with the tapped image's
 * position.
 */
class RoomDetailFragment : BaseFragment(R.layout.room_detail_content),
    RoomDetailController.RoomDetailListener,
    SliderController.ItemClickListener {
    /**
     * Binds to the fragment's own layout, so it can only be read once the view exists, from
     * onViewCreated on.
     */
    private val binding by viewBinding { RoomDetailContentBinding.bind(requireView()) }

    /**
     * Share and favorite each inflate their own copy of the same action layout, so the two buttons
     * are separate views that can both sit in the toolbar.
     */
    private val shareActionBinding by viewBinding {
        RoomDetailTopActionBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private val favoriteActionBinding by viewBinding {
        RoomDetailTopActionBinding.inflate(LayoutInflater.from(requireContext()))
    }
    /**
     * roomId, checkIn, checkOut and guestCount from here feed tracking, reporting and the dates
     * passed on to similar rooms.
     */
    private val args by navArgs<RoomDetailFragmentArgs>()

    /**
     * Wrapped by DoubleCheck in onCreate, so the view model is built on the first get and the same
     * instance is returned afterwards.
     */
    lateinit var viewModelLazy: Lazy<DetailViewModel>
    private val viewModel: DetailViewModel
        get() = viewModelLazy.get()
    lateinit var tracker: Tracker
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var appOptionsProvider: AppOptionsProvider
    lateinit var outlinkHandler: OutlinkHandler
    lateinit var sliderController: SliderController
    lateinit var roomDetailController: RoomDetailController

    /**
     * Collapse fraction at which the back icon switches from white to black; 0.7 means 70% of the
     * app bar's scroll range.
     */
    private val scaleFactor = 0.7f
    /**
     * Collapse fraction of the app bar: 0 when fully expanded, 1 when fully collapsed. It starts
     * at 0, so the first collector run sets the expanded look.
     */
    private val sliderPosition: MutableStateFlow<Float> = MutableStateFlow(0f)

    override fun onCreate(bundle: Bundle?) {
        // Builds the screen's component and takes the dependencies from it.
        val appComponent = appComponent(requireContext())
        // Fails fast here if no app component is available, rather than later inside the
        // component.
        Objects.requireNonNull(appComponent)
        val component = DaggerRoomDetailComponent(RoomDetailModule(this), appComponent)
        viewModelLazy = DoubleCheck.lazy(component.viewModelProvider)
        tracker = Objects.requireNonNull(
            component.appComponent.tracker(),
            "Cannot return null from a non-@Nullable component method",
        )
        userInfoProvider = Objects.requireNonNull(
            component.appComponent.userInfoProvider(),
            "Cannot return null from a non-@Nullable component method",
        )
        appOptionsProvider = Objects.requireNonNull(
            component.appComponent.appOptionsProvider(),
            "Cannot return null from a non-@Nullable component method",
        )
        outlinkHandler = Objects.requireNonNull(
            component.appComponent.outlinkHandler(),
            "Cannot return null from a non-@Nullable component method",
        )
        // Tracks the open only when the user status is 1; the event carries the room id as a
        // string.
        if (userInfoProvider.userStatus() == 1) {
            tracker.track("open room detail", mapOf("roomId" to args.roomId.toString()))
        }
        // super.onCreate runs after injection, so every lateinit field is set before any later
        // lifecycle callback uses it.
        super.onCreate(bundle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        with(binding) {
            appBar.liftOnScrollWith(epoxyRv)
            // verticalOffset runs from 0 down to minus totalScrollRange; for example, a range of
            // 400 and an offset of -280 give 280/400 = 0.7, the tint threshold.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                sliderPosition.value = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
            })
            shareActionBinding.action.setOnClickListener { viewModel.onShareClick() }
            favoriteActionBinding.action.setOnClickListener { viewModel.onFavoriteClick() }
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_back)
                // Mutating gives this toolbar its own drawable state, so the setTint calls below
                // don't change the same icon shown elsewhere.
                navigationIcon?.mutate()
                setNavigationOnClickListener { findNavController().navigateUp() }
                // Added in this order: favorite, a blank spacer MARGIN_OFFSET dp wide (8 dp), then
                // share with its icon and black tint.
                addActionView(favoriteActionBinding.action)
                addActionView(View(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        MARGIN_OFFSET.dp,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                })
                addActionView(shareActionBinding.action.apply {
                    setIconResource(R.drawable.ic_share)
                    setIconTintResource(R.color.otg_black)
                })
            }
            tvSliderCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.otg_white))
            tvSliderCounter.updatePaddingRelative(
                start = 4.dp,
                top = 2.dp,
                end = 4.dp,
                bottom = 2.dp,
            )
            val imageCounterShape = ShapeAppearanceModel.builder(
                requireContext(),
                requireContext().getThemeAttrValue(R.attr.shapeAppearanceSmallComponent),
                0,
            ).build()
            tvSliderCounter.background = MaterialShapeDrawable(imageCounterShape).apply {
                setFillColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.otg_black)))
                // Halves the drawable's alpha over the black fill, so 255 becomes 127 and the
                // counter sits on a half-transparent dark shape.
                alpha /= 2
            }
            rvSlider.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvSlider.setPaddingDp(0)

            sliderController = SliderController(this@RoomDetailFragment)
            rvSlider.setController(sliderController)
            // The indicator dots follow the slider's pages, and the snap helper makes each fling
            // settle on exactly one image.
            viewpagerPagerIndicator.attachToPager(rvSlider, RecyclerViewAttacher())
            PagerSnapHelper().attachToRecyclerView(rvSlider)
            rvSlider.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on every scroll state change, including settling; at position 2 of 5 items
                // the counter shows "3/5". Before the first scroll the counter keeps whatever text
                // the layout gives it.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val position = layoutManager.findFirstVisibleItemPosition()
                    // NO_POSITION occurs when no item is laid out, for example with an empty image
                    // list; the text is then left unchanged.
                    if (position != RecyclerView.NO_POSITION) {
                        tvSliderCounter.text = "${position + 1}/${layoutManager.itemCount}"
                    }
                }
            })

            // The sections go into a vertical grid two columns wide.
            epoxyRv.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            // The controller receives this fragment as its listener, so row clicks land in the
            // override methods below. The last argument is the feature flag read once from
            // appOptionsProvider at this moment, not observed later.
            roomDetailController = RoomDetailController(
                this@RoomDetailFragment,
                RoomMapper(),
                NumberFormatUtil(),
                DimensionProviderImpl(appOptionsProvider),
                appOptionsProvider.isFeatureEnabled(),
            )
            epoxyRv.setController(roomDetailController)

            btnAction.setOnClickListener { viewModel.onActionClick() }
            tvOldPrice.strikeThrough(true)
            val badgeShapeAppearanceModel =
                ShapeAppearanceModel.builder(
                    requireContext(),
                    requireContext().getThemeAttrValue(
                        R.attr.shapeAppearanceSmallComponent,
                    ),
                    0,
                ).build()

            tvDiscountBadge.background = MaterialShapeDrawable(badgeShapeAppearanceModel).apply {
                setFillColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.otg_pink)))
            }

            // Both stages run on the same emissions: the fade applies to every offset, so 0.3
            // gives alpha 0.7, while the tint stage only sees threshold crossings.
            sliderPosition
                .onEach { offset ->
                    tvSliderCounter.alpha = 1f - offset
                    viewpagerPagerIndicator.alpha = 1f - offset
                }
                // Reacts only when the app bar crosses the collapse threshold.
                .distinctUntilChangedBy { it >= scaleFactor }
                .onEach { offset ->
                    val tint = ContextCompat.getColor(
                        requireContext(),
                        if (offset >= scaleFactor) R.color.otg_black else R.color.otg_white,
                    )
                    // At offset 0.69 the icon stays white; at 0.7 and above it turns black.
                    toolbar.navigationIcon?.setTint(tint)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Each state emission replaces both controllers' data. Collection stops when the
            // view's lifecycle ends, so no view is touched after onDestroyView.
            viewModel.state
                .onEach { state ->
                    sliderController.setData(state.images)
                    roomDetailController.setData(state.amenities)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Asks the view model to load again; the new result reaches the list through the state
     * collection set up in onViewCreated.
     */
    override fun onRetryClicked() {
        viewModel.load()
    }

    /**
     * Tapping the rating opens the same comments screen as the comments row.
     */
    override fun onRatingClicked() {
        onMoreCommentsClicked()
    }

    override fun onTagClicked() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_tags_description))
    }

    override fun onMoreDescriptionClicked() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_description))
    }

    override fun onCancellationRuleClicked() {
        // Does nothing until the room response holds data. The when below must cover every
        // CancellationType, so a new enum value will not compile until it is mapped.
        val cancellationType = viewModel.state.value.roomResponse.dataOrNull()?.cancellationMethod ?: return
        val titleId = when (cancellationType) {
            CancellationType.EASY -> R.string.cancellation_method_easy
            CancellationType.MEDIUM -> R.string.cancellation_method_medium
            CancellationType.STRONG -> R.string.cancellation_method_strong
            CancellationType.SPECIAL_DAYS -> R.string.cancellation_method_special_days
            CancellationType.NOWRUZ -> R.string.cancellation_method_nowruz
            CancellationType.UNKNOWN -> R.string.cancellation_method_unknown
        }
        val type = getString(titleId)
        // Both the method and the texts are needed; if the texts are null, no dialog opens even
        // though a title was resolved.
        val texts = viewModel.state.value.roomResponse.dataOrNull()?.cancellationTexts ?: return
        val dialog = CancellationPolicyDialog()
        // Each value goes under a fixed key: TYPE holds the localized method name, while TITLE1 to
        // TITLE3 and SUB1 to SUB3 hold the three title and subtitle pairs.
        dialog.arguments = Bundle().apply {
            putString("TYPE", type)
            putString("TITLE1", texts.title1)
            putString("TITLE2", texts.title2)
            putString("TITLE3", texts.title3)
            putString("SUB1", texts.sub1)
            putString("SUB2", texts.sub2)
            putString("SUB3", texts.sub3)
        }
        dialog.show(childFragmentManager, null)
    }

    override fun onMoreCommentsClicked() {
        // Uses the loaded room's id, so the comments link does nothing until data arrives.
        val roomId = viewModel.state.value.roomResponse.dataOrNull()?.id ?: return
        val target = RoomCommentsDeeplink.CommentTarget.ByRoom(roomId)
        findNavController().navigateDeepLink(RoomCommentsDeeplink(target).toUri(requireContext()))
    }

    override fun onMoreSimilarRoomsClicked() {
        // A null, empty or blank link stops here, as does a URL the mapper can't turn into an
        // in-app direction.
        val url = viewModel.state.value.similarRoomsLink?.takeIf { it.isNotBlank() } ?: return
        val deeplink = outlinkHandler.mapUrlToDirection(url) ?: return
        findNavController().navigateDeepLink(deeplink.toUri(requireContext()))
    }

    fun onSupportClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_restroom))
    }

    override fun onLocationClicked() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_map))
    }

    override fun onMoreAboutClicked() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_about))
    }

    override fun onMoreRulesClicked() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_rules))
    }

    fun onGalleryClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_bedroom))
    }

    override fun onMoreAboutHostClicked() {
        // A host id of 42 fills the hostId argument of the profile deep-link template with "42"
        // before the string is parsed as a URI; nothing happens while no host is loaded.
        val userId: Long = viewModel.state.value.roomResponse.dataOrNull()?.host?.id ?: return
        findNavController().navigateDeepLink(
            requireContext().getString(R.string.deeplink_public_profile)
                .replaceArgument("hostId", userId.toString())
                .toUri()
        )
    }

    override fun onMoreAmenitiesClicked() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_amenities))
    }

    override fun onReportClicked() {
        // Uses the navigation argument rather than loaded state, so reporting works even if
        // loading failed.
        findNavController().navigateSafely(RoomReportDirections(args.roomId))
    }

    /**
     * The new room detail opens with this screen's selected check-in, check-out and guest count.
     */
    override fun onSimilarRoomClicked(id: Long) {
        val roomArgs = RoomDetailDeeplink.RoomDetailArg(
            id,
            selectedCheckIn = args.checkIn,
            selectedCheckOut = args.checkOut,
            selectedPersonCount = args.guestCount,
        )
        findNavController().navigateDeepLink(RoomDetailDeeplink(roomArgs).toUri(requireContext()))
    }

    /** The listener's share: what the toolbar's share action does. */
    override fun onShareClicked() {
        viewModel.onShareClick()
    }

    /** The listener's host inbox (no row calls it): the host's profile, where the host is reached. */
    override fun onHostInboxClicked() {
        onMoreAboutHostClicked()
    }

    override fun onItemClick(position: Int) {
        // Opens the full gallery at the tapped position with the loaded room's images and title;
        // before data loads, the tap is ignored.
        val room = viewModel.state.value.roomResponse.dataOrNull() ?: return
        val fragment = GalleryDialog.newInstance(
            room.images,
            position,
            room.title,
        )
        fragment.show(childFragmentManager, null)
    }

    private companion object {
        /**
         * Width in dp of the blank toolbar spacer placed between the favorite and share actions.
         */
        private const val MARGIN_OFFSET = 8
    }
}
