package renmevex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.LocalTypography
import app.theme.OtgColors
import com.google.android.gms.internal.measurement.S1_2
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

/**
 * Holding these lambdas in an object lets every composition reuse the same instances.
 */
object RoomDetailLambdas {
    val cardLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            text = stringResource(id = R.string.plus_facilities_label),
            showDivider = false
        )
        S1_2.a(currentComposer, Modifier.height(12.dp))
    }

    /**
     * Colours and typography come from composition locals, so they follow the surrounding theme.
     */
    val headerLambda: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.sample_health_care_text),
            color = OtgColors.LocalOtgColors.current.textColor,
            style = LocalTypography.current.captionMd,
            textAlign = TextAlign.Justify
        )
    }

    /**
     * Wraps headerLambda, so changes to the header text also show here.
     */
    val bodyLambda: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(content = headerLambda)
    }

    /**
     * A null contentDescription makes the icon decorative, so accessibility services skip it.
     */
    val iconLambda: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon.icon, contentDescription = null)
    }

    val sheetLambda: @Composable () -> Unit = {
        Image(imageVector = SnackBarSuccessIcon.icon, contentDescription = null)
    }
}
