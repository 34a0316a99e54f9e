/*
 * Draws a checkbox as a tinted vector Icon, and a row that pairs that checkbox with caller content
 * so both parts flip the same value through the caller's onCheckedChange. Checkbox picks one of
 * two vector images, built on first use and kept in file-level fields for all later calls. It
 * wraps the image in a toggleable modifier only when a callback is given, and tints it from
 * CheckboxColors by checked state. CheckboxRow places a Checkbox, a 2dp gap and the content side
 * by side, and makes the content clickable on the same interaction source.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.material.CheckboxColors
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.semantics.Role
import app.theme.ThemeLocals.LocalColors
import app.util.rememberBorderBrush
import androidx.compose.material.CheckboxDefaults

/**
 * Stateless: the box shows whatever checked the caller passes, and a tap only reports !checked
 * through onCheckedChange, so nothing changes on screen until the caller recomposes with the new
 * value. The default colors come from rememberBorderBrush when LocalColors.current is true,
 * otherwise from CheckboxDefaults.colors().
 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors =
        if (LocalColors.current) rememberBorderBrush()
        else CheckboxDefaults.colors(),
) {
    // Icons are built on first use and cached afterwards
    val icon = if (checked) {
        // Both images are filled solid black in a 24 by 24 viewport at a 24dp default size; the
        // black does not show, because Icon recolors the vector with the tint chosen below.
        checkedIcon ?: ImageVector.Builder(
            name = "CheckboxChecked",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.98f, 2.4f)
                lineTo(7.02f, 2.4f)
                curveTo(4.47f, 2.4f, 2.4f, 4.47f, 2.4f, 7.02f)
                verticalLineToRelative(9.95f)
                curveToRelative(0f, 2.55f, 2.07f, 4.62f, 4.62f, 4.62f)
                horizontalLineToRelative(9.95f)
                curveToRelative(2.55f, 0f, 4.62f, -2.07f, 4.62f, -4.62f)
                lineTo(21.59f, 7.02f)
                curveToRelative(0f, -2.55f, -2.07f, -4.62f, -4.62f, -4.62f)
                horizontalLineToRelative(0.01f)
                close()

                moveTo(17.09f, 9.92f)
                lineToRelative(-5.87f, 5.6f)
                arcToRelative(1.01f, 1.01f, 0f, false, true, -0.69f, 0.28f)
                curveToRelative(-0.25f, 0f, -0.5f, -0.09f, -0.69f, -0.28f)
                lineToRelative(-2.93f, -2.8f)
                curveToRelative(-0.4f, -0.38f, -0.41f, -1.01f, -0.03f, -1.41f)
                reflectiveCurveToRelative(1.01f, -0.42f, 1.41f, -0.03f)
                lineToRelative(2.24f, 2.14f)
                lineToRelative(5.18f, -4.94f)
                curveToRelative(0.4f, -0.38f, 1.03f, -0.37f, 1.41f, 0.03f)
                reflectiveCurveToRelative(0.37f, 1.03f, -0.03f, 1.41f)
                close()
            }
        }.build().also { checkedIcon = it }
    } else {
        uncheckedIcon ?: ImageVector.Builder(
            name = "CheckboxBorder",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.98f, 21.6f)
                horizontalLineTo(7.02f)
                curveToRelative(-2.55f, 0f, -4.62f, -2.07f, -4.62f, -4.62f)
                verticalLineTo(7.02f)
                curveToRelative(0f, -2.55f, 2.07f, -4.62f, 4.62f, -4.62f)
                horizontalLineToRelative(9.95f)
                curveToRelative(2.55f, 0f, 4.62f, 2.07f, 4.62f, 4.62f)
                verticalLineToRelative(9.95f)
                curveToRelative(0f, 2.55f, -2.07f, 4.62f, -4.62f, 4.62f)
                lineToRelative(0.01f, 0.01f)
                close()

                moveTo(7.02f, 4.4f)
                curveTo(5.57f, 4.4f, 4.4f, 5.58f, 4.4f, 7.02f)
                verticalLineToRelative(9.95f)
                curveToRelative(0f, 1.45f, 1.18f, 2.62f, 2.62f, 2.62f)
                horizontalLineToRelative(9.95f)
                curveToRelative(1.45f, 0f, 2.62f, -1.18f, 2.62f, -2.62f)
                verticalLineTo(7.02f)
                curveToRelative(0f, -1.45f, -1.18f, -2.62f, -2.62f, -2.62f)
                horizontalLineTo(7.02f)
                close()
            }
        }.build().also { uncheckedIcon = it }
    }

    // With a null callback the icon gets no click handling, ripple or Checkbox role, so it only
    // displays the state. Otherwise toggleable calls onCheckedChange with !checked, and enabled =
    // false blocks taps; the unbounded 24dp ripple can spread past the icon's bounds.
    val toggleableModifier =
        if (onCheckedChange != null) {
            Modifier.toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = 24.dp),
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
        } else {
            Modifier
        }
    // The checked icon is tinted with the box color, the unchecked one with the border color
    val boxColor by if (checked) {
        colors.boxColor(enabled, ToggleableState.On)
    } else {
        colors.borderColor(enabled, ToggleableState.Off)
    }
    // The caller's modifier wraps the toggleable, and the 2dp padding sits inside it, so taps on
    // the padding also toggle and the touch target is the icon plus 4dp in each dimension. With a
    // callback, the toggleable supplies the Checkbox role and toggle state to accessibility, so
    // contentDescription can stay null.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier.then(toggleableModifier).then(Modifier.padding(2.dp)),
        tint = boxColor,
    )
}

/**
 * The caller's modifier goes on the outer Row, not on the Checkbox. The same interactionSource is
 * passed to the Checkbox and to the content's clickable, so a press on the content also starts the
 * checkbox's ripple, while the content itself draws no indication.
 */
@Composable
fun CheckboxRow(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors =
        if (LocalColors.current) rememberBorderBrush()
        else CheckboxDefaults.colors(),
    content: @Composable RowScope.() -> Unit
) {
    Row(modifier) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = colors
        )
        // The gap lies outside both click targets, so taps on it do nothing.
        Spacer(Modifier.width(2.dp))
        // A click on the content sends onCheckedChange(!checked), the same value a tap on the box
        // sends; with a null callback the content is not clickable. Its top padding is the same
        // 2dp as the icon's padding.
        val toggleOnClick =
            if (onCheckedChange != null) {
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled
                ) { onCheckedChange(!checked) }
            } else {
                Modifier
            }
        Row(toggleOnClick.then(Modifier.padding(top = 2.dp))) {
            content()
        }
    }
}

/**
 * Shared by every Checkbox call in the process: null until the first box in that state is drawn,
 * then reused. The fields are assigned only in Checkbox's build branches and are not tied to any
 * composition.
 */
private var checkedIcon: ImageVector? = null
private var uncheckedIcon: ImageVector? = null
