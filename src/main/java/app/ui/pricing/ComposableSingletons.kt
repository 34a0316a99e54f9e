/*
 * Holds the pricing screen's composable lambdas as single object fields, so each lambda instance
 * is created once and reused on every recomposition. pricePerNightRow combines the others: a
 * label, an info IconButton using infoIconButtonContent, and a Tooltip using priceTooltipContent.
 * Clicking the button calls a remembered DismissAction, which shows the tooltip through the shared
 * TooltipState. The info icon vector is built lazily the first time the button content is drawn.
 */
package app.ui.pricing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.tooltip.Tooltip
import ui.tooltip.rememberTooltipState
import ir.cyvimex.roommanagement.R

internal object ComposableSingletons {
  // "Filled.Info" icon, built on first use and then reused.
  private val infoIcon: ImageVector by lazy {
      // The default size equals the viewport, so path coordinates map one to one onto dp. Icon
      // tints the fill with the content color by default.
      ImageVector.Builder(name = "Filled.Info", defaultWidth = 24.0.dp, defaultHeight =
              24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply {
          path(fill = SolidColor(Color(0xFF000000.toInt())), fillAlpha = 1.0f, stroke = null,
                  strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f,
          pathFillType = PathFillType.NonZero) {
              moveTo(12.0f, 2.0f)
              curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
              reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
              reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
              reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
              close()
              moveTo(13.0f, 17.0f)
              horizontalLineToRelative(-2.0f)
              verticalLineToRelative(-6.0f)
              horizontalLineToRelative(2.0f)
              verticalLineToRelative(6.0f)
              close()
              moveTo(13.0f, 9.0f)
              horizontalLineToRelative(-2.0f)
              lineTo(11.0f, 7.0f)
              horizontalLineToRelative(2.0f)
              verticalLineToRelative(2.0f)
              close()
          }
      }.build()
  }

  val suspiciousPriceText: @Composable () -> Unit = {
      Text(text = stringResource(R.string.suspicious_price))
  }

  /**
   * A null contentDescription means accessibility services do not announce the icon on its own.
   */
  val infoIconButtonContent: @Composable () -> Unit = {
      Icon(imageVector = infoIcon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
  }

  /**
   * The ColumnScope receiver matches the Tooltip content parameter this lambda is passed to below.
   */
  val priceTooltipContent: @Composable ColumnScope.() -> Unit = {
      Text(text = stringResource(R.string.setting_price_helper_text))
  }

  val pricePerNightRow: @Composable () -> Unit = {
      Row(verticalAlignment = Alignment.CenterVertically) {
          Text(text = stringResource(R.string.price_per_night))
          // The tooltip state survives recomposition, so the button and Tooltip share one
          // instance.
          val tooltipState = rememberTooltipState()
          // Keying on tooltipState keeps the same click handler across recompositions and only
          // creates a new one if the state object changes.
          val showTooltip = remember(tooltipState) {
              DismissAction(tooltipState)
          }
          IconButton(onClick = showTooltip, content = infoIconButtonContent)
          Tooltip(tooltipState, content = priceTooltipContent)
      }
  }

  /**
   * The RowScope receiver matches slots such as button content, which lay their children out in a
   * row.
   */
  val confirmButtonText: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(R.string.confirm))
  }
}
