/*
 * Shows a bottom sheet with a room's cancellation policy, check-in and check-out times, booking
 * rules and an optional custom rule. inject builds a component from the activity's app component
 * and fills viewModelLazy and imageAddressMapper, so it has to run before anything reads viewModel
 * or the icon mapper. initViews gives the body list a vertical layout. initObservers then watches
 * the detail part of the view model state and, on every new value, rebuilds the whole list for the
 * idle, loading, error or success case.
 */
package ir.cyvimex.roomdetail.rules

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import delegate.viewBinding
import bh.Resource as ViewResource
import viewmodel.DetailViewModel
import app.core.appComponent
import ir.cyvimex.roomdetail.databinding.RoomDetailBodyBinding
import eh.formatTime
import eh.onEachProperty as observeState
import el.RetryClickListener
import viewmodel.DetailState as RoomDetailState
import app.ui2.ProgressViewModel as ProgressModel
import app.ui2.SpaceViewModel as SpaceModel
import dagger.Lazy
import ir.cyvimex.app.R
import java.util.Objects
import dagger.internal.DoubleCheck as Lazies
import detailinject.DetailComponent as RulesComponent
import detailinject.DetailModule as RulesModule
import image.url.ImageUrlProvider as ImageAddressMapper
import kotlinx.coroutines.flow.launchIn
import nh.CancellationMethod
import viewmodel.DescriptionDetail as RoomDetail
import nl.CustomRuleModel
import nl.HeaderModel
import nl.RuleModel
import nl.TimeModel
import pr.ErrorModel
import base.BaseBottomSheet
import vq.CancellationDetailModel
import dimens.dp

class RulesDialog :
    BaseBottomSheet(R.layout.app_bar_handle, bodyRes = R.layout.room_detail_body) {

    /**
     * Set only by inject; reading it earlier throws because it is lateinit. It is wrapped in a
     * double-checked lazy, so the component's provider is asked once and later get calls return
     * that same view model.
     */
    lateinit var viewModelLazy: Lazy<DetailViewModel>
    /**
     * Turns icon names such as ic_arrival into addresses for the time rows; it is also set in
     * inject.
     */
    lateinit var imageAddressMapper: ImageAddressMapper

    /**
     * Binds lazily to the view returned by requireBodyView, so it should only be touched once the
     * body has been inflated.
     */
    private val bodyBinding by viewBinding { RoomDetailBodyBinding.bind(requireBodyView()) }

    /**
     * Goes through the lazy on each access instead of keeping its own reference.
     */
    val viewModel: DetailViewModel
        get() = viewModelLazy.get()

    override fun initViews() {
        bodyBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initObservers() {
        // Only the detail property of the state is watched. Each new value runs this block, and
        // every branch but Idle replaces all models in the list, so nothing from an earlier state
        // is carried into the next one.
        viewModel.state.observeState(RoomDetailState::detail) { state ->
            when (state) {
                // Idle leaves whatever the list already shows.
                ViewResource.Idle -> Unit
                is ViewResource.Loading -> bodyBinding.recyclerView.withModels {
                    add(ProgressModel().apply {
                        // Fixed ids let the list match models across rebuilds, so each id must be
                        // unique within one build.
                        id("progress")
                    })
                }
                is ViewResource.Error -> bodyBinding.recyclerView.withModels {
                    add(ErrorModel().apply {
                        id("error")
                        showRetryButton(true)
                        message(state.error())
                        buttonText(R.string.retry_button_text)
                        onRetryClick(RetryClickListener(this@RulesDialog, 4))
                    })
                }
                is ViewResource.Success -> bodyBinding.recyclerView.withModels {
                    val detail: RoomDetail = state.value

                    add(HeaderModel().apply {
                        id("cancellation-header")
                        // The cancellation method picks a string that is inserted into the
                        // formatted header. A missing method falls back to the same text as
                        // UNKNOWN. Because this when is used as a value and has no else, adding a
                        // new enum constant stops it compiling until that constant gets a string.
                        titleFormatRes(
                            R.string.room_detail_cancellation_formatted,
                            getString(
                                when (detail.cancellationMethod) {
                                    null, CancellationMethod.UNKNOWN -> R.string.cancellation_method_unknown
                                    CancellationMethod.EASY -> R.string.cancellation_method_easy
                                    CancellationMethod.MEDIUM -> R.string.cancellation_method_medium
                                    CancellationMethod.STRONG -> R.string.cancellation_method_strong
                                    CancellationMethod.SPECIAL_DAYS -> R.string.cancellation_method_special_days
                                    CancellationMethod.NOWRUZ -> R.string.cancellation_method_nowruz
                                }
                            )
                        )
                    })

                    // The detail card appears only when cancellationInfo is not null, and its
                    // fields are passed on unchanged.
                    detail.cancellationInfo?.let { info ->
                        add(CancellationDetailModel().apply {
                            id("cancellation-detail")
                            titleRes(R.string.booking_cancellation_method_subtitle)
                            header(info.header)
                            description(info.description)
                            fullPolicy(info.fullPolicy)
                            earlyCheckout(info.earlyCheckout)
                            lanroLio(info.lanroLio)
                            note(info.note)
                        })
                    }

                    add(HeaderModel().apply {
                        id("timing-header")
                        titleRes(R.string.room_detail_timing)
                    })
                    // `enter-time`
                    add(TimeModel().apply {
                        id("enter-time")
                        icon(imageAddressMapper.generalIconUrl("ic_arrival"))
                        titleRes(R.string.room_detail_check_in_time)
                        // With no check-in time the row shows two dashes. isOpenEnded is nullable,
                        // so only an explicit true picks the open-ended wording, while false and
                        // null both give the plain time wording. For example, a set check-in with
                        // isOpenEnded null uses the plain form.
                        value(
                            detail.checkIn?.let { checkIn ->
                                val time = checkIn.toTime().formatTime()
                                if (detail.isOpenEnded == true)
                                    "از $time تا نامحدود"
                                else
                                    "ساعت $time"
                            } ?: "--"
                        )
                    })
                    // `exit-time`
                    add(TimeModel().apply {
                        id("exit-time")
                        icon(imageAddressMapper.generalIconUrl("ic_exit"))
                        titleRes(R.string.room_detail_check_out_time)
                        // Check-out has no open-ended form, and a null time shows two dashes.
                        value(detail.checkOut?.let { checkOut ->
                            "ساعت ${checkOut.toTime().formatTime()}"
                        } ?: "--")
                    })
                    // `booking-rules-header`
                    if (detail.bookingRules.isNotEmpty()) {
                        add(HeaderModel().apply {
                            id("booking-rules-header")
                            titleRes(R.string.room_detail_booking_rules)
                        })
                    }
                    // `booking-rules`
                    detail.bookingRules.forEachIndexed { index, roomDetailRule ->
                        add(RuleModel().apply {
                            // The index becomes part of the id, so a rule keeps the same id across
                            // rebuilds only while the order is unchanged. Three rules get ids
                            // built from rule with 0, 1 and 2.
                            id("rule", index.toLong())
                            title(roomDetailRule.title)
                            body(roomDetailRule.body)
                            extra(roomDetailRule.extra)
                            textSize(12f)
                            icon(roomDetailRule.icon)
                            onClick(RuleClickListener(this@RulesDialog))
                        })
                    }
                    // `custom-rule`
                    val customRule = detail.customRule
                    // A null customRule makes both safe calls yield null, which counts as blank,
                    // so the section is skipped. It shows only when both title and icon have
                    // non-blank text.
                    if (!customRule?.title.isNullOrBlank() && !customRule?.icon.isNullOrBlank()) {
                        // `custom-rule-header`
                        add(HeaderModel().apply {
                            id("custom-rule-header")
                            titleText(customRule?.title)
                        })
                        add(CustomRuleModel().apply {
                            id("custom-rule")
                            icon(customRule?.icon)
                        })
                    }
                    // `bottom-space`
                    add(SpaceModel().apply {
                        // Added last in every success build, giving a space of 16.dp after the
                        // content.
                        id("bottom-space")
                        setHeight(16.dp)
                    })
                }
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun inject() {
        val appComponent = appComponent(requireActivity())
        // Throws a NullPointerException at once if the activity gives no app component, before the
        // component is built.
        Objects.requireNonNull(appComponent)
        // The module receives this dialog, and the component also exposes the app component that
        // is read below.
        val component = RulesComponent(RulesModule(this), appComponent)
        viewModelLazy = Lazies.lazy(component.viewModelProvider)
        // The auth store from the app component feeds the image address mapper. A null here throws
        // with the given message instead of failing later.
        val urlProvider = Objects.requireNonNull(
            component.appComponent.getAuthStore(),
            "Cannot return null from a non-@Nullable component method"
        )
        imageAddressMapper = ImageAddressMapper(urlProvider)
    }

    /**
     * Overrides the base sheet's expandable setting with false.
     */
    override fun isExpandable(): Boolean = false
}
