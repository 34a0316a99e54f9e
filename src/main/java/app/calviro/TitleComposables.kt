/*
 * Collects composable slot contents used elsewhere: a bold title, a dismiss icon drawn from
 * HostGuideIcons, a body label with a RowScope receiver for button slots, and a preview.
 * ConditionalDismissContent uses subtitleContent as the content of its IconButton.
 */
package app.calviro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults
import app.ui2.mirrorInRtl

object TitleComposables {

  val titleContent =
    @Composable {
      // Passes fontSize and fontWeight explicitly, so Compose uses 16sp bold in place of whatever
      // titleMd sets for those two values.
      Text(
        stringResource(R.string.account_host_onboarding_flow),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        style = ThemeDefaults.LocalTypography.current.titleMd
      )
    }

  val subtitleContent = @Composable {
    Icon(HostGuideIcons.painter(), null, Modifier.mirrorInRtl())
  }

  /**
   * Its RowScope receiver lets it be passed directly as button content.
   */
  val bodyContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.account_el_host_business))
  }

  // Preview of the video screen with no-op actions
  val previewContent = @Composable {
    BookingStatus({}, {}, false, false)
  }
}
