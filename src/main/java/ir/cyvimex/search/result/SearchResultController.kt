/*
 * Builds the Epoxy model list for a search result screen from a SearchResultState and the current
 * SearchFilterParams. buildModels adds models in a fixed order: a spacer, an optional campaign
 * block, an optional prime badge, carousel and show-more group, an optional prime-only filter
 * toggle, and then the rooms with one footer chosen by the rooms' ListResource state. Every click
 * and bind callback forwards to the SearchResultListener given to the constructor. The controller
 * keeps no state of its own, so each rebuild depends only on the two arguments passed to setData.
 */
package ir.cyvimex.search.result

import bh.ListResource

import bp.CampaignMapper

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Typed2EpoxyController

import ep.SearchResultState

import fq.ProgressViewModel_
import fq.SpaceViewModel_

import gp.PrimeFilterViewModel_

import ar.PrimeBadgeViewModel_

import ir.cyvimex.app.R

import pr.PlaceholderViewModel_

import tq.CampaignViewData
import tq.CampaignViewModel_

import wo.SearchFilterParams

import wq.PrimeCarouselViewModel_

import wr.RoomViewModel_
import wr.ShowMoreViewModel_

import zb.dpToPx

import zr.RoomViewData

import al.RoomMapper

class SearchResultController(
    private val listener: SearchResultListener,
    private val campaignMapper: CampaignMapper,
    private val roomMapper: RoomMapper,
) : Typed2EpoxyController<SearchResultState?, SearchFilterParams?>() {

    /**
     * Callbacks fired from the model click and bind handlers below. Room ids come from the
     * RoomViewData bound to the clicked model.
     */
    interface SearchResultListener {
        fun onRoomClick(roomId: Long)
        fun onRoomSecondaryClick(roomId: Long)
        fun onPrimeInfoClick()
        fun onPrimeCheckedChange(checked: Boolean)
        fun onLoadMore()
        fun onRetry()
    }

    override fun buildModels(data: SearchResultState?, params: SearchFilterParams?) {
        // One-pixel spacer so the campaign stays at the top of the list
        SpaceViewModel_().apply {
            id("to-keep-campaign-at-top")
            height(1)
            add(this)
        }

        // The campaign block is added only when the prime resource holds data. A null state or a
        // missing prime adds nothing here.
        data?.prime?.data?.let { prime ->
            CampaignViewModel_().apply {
                showHelpClickableToggle()
                val idResolver = RoomViewData::id
                // Campaign rooms are mapped through the campaign mapper's own roomMapper, not the
                // roomMapper passed to this controller.
                val campaignRooms = campaignMapper.roomMapper.toViewDataList(prime.campaigns)
                // Rooms are keyed by id with associateBy, so if two rooms share an id, only the
                // last one stays in the map.
                campaignViewData(CampaignViewData(
                    imageUrl = prime.imageUrl,
                    description = prime.roomDescription,
                    campaigns = ListResource.Success(
                        campaignRooms.associateBy { idResolver.get(it) },
                        idResolver,
                        true,
                        0,
                    ),
                    // Time left until the campaign ends, or 0 without an end date
                    remainingMillis = prime.endAt?.let { endAt ->
                        endAt.time - System.currentTimeMillis()
                    } ?: 0L,
                ))
                // The help toggle hands its roomId to onRoomClick, the same callback used when a
                // room card is tapped.
                onHelpToggleClickListener { roomId ->
                    listener.onRoomClick(roomId)
                }
                add(this)
            }
        }

        // The badge, carousel and show-more models are added together, and only when primeRooms
        // has at least one item.
        data?.primeRooms?.items?.takeIf { it.isNotEmpty() }?.let { primeRooms ->
            PrimeBadgeViewModel_().apply {
                assignId()
                applyTitle()
                applySubtitle()
                iconRes(R.drawable.ic_prime_wide_badge)
                backgroundColorRes(R.color.otg_lavender_light)
                textColorRes(R.color.otg_lavender)
                add(this)
            }
            PrimeCarouselViewModel_().apply {
                id("prime-box")
                padding(Carousel.Padding.dp(16, 4, 16, 0, 16))
                ratio(1.1f)
                backgroundRes(R.color.otg_lavender_light)
                models(primeRooms.map(roomMapper::toViewData).map { primeRoomViewData ->
                    RoomViewModel_().apply {
                        // The "prime" id prefix keeps these ids apart from the "room" ids in the
                        // main list, so the same room can appear in both places without an id
                        // clash.
                        id("prime", primeRoomViewData.id)
                        viewData(primeRoomViewData)
                        isPrime(true)
                        // The id is read from the model's view data at click time, so the lambda
                        // does not need to capture the loop variable.
                        listener { model, parentView, clickedView, position ->
                            listener.onRoomClick(model.viewData().id)
                        }
                    }
                })
                add(this)
            }
            ShowMoreViewModel_().apply {
                assignId()
                listener { model, parentView, clickedView, position ->
                    listener.onPrimeInfoClick()
                }
                add(this)
            }
        }

        // The filter is hidden while rooms is Loading with no items, so it does not show during an
        // initial load. It is shown in every other case where showPrimeFilter is true. data!!
        // cannot be null here, because the outer check already required data?.showPrimeFilter ==
        // true.
        takeIf { data?.showPrimeFilter == true }?.run {
            takeIf { data!!.rooms.items.isNotEmpty() || data.rooms !is ListResource.Loading }?.also {
                PrimeFilterViewModel_().apply {
                    assignId()
                    applyTitle()
                    // If params is null, the toggle is drawn unchecked.
                    isCheck(params?.primeOnly == true)
                    listener { _, isChecked ->
                        listener.onPrimeCheckedChange(isChecked)
                    }
                    add(this)
                }
            }
        }

        val itemsListResource = data?.rooms
        itemsListResource?.run {
            // Rooms are added in every state, so items kept during Loading or Error still show
            // above the footer.
            items.map(roomMapper::toViewData).forEach { roomViewData ->
                RoomViewModel_().apply {
                    id("room", roomViewData.id)
                    viewData(roomViewData)
                    listener { model, parentView, clickedView, position ->
                        listener.onRoomClick(model.viewData().id)
                    }
                    secondaryClickListener { model, parentView, clickedView, position ->
                        listener.onRoomSecondaryClick(model.viewData().id)
                    }
                    // Each room spans the full grid width, whatever the span count.
                    spanSizeOverride { totalSpanCount, position, itemCount ->
                        totalSpanCount
                    }
                    // addTo names this controller as the target, because inside run, this refers
                    // to the ListResource.
                    addTo(this@SearchResultController)
                }
            }

            // Only one footer is added. An empty list gets a full-space view, while a list with
            // items gets a small progress view or error view below them.
            when (this) {
                is ListResource.Loading -> {
                    if (items.isEmpty()) ProgressViewModel_().apply {
                        id("room_loading")
                        fillAvailableSpace(true)
                        add(this)
                    } else ProgressViewModel_().apply {
                        id("room_loading_mini")
                        add(this)
                    }
                }
                is ListResource.Success -> {
                    if (items.isEmpty()) PlaceholderViewModel_().apply {
                        fillAvailableSpace(true)
                        id("empty_placeholder")
                        messageRes(R.string.there_is_no_room_in_result)
                        add(this)
                    }
                    else if (hasMore) SpaceViewModel_().apply {
                        id("space_load_more")
                        height(dpToPx(96))
                        // The request fires when the spacer is bound near the end of the list.
                        // Each rebind of the spacer can call onLoadMore again.
                        onBind { model, view, position ->
                            listener.onLoadMore()
                        }
                        add(this)
                    }
                }
                is ListResource.Error -> {
                    if (items.isEmpty()) PlaceholderViewModel_().apply {
                        fillAvailableSpace(true)
                        id("room_error")
                        throwable(error)
                        secondaryActionClickListener { _, _, _, _ -> listener.onRetry() }
                        secondaryActionTextRes(R.string.retry_button_text)
                        add(this)
                    } else PlaceholderViewModel_().apply {
                        // The dimmed compact error leaves the rooms already loaded visible, and
                        // its retry action also goes to onRetry.
                        enableDim(true)
                        id("room_error_mini")
                        throwable(error)
                        secondaryActionClickListener { _, _, _, _ -> listener.onRetry() }
                        secondaryActionTextRes(R.string.retry_button_text)
                        add(this)
                    }
                }
                is ListResource.Idle -> {}
            }
        }
    }

}
