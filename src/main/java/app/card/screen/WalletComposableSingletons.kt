/*
 * Holds composable lambdas for the wallet screen as properties of one singleton object, so each
 * lambda instance is built once and then reused wherever it is passed instead of being recreated
 * at each call site. The ones typed with a LazyItemScope receiver are meant as lazy-list item
 * content. The rest are plain composable slots for title text and icons.
 */
package app.card.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ThemeDefaults
import app.ui2.BottomSheetIndicator
import app.ui2.mirrorInRtl
import com.google.android.gms.internal.measurement.S1_2
import icons.ArrowBack
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import image.IconComposable
import resources.StringResources

object WalletComposableSingletons {
  /**
   * Text comes from a string resource looked up with the current composer.
   */
  val titleTextLambda: @Composable () -> Unit = {
    Text(text = StringResources.getString(2131888428, currentComposer))
  }

  val iconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ArrowBack,
        contentDescription = null,
        modifier = Modifier.mirrorInRtl(),
    )
  }

  val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    S1_2.a(currentComposer, Modifier.g(16.dp))
  }

  /**
   * Section header in the theme's text color and headerSm style, followed by a 12.dp gap.
   */
  val textSpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = StringResources.getString(2131888370, currentComposer),
        color = AppColors.current.textColor,
        style = ThemeDefaults.current.headerSm,
    )
    S1_2.a(currentComposer, Modifier.g(12.dp))
  }

  /**
   * Places BottomSheetIndicator at the top-start corner of a Box.
   */
  val columnLayoutLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.e(1f),
    ) {
      BottomSheetIndicator()
    }
  }

  /**
   * Shows ErrorIcon as an image; a null contentDescription marks it as decorative for
   * accessibility services.
   */
  val loadingIndicatorLambda: @Composable () -> Unit = {
    IconComposable.Image(icon = ErrorIcon.icon, contentDescription = null)
  }

  /**
   * Shows SnackBarSuccessIcon, also with no content description.
   */
  val progressIndicatorLambda: @Composable () -> Unit = {
    IconComposable.Image(icon = SnackBarSuccessIcon.icon, contentDescription = null)
  }
}
