/*
 * Draws a clickable Material surface whose fill and content colors switch between two pairs
 * according to a selected flag, with its content laid out in a centered row. CardButton only
 * supplies theme-based defaults (secondary and surface colors, plus a border built from the chosen
 * colors) and passes every argument unchanged to BaseCardButton, which does the work.
 * BaseCardButton picks the container and content colors for the current selected value, gives them
 * to Surface, and provides the content color again to the row's children.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Unlike BaseCardButton, this entry point has a border by default, and because that default is
 * computed after colors, passing custom colors also changes the default border color.
 */
@Composable
fun CardButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  selected: Boolean,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  shape: Shape = MaterialTheme.shapes.small,
  colors: CardButtonDefaults.Colors = MaterialTheme.colors.secondary.let { color ->
    CardButtonDefaults.Colors(color, contentColorFor(color), MaterialTheme.colors.surface, color)
  },
  // The default border always takes the selected container color.
  border: BorderStroke = BorderStroke(CardButtonDefaults.BorderWidth, rememberUpdatedState(colors.containerColor).value),
  contentPadding: PaddingValues = CardButtonDefaults.ContentPadding,
  content: @Composable RowScope.() -> Unit
) {
  // Adds no logic of its own; it passes each argument unchanged.
  BaseCardButton(
    onClick = onClick,
    modifier = modifier,
    selected = selected,
    interactionSource = interactionSource,
    shape = shape,
    border = border,
    colors = colors,
    contentPadding = contentPadding,
    content = content
  )
}

/**
 * The default border is null, so no outline is drawn unless one is passed, and the default colors
 * come from CardButtonDefaults.colors().
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseCardButton(
  onClick: () -> Unit,
  modifier: Modifier,
  selected: Boolean,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  shape: Shape = MaterialTheme.shapes.small,
  border: BorderStroke? = null,
  colors: CardButtonDefaults.Colors = CardButtonDefaults.colors(),
  contentPadding: PaddingValues = CardButtonDefaults.ContentPadding,
  content: @Composable RowScope.() -> Unit
) {
  // The selected flag picks between the two color pairs on every composition, so callers must fill
  // in the unselected (disabled) colors as well.
  val contentColor = rememberUpdatedState(if (selected) colors.contentColor else colors.disabledContentColor)
  // With selected false the fill is disabledContainerColor, but the border keeps whatever color it
  // was given, so the outline does not follow the selection.
  val containerColor = rememberUpdatedState(if (selected) colors.containerColor else colors.disabledContainerColor)
  // selected only picks the colors; the surface itself stays clickable.
  Surface(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    color = containerColor.value,
    contentColor = contentColor.value,
    border = border,
    interactionSource = interactionSource
  ) {
    // Makes text and icons inside the row read the same selected or unselected content color that
    // Surface received.
    CompositionLocalProvider(LocalContentColor provides contentColor.value) {
      // The padding sits inside the shape and border, children are centered on both axes, and
      // content runs in RowScope so it can use row modifiers such as weights.
      Row(
        modifier = Modifier.padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
      )
    }
  }
}
