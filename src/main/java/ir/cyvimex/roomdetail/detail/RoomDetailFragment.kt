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
import androidx.recyclerview.widget.j0_2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import dagger.Lazy
import dagger.internal.DoubleCheck

import base.BaseFragment
import cancellation.CancellationPolicyDialog
import common.ComponentUtils
import common.ThemeUtils
import deeplink.InternalDeeplink
import deeplink.RoomCommentsDeeplink
import deeplink.RoomDetailDeeplink
import detail.NumberFormatUtil
import detail.RoomReportDirections
import dimension.DimensionProviderImpl
import extensions.liftOnScrollWith
import extensions.strikeThrough
import gallery.GalleryDialog
import injection.DaggerRoomDetailComponent
import injection.RoomDetailModule
import mapper.RoomMapper
import model.CancellationType
import navigation.OutlinkHandler
import navigation.navigateDeepLink
import navigation.navigateSafely
import navigation.replaceArgument
import options.AppOptionsProvider
import tracking.Tracker
import units.dp
import user.UserInfoProvider
import viewbinding.viewBinding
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

class RoomDetailFragment : BaseFragment(R.layout.room_detail_content),
    RoomDetailController.RoomDetailListener,
    SliderController.ItemClickListener {
    private val binding by viewBinding(RoomDetailContentBinding::bind)

    /**
     * Share and favorite each inflate their own action view, because one view cannot be added to
     * the toolbar twice.
     */
    private val shareActionBinding by viewBinding {
        RoomDetailTopActionBinding.inflate(LayoutInflater.from(T1()))
    }

    private val favoriteActionBinding by viewBinding {
        RoomDetailTopActionBinding.inflate(LayoutInflater.from(T1()))
    }
    private val args by navArgs<RoomDetailDeeplink.Args>()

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
     * Fraction of app bar collapse at which the navigation icon tint switches from white to black.
     */
    private val scaleFactor = 0.7f
    /**
     * Starts at 0, which means fully expanded, so the first collected value sets the tint to white
     * and both alphas to 1.
     */
    private val sliderPosition: MutableStateFlow<Float> = MutableStateFlow(0f)

    override fun m2(bundle: Bundle?) {
        // Builds the screen's component and takes the dependencies from it.
        val appComponent = ComponentUtils.appComponent(K2())
        // Fails with a NullPointerException before any component is built if no app component is
        // available.
        Objects.requireNonNull(appComponent)
        val component = DaggerRoomDetailComponent(RoomDetailModule(this), appComponent)
        // The view model is created on the first viewModel access and the same instance is
        // returned afterwards.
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
        // The open event is tracked only when userStatus() returns 1.
        if (userInfoProvider.userStatus() == 1) {
            tracker.track("open room detail", mapOf("roomId" to args.roomId.toString()))
        }
        // All dependencies are assigned before this call, so they are already set when the base
        // implementation runs.
        super.m2(bundle)
    }

    override fun z2(view: View, bundle: Bundle?) {
        super.z2(view, bundle)

        with(binding) {
            appBar.liftOnScrollWith(epoxyRv)
            // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed), so this
            // maps it to 0..1. For example, an offset of -210 with a range of 300 gives 0.7.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                sliderPosition.value = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
            })
            shareActionBinding.action.setOnClickListener { viewModel.onShareClick() }
            favoriteActionBinding.action.setOnClickListener { viewModel.onFavoriteClick() }
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_back)
                // mutate() gives this toolbar its own drawable state, so the tint set later does
                // not reach other users of the same icon resource.
                navigationIcon?.mutate()
                setNavigationOnClickListener { findNavController().navigateUp() }
                addActionView(favoriteActionBinding.action)
                // A fixed-width spacer of MARGIN_OFFSET dp between the favorite and share actions.
                addActionView(View(K2()).apply {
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
            tvSliderCounter.setTextColor(ContextCompat.getColor(K2(), R.color.otg_white))
            tvSliderCounter.updatePaddingRelative(
                start = 4.dp,
                top = 2.dp,
                end = 4.dp,
                bottom = 2.dp,
            )
            val imageCounterShape = ShapeAppearanceModel.builder(
                T1(),
                ThemeUtils.resolveAttribute(K2(), R.attr.shapeAppearanceSmallComponent),
                0,
            ).build()
            tvSliderCounter.background = MaterialShapeDrawable(imageCounterShape).apply {
                setFillColor(ColorStateList.valueOf(ContextCompat.getColor(K2(), R.color.otg_black)))
                // Integer halving of the current alpha, e.g. 255 becomes 127, so the black fill is
                // semi-transparent.
                alpha /= 2
            }
            rvSlider.layoutManager = LinearLayoutManager(T1(), LinearLayoutManager.HORIZONTAL, false)
            rvSlider.setPaddingDp(0)

            sliderController = SliderController(this@RoomDetailFragment)
            rvSlider.setController(sliderController)
            viewpagerPagerIndicator.attachToPager(rvSlider, RecyclerViewAttacher())
            j0_2().a(rvSlider)
            // The counter is only refreshed when the scroll state changes. It shows a 1-based
            // index, so the first item of 5 reads "1/5". When no item is visible, the previous
            // text is kept.
            rvSlider.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val position = layoutManager.findFirstVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        tvSliderCounter.text = "${position + 1}/${layoutManager.itemCount}"
                    }
                }
            })

            // Two-column vertical grid for the detail items.
            epoxyRv.layoutManager = GridLayoutManager(T1(), 2, GridLayoutManager.VERTICAL, false)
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
                    K2(),
                    ThemeUtils.resolveAttribute(
                        K2(),
                        R.attr.shapeAppearanceSmallComponent,
                    ),
                    0,
                ).build()

            tvDiscountBadge.background = MaterialShapeDrawable(badgeShapeAppearanceModel).apply {
                setFillColor(ColorStateList.valueOf(ContextCompat.getColor(K2(), R.color.otg_pink)))
            }

            // The counter and indicator fade in step with the collapse. At an offset of 0.4, both
            // alphas are 0.6.
            sliderPosition
                .onEach { offset ->
                    tvSliderCounter.alpha = 1f - offset
                    viewpagerPagerIndicator.alpha = 1f - offset
                }
                // Reacts only when the app bar crosses the collapse threshold.
                .distinctUntilChangedBy { it >= scaleFactor }
                .onEach { offset ->
                    val tint = ContextCompat.getColor(
                        K2(),
                        if (offset >= scaleFactor) R.color.otg_black else R.color.otg_white,
                    )
                    // This works on the icon mutated above, so the tint stays on this toolbar's
                    // copy.
                    toolbar.navigationIcon?.setTint(tint)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Every new state is pushed to both controllers. Collection is tied to the view
            // lifecycle, so it stops when the view is destroyed.
            viewModel.state
                .onEach { state ->
                    sliderController.setData(state)
                    roomDetailController.setData(state)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onRetryClick() {
        viewModel.retry()
    }

    override fun onHeaderInfoClick() {
        // The header info tap opens the same comments screen as the comments "more" action.
        onCommentsMoreClick()
    }

    override fun onHeaderMoreClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_tags_description))
    }

    override fun onDescriptionMoreClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_description))
    }

    override fun onCancellationClick() {
        // Does nothing until room data is loaded.
        val cancellationType = viewModel.state.value.roomResponse.dataOrNull()?.cancellationType ?: return
        // Exhaustive over CancellationType, so adding a type requires adding a title here.
        val titleId = when (cancellationType) {
            CancellationType.EASY -> R.string.cancellation_method_easy
            CancellationType.MEDIUM -> R.string.cancellation_method_medium
            CancellationType.STRONG -> R.string.cancellation_method_strong
            CancellationType.SPECIALDAYS -> R.string.cancellation_method_special_days
            CancellationType.NOWRUZ -> R.string.cancellation_method_nowruz
            CancellationType.UNKOWN -> R.string.cancellation_method_unknown
        }
        val type = getString(titleId)
        val texts = viewModel.state.value.roomResponse.dataOrNull()?.cancellationTexts ?: return
        val dialog = CancellationPolicyDialog()
        // Each cancellation text is passed under its own string key along with the resolved type
        // title.
        dialog.P2(Bundle().apply {
            putString("TYPE", type)
            putString("TITLE1", texts.title1)
            putString("TITLE2", texts.title2)
            putString("TITLE3", texts.title3)
            putString("SUB1", texts.sub1)
            putString("SUB2", texts.sub2)
            putString("SUB3", texts.sub3)
        })
        dialog.Z2(S1(), null)
    }

    override fun onCommentsMoreClick() {
        // Without a loaded room id there is no target, so the tap is ignored.
        val roomId = viewModel.state.value.roomResponse.dataOrNull()?.id ?: return
        val target = RoomCommentsDeeplink.Target.Room(roomId)
        findNavController().navigateDeepLink(RoomCommentsDeeplink(target).toUri(K2()))
    }

    override fun onSimilarRoomsMoreClick() {
        // A null or blank similar-rooms link makes this a no-op.
        val url = viewModel.state.value.similarRoomsLink?.takeIf { it.isNotBlank() } ?: return
        // Only links that resolve to an InternalDeeplink navigate; any other result is ignored.
        val deeplink = outlinkHandler.resolve(url) as? InternalDeeplink ?: return
        findNavController().navigateDeepLink(deeplink.toUri(K2()))
    }

    override fun onSupportClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_restroom))
    }

    override fun onLocationMoreClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_map))
    }

    override fun onAboutMoreClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_about))
    }

    override fun onRulesMoreClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_rules))
    }

    override fun onGalleryClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_bedroom))
    }

    override fun onHostInfoMoreClick() {
        // The host id is substituted into the "hostId" placeholder of the public profile deeplink
        // template.
        val userId: Long = viewModel.state.value.roomResponse.dataOrNull()?.host?.id ?: return
        findNavController().navigateDeepLink(
            K2().getString(R.string.deeplink_public_profile)
                .replaceArgument("hostId", userId.toString())
                .toUri()
        )
    }

    override fun onAmenitiesMoreClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_room_detail_to_amenities))
    }

    override fun onReportClick() {
        findNavController().navigateSafely(RoomReportDirections(viewModel.args.roomId))
    }

    override fun onRoomClick(id: Long) {
        // Opens another room with the same check-in, check-out and guest count, so only the room
        // id changes.
        val roomArgs = RoomDetailDeeplink.Args(
            id,
            args.checkIn,
            args.checkOut,
            args.guestCount,
        )
        findNavController().navigateDeepLink(RoomDetailDeeplink(roomArgs).toUri(K2()))
    }

    override fun onItemClick(position: Int) {
        // The tapped slider position becomes the gallery's starting image; nothing opens before
        // the room is loaded.
        val room = viewModel.state.value.roomResponse.dataOrNull() ?: return
        val fragment = GalleryDialog.newInstance(
            room.images,
            position,
            room.name,
        )
        fragment.Z2(S1(), null)
    }

    private companion object {
        private const val MARGIN_OFFSET = 8
    }
}
