/*
 * Holds three composable lambdas that are built once and reused: a Text showing the
 * timestamp_format string, a vector Icon, and an open-link drawable Icon that carries a content
 * description for accessibility.
 */
package ui.libraries

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.cyvimex.profile.R

internal object ComposableSingletons {
  val lambda1: @Composable () -> Unit = {
    Text(text = stringResource(id = app.AppStrings.timestamp_format))
  }

  val lambda2: @Composable () -> Unit = {
    Icon(imageVector = S.b_2.a(), contentDescription = null)
  }

  val lambda3: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_open_link), contentDescription = "open link")
  }
}
