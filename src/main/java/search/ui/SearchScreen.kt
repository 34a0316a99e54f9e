/*
 * Draws the parts of a search screen in Jetpack Compose: a search bar, a scrolling row of
 * recent-search chips, a results list that picks a card layout for each autocomplete entity
 * subtype, and lists of suggested boxes and cities. State is hoisted, so the caller owns the query
 * and the lists, and these composables only report text changes and clicks back through lambdas.
 * Result rows go through SearchResultItem or ResultDetails, and suggestion rows go through
 * SuggestedItemCard, whose count label comes from formatCount. The only state kept here is
 * remembered UI state: a focus requester, an interaction source and a scroll state.
 */
package search.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose2.EmptyState
import app.di.FormatUtils
import app.model.SearchAutoCompleteEntity
import app.nav.SearchTopAppBar
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.ArrowIconType
import app.ui2.NumberVisualTransformation
import app.ui2.EmptyStateIllustration
import app.ui2.GlideImage
import app.ui2.IconTextButton

/**
 * The field is fully controlled: it shows whatever query the caller passes and sends each edit to
 * onQueryTextChanged, so typing only appears once the caller recomposes with the new value.
 */
@Composable
fun SearchBar(
    query: String,
    onNavigationClick: () -> Unit,
    onQueryTextChanged: (String) -> Unit,
    onResetQuery: () -> Unit
) {
    Surface(modifier = Modifier.fillMaxWidth()) {
        // This is read outside the TextField so the IME action lambda can capture it. It may be
        // null when no software keyboard controller is available, which is why the hide call uses
        // a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(modifier = Modifier.fillMaxWidth()) {
            SearchTopAppBar(onNavigationClick = onNavigationClick)
            Spacer(modifier = Modifier.height(16.dp))
            // remember keeps one FocusRequester across recompositions, so the instance attached by
            // the focusRequester modifier is the same one the effect below asks for focus.
            val focusRequester = remember { FocusRequester() }
            TextField(
                value = query,
                onValueChange = onQueryTextChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .focusRequester(focusRequester),
                textStyle = LocalTypography.current.headerSm,
                placeholder = { SearchPlaceholder() },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // This button is composed only while the query has text. It does not clear
                        // the field itself; it calls onResetQuery and relies on the caller to pass
                        // an empty query back.
                        IconButton(onClick = onResetQuery) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                },
                visualTransformation = NumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                // Every IME action just hides the keyboard
                keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() }),
                shape = LocalOtgShapes.current.medium,
                colors = TextFieldDefaults.textFieldColors(
                    cursorColor = LocalOtgColors.current.primary,
                    focusedIndicatorColor = LocalOtgColors.current.primary
                )
            )
            // Keyed on Unit, this effect runs once when SearchBar enters composition and not on
            // later recompositions, so focus is requested when the bar first appears. It runs
            // after composition, when the focusRequester modifier is already attached.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
        }
    }
}

/**
 * Draws a pill-shaped chip with a CircleShape border in the primary color around padded caption
 * text. Passing indication = null removes the ripple, so a press shows no visual feedback.
 */
@Composable
fun ClickableLabel(onClick: () -> Unit, text: String) {
    val bodyNr = LocalTypography.current.captionNr
    val textSecondary = LocalOtgColors.current.textSecondary
    Text(
        text = text,
        style = bodyNr,
        modifier = Modifier
            .border(1.dp, LocalOtgColors.current.primary, CircleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        color = textSecondary
    )
}

/**
 * Shows a header and then one chip per entity, in list order, in a single row that scrolls
 * sideways and keeps 8dp gaps. An empty list still shows the header above an empty row.
 */
@Composable
fun RecentItemsList(recentItems: List<SearchAutoCompleteEntity>, onItemClick: (SearchAutoCompleteEntity) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val recentSearches = 2131888103
        val headerSm = LocalTypography.current.headerSm
        val textPrimary = LocalOtgColors.current.textPrimary
        Text(
            text = stringResource(recentSearches),
            style = headerSm,
            color = textPrimary
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (item in recentItems) {
                // Each lambda captures its own loop item, so a tap reports the entity behind that
                // chip and not the last one in the list.
                ClickableLabel(onClick = { onItemClick(item) }, text = item.name)
            }
        }
    }
}

/**
 * Builds a card with a 40dp image, a middle column holding the name and a caption line, and a
 * trailing formatted price. The caption combines region, place and distance into one line.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ResultDetails(
    onClick: () -> Unit,
    imageUrl: String,
    name: String,
    region: String,
    distance: Int,
    place: Int,
    price: Long
) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both painters are resolved here because painterResource is composable. They are
            // passed to GlideImage as its placeholder and its error image.
            val errorPainter = painterResource(2131165599)
            val placeholderPainter = painterResource(2131165600)
            GlideImage(
                imageUrl,
                Modifier
                    .size(40.dp)
                    .clip(LocalOtgShapes.current.small),
                placeholder = placeholderPainter,
                error = errorPainter
            )
            // weight(1f) gives this column all the width left after the image and price are
            // measured. Long names and captions then ellipsize instead of pushing the price out of
            // the row.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(horizontal = 8.dp)
            ) {
                Text(
                    text = name,
                    color = LocalOtgColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.bodyNr
                )
                Spacer(modifier = Modifier.height(2.dp))
                // All three strings are resolved before the builder runs, even when one goes
                // unused, because stringResource is composable and cannot be called inside
                // buildAnnotatedString's lambda.
                val distanceLabel = stringResource(2131888100, FormatUtils.formatLocalized(distance))
                val localTypography = stringResource(2131888101)
                val textCaption = stringResource(2131887689, FormatUtils.formatLocalized(place))
                // Worked example: with region "R", place 3 and distance 5, the caption is R, then
                // the place text for 3, then the distance text for 5, joined by separators. When
                // place is 0 or negative its segment and separator are left out. When distance is
                // 0, the fixed localTypography string replaces the distance text.
                val text = buildAnnotatedString {
                    append(region)
                    // The separator is an Arabic comma followed by a space.
                    append("، ")
                    if (place > 0) {
                        append(textCaption)
                        append("، ")
                    }
                    if (distance == 0) {
                        append(localTypography)
                    } else {
                        append(distanceLabel)
                    }
                }
                Text(
                    text = text,
                    color = LocalOtgColors.current.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.captionNr
                )
            }
            // The price is formatted with FormatUtils.formatLocalized and kept to one line at the
            // end of the row.
            Text(
                text = FormatUtils.formatLocalized(price),
                color = LocalOtgColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.captionXs
            )
        }
    }
}

/**
 * A non-empty list gets a header and one card per entity. An empty list gets an EmptyState with an
 * illustration. The look-for-query button depends only on the query, so it can appear below either
 * branch.
 */
@Composable
fun SearchResults(
    searchItems: List<SearchAutoCompleteEntity>,
    query: String,
    onItemClick: (SearchAutoCompleteEntity) -> Unit,
    onLookForQueryClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (searchItems.isNotEmpty()) {
            Text(
                text = stringResource(2131888106),
                color = LocalOtgColors.current.textPrimary,
                style = LocalTypography.current.headerSm
            )
            Spacer(modifier = Modifier.height(8.dp))
            for (item in searchItems) {
                // The card layout is chosen by runtime subtype. Any entity not matched here falls
                // to the else branch and renders nothing.
                when (item) {
                    is SearchAutoCompleteEntity.BoxAutoComplete -> {
                        SearchResultItem(
                            onClick = { onItemClick(item) },
                            imageUrl = item.imageUrl ?: "",
                            title = item.name,
                            count = item.index
                        )
                    }
                    is SearchAutoCompleteEntity.CityAutoComplete -> {
                        // This string is resolved for every city, outside buildString, because
                        // stringResource cannot be called in that non-composable lambda. A null
                        // regionName is formatted as "", and the result is then discarded.
                        val regionLabel = stringResource(2131888102, item.regionName.orEmpty())
                        val onClick = { onItemClick(item) }
                        val imageUrl = item.imageUrl ?: ""
                        // Worked example: name "A" with regionName "B" gives "A - " followed by
                        // the region label built from B. A null or empty regionName gives just
                        // "A".
                        val title = buildString {
                            append(item.name)
                            if (!item.regionName.isNullOrEmpty()) {
                                append(" - ")
                                append(regionLabel)
                            }
                        }
                        SearchResultItem(
                            onClick = onClick,
                            imageUrl = imageUrl,
                            title = title,
                            count = item.cityId
                        )
                    }
                    is SearchAutoCompleteEntity.ProvinceAutoComplete -> {
                        SearchResultItem(
                            onClick = { onItemClick(item) },
                            imageUrl = item.imageUrl ?: "",
                            title = item.name,
                            count = item.provinceId
                        )
                    }
                    is SearchAutoCompleteEntity.PlaceAutoComplete -> {
                        // Place entries use the detailed card, mapped as placeType to region,
                        // radius to distance, sortOrder to place and placeId to price.
                        ResultDetails(
                            onClick = { onItemClick(item) },
                            imageUrl = item.imageUrl ?: "",
                            name = item.name,
                            region = item.placeType.orEmpty(),
                            distance = item.radius,
                            place = item.sortOrder,
                            price = item.placeId
                        )
                    }
                    is SearchAutoCompleteEntity.LandmarkAutoComplete -> {
                        SearchResultItem(
                            onClick = { onItemClick(item) },
                            imageUrl = item.imageUrl ?: "",
                            title = item.name,
                            count = item.landmarkId
                        )
                    }
                    else -> {}
                }
            }
        } else {
            // Shown only when there are no results. Both texts come from string resources.
            EmptyState(
                stringResource(2131888157),
                EmptyStateIllustration.getFlowEmptyState,
                stringResource(2131888156)
            )
        }
        // onLookForQueryClick gets no argument, so the caller has to act on the query it already
        // holds.
        if (query.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            // The current query is substituted into the format string of this resource.
            val lookForQueryLabel = stringResource(2131888105, query)
            IconTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = lookForQueryLabel,
                icon = ArrowIconType.Forward,
                onClick = { onLookForQueryClick() }
            )
        }
        // This bottom spacer is added in every state, with or without results or a query.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A thin clickable Card around ContentBlock. Note that ContentBlock takes its arguments as
 * imageUrl, count, title, which differs from this function's parameter order.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchResultItem(onClick: () -> Unit, imageUrl: String, title: String, count: Int) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        ContentBlock(imageUrl, count, title)
    }
}

/**
 * Renders a header and one SuggestedItemCard per box. region is passed as null, so only the box
 * name shows, and the count label is formatCount(box.index).
 */
@Composable
fun SuggestedBoxes(suggestedBoxes: List<SearchAutoCompleteEntity.BoxAutoComplete>, onBoxClick: (SearchAutoCompleteEntity) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(2131888107),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.headerSm
        )
        Spacer(modifier = Modifier.height(8.dp))
        for (box in suggestedBoxes) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                SuggestedItemCard(
                    onClick = { onBoxClick(box) },
                    imageUrl = box.imageUrl ?: "",
                    name = box.name,
                    region = null,
                    countLabel = formatCount(box.index)
                )
            }
        }
    }
}

/**
 * Works like SuggestedBoxes, but passes regionName so it appears after the name, and formats the
 * count from cityId.
 */
@Composable
fun SuggestedCities(suggestedCities: List<SearchAutoCompleteEntity.CityAutoComplete>, onCityClick: (SearchAutoCompleteEntity) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(2131888108),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.headerSm
        )
        Spacer(modifier = Modifier.height(8.dp))
        for (city in suggestedCities) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                SuggestedItemCard(
                    onClick = { onCityClick(city) },
                    imageUrl = city.imageUrl ?: "",
                    name = city.name,
                    region = city.regionName,
                    countLabel = formatCount(city.cityId)
                )
            }
        }
    }
}

/**
 * Lays out the same as ResultDetails' row, but with a 48dp image, a single weighted title line,
 * and a trailing count string in place of the caption and price.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SuggestedItemCard(
    onClick: () -> Unit,
    imageUrl: String,
    name: String,
    region: String?,
    countLabel: String
) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val errorPainter = painterResource(2131165599)
            val placeholderPainter = painterResource(2131165600)
            GlideImage(
                imageUrl,
                Modifier
                    .size(48.dp)
                    .clip(LocalOtgShapes.current.small),
                placeholder = placeholderPainter,
                error = errorPainter
            )
            // This label is always resolved because the builder below is not composable. A null
            // region is formatted as "", and the label is used only when region is non-empty.
            val regionLabel = stringResource(2131888102, region ?: "")
            // Worked example: name "A" with region "B" gives "A - " plus the label for B. A null
            // or empty region gives "A".
            val text = buildAnnotatedString {
                append(name)
                if (!region.isNullOrEmpty()) {
                    append(" - ")
                    append(regionLabel)
                }
            }
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(8.dp),
                color = LocalOtgColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.headerSm
            )
            // countLabel, already rounded by formatCount, is substituted into this format string
            // resource.
            Text(
                text = stringResource(2131888104, countLabel),
                color = LocalOtgColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.captionXs
            )
        }
    }
}

// Rounds the count down to a coarse step (1, 10, 50 or 100) and appends "+"
fun formatCount(count: Int): String {
    // The default step of 10 applies to counts from 10 to 99.
    var step = 10
    // Counts below 10 keep step 1, so they pass through unchanged. This includes zero and
    // negatives, for example -3 gives "-3+".
    if (count < 10) {
        step = 1
    } else if (count >= 100) {
        // Counts from 100 to 999 round in steps of 50, and counts of 1000 or more round in steps
        // of 100.
        step = if (count < 1000) 50 else 100
    }
    // Integer division truncates before the multiply: 7 gives "7+", 37 gives "30+", 420 gives
    // "400+", 999 gives "950+" and 1234 gives "1200+". The result cannot exceed count, so nothing
    // overflows, and the text then goes through FormatUtils.localizeDigits.
    return FormatUtils.localizeDigits("${count / step * step}+")
}
