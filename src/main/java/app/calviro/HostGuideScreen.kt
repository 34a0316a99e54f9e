/*
 * Renders the host guide sheet as one column. A top bar shows the title and a back icon. Below it
 * come two heading and explanation pairs, a divider line and a full-width confirm button. The back
 * icon and the confirm button both call the same onCloseClick, so the caller decides what closing
 * means. All strings come from resources, and text styles and secondary colors come from the theme
 * locals, so they follow the active theme.
 */
package app.calviro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import ir.cyvimex.app.R
import app.theme.ButtonWithEnabled
import app.theme.ThemeDefaults
import app.ui2.TitledTopBar

@Composable
internal fun showCloseBar(onCloseClick:()-> Unit, text :String = stringResource(R.string.account_host_guide)){

  // Two chained paddings add up: 16 + 4 gives 20dp on each horizontal side and no vertical
  // padding.
  val contentPadding = Modifier.padding(
    horizontal = 16.dp,
    vertical = 0.dp
  ).padding(
    horizontal = 4.dp,
    vertical = 0.dp
  )
  Column {
    // Gets the full width and 1dp tonal elevation, and its navigation icon reuses the shared
    // back-arrow content.
    TitledTopBar(
      title = { Text(text) },
      modifier = Modifier.fillMaxWidth(1f),
      navigationIcon = {
        IconButton(onClick = onCloseClick, content = HostGuideComposables.iconContent)
      },
      tonalElevation = 1.dp
    )

    // Leaves a 12dp gap between the bar and the guide text.
    Spacer(Modifier.height(12.dp))

    Column(
      contentPadding,
        verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Headings use the buttonMd style, and the text under each one uses captionMd, justified, in
      // the theme's secondary text color.
      Text(
        stringResource(R.string.host_guide_heading),
        style = ThemeDefaults.LocalTypography.current.buttonMd
      )
      Spacer(Modifier.height(4.dp))
      Text(
        stringResource(R.string.accout_all_of_what_we_need_to_know),
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Justify,
        style = ThemeDefaults.LocalTypography.current.captionMd
      )

      // The 8dp gap separates the first pair from the second, just as the 4dp gaps separate each
      // heading from its text.
      Spacer(Modifier.height(8.dp))
      Text(
        stringResource(R.string.instruction),
        style = ThemeDefaults.LocalTypography.current.buttonMd
      )
      Spacer(Modifier.height(4.dp))
      Text(
        stringResource(R.string.why_is_this_important),
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Justify,
        style = ThemeDefaults.LocalTypography.current.captionMd
      )

      Spacer(Modifier.height(8.dp))
    }

    // Full-width divider line
    Spacer(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(colorResource(R.color.divider))
    )
    // Wraps onCloseClick in a new lambda, so the bottom button and the back icon both run the same
    // close action.
    ButtonWithEnabled(
      onClick = { onCloseClick() },
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(1f),
      content = HostGuideComposables.buttonContent
    )
  }
}
