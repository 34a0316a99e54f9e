/*
 * Renders a feedback screen as a single column. From top to bottom it shows a top bar with the
 * title and a navigation control, a header and a justified subtitle taken from string resources, a
 * full-width divider and an outlined button. The navigation control and the button both call the
 * same onCloseClick, so the caller decides how the screen is dismissed. The title defaults to the
 * feedback_title string, which is resolved during composition.
 */
package ui.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.ui.ThreeWayContent
import app.ui2.TitledTopBar
import app.theme.LocalTypography
import ir.cyvimex.app.R
import app.theme.LocalOtgColors
import app.theme.OtgMediumOutlinedButton

@Composable
internal fun FeedbackDialog(
  title: String = stringResource(id = R.string.feedback_title),
  onCloseClick: () -> Unit
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TitledTopBar(
      modifier = Modifier.fillMaxWidth(), title = { Text(text = title) },
      navigationIcon = {
        ThreeWayContent(2, onCloseClick)()
      },
      tonalElevation = 1.dp)

    Spacer(modifier = Modifier.height(12.dp))
    // The two horizontal paddings stack, so the text block is inset by 16 + 4 = 20dp on each side.
    Column(modifier = Modifier.padding(horizontal = 16.dp).padding(horizontal = 4.dp)) {
      Text(
        text = stringResource(id = R.string.feedback_desc_header),
        style = LocalTypography.current.headerNr
      )
      Spacer(modifier = Modifier.height(4.dp))
      Text(
        text = stringResource(id = R.string.feedback_desc_subtitle),
        color = LocalOtgColors.current.textSecondary,
        textAlign = TextAlign.Justify,
        style = LocalTypography.current.bodyNr
      )
      Spacer(modifier = Modifier.height(8.dp))
    }
    // 1dp full-width separator line above the button
    Spacer(
      modifier = Modifier.fillMaxWidth().height(1.dp)
        .background(colorResource(id = R.color.divider), RectangleShape)
    )

    // The button label comes from the shared singleton lambda rather than a new lambda on each
    // recomposition.
    OtgMediumOutlinedButton(
      onClick = { onCloseClick() },
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(),
      texts = ComposableSingletons.outlinedButtonLambda
    )
  }
}
