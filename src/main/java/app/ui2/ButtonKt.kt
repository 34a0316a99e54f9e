/*
 * Wraps Material's contained, outlined and text buttons so that each keeps at least the menu item
 * height and drops the extra space Material adds for a minimum touch target. Every public function
 * passes its parameters unchanged to a Material button. It only extends the caller's modifier with
 * a minimum height and makes the call inside a scope that turns touch-target enforcement off.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * Material's three buttons with the menu's least height (MenuDimens.ItemHeight) and no minimum
 * touch-target padding around them. Each takes Material's parameters, in Material's order:
 *  ContentButton         contained (Button), Material's defaults
 *  ContentButtonDefault  outlined (OutlinedButton), Material's defaults
 *  ShapedButton          contained, MenuDimens.contentPadding
 *  PlainButton           outlined, MenuDimens.contentPadding
 *  PlainButtonWithIcon   text (TextButton), MenuDimens.contentPadding
 *  FilledContentButton   text, Material's defaults
 */

private fun Modifier.menuMinHeight(): Modifier = defaultMinSize(minHeight = MenuDimens.ItemHeight.dp)

/**
 * Providing false for LocalMinimumInteractiveComponentEnforcement stops Material components
 * composed in content from padding themselves out to the minimum interactive size, so a button is
 * laid out at its own height. The value reaches everything inside content, so an interactive
 * component placed in a button's label loses that padding too. The opt-in is needed because this
 * composition local is experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NoMinimumTouchTarget(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false, content = content)
}

/**
 * When only onClick and content are passed, the defaults equal Material Button's own, so the
 * result differs from a plain Button only in height and touch target.
 */
@Composable
fun ContentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // The provider wraps the Button call itself because the button reads the composition local
    // while it composes; wrapping only the content lambda would leave the button's own
    // touch-target padding in place.
    NoMinimumTouchTarget {
        // defaultMinSize is appended after the caller's modifier and only raises a minimum that
        // the incoming constraints leave at zero, so an explicit height set by the caller still
        // wins. Arguments go by position in Material's order, so a parameter added or moved here
        // must move in the call too.
        Button(
            onClick, modifier.menuMinHeight(), enabled, interactionSource, elevation, shape, border,
            colors, contentPadding, content,
        )
    }
}

/**
 * elevation is null, so the outlined button casts no shadow; the border and colors are Material's
 * outlined defaults.
 */
@Composable
fun ContentButtonDefault(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = ButtonDefaults.outlinedBorder,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    NoMinimumTouchTarget {
        OutlinedButton(
            onClick, modifier.menuMinHeight(), enabled, interactionSource, elevation, shape, border,
            colors, contentPadding, content,
        )
    }
}

/**
 * Only the contentPadding default differs from ContentButton, so the two draw the same button when
 * a padding is passed explicitly.
 */
@Composable
fun ShapedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = MenuDimens.contentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    NoMinimumTouchTarget {
        Button(
            onClick, modifier.menuMinHeight(), enabled, interactionSource, elevation, shape, border,
            colors, contentPadding, content,
        )
    }
}

/**
 * Same as ContentButtonDefault except that the padding inside the border comes from
 * MenuDimens.contentPadding.
 */
@Composable
fun PlainButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = ButtonDefaults.outlinedBorder,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    contentPadding: PaddingValues = MenuDimens.contentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    NoMinimumTouchTarget {
        OutlinedButton(
            onClick, modifier.menuMinHeight(), enabled, interactionSource, elevation, shape, border,
            colors, contentPadding, content,
        )
    }
}

/**
 * A text button with no border, no elevation and text-button colors, padded by
 * MenuDimens.contentPadding.
 */
@Composable
fun PlainButtonWithIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = MenuDimens.contentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    NoMinimumTouchTarget {
        TextButton(
            onClick, modifier.menuMinHeight(), enabled, interactionSource, elevation, shape, border,
            colors, contentPadding, content,
        )
    }
}

/**
 * Identical to PlainButtonWithIcon except for the default padding, which is Material's
 * TextButtonContentPadding.
 */
@Composable
fun FilledContentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Like every wrapper here, the call sits in NoMinimumTouchTarget and gets the extended
    // modifier; a new wrapper needs both to keep the same height.
    NoMinimumTouchTarget {
        TextButton(
            onClick, modifier.menuMinHeight(), enabled, interactionSource, elevation, shape, border,
            colors, contentPadding, content,
        )
    }
}
