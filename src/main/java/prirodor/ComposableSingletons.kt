package prirodor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.mirrorInRtl
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import text.SpacerHelper
import androidx.compose.foundation.lazy.LazyItemScope

// Composable lambdas shared by the booking preview screen
object ComposableSingletons {
    /**
     * Held in an object so the same lambda instance is reused on every recomposition.
     */
    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.google_meet))
    }
    
    /**
     * The icon is flipped in right-to-left layouts by mirrorInRtl.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = BackIconPainter(),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }
    
    /**
     * The LazyItemScope receiver limits use to lazy list items.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        SpacerHelper(modifier = Modifier.height(16.dp))
    }
    
    val loadingIndicator: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon.getIcon(), contentDescription = null)
    }
    
    val retryLoading: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon.getIcon(), contentDescription = null)
    }
    
    val errorContent: @Composable () -> Unit = {
        Image(imageVector = SnackBarSuccessIcon.getIcon(), contentDescription = null)
    }
}
