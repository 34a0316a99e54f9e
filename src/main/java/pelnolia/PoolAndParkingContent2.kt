package pelnolia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.TitledTextRow
import com.google.android.gms.internal.measurement.S1_2
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

/**
 * The lambdas are vals on an object, so each is created once and the same instance is reused on
 * every composition.
 */
object PoolAndParkingContent2 {

    val progressLambda: @Composable () -> Unit = { Image(ErrorIcon.CONTENT, null) }

    val secondProgressLambda: @Composable () -> Unit = { Image(SnackBarSuccessIcon.CONTENT, null) }

    /**
     * Fee row drawn with no underline, followed by fixed spacing.
     */
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
        TitledTextRow(
            title = stringResource(R.string.fee),
            subTitle = stringResource(R.string.lbl_300),
            showUnderLine = false
        )
        // 12dp gap below the row
        S1_2.a(currentComposer, Modifier.g(12.dp))
    }
}
