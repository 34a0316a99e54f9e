package ir.cyvimex.home

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import app.booking.ui2.HomeScreenState
import app.booking.ui3.RoomsSection
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.ui2.SwipeableState
import common.RemoteImage
import home.screen.HomeScreenItemEntity
import kotlinx.coroutines.CoroutineScope
import sections.PopularTagsSection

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
    val onPrimaryColor = sectionColor(section.foregroundColorCode, colors.onPrimary)

    var showBorder = true
    val itemModifier = Modifier.background(bgColor).fillMaxWidth()

    when (section.displayType) {
        "Rooms" -> {
            val openLink = remember(fragment) { RoomClick(fragment) }
            val openRoom = remember(fragment) { ShareListingLambda(fragment) }
            val toggleFavorite = remember(fragment) { ToggleFavoriteLambda(fragment) }
            RoomsSection(
                itemModifier,
                section,
                section.rooms,
                openLink,
                openRoom,
                primaryColor,
                onPrimaryColor,
                toggleFavorite,
            )
        }

        // PopularTags and PopularCities render through the same section. A null title becomes an
        // empty string.
        "PopularTags", "PopularCities" -> {
            val subTitle = section.subTitle
            val modifier = itemModifier
                .fillMaxWidth()
                .height(if (subTitle != null && !subTitle.isBlank()) 220.dp else 180.dp)
            // Matches only the exact, case-sensitive string "LargeCenter".
            val isLargeCenter = section.cardType == "LargeCenter"
            val onTagSelected = remember(fragment) { SelectionLambda(fragment) }
            PopularTagsSection(
                modifier,
                section.title ?: "",
                subTitle,
                section.links ?: emptyList(),
                primaryColor,
                onPrimaryColor,
                bgColor,
                isLargeCenter,
                onTagSelected,
            )
        }

        "Banner" -> {
            // Clipping happens after the horizontal padding, so the rounded corners belong to the
            // inset image, not the full-width row.
            val onBannerClick = remember(fragment) { DateSelectedLambda(fragment) }
            val url = section.mobileImageUrl
            if (url != null) {
                RemoteImage(
                    url,
                    itemModifier
                        .padding(horizontal = 16.dp)
                        .clip(LocalOtgShapes.current.normal)
                        .fillMaxWidth()
                        .clickable { onBannerClick(section) },
                )
            }
        }

        else -> {
            // Unknown section types render nothing, not even the spacer
            showBorder = false
        }
    }

    if (showBorder) {
        Spacer(Modifier.background(colors.backgroundColor).height(16.dp))
    }
}

/** The "show all" of a rooms section: opens the section's link through the fragment. */
internal class RoomClick(private val fragment: HomeFragment) : (String?) -> Unit {
    override fun invoke(link: String?) {
        fragment.openUrl(link)
    }
}
