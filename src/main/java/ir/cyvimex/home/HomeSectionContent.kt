/*
 * Renders one home-screen section by switching on its displayType string, picking a composable and
 * the click handlers that type needs. Section colors come from the entity's color codes through
 * sectionColor, with theme colors as the fallback. Each handler is a small callable object built
 * around the fragment and remembered with the fragment (or the scope and list state) as keys, so
 * recomposition reuses it until a key changes. A local showBorder flag, cleared only by the
 * unknown-type branch, decides whether the trailing spacer is drawn. RoomClick forwards a section
 * link to fragment.openUrl.
 */
package ir.cyvimex.home

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import app.booking.ui2.HomeScreenState
import app.booking.ui3.BannerList
import app.booking.ui3.BannersSlider
import app.booking.ui3.BlogPostList
import app.booking.ui3.CoreValuesSection
import app.booking.ui3.RoomsSection
import app.booking.ui3.UserReviewLazyRow
import app.common.result.Result2
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.ui2.SwipeableState
import common.RemoteImage
import home.screen.HomeScreenItemEntity
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import sections.PopularRoomsSection
import sections.PopularTagsSection
import sections.QuickAccessSection

/**
 * A color code of the section, or [default] when it is null or blank. Color.parseColor must accept
 * the string, e.g. "#80FF0000"; an unrecognized string throws IllegalArgumentException.
 */
internal fun sectionColor(code: String?, default: ComposeColor): ComposeColor =
    if (code != null && !code.isBlank()) ComposeColor(Color.parseColor(code)) else default

/**
 * One home section, drawn by its displayType. Every known type is followed by a 16dp spacer, also
 * when it drew nothing because its links were empty; unknown types draw nothing at all.
 */
@Composable
fun LazyItemScope.HomeSectionContent(
    section: HomeScreenItemEntity,
    fragment: HomeFragment,
    scope: CoroutineScope,
    listState: SwipeableState,
    viewModel: State<HomeScreenState>,
) {
    val colors = LocalAppColors.current
    // A null or blank backgroundColorCode falls back to the theme background.
    val bgColor = sectionColor(section.backgroundColorCode, colors.backgroundColor)
    // Same rule for the title and subtitle: a null or blank foregroundColorCode uses the theme's
    // primary and onPrimary.
    val primaryColor = sectionColor(section.foregroundColorCode, colors.primary)
    // Both colors read foregroundColorCode, so a set code makes them equal: with "#FFFFFF" the
    // title and subtitle are both white, and they differ only when the theme fallback applies.
    val onPrimaryColor = sectionColor(section.foregroundColorCode, colors.onPrimary)

    // A plain local rather than Compose state, since it is only read later in this same
    // composition.
    var showBorder = true
    // Every branch chains onto this, so the section color is painted across the full width before
    // any branch-specific padding or size.
    val itemModifier = Modifier.background(bgColor).fillMaxWidth()

    val banners = section.links
    when (section.displayType) {
        "QuickAccess" -> {
            // The theme background is drawn over the section color, so bgColor shows here only
            // where the theme color is translucent.
            val modifier = itemModifier
                .background(colors.backgroundColor)
                .padding(horizontal = 16.dp)
            // Quick-access links come from the first QuickAccess section in the loaded home items,
            // not from this section's own links. While homeItems is not Result2.Ok (still loading
            // or failed), or when no such section exists, the list is empty.
            val homeItems = viewModel.value.homeItems
            val loadedSections = if (homeItems is Result2.Ok) homeItems.data else null
            val quickAccessLinks =
                loadedSections?.firstOrNull { it.displayType == "QuickAccess" }?.links ?: emptyList()
            val quickAccessItems = viewModel.value.getQuickAccessItems()
            val openLink = remember(fragment) { SelectionCopyLambda(fragment) }
            // Keyed on scope and listState rather than the fragment, because this handler uses
            // those two.
            val onOpenNotices = remember(scope, listState) { LaunchCollectLambda(scope, listState) }
            QuickAccessSection(modifier, quickAccessLinks, quickAccessItems, openLink, onOpenNotices)
        }

        "MultiBanners" -> {
            if (banners != null && !banners.isEmpty()) {
                val externalModifier = itemModifier.padding(horizontal = 16.dp)
                val openLink = remember(fragment) { SelectionNameLambda(fragment) }
                BannerList(externalModifier, banners, openLink)
            }
        }

        "Rooms" -> {
            val openLink = remember(fragment) { RoomClick(fragment) }
            val openRoom = remember(fragment) { ShareListingLambda(fragment) }
            val toggleFavorite = remember(fragment) { ToggleFavoriteLambda(fragment) }
            val onSelect = remember(fragment) { ShareVideoLambda(fragment) }
            RoomsSection(
                itemModifier,
                section,
                section.rooms,
                openLink,
                openRoom,
                primaryColor,
                onPrimaryColor,
                toggleFavorite,
                onSelect,
            )
        }

        "PopularTags", "PopularCities" -> {
            // A blank subtitle counts as absent: "  " gives the 180dp height, while "Top picks"
            // gives 220dp.
            val subTitle = section.subTitle
            val modifier = itemModifier
                .fillMaxWidth()
                .height(if (subTitle != null && !subTitle.isBlank()) 220.dp else 180.dp)
            // An exact, case-sensitive match; any other or null cardType uses the standard card
            // layout.
            val isLargeCenter = section.cardType == "LargeCenter"
            val onTagSelected = remember(fragment) { SelectionLambda(fragment) }
            PopularTagsSection(
                modifier,
                section.title ?: "",
                subTitle,
                banners ?: emptyList(),
                primaryColor,
                onPrimaryColor,
                bgColor,
                isLargeCenter,
                onTagSelected,
            )
        }

        "CoreValues" -> {
            if (banners != null && !banners.isEmpty()) {
                // The height is fixed at 180dp whatever the number of links.
                val modifier = itemModifier.height(180.dp).fillMaxWidth()
                CoreValuesSection(modifier, banners)
            }
        }

        "Banner" -> {
            val onBannerClick = remember(fragment) { DateSelectedLambda(fragment) }
            // A null mobileImageUrl becomes an empty string, and the click handler receives the
            // whole section rather than a link. Padding comes before the clip, so the rounded
            // shape sits inside the 16dp inset.
            RemoteImage(
                section.mobileImageUrl.orEmpty(),
                itemModifier
                    .padding(horizontal = 16.dp)
                    .clip(LocalOtgShapes.current.normal)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { onBannerClick(section) },
            )
        }

        "PopularRooms" -> {
            // This handler, like the rest, is created once per fragment and reused on
            // recomposition.
            val openLink = remember(fragment) { SelectionResetLambda(fragment) }
            PopularRoomsSection(itemModifier, section, primaryColor, openLink)
        }

        "Blog" -> {
            // Null blogPosts still renders the blog section, with no posts.
            val posts = section.blogPosts ?: emptyList()
            val openLink = remember(fragment) { ShowMessageLambda(fragment) }
            BlogPostList(itemModifier, section.title ?: "", posts, primaryColor, openLink)
        }

        "SliderBanner" -> {
            val modifier = itemModifier
                .fillMaxWidth()
                .height(224.dp)
                .padding(horizontal = 16.dp)
            // BannersSlider takes an immutable list, so the links are copied into one; null links
            // give an empty persistent list.
            val sliderItems = banners?.toImmutableList() ?: persistentListOf()
            val openLink = remember(fragment) { SelectionNameCopyLambda(fragment) }
            BannersSlider(modifier, sliderItems, openLink)
        }

        "Comments" -> UserReviewLazyRow(banners ?: emptyList())

        else -> {
            // Unknown section types render nothing, not even the spacer
            showBorder = false
        }
    }

    if (showBorder) {
        // The gap is painted with the theme background, not the section's own color.
        Spacer(Modifier.background(colors.backgroundColor).height(16.dp))
    }
}

/** The "show all" of a rooms section: opens the section's link through the fragment. */
internal class RoomClick(private val fragment: HomeFragment) : (String?) -> Unit {
    /**
     * The link, null included, is passed to the fragment as is.
     */
    override fun invoke(link: String?) {
        fragment.openUrl(link)
    }
}
