package ir.cyvimex.home

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.S1_2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import home.screen.HomeScreenItemEntity
import modifiers.clipToShape
import app.common.result.Result2
import scaling.ImageScale
import app.booking.ui3.BlogSection
import sections.CommentsSection
import sections.CoreValuesSection
import sections.MultiBannersSection
import sections.PopularRoomsSection
import sections.PopularTagsSection
import sections.QuickAccessSection
import app.booking.ui3.RoomsSection
import sections.SliderBannerSection
import app.booking.ui2.HomeScreenState
import tasks.TaskScope
import theme.LocalAppColors
import theme.LocalAppShapes
import ui.PanelController
import ui.RemoteImage
import kotlin.jvm.internal.Lambda

class HomeSectionContent(
    val section: HomeScreenItemEntity,
    val fragment: HomeFragment,
    val listener: TaskScope,
    val navigator: PanelController,
    val viewModel: MutableState<HomeScreenState>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(parent: LazyItemScope, composer: Composer, required: Int) {
        // When the changed flags report no change and the composer allows skipping, the whole body
        // is skipped and the previous output is kept.
        if ((required and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every start/endReplaceGroup pair must stay balanced on every branch. An unmatched
            // group puts the slot table out of step for all later items.
            composer.startReplaceGroup(-865071025)
            val c1Int = section.backgroundColor
            // A null or blank backgroundColor falls back to the theme background. Otherwise
            // Color.parseColor must accept the string, e.g. "#80FF0000"; an unrecognized string
            // throws IllegalArgumentException and the item fails to compose.
            val bgColor = if (c1Int != null && !c1Int.isBlank()) {
                // parseColor returns an ARGB int, so "#80FF0000" becomes 0x80FF0000, which is red
                // at about half alpha.
                ComposeColor(Color.parseColor(c1Int))
            } else {
                composer.consume(LocalAppColors).background()
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-865061487)
            val c2Int = section.subTitle
            // Same rule as the background: a null or blank subTitle uses the theme primary.
            val primaryColor = if (c2Int != null && !c2Int.isBlank()) {
                ComposeColor(Color.parseColor(c2Int))
            } else {
                composer.consume(LocalAppColors).primary()
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-865051822)
            val colorInt = section.subTitle
            val onPrimaryColor = if (colorInt != null && !colorInt.isBlank()) {
                ComposeColor(Color.parseColor(colorInt))
            } else {
                composer.consume(LocalAppColors).onPrimary()
            }
            composer.endReplaceGroup()

            // Remembered flag for the spacer drawn below every known section type
            composer.startReplaceGroup(-865044271)
            // The flag is remembered once and starts as true. Setting showBorder to false further
            // down only changes this local copy; the remembered value is never updated again.
            var rememberedShowBorder = composer.rememberedValue()
            if (rememberedShowBorder === Composer.Empty) {
                rememberedShowBorder = true
                composer.updateRememberedValue(rememberedShowBorder)
            }
            var showBorder = rememberedShowBorder as Boolean
            composer.endReplaceGroup()

            val itemModifier = Modifier.background(bgColor).fillMaxWidth()

            // For QuickAccess the links come from the first QuickAccess entry in the view model's
            // loaded home items, not from this section's own links.
            val shouldShowQuickAccess = listOf("QuickAccess").contains(section.displayType)
            if (shouldShowQuickAccess) {
                composer.startReplaceGroup(-1046144295)
                // The theme background is drawn after, and so over, bgColor. The 16.dp padding
                // sits inside both backgrounds.
                val modifier = itemModifier
                    .background(composer.consume(LocalAppColors).background())
                    .padding(horizontal = 16.dp)
                val homeItems = viewModel.value.homeItems
                // Any homeItems state other than Result2.Ok yields no sections, so
                // quickAccessLinks is empty.
                val loadedSections = if (homeItems is Result2.Ok) homeItems.data else null
                val quickAccessLinks =
                    loadedSections?.firstOrNull { it.displayType == "QuickAccess" }?.links ?: emptyList()
                val quickAccessItems = viewModel.value.quickAccessItems()

                composer.startReplaceGroup(-865010948)
                // The handler is rebuilt only when fragment compares as changed. Otherwise
                // recomposition passes the same instance to the section.
                val fragmentChanged = composer.changed(fragment)
                var openLink = composer.rememberedValue()
                if (fragmentChanged || openLink === Composer.Empty) {
                    openLink = QuickAccessItemClick(fragment)
                    composer.updateRememberedValue(openLink)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-865003376)
                // Uses `or` rather than `||` so both changed calls always run. Each records its
                // argument in the slot table, and short-circuiting would shift later slots.
                val actionChanged = composer.changed(listener) or composer.changedInstance(navigator)
                var onOpenNotices = composer.rememberedValue()
                if (actionChanged || onOpenNotices === Composer.Empty) {
                    onOpenNotices = QuickAccessMoreClick(listener, navigator)
                    composer.updateRememberedValue(onOpenNotices)
                }
                composer.endReplaceGroup()

                QuickAccessSection(
                    modifier,
                    quickAccessLinks,
                    quickAccessItems,
                    openLink as QuickAccessItemClick,
                    onOpenNotices as QuickAccessMoreClick,
                    composer,
                    0,
                    0
                )
                composer.endReplaceGroup()
            } else {
                val banners = section.links
                if (section.displayType == "MultiBanners") {
                    composer.startReplaceGroup(-1044932877)
                    // Null or empty links render nothing here, but showBorder stays true, so the
                    // 16.dp spacer still appears.
                    if (banners != null && !banners.isEmpty()) {
                        val externalModifier = itemModifier.padding(horizontal = 16.dp)
                        composer.startReplaceGroup(-864976334)
                        val fragmentChanged = composer.changed(fragment)
                        var openLink = composer.rememberedValue()
                        if (fragmentChanged || openLink === Composer.Empty) {
                            openLink = MultiBannerClick(fragment)
                            composer.updateRememberedValue(openLink)
                        }
                        composer.endReplaceGroup()
                        MultiBannersSection(externalModifier, banners, openLink as MultiBannerClick, composer, 0)
                    }
                    composer.endReplaceGroup()
                } else if (section.displayType == "Rooms") {
                    // The four handler groups below are all keyed on fragment. Their order must
                    // stay fixed, because remembered values are matched by position.
                    composer.startReplaceGroup(-1044150189)

                    composer.startReplaceGroup(-864949316)
                    val roomChanged = composer.changed(fragment)
                    var openLink = composer.rememberedValue()
                    if (roomChanged || openLink === Composer.Empty) {
                        openLink = RoomClick(fragment)
                        composer.updateRememberedValue(openLink)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-864941904)
                    val urlChanged = composer.changed(fragment)
                    var openUrl = composer.rememberedValue()
                    if (urlChanged || openUrl === Composer.Empty) {
                        openUrl = RoomsUrlClick(fragment)
                        composer.updateRememberedValue(openUrl)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-864934728)
                    val linkChanged = composer.changed(fragment)
                    var linkListener = composer.rememberedValue()
                    if (linkChanged || linkListener === Composer.Empty) {
                        linkListener = RoomsLinkClick(fragment)
                        composer.updateRememberedValue(linkListener)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-864927363)
                    val selectChanged = composer.changed(fragment)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === Composer.Empty) {
                        onSelect = RoomSelect(fragment)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()

                    RoomsSection(
                        itemModifier,
                        section,
                        section.rooms,
                        openLink as RoomClick,
                        openUrl as RoomsUrlClick,
                        primaryColor,
                        onPrimaryColor,
                        linkListener as RoomsLinkClick,
                        onSelect as RoomSelect,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    // PopularTags and PopularCities render through the same section. A null title
                    // becomes an empty string.
                    val shouldShowSummaryCard =
                        section.displayType == "PopularTags" || section.displayType == "PopularCities"
                    val summaryTitle = section.title ?: ""
                    if (shouldShowSummaryCard) {
                        composer.startReplaceGroup(-1042252276)
                        val subTitle = section.url
                        val modifier = itemModifier
                            .fillMaxWidth()
                            .height(if (subTitle != null && !subTitle.isBlank()) 220.dp else 180.dp)
                        val tags = banners ?: emptyList()
                        // Matches only the exact, case-sensitive string "LargeCenter".
                        val isLargeCenter = section.style == "LargeCenter"
                        composer.startReplaceGroup(-864865892)
                        val fragmentChanged = composer.changed(fragment)
                        var onTagSelected = composer.rememberedValue()
                        if (fragmentChanged || onTagSelected === Composer.Empty) {
                            onTagSelected = PopularTagClick(fragment)
                            composer.updateRememberedValue(onTagSelected)
                        }
                        composer.endReplaceGroup()
                        PopularTagsSection(
                            modifier,
                            summaryTitle,
                            section.url,
                            tags,
                            primaryColor,
                            onPrimaryColor,
                            bgColor,
                            isLargeCenter,
                            onTagSelected as PopularTagClick,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else if (section.displayType == "CoreValues") {
                        composer.startReplaceGroup(-1040692790)
                        // As with MultiBanners, empty links skip the section but keep the spacer.
                        if (banners != null && !banners.isEmpty()) {
                            val modifier = itemModifier.height(180.dp).fillMaxWidth()
                            CoreValuesSection(modifier, banners, composer, 0)
                        }
                        composer.endReplaceGroup()
                    } else if (section.displayType == "Banner") {
                        composer.startReplaceGroup(-1039955114)
                        // Clipping happens after the horizontal padding, so the rounded corners
                        // belong to the inset image, not the full-width row.
                        val modifier = g_2.u(
                            clipToShape(
                                itemModifier.padding(horizontal = 16.dp),
                                composer.consume(LocalAppShapes).rounded
                            ).fillMaxWidth()
                        )
                        composer.startReplaceGroup(-864814021)
                        val fragmentChanged = composer.changed(fragment)
                        var onBannerClick = composer.rememberedValue()
                        if (fragmentChanged || onBannerClick === Composer.Empty) {
                            onBannerClick = BannerClick(fragment)
                            composer.updateRememberedValue(onBannerClick)
                        }
                        composer.endReplaceGroup()
                        val clickableModifier = d_2.b(7, modifier, onBannerClick as BannerClick, null, false)
                        RemoteImage(
                            section.mobileImageUrl,
                            clickableModifier,
                            null,
                            ImageScale.Standard,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            3072,
                            244
                        )
                        composer.endReplaceGroup()
                    } else if (section.displayType == "PopularRooms") {
                        composer.startReplaceGroup(-1038895379)
                        composer.startReplaceGroup(-864784420)
                        val fragmentChanged = composer.changed(fragment)
                        var openLink = composer.rememberedValue()
                        if (fragmentChanged || openLink === Composer.Empty) {
                            openLink = PopularRoomClick(fragment)
                            composer.updateRememberedValue(openLink)
                        }
                        composer.endReplaceGroup()
                        PopularRoomsSection(itemModifier, section, primaryColor, openLink as PopularRoomClick, composer, 0)
                        composer.endReplaceGroup()
                    } else if (section.displayType == "Blog") {
                        composer.startReplaceGroup(-1038163593)
                        // Null blogPosts still renders BlogSection, with no posts.
                        val posts = section.blogPosts ?: emptyList()
                        composer.startReplaceGroup(-864757621)
                        val fragmentChanged = composer.changed(fragment)
                        var openLink = composer.rememberedValue()
                        if (fragmentChanged || openLink === Composer.Empty) {
                            openLink = BlogPostClick(fragment)
                            composer.updateRememberedValue(openLink)
                        }
                        composer.endReplaceGroup()
                        BlogSection(itemModifier, summaryTitle, posts, primaryColor, openLink as BlogPostClick, composer, 0)
                        composer.endReplaceGroup()
                    } else if (section.displayType == "SliderBanner") {
                        composer.startReplaceGroup(-1037128565)
                        val modifier = itemModifier
                            .fillMaxWidth()
                            .height(224.dp)
                            .padding(horizontal = 16.dp)
                        // Null links become an empty persistent list. An immutable list type is
                        // one Compose can treat as stable.
                        val sliderItems = banners?.toImmutableList() ?: persistentListOf()
                        composer.startReplaceGroup(-864719893)
                        val fragmentChanged = composer.changed(fragment)
                        var openLink = composer.rememberedValue()
                        if (fragmentChanged || openLink === Composer.Empty) {
                            openLink = SliderBannerClick(fragment)
                            composer.updateRememberedValue(openLink)
                        }
                        composer.endReplaceGroup()
                        SliderBannerSection(modifier, sliderItems, openLink as SliderBannerClick, composer, 0)
                        composer.endReplaceGroup()
                    } else if (section.displayType == "Comments") {
                        composer.startReplaceGroup(-1036197387)
                        // Comments get neither the item modifier nor a click handler. bgColor and
                        // fillMaxWidth therefore do not apply to this section.
                        CommentsSection(banners ?: emptyList(), composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // Unknown section types render nothing, not even the spacer
                        showBorder = false
                        composer.startReplaceGroup(-1035877560)
                        composer.endReplaceGroup()
                    }
                }
            }

            // The spacer follows every known display type, including those that drew nothing
            // because their links were empty.
            if (showBorder) {
                S1_2.a(
                    composer,
                    Modifier.background(composer.consume(LocalAppColors).background()).height(16.dp)
                )
            }
        }
    }
}
