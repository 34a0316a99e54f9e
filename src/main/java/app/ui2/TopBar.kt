/*
 * Builds top-bar variants on Material Compose. Each public bar reads the Boolean from LocalColors
 * and uses it to switch between a custom arrangement and Material defaults. TopBarWithActions
 * routes to TopAppBarLayout, BarContent or a plain TopAppBar. TopBarWithPadding swaps in fixed
 * padding for a BottomAppBar, and TitledTopBar only changes the title text style. Shared size
 * constants keep the navigation slot the same width in every layout that uses it.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.BottomAppBar
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals.LocalColors
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun BarContent(
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    navigationIcon: @Composable (() -> Unit),
    title: @Composable (() -> Unit),
    actions: @Composable (RowScope.() -> Unit)
) {
    // The caller's modifier goes to the inner Row, not the Surface, so the Surface always spans
    // the full width and padding or size modifiers only shape the slot row.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = containerColor,
        contentColor = contentColor,
        elevation = tonalElevation,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
                // Slots are measured in call order with no weights, so a long title can leave the
                // actions little or no width.
                navigationIcon()
                title()
                actions()
            }
        }
    )
}


@Composable
fun TopBarWithPadding(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    shape: Shape? = null,
    tonalElevation: Dp = AppBarDefaults.BottomAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // When LocalColors is true, the contentPadding argument is ignored and 16 dp horizontal, 8 dp
    // vertical padding is used instead; shape becomes the cutout, so null gives a bar with no
    // cutout.
    BottomAppBar(
        modifier = modifier,
        backgroundColor = containerColor,
        contentColor = contentColor,
        cutoutShape = shape,
        elevation = tonalElevation,
        contentPadding = if (LocalColors.current) PaddingValues(
            16.dp, 8.dp, 16.dp, 8.dp
        ) else contentPadding,
        content = content
    )
}

@Composable
fun TopBarWithActions(
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)?,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colors.onSurface,
    tonalElevation: Dp = 0.dp,
) {
    // With LocalColors true, the modifier is not passed on. Otherwise, BarContent is used when
    // both slots are present, and a missing slot falls back to the Material TopAppBar.
    if (LocalColors.current) {
        // The custom layout needs both slots; without them nothing is shown
        if (title != null && navigationIcon != null) {
            TopAppBarLayout(
                containerColor = containerColor,
                contentColor = contentColor,
                tonalElevation = tonalElevation,
                navigationIcon = navigationIcon,
                title = title,
                actions = actions
            )
        }
    } else if (navigationIcon != null && title != null) {
        BarContent(
            modifier = modifier,
            containerColor = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            navigationIcon = navigationIcon,
            title = title,
            actions = actions
        )
    } else {
        // Reached when either slot is null: title ?: {} fills the required title slot, while a
        // null navigationIcon lets TopAppBar apply its own no-icon start inset.
        TopAppBar(
            title = title ?: {},
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            backgroundColor = containerColor,
            contentColor = contentColor,
            elevation = tonalElevation
        )
    }
}


/**
 * Fixed bar height, from which the navigation slot width is derived: 56 - 4 = 52 dp.
 */
internal val BarHeight = 56.dp
private val BarPadding = 16.dp
/**
 * Start gap used when there is no navigation icon: 16 - 4 = 12 dp.
 */
private val InnerPadding = Modifier.width(BarPadding - 4.dp)
/**
 * Navigation slot fills the bar height and is 52 dp wide, so icons line up across every layout
 * that uses it.
 */
private val HeightPaddedModifier =
    Modifier.fillMaxHeight().width(BarHeight - 4.dp)

@Composable
fun TopAppBarLayout(
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    navigationIcon: @Composable (() -> Unit),
    title: @Composable (() -> Unit),
    actions: @Composable (RowScope.() -> Unit),
) {
    TopAppBar(
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = tonalElevation,
    ) {
        // Inside TopAppBar's own row, a full-width 56 dp row is split into a fixed 52 dp
        // navigation slot, a weighted title slot and the actions at their natural width.
        Row(
            modifier = Modifier.fillMaxWidth().height(BarHeight),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = HeightPaddedModifier
            ) {
                // The navigation icon gets high alpha and the theme's topBarIconColor, which
                // overrides the contentColor passed to the bar.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    LocalContentColor provides LocalOtgColors.current.topBarIconColor,
                    content = navigationIcon
                )
            }
            // Weighted children are measured last, so weight(1f, true) gives the title all the
            // width that the navigation slot and actions leave.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxHeight().weight(1f, true)
            ) {
                ProvideTextStyle(LocalTypography.current.topBarTitle) { title() }
            }
            // Actions are drawn at medium alpha, dimmer than the navigation icon above.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                actions()
            }
        }
    }
}

@Composable
fun TitledTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = AppBarDefaults.TopAppBarElevation,
) {
    // This flag only switches the title text style; the slot layout is the same either way.
    val compact = LocalColors.current
    TopAppBar(
        modifier = modifier,
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = tonalElevation,
    ) {
        // Without an icon, a 12 dp spacer keeps the title off the start edge; with one, the icon
        // is centred vertically in the 52 dp slot.
        if (navigationIcon == null) {
            Spacer(InnerPadding)
        } else {
            Row(
                modifier = HeightPaddedModifier, verticalAlignment = Alignment.CenterVertically
            ) {
                navigationIcon()
            }
        }
        // weight(1f) fills the space between the navigation slot and the actions, so the actions
        // stay at the end.
        Row(
            modifier = Modifier.fillMaxHeight().weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (compact) ProvideTextStyle(LocalTypography.current.topBarTitle, content = title) else title()
        }
        // Actions run in TopAppBar's RowScope after the title row, taking only their own width.
        actions()
    }
}
