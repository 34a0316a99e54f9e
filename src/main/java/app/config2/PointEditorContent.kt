/*
 * Draws the body of the entry editor and supplies the red icon shown in its header. From top to
 * bottom, the content has three parts. First is a header row with the cached vector icon and a
 * title built from HTML. Next is an input row: a text field writes into the shared MutableState,
 * and a button passes that text to onAddPoint and then clears it. Last is a wrapping row of
 * ActionButton chips, one per entry, each of which calls onRemovePoint with its own string. The
 * caller owns both the input state and the list; this code only reads the list and writes the
 * input.
 */
package app.config2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import app.ui2.OtgTextField

/**
 * Holds the built vector once the getter has run and is null before that.
 */
private var roomNegativePointCache: ImageVector? = null

// Built on first use and cached afterwards
internal val RoomNegativePoint: ImageVector
  get() {
    // A cached instance is returned at once, so later reads reuse it instead of rebuilding every
    // path.
    roomNegativePointCache?.let { return it }
    // The 18 by 19 viewport equals the default size in dp, so at default size one path unit maps
    // to one dp.
    return ImageVector.Builder(
      name = "RoomNegativePoint",
      defaultWidth = 18.dp,
      defaultHeight = 19.dp,
      viewportWidth = 18f,
      viewportHeight = 19f,
    ).apply {
      // All four paths use the same fill color and the EvenOdd rule, so a closed subpath drawn
      // inside another one becomes a hole instead of being filled over.
      path(fill = SolidColor(Color(0xFFD92D20)), pathFillType = PathFillType.EvenOdd) {
        moveTo(3.811f, 5f)
        verticalLineTo(13.333f)
        curveTo(3.811f, 13.794f, 4.184f, 14.167f, 4.645f, 14.167f)
        horizontalLineTo(6.728f)
        verticalLineTo(15.833f)
        horizontalLineTo(4.645f)
        curveTo(3.264f, 15.833f, 2.145f, 14.714f, 2.145f, 13.333f)
        verticalLineTo(5f)
        horizontalLineTo(3.811f)
        close()
        moveTo(13.811f, 7.917f)
        verticalLineTo(5f)
        horizontalLineTo(15.478f)
        verticalLineTo(7.917f)
        horizontalLineTo(13.811f)
        close()
      }
      path(fill = SolidColor(Color(0xFFD92D20)), pathFillType = PathFillType.EvenOdd) {
        moveTo(8.333f, 0.151f)
        curveTo(8.62f, -0.05f, 9.002f, -0.05f, 9.289f, 0.151f)
        lineTo(17.622f, 5.984f)
        lineTo(16.667f, 7.349f)
        lineTo(8.811f, 1.851f)
        lineTo(0.956f, 7.349f)
        lineTo(0f, 5.984f)
        lineTo(8.333f, 0.151f)
        close()
      }
      path(fill = SolidColor(Color(0xFFD92D20)), pathFillType = PathFillType.EvenOdd) {
        moveTo(7.978f, 14.412f)
        curveTo(7.978f, 14.872f, 8.351f, 15.245f, 8.811f, 15.245f)
        horizontalLineTo(10.944f)
        curveTo(11.404f, 15.245f, 11.777f, 14.872f, 11.777f, 14.412f)
        verticalLineTo(10f)
        curveTo(11.777f, 9.54f, 11.404f, 9.167f, 10.944f, 9.167f)
        horizontalLineTo(8.811f)
        curveTo(8.351f, 9.167f, 7.978f, 9.54f, 7.978f, 10f)
        verticalLineTo(14.412f)
        close()
        moveTo(9.645f, 13.578f)
        verticalLineTo(10.833f)
        horizontalLineTo(10.11f)
        verticalLineTo(13.578f)
        horizontalLineTo(9.645f)
        close()
      }
      path(fill = SolidColor(Color(0xFFD92D20)), pathFillType = PathFillType.EvenOdd) {
        moveTo(12.484f, 17.013f)
        curveTo(12.844f, 18.09f, 14.152f, 18.501f, 15.062f, 17.821f)
        lineTo(15.348f, 17.608f)
        curveTo(15.874f, 17.215f, 16.121f, 16.551f, 15.978f, 15.911f)
        lineTo(15.83f, 15.245f)
        horizontalLineTo(16.006f)
        curveTo(17.133f, 15.245f, 17.936f, 14.15f, 17.595f, 13.075f)
        lineTo(16.91f, 10.912f)
        curveTo(16.581f, 9.873f, 15.617f, 9.167f, 14.527f, 9.167f)
        horizontalLineTo(10.943f)
        curveTo(10.483f, 9.167f, 10.11f, 9.54f, 10.11f, 10f)
        verticalLineTo(14.412f)
        curveTo(10.11f, 14.872f, 10.483f, 15.245f, 10.943f, 15.245f)
        horizontalLineTo(11.43f)
        lineTo(12.169f, 16.066f)
        lineTo(12.484f, 17.013f)
        close()
        moveTo(14.351f, 16.272f)
        lineTo(14.065f, 16.486f)
        lineTo(13.75f, 15.539f)
        curveTo(13.677f, 15.321f, 13.561f, 15.121f, 13.407f, 14.951f)
        lineTo(12.421f, 13.854f)
        curveTo(12.263f, 13.679f, 12.038f, 13.578f, 11.801f, 13.578f)
        horizontalLineTo(11.777f)
        verticalLineTo(10.833f)
        horizontalLineTo(14.527f)
        curveTo(14.89f, 10.833f, 15.212f, 11.069f, 15.321f, 11.415f)
        lineTo(16.006f, 13.578f)
        horizontalLineTo(14.792f)
        curveTo(14.539f, 13.578f, 14.3f, 13.693f, 14.141f, 13.89f)
        curveTo(13.983f, 14.087f, 13.923f, 14.346f, 13.978f, 14.593f)
        lineTo(14.351f, 16.272f)
        close()
      }
    }.build().also { roomNegativePointCache = it }
  }

/**
 * Bundles the editor's inputs so that invoke can be called like a composable function. inputState
 * is shared with the caller, which keeps it alive across recompositions.
 */
internal class PointEditorContent(
  private val modifier: Modifier,
  private val onAddPoint: (String) -> Unit,
  private val inputState: MutableState<String>,
  private val points: List<String>,
  private val onRemovePoint: (String) -> Unit,
) {
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  operator fun invoke() {
    Column(
      modifier = modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // The row's fixed 18 dp height bounds the icon, which fills that height.
      Row(
        modifier = Modifier.height(18.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A null contentDescription makes accessibility services skip the icon. The tint is
        // applied over the red fill that the vector's paths set.
        Icon(
          imageVector = RoomNegativePoint,
          contentDescription = null,
          modifier = Modifier.fillMaxHeight(),
          tint = LocalAppColors.current.iconTint,
        )
        Spacer(modifier = Modifier.size(6.dp))
        // The string resource is parsed as HTML, so markup in it becomes styling in the
        // AnnotatedString instead of showing as literal text.
        Text(
          text = AnnotatedString.fromHtml(stringResource(R.string.negative_points_title)),
          color = LocalAppColors.current.textPrimary,
          style = LocalAppTypography.current.bodyNr,
        )
      }

      Row(
        modifier = Modifier.fillMaxWidth().height(52.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Each keystroke writes to the shared state, which recomposes this row and re-evaluates
        // the button's enabled flag.
        OtgTextField(
          value = inputState.value,
          onValueChange = { inputState.value = it },
          label = "\u0633\u0631 \u0648 \u0635\u062f\u0627\u06cc \u0645\u062d\u06cc\u0637",
          enabled = true,
          modifier = Modifier.weight(2f).fillMaxHeight(),
        )
        // The callback gets the text exactly as typed, without trimming, and the field is cleared
        // afterwards. The enabled check looks only at length: an input of a single space has
        // length 1, so it enables the button.
        Button(
          onClick = {
            onAddPoint(inputState.value)
            inputState.value = ""
          },
          modifier = Modifier.weight(1f).fillMaxHeight(),
          enabled = inputState.value.isNotEmpty(),
          shape = MaterialTheme.shapes.medium,
          colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColors.current.buttonContainer,
            contentColor = Color.White,
            disabledContainerColor = LocalAppColors.current.disabledContainer,
            disabledContentColor = LocalAppColors.current.disabledContent,
          ),
        ) {
          Text(text = stringResource(R.string.add_point))
        }
      }

      // FlowRow wraps chips onto new lines when they pass the available width, with 8 dp between
      // chips in both directions. Under the right-to-left scope set by PointEditor, the first
      // entry sits at the right edge.
      FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // Each chip captures its own string, so removal passes the value and not an index; with
        // duplicate entries, the caller decides which match to drop. An empty list draws no chips.
        points.forEach { point ->
          ActionButton(onClick = { onRemovePoint(point) }, label = point)
        }
      }
    }
  }
}
