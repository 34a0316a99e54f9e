/*
 * Builds the scrollable rows of a room detail screen from an AmenitiesState, using one of two
 * layouts chosen by the newVersion flag. The new layout draws most sections as Compose content
 * through composeItem, and the older one uses Epoxy view models; the rules, location, custom
 * message, similar rooms and report sections are the same in both. buildModels looks at the room
 * resource first: success adds the sections in a fixed order that differs per layout, loading adds
 * a full-height progress row, failure adds an error row with retry, and idle or null adds nothing.
 * The section helpers add their models to this controller, so Epoxy only accepts them while
 * buildModels is running. Every click is passed on to the RoomDetailListener given at
 * construction.
 */
package ir.cyvimex.roomdetail.detail

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import carousel.HorizontalListModel_
import common.DividerViewModel_
import app.ui2.ProgressViewModel as LoadingViewModel_
import app.ui2.SpaceViewModel as SpaceViewModel_
import components.AboutItemSection
import components.CommentCard
import components.ExpandableText
import components.HostInfoSection
import components.LocalAccessItem
import components.MoreButton
import detailviews.CommentView
import detailviews.CommentViewModel_
import detailviews.CustomMessageViewModel_
import detailviews.HostInfoViewModel_
import detailviews.LocationViewModel_
import detailviews.MoreButtonViewModel_
import detailviews.RatingViewModel_
import detailviews.ReportViewModel_
import detailviews.TagViewModel_
import detailviews.TitleViewModel_
import nh.CancellationMethod
import entity.Comment
import entity.RoomDetail
import errorstate.ErrorViewModel_
import format.formatDecimal
import app.format.formatLong as formatLongNumber
import app.format.formatInt as formatNumber
import app.format.formatDigits as localizeDigits
import image.ImageAddressMapper
import ir.cyvimex.app.R
import timber.log.Timber as Logger
import money.Price
import resource.PagedData as PagedResource
import resource.Resource
import roomcard.RoomCardViewModel_
import roomdetail.AmenitiesState
import roomdetail.CommentMapper
import roomdetail.commentsContentPadding
import roomdetail.composeItem
import roomdetail.sectionModifier
import mapper.RoomMapper
import rows.RowViewModel_
import sectionviews.AboutItemViewModel_
import sectionviews.AmenityViewModel_
import sectionviews.RuleRowViewModel_
import sectionviews.RuleViewModel_
import sectionviews.SectionHeaderViewModel_
import sectionviews.TextViewModel_
import ui.bodyText
import app.common.dpToPxInt as dpToPx
import ui.headline
import typography.sectionTitle
import ui.subtitle

/**
 * Epoxy controller typed on AmenitiesState; callers push new state through setData, which triggers
 * buildModels. newVersion is fixed for the controller's lifetime and picks both the section order
 * and how each section is drawn. The mappers are only used to turn similar rooms into card data
 * and to build icon and map image addresses.
 */
class RoomDetailController(
    private val listener: RoomDetailListener,
    private val roomMapper: RoomMapper,
    private val commentMapper: CommentMapper,
    private val imageAddressMapper: ImageAddressMapper,
    private val newVersion: Boolean,
) : TypedEpoxyController<AmenitiesState>() {

    /**
     * Section order for the new layout is header, host info, about, description, amenities,
     * comments, custom message, rules, location, similar rooms, report. The older layout is
     * header, about, amenities, comments, description, custom message, rules, location, host info,
     * similar rooms, report. Both layouts then end with a bottom space.
     */
    override fun buildModels(data: AmenitiesState?) {
        when (val room = data?.room) {
            is Resource.Success -> {
                addHeader(room.data)
                if (newVersion) addHostInfo(room.data)
                addAbout(room.data)
                if (!newVersion) addAmenities(room.data)
                if (newVersion) addDescription(room.data)
                if (newVersion) addAmenities(room.data)

                // The !! cannot fail here, because room was read through data?.room and matched
                // Success. Comments have their own Resource, so their loading or failure changes
                // only the comments section and never blocks the rest of the room.
                addComments(room.data, data!!.comments)
                if (!newVersion) addDescription(room.data)
                addCustomMessage()
                addRules(room.data)

                addLocation(room.data)
                if (!newVersion) addHostInfo(room.data)

                addSimilarRooms(data)

                addReportItem()
                // A 36dp gap at the very end, converted to pixels because the space view takes a
                // pixel height.
                SpaceViewModel_().id("bottom-space")
                    .setHeight(dpToPx(36))
                    .addTo(this)
            }

            is Resource.Loading -> LoadingViewModel_()
                .id("loading")
                .fullHeight(true)
                .addTo(this)

            is Resource.Failure -> ErrorViewModel_()
                .id("error")
                .fullScreen(true)
                .error(room.error)
                .buttonText(R.string.retry_button_text)
                .onRetryClick { listener.onRetryClicked() }
                .addTo(this)

            // An idle or missing state adds no models, so the list is empty until loading starts.
            Resource.Idle, null -> Unit

        }
    }

    /**
     * Title, tags and rating at the top. In the new layout the rating line is always present, even
     * when empty. In the older layout the rating row is left out completely when the rating is
     * hidden.
     */
    private fun addHeader(it: RoomDetail) {
        if (newVersion) {
            composeItem("compose::header") {
                Column(modifier = sectionModifier) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = it.title,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.headline,
                    )
                    Spacer(Modifier.height(16.dp))
                    // The rating text is drawn at medium content alpha so it reads as secondary to
                    // the title.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        // A null rate gives an empty line, so the spacing stays the same.
                        // A hidden rating is treated the same as a null rate.
                        Text(text = (if (it.isRatingHidden) null else it.rate)?.let { rate -> formatDecimal(rate) }.orEmpty())
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        } else {
            TitleViewModel_()
                .defaultId()
                .title(it.title)
                .addTo(this)
            // Epoxy's Carousel.Padding takes left, top, right, bottom and item spacing in pixels,
            // so each dp value is converted first. Tag ids come from list position, so reordering
            // the tags reuses views by index.
            HorizontalListModel_()
                .id("badge-list")
                .padding(Carousel.Padding(dpToPx(16), dpToPx(4), dpToPx(16), dpToPx(4), dpToPx(8)))
                .models(it.tags.mapIndexed { index, tag ->
                    TagViewModel_().id("tag", index.toLong())
                        .iconUrl(tag.iconUrl)
                        .onClick { listener.onTagClicked() }
                })
                .addTo(this)
            // The whole rating row is skipped when isRatingHidden is set, so nothing reserves its
            // space.
            if (!it.isRatingHidden)
                RatingViewModel_()
                    .defaultId()
                    .rate(it.rate)
                    .commentCount(it.commentCount)
                    .reservedCount(it.reservedCount)
                    .onClick { listener.onRatingClicked() }
                    .addTo(this)
        }
    }

    /**
     * Description block. Both layouts fall back to a fixed string resource when the description is
     * null or blank, and both end with a button that calls onMoreDescriptionClicked.
     */
    private fun addDescription(it: RoomDetail) {
        if (newVersion) {
            composeItem("compose::description") {
                Column(modifier = sectionModifier) {
                    Text(
                        text = it.descriptionTitle,
                        style = MaterialTheme.typography.sectionTitle,
                    )
                    Spacer(Modifier.height(8.dp))
                    val description = it.description
                    // isNullOrBlank covers both null and whitespace-only text, so "  " shows the
                    // fallback string instead of an empty expandable text.
                    if (description.isNullOrBlank()) {
                        Text(
                            text = stringResource(R.string.room_detail_no_comment_description),
                            style = MaterialTheme.typography.bodyText,
                        )
                    } else {
                        ExpandableText(Modifier.fillMaxWidth(), description)
                    }
                    // Local accesses appear here only in the new layout. The older layout passes
                    // them to the location row instead, as addLocation shows.
                    if (it.localAccesses.isNotEmpty()) {
                        Spacer(Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.room_detail_local_access_header),
                            style = MaterialTheme.typography.subtitle,
                        )
                        Spacer(Modifier.height(8.dp))
                        // At most two local accesses are drawn; a list of five shows its first
                        // two.
                        it.localAccesses.take(2).forEach { localAccess -> LocalAccessItem(localAccess) }
                    }
                    Spacer(Modifier.height(16.dp))
                    MoreButton({ listener.onMoreDescriptionClicked() }, Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.room_detail_more_about))
                    }
                }
            }
        } else {
            SectionHeaderViewModel_().id("description-header").title(it.descriptionTitle).addTo(this)
            // The older layout clamps the description to five lines and relies on the more button
            // for the full text.
            TextViewModel_().id("description-text").also { textView ->
                val description = it.description
                if (description == null || description.isBlank())
                    textView.emptyText()
                else
                    textView.text(description)

                textView.maxLines(5).addTo(this)
            }
            MoreButtonViewModel_().id("more-description").text(R.string.room_detail_more_about)
                .onClick { listener.onMoreDescriptionClicked() }
                .addTo(this)
        }
    }

    /**
     * About section. The local joinToString takes the separator as a lambda and calls it once per
     * join, so the separator can depend on the about item being joined.
     */
    private fun addAbout(it: RoomDetail) {
        fun <T> joinToString(
            items: Iterable<T>,
            separator: () -> String,
            transform: (T) -> CharSequence,
        ): String = items.joinToString(separator = separator(), transform = transform)

        if (newVersion) {
            composeItem("about-sub-section") {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.room_detail_about_header),
                        style = MaterialTheme.typography.sectionTitle,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Only the first four about items are looked at. Items with no entries are
                    // then skipped, so fewer than four sections can appear. For example, if the
                    // second item is empty, only three sections are drawn.
                    for (aboutItem in it.aboutItems.take(4)) {
                        if (aboutItem.items.isNotEmpty()) {
                            AboutItemSection(
                                Modifier.fillMaxWidth(),
                                aboutItem.iconUrl,
                                { Text(text = aboutItem.title) },
                            ) {
                                // This line uses Kotlin's default ", " separator and shows only
                                // titles. Counts and the plusSeparated flag are used only in the
                                // older layout.
                                Text(text = aboutItem.items.joinToString { item -> item.title })
                            }
                        }
                    }
                }
            }
        } else {
            // The header string gets the room id, formatted by formatLongNumber, as its format
            // argument.
            SectionHeaderViewModel_().id("about-sub-section")
                .title(R.string.room_detail_about_header)
                .titleArgs(arrayOf(formatLongNumber(it.id)))
                .addTo(this)
            // The older layout shows every about item, not just four. The index passed to each row
            // is the position in the full list, so skipped empty items leave gaps in the indexes.
            it.aboutItems.forEachIndexed { index, aboutItem ->
                if (aboutItem.items.isNotEmpty())
                    AboutItemViewModel_().index(index).iconUrl(aboutItem.iconUrl)
                        .title(aboutItem.title)
                        .description(
                            joinToString(
                                aboutItem.items,
                                { if (aboutItem.plusSeparated) " + " else "، " },
                            ) { item ->
                                if (item.count.isEmpty()) item.title
                                else localizeDigits(item.count) + " " + item.title
                            }
                        )
                        .addTo(this)
            }
            MoreButtonViewModel_().id("more-about-items").text(R.string.room_detail_more_about).onClick {
                listener.onMoreAboutClicked()
            }.addTo(this)
        }

    }

    /**
     * Host section. The new layout hands the raw response time and its bounds to HostInfoSection.
     * The older layout turns them into one of four response-time states.
     */
    private fun addHostInfo(it: RoomDetail) {
        if (newVersion) {
            composeItem("compose::host-info") {
                HostInfoSection(
                    it.host.name,
                    it.host.avatarUrl,
                    it.host.joinDate,
                    it.host.isVerified,
                    it.responseTime,
                    it.minResponseTime,
                    it.maxResponseTime,
                    { listener.onMoreAboutHostClicked() },
                    sectionModifier,
                )
            }
        } else {
            SectionHeaderViewModel_().id("host-info-header")
                .title(R.string.room_detail_host_info)
                .addTo(this)
            HostInfoViewModel_()
                .defaultId()
                .name(it.host.name)
                .joinDate(it.host.joinDate)
                .verified(it.host.isVerified)
                .superHost(it.host.isSuperHost)
                .avatarUrl(it.host.avatarUrl)
                .run {
                    // All three values are nullable; if any one is missing, the row shows no
                    // response time.
                    val avgAnswerTime = it.responseTime
                    val expMin = it.minResponseTime
                    val expMax = it.maxResponseTime
                    when {
                        avgAnswerTime == null || expMin == null || expMax == null ->
                            noResponseTime()

                        // Strict comparisons mean a value equal to minResponseTime or
                        // maxResponseTime falls through to the minutes branch.
                        avgAnswerTime < expMin ->
                            responseTime(R.string.room_detail_response_immediately)

                        avgAnswerTime > expMax ->
                            responseTime(R.string.room_detail_response_in_more_than_sixty)

                        else -> {
                            // Rounded down to a multiple of five minutes
                            val x = when (avgAnswerTime % 5) {
                                0 -> avgAnswerTime
                                else -> avgAnswerTime - avgAnswerTime % 5
                            }
                            responseTimeMinutes(arrayOf(formatNumber(x)))
                        }
                    }
                    // Inside run the receiver is the view model, so the controller has to be named
                    // explicitly to add the row to this list.
                    addTo(this@RoomDetailController)
                }

            MoreButtonViewModel_().id("more-about-host").text(R.string.room_detail_more_about_host).onClick {
                listener.onMoreAboutHostClicked()
            }.addTo(this)
        }
    }

    /**
     * Rules section, shared by both layouts. The four fixed rule rows and the listed rules each
     * take half the grid span. With a span count of 2 that is one cell each, so they pair up two
     * per line; with an odd span count, integer division rounds the width down.
     */
    private fun addRules(it: RoomDetail) {
        SectionHeaderViewModel_()
            .id("rules-header")
            .title(R.string.room_detail_rules)
            .addTo(this)
        // A missing check-in time shows "--". Otherwise the time is formatted, its digits are
        // localized, and it is wrapped in one of two fixed phrases: the first when
        // unlimitedCheckIn is exactly true, the second when it is false or null.
        RuleRowViewModel_()
            .id("enter-time")
            .iconUrl(imageAddressMapper.iconUrl("ic_arrival"))
            .title(R.string.room_detail_check_in_time)
            .value(
                it.checkInTime?.let { time ->
                    localizeDigits(time.formatted()).let { formattedTime ->
                        if (it.unlimitedCheckIn == true) "از $formattedTime تا نامحدود"
                        else "ساعت $formattedTime"
                    }
                } ?: "--"
            )
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
            .addTo(this)
        // Check-out uses only the single hour phrase, because there is no unlimited flag for
        // leaving.
        RuleRowViewModel_()
            .id("exit-time")
            .iconUrl(imageAddressMapper.iconUrl("ic_exit"))
            .title(R.string.room_detail_check_out_time)
            .value(
                it.checkOutTime?.let { time ->
                    localizeDigits(time.formatted())
                        .let { formattedTime -> "ساعت $formattedTime" }
                } ?: "--"
            )
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
            .addTo(this)
        // Required documents are shown as given, with "--" when missing.
        RuleRowViewModel_()
            .id("auth-required")
            .iconUrl(imageAddressMapper.iconUrl("ic_authentication"))
            .title(R.string.room_detail_required_documents)
            .value(it.requiredDocuments ?: "--")
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
            .addTo(this)
        // This row alone shows an arrow and is clickable, opening the cancellation rule through
        // the listener.
        RuleRowViewModel_()
            .id("cancellation-rule")
            .iconUrl(imageAddressMapper.iconUrl("ic_cancelrules"))
            .title(R.string.room_detail_cancellation)
            .value(
                when (it.cancellationMethod) {
                    CancellationMethod.EASY -> R.string.cancellation_method_easy
                    CancellationMethod.MEDIUM -> R.string.cancellation_method_medium
                    CancellationMethod.STRONG -> R.string.cancellation_method_strong
                    CancellationMethod.SPECIAL_DAYS -> R.string.cancellation_method_special_days
                    CancellationMethod.NOWRUZ -> R.string.cancellation_method_nowruz
                    // UNKNOWN and a null method share one string. Because the when covers null and
                    // every listed constant, adding an enum constant stops compilation here until
                    // it is mapped.
                    CancellationMethod.UNKNOWN, null -> R.string.cancellation_method_unknown
                }
            )
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
            .showArrow()
            .onClick { listener.onCancellationRuleClicked() }
            .addTo(this)
        // An 8dp gap separates the fixed rule rows from the listed rules.
        SpaceViewModel_()
            .id("rules-more-space")
            .setHeight(dpToPx(8))
            .addTo(this)
        // At most six rules are shown, with ids taken from their position; the more button below
        // leads to the rest.
        it.rules.take(6).forEachIndexed { index, rule ->
            RuleViewModel_()
                .id("rule", index.toLong())
                .iconUrl(rule.iconUrl)
                .title(rule.title)
                .textSize(12f)
                .allowed(rule.isAllowed)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
                .addTo(this)
        }
        // The custom rule is added only when both title and description have non-blank text. If
        // either is missing, the row is dropped rather than shown half-filled.
        it.customRule
            ?.takeIf { rule -> !rule.title.isNullOrBlank() && !rule.description.isNullOrBlank() }
            ?.let { rule ->
                val titleView = TextViewModel_().id("custom-rule")
                val builder = SpannableStringBuilder()
                val spans = arrayOf(
                    RelativeSizeSpan(1.16f),
                    StyleSpan(Typeface.BOLD)
                )
                // start marks where the styled part begins. The builder is new and empty, so start
                // is 0.
                val start = builder.length
                builder.append(rule.title)
                builder.append(":")
                builder.append(" ")
                // Only the title and its separator are enlarged and bold
                spans.forEach { span ->
                    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                builder.append(rule.description)
                // SpannedString takes an immutable copy, so the builder is not shared with the
                // view.
                titleView.text(SpannedString(builder))
                // The custom rule is clamped to three lines.
                titleView.maxLines(3).addTo(this)
            }

        MoreButtonViewModel_().id("more-rules").text(R.string.room_detail_more_rules)
            .onClick { listener.onMoreRulesClicked() }
            .addTo(this)

    }

    /**
     * Location section. The map image address is null when the room has no location, and the call
     * passes 1.25f to the mapper together with the coordinates.
     */
    private fun addLocation(it: RoomDetail) {
        SectionHeaderViewModel_()
            .id("location-header")
            .title(R.string.location_header)
            .addTo(this)
        LocationViewModel_()
            .defaultId()
            .mapImageUrl(it.location?.let { location ->
                imageAddressMapper.mapImageUrl(location.latitude, location.longitude, 1.25f)
            })
            .localAccesses(it.localAccesses.takeIf { !newVersion })
            .onClick { listener.onLocationClicked() }
            .addTo(this)
    }

    /**
     * Amenities section. Nothing is added at all, not even the header or the more button, when the
     * list is empty.
     */
    private fun addAmenities(it: RoomDetail) {
        if (it.amenities.isNotEmpty()) {
            SectionHeaderViewModel_().id("amenities-header")
                .title(R.string.amenities_header).addTo(this)
            // At most eight amenities are shown. Each takes a single grid cell, so several fit on
            // one line depending on the span count.
            it.amenities.take(8)
                .forEachIndexed { index, amenity ->
                    AmenityViewModel_()
                        .index(index)
                        .title(amenity.title)
                        .available(amenity.isAvailable)
                        .iconUrl(amenity.iconUrl)
                        .spanSizeOverride { _, _, _ -> 1 }
                        .addTo(this)
                }
            MoreButtonViewModel_().id("more-amenities")
                .text(R.string.room_detail_more_amenities)
                .onClick { listener.onMoreAmenitiesClicked() }.addTo(this)
        }
    }

    /**
     * The when is a statement, so it need not be exhaustive. Loading and Idle add nothing, and a
     * failure only logs a warning, so in all three cases the comments section is simply absent
     * from the list.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    private fun addComments(room: RoomDetail, comments: Resource<List<Comment>>) {
        when (comments) {
            is Resource.Loading, Resource.Idle -> Unit
            is Resource.Success -> {
                if (newVersion) composeItem("compose::comments") {
                    Column {
                        Spacer(Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.room_detail_no_comment_title),
                            modifier = sectionModifier,
                            style = MaterialTheme.typography.sectionTitle,
                        )
                        Spacer(Modifier.height(8.dp))
                        // Whether cards are shown depends on the room's commentCount, not on the
                        // size of the loaded list.
                        if (room.commentCount > 0) {
                            val layoutDirection = LocalLayoutDirection.current
                            val horizontalPadding =
                                commentsContentPadding.calculateStartPadding(layoutDirection) +
                                    commentsContentPadding.calculateEndPadding(layoutDirection)
                            // Fits 1.2 cards into the screen width
                            val itemWidth =
                                (LocalConfiguration.current.screenWidthDp.dp - horizontalPadding) / 1.2f
                            LazyRow(
                                contentPadding = commentsContentPadding,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Cards are laid out lazily in a horizontal row, with 8dp between
                                // them.
                                items(comments.data) { comment ->
                                    CommentCard(comment, Modifier.width(itemWidth))
                                }
                            }
                        } else {
                            Text(
                                text = stringResource(R.string.room_detail_no_comment_description),
                                style = MaterialTheme.typography.bodyText,
                            )
                        }
                    }
                } else {
                    SectionHeaderViewModel_().id("comment-header").also { header ->
                        if (room.commentCount > 0) {
                            // The header format gets the rate, formatted or null when missing, and
                            // the formatted comment count.
                            header.title(
                                R.string.room_detail_comment_title,
                                room.rate?.let { formatDecimal(it) },
                                formatNumber(room.commentCount)
                            )
                        } else {
                            header.title(R.string.room_detail_no_comment_title)
                        }
                    }.addTo(this)
                    if (room.commentCount > 0) {
                        with(HorizontalListModel_()) {
                            id("comment")
                            // Shows 1.2 items at a time, the same peek effect as the new layout's
                            // card width.
                            visibleItemCount(1.2f)
                            padding(Carousel.Padding(dpToPx(16), 0, dpToPx(16), 0, dpToPx(16)))
                            // Each comment's id is built from its own id, so an unchanged comment
                            // keeps its view across rebuilds whatever its position.
                            models(comments.data.map { comment ->
                                CommentViewModel_()
                                    .id("comment with id: ${comment.id}")
                                    .comment(
                                        CommentView.Data(
                                            comment.id,
                                            comment.text,
                                            comment.rate,
                                            comment.date,
                                            comment.authorName,
                                            comment.reply
                                        )
                                    )
                            })
                            addTo(this@RoomDetailController)
                        }
                        MoreButtonViewModel_().id("more-comments")
                            .text(R.string.room_detail_more_comment)
                            .onClick { listener.onMoreCommentsClicked() }.addTo(this)
                    } else {
                        // With no comments, a single empty-text row replaces the carousel and the
                        // more button.
                        TextViewModel_().id("no-title-description")
                            .emptyText()
                            .addTo(this)
                    }
                }
            }

            is Resource.Failure -> Logger.w("comments didn't load")
        }
    }

    /**
     * Custom message block, shared by both layouts: a 16dp gap, then the message row with its
     * default text and the direct chat icon.
     */
    private fun addCustomMessage() {
        SpaceViewModel_()
            .id("custom-message-head-space")
            .setHeight(dpToPx(16)).addTo(this)
        CustomMessageViewModel_()
            .defaultId().defaultText()
            .imageUrl(imageAddressMapper.iconUrl("ic_directchat"))
            .addTo(this)
    }

    /**
     * Similar rooms appear only when the paged resource is a success and has at least one item;
     * every other state adds nothing.
     */
    private fun addSimilarRooms(data: AmenitiesState) {
        if (data.similarRooms is PagedResource.Success && data.similarRooms.items().isNotEmpty()) {
            SectionHeaderViewModel_()
                .id("similar-rooms-header")
                .title(R.string.room_detail_similar_rooms_header).addTo(this)
            HorizontalListModel_().id("similar-rooms")
                .visibleItemCount(1.1f)
                .padding(Carousel.Padding(dpToPx(16), 0, dpToPx(16), 0, dpToPx(16)))
                .models(data.similarRooms.items().map {
                    // Each room is mapped to grid card data and then copied with both prices set
                    // to Price(0) and the discount set to 0, so the cards receive zero values in
                    // place of the mapped prices.
                    roomMapper.roomMapperGrid(
                        it
                    ).copy(price = Price(0), discountedPrice = Price(0), discount = 0)
                }
                    .map {
                        // Card ids come from the room id. The click handler reads the id back from
                        // the clicked model's room, not from the loop variable.
                        RoomCardViewModel_().id("room", it.id)
                            .room(it)
                            .compact(true)
                            .onClick { model, _, _, _ -> listener.onSimilarRoomClicked(model.room().id) }
                    })
                .addTo(this)

            // The more button is added only when similarRoomsLink is present and not blank.
            data.similarRoomsLink?.takeIf { it.isNotBlank() }?.let { redirectLink ->
                MoreButtonViewModel_()
                    .id("more-similar-rooms")
                    .text(R.string.room_detail_more_about)
                    .onClick { listener.onMoreSimilarRoomsClicked() }
                    .addTo(this)
            }
        }
    }

    /**
     * Report row at the end of the content, with a full-width divider (inset 0) above it.
     */
    private fun addReportItem() {
        DividerViewModel_().id("divider-report").inset(0).addTo(this)
        ReportViewModel_().defaultId().defaultTitle().icon(R.drawable.ic_warning).onClick {
            listener.onReportClicked()
        }.addTo(this)
    }

    /**
     * Adds 101 numbered rows, each followed by a divider. After index 4, it also adds four
     * single-span rows and one more divider, so those four share grid lines.
     */
    private fun addDummyItems() {
        for (index in 0 until 101) {
            RowViewModel_()
                .id("item", index.toLong())
                .text("آیتم " + formatNumber(index))
                .addTo(this)
            DividerViewModel_().id("divider", index.toLong()).addTo(this)
            if (index == 4) {
                for (half in 0 until 4) {
                    RowViewModel_()
                        .id("first-pair")
                        .text(localizeDigits("آیتم نصفه $half"))
                        .spanSizeOverride { _, _, _ -> 1 }
                        .addTo(this)
                }
                DividerViewModel_().id("divider1", index.toLong()).addTo(this)
            }
        }
    }

    /**
     * Callbacks for the clicks and the retry that the rows pass on. The controller only calls
     * these and keeps no state about what they do.
     */
    interface RoomDetailListener {
        fun onMoreAboutClicked()
        fun onMoreAmenitiesClicked()
        fun onHostInboxClicked()
        fun onMoreCommentsClicked()
        fun onTagClicked()
        fun onCancellationRuleClicked()
        fun onRetryClicked()
        fun onMoreRulesClicked()
        fun onSimilarRoomClicked(id: Long)
        fun onMoreDescriptionClicked()
        fun onMoreAboutHostClicked()
        fun onReportClicked()
        fun onMoreSimilarRoomsClicked()
        fun onRatingClicked()
        fun onShareClicked()
        fun onLocationClicked()
    }

}
