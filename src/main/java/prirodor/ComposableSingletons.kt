/*
 * Keeps each composable lambda in one val of a singleton object, so every caller reuses the same
 * instance rather than building a new lambda. The title reads a string resource; the others draw
 * an icon, an image or a fixed gap.
 */
package prirodor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.ui2.mirrorInRtl
import icons2.ErrorIcon
import icons2.LongArrowBackIcon
import icons2.SnackBarSuccessIcon
import androidx.compose.foundation.lazy.LazyItemScope
import ir.cyvimex.app.R

// Composable lambdas shared by the booking preview screen
object ComposableSingletons {
    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.booking_preview_title))
    }
    
    /**
     * Has no content description; BackButtonLambda wraps it in an IconButton that handles the
     * click.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }
    
    /**
     * The LazyItemScope receiver means it can only be used as lazy-list item content, where it
     * adds a 16 dp vertical gap.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    val loadingIndicator: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon, contentDescription = null)
    }
    
    val retryLoading: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon, contentDescription = null)
    }
    
    val errorContent: @Composable () -> Unit = {
        Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
    }
}
