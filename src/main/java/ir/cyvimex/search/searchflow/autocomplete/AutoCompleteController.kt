/*
 * Turns an AutoCompleteState into the rows of an Epoxy list, rebuilt each time new state is set on
 * the controller. The result field picks one branch: a spinner while loading, an error row, or
 * matched entities followed by a full-search row on success. When the result is idle or absent, it
 * shows recent searches and popular cities and boxes instead. Every clickable row carries its
 * entity through data(...), and its click handler passes that entity, or a full-search request, to
 * the Listener given at construction.
 */
package ir.cyvimex.search.searchflow.autocomplete

import bh.Resource
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import app.format.formatNumber
import ir.cyvimex.util.AppExtensions.localizeDigits
import app.ui2.ProgressViewModel
import hp.AutoCompleteState
import ip.AutoCompleteItemModel
import ip.RecentSearchItemModel
import models.SectionTitleModel
import ir.cyvimex.app.R
import nh.SearchAutoCompleteEntity
import pr.ErrorModel
import com.airbnb.epoxy.CarouselModel_ as CarouselModel
import app.common.dpToPxInt as dpToPx

/**
 * The listener is held for the controller's lifetime and is called from the row click handlers
 * built in buildModels.
 */
class AutoCompleteController(private val listener: Listener) : TypedEpoxyController<AutoCompleteState>() {

    /**
     * City and Room titles have their province name or location appended after the connector " در
     * ", but only when that text isn't blank. For example, a City titled A in province P reads "A
     * در P", while a blank province leaves just "A". Other types show the bare title.
     */
    private fun formatTitle(entity: SearchAutoCompleteEntity): String = when (entity) {
        is SearchAutoCompleteEntity.City -> if (entity.provinceName.isNotBlank()) "${entity.title} در ${entity.provinceName}" else entity.title
        is SearchAutoCompleteEntity.Box -> entity.title
        is SearchAutoCompleteEntity.Province -> entity.title
        is SearchAutoCompleteEntity.Room -> if (entity.location.isNotBlank()) "${entity.title} در ${entity.location}" else entity.title
        is SearchAutoCompleteEntity.Region -> entity.title
    }

    override fun buildModels(data: AutoCompleteState?) {
        // A null state and a null result both fall through to the Idle branch, so an empty
        // controller still shows the recent and popular sections.
        when (val resource = data?.result) {
            is Resource.Loading -> add(
                ProgressViewModel().apply {
                    id("loading")
                }
            )
            is Resource.Success -> {
                for (item in resource.value) {
                    add(
                        AutoCompleteItemModel().apply {
                            // Each entity type gets its own key prefix so equal ids of different types don't collide
                            id(
                                when (item) {
                                    is SearchAutoCompleteEntity.City -> "city/${item.id}"
                                    is SearchAutoCompleteEntity.Box -> "box/${item.id}"
                                    is SearchAutoCompleteEntity.Province -> "province/${item.id}"
                                    is SearchAutoCompleteEntity.Room -> "room/${item.id}"
                                    is SearchAutoCompleteEntity.Region -> "region/${item.id}"
                                }
                            )
                            // The click handlers below cast this data back to
                            // SearchAutoCompleteEntity, so it must be set on every result row.
                            data(item)
                            // Every type except Room shows a rounded count through formatCount.
                            // Room instead shows its own id formatted with formatNumber, under a
                            // separate template, and gets no icon here. Region reuses the province
                            // icon.
                            if (item is SearchAutoCompleteEntity.City) {
                                title(formatTitle(item))
                                subtitle(R.string.auto_complete_template, formatCount(item.count))
                                icon(R.drawable.ic_city_ph)
                                isLastItem(item.isLast)
                            } else if (item is SearchAutoCompleteEntity.Box) {
                                title(formatTitle(item))
                                subtitle(R.string.auto_complete_template, formatCount(item.count))
                                icon(R.drawable.ic_box_ph)
                                isLastItem(item.isLast)
                            } else if (item is SearchAutoCompleteEntity.Province) {
                                title(formatTitle(item))
                                subtitle(R.string.auto_complete_template, formatCount(item.count))
                                icon(R.drawable.ic_province_ph)
                                isLastItem(item.isLast)
                            } else if (item is SearchAutoCompleteEntity.Room) {
                                title(formatTitle(item))
                                subtitle(R.string.auto_complete_room_template, formatNumber(item.id))
                                isLastItem(item.isLast)
                            } else if (item is SearchAutoCompleteEntity.Region) {
                                title(formatTitle(item))
                                subtitle(R.string.auto_complete_template, formatCount(item.count))
                                icon(R.drawable.ic_province_ph)
                                isLastItem(item.isLast)
                            }
                            onClickListener {
                                listener.onItemClick(it as SearchAutoCompleteEntity)
                            }
                        }
                    )
                }
                // The full-search row follows the results whenever the query is non-empty, even if
                // the result list is empty. Its id comes from fullSearchId(), not from an entity
                // key.
                val suggestion = data?.query
                if (!suggestion.isNullOrEmpty()) {
                    add(
                        AutoCompleteItemModel().apply {
                            fullSearchId()
                            fullSearchTitle(arrayOf(suggestion))
                            icon(R.drawable.ic_full_search_ph)
                            onClickListener { listener.onFullSearchClick() }
                        }
                    )
                }
            }
            Resource.Idle, null -> {
                // takeIf turns an empty list into null, so neither the section title nor the
                // carousel is added when there are no recent searches.
                val recents = data?.recentSearches?.takeIf { it.isNotEmpty() }
                if (recents != null) {
                    add(
                        SectionTitleModel().apply {
                            id("title-recent-searches")
                            title(R.string.recent_search_items)
                        }
                    )
                    add(
                        CarouselModel().apply {
                            id("recent-searches")
                            // The carousel gets 16dp of left and right padding, no top or bottom
                            // padding, and 8dp between items.
                            padding(Carousel.Padding(dpToPx(16), 0, dpToPx(16), 0, dpToPx(8)))
                            models(recents.mapIndexed { i, item ->
                                RecentSearchItemModel().apply {
                                    // Ids are keyed by position, so reordering the recent list
                                    // changes which id each entry gets.
                                    id("recent-item", i.toLong())
                                    title(item.title)
                                    data(item)
                                    onClickListener {
                                        // The qualified this is needed because this lambda runs
                                        // inside the nested RecentSearchItemModel and
                                        // CarouselModel receivers.
                                        this@AutoCompleteController.listener.onItemClick(it as SearchAutoCompleteEntity)
                                    }
                                }
                            })
                        }
                    )
                }
                val cities = data?.popularCities
                // Only null is skipped, so a non-null but empty list still adds the "popular
                // cities" title with no rows under it.
                if (cities != null) {
                    add(
                        SectionTitleModel().apply {
                            id("title-cities")
                            title(R.string.popular_cities)
                        }
                    )
                    for (item in cities) {
                        add(
                            AutoCompleteItemModel().apply {
                                id("city", item.id)
                                title(formatTitle(item))
                                // A count of zero or less hides the subtitle instead of showing a
                                // rounded count.
                                if (item.count > 0) {
                                    subtitle(R.string.auto_complete_template, formatCount(item.count))
                                } else {
                                    hideSubtitle()
                                }
                                icon(R.drawable.ic_city_ph)
                                isLastItem(item.isLast)
                                data(item)
                                onClickListener {
                                    listener.onItemClick(it as SearchAutoCompleteEntity.City)
                                }
                            }
                        )
                    }
                }
                val boxes = data?.popularBoxes
                // Like the cities section, this title appears for any non-null list, empty or not.
                if (boxes != null) {
                    add(
                        SectionTitleModel().apply {
                            id("title-boxes")
                            title(R.string.popular_boxes)
                        }
                    )
                    for (item in boxes) {
                        add(
                            AutoCompleteItemModel().apply {
                                id("box", item.id)
                                title(formatTitle(item))
                                if (item.count > 0) {
                                    subtitle(R.string.auto_complete_template, formatCount(item.count))
                                } else {
                                    hideSubtitle()
                                }
                                icon(R.drawable.ic_box_ph)
                                isLastItem(item.isLast)
                                data(item)
                                onClickListener {
                                    listener.onItemClick(it as SearchAutoCompleteEntity.Box)
                                }
                            }
                        )
                    }
                }
            }
            is Resource.Error -> add(
                ErrorModel().apply {
                    id("error")
                    // The error row shows whatever text resource.error() yields.
                    message(resource.error())
                }
            )
        }
    }

    /**
     * Rounds a count down to a coarse bucket and appends "+". Integer division by the step, then
     * multiplying back, drops the remainder. For example, 7 uses step 1 and gives "7+", 42 uses
     * step 10 and gives "40+", 237 uses step 50 (237 / 50 = 4, times 50) and gives "200+", and
     * 1234 uses step 100 and gives "1200+".
     */
    private fun formatCount(count: Int): String {
        val divide = when {
            count < 10 -> 1
            count < 100 -> 10
            count < 1000 -> 50
            else -> 100
        }
        val fixed = count / divide
        // The finished string, including the "+", goes through localizeDigits before it is shown
        // in the subtitle templates.
        return localizeDigits("${fixed * divide}+")
    }

    /**
     * onItemClick receives the entity from any result, recent or popular row, and
     * onFullSearchClick fires only from the full-search row shown after successful results.
     */
    interface Listener {

        fun onItemClick(item: SearchAutoCompleteEntity)

        fun onFullSearchClick()
    }
}
