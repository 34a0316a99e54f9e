/*
 * Holds Compose UI pieces as lambdas created once in a singleton object, so every composition that
 * uses them gets the same instances. Two of them build items inside a lazy list and three are
 * plain composables. dividerLambda nests titleLambda inside ContainerSurface, so a change to the
 * hint text also changes the divider.
 */
package torlatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import resources.StringResources
import app.theme.AppColors
import app.theme.ThemeDefaults

object ComposableSingletons {
    @JvmField
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(title = StringResources.string(R.string.lbl_cooking_appliance), isRequired = false)
        Spacer(modifier = Modifier.padding(12.dp))
    }

    @JvmField
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = StringResources.string(R.string.lbl_hint_optional),
            color = AppColors.LocalAppColors.current.hintText,
            textAlign = TextAlign.Justify,
            style = ThemeDefaults.LocalTypography.current.style
        )
    }

    @JvmField
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(
            content = titleLambda
        )
    }

    /**
     * A null contentDescription marks the image as decorative, so accessibility services skip it.
     */
    @JvmField
    val progressLambda: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon, contentDescription = null)
    }

    @JvmField
    val errorLambda: @Composable () -> Unit = {
        Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
    }
}
