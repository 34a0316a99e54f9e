/*
 * Holds reusable composable lambdas for the cancellation-rules screen. Two are LazyItemScope
 * extensions for use as lazy-list items: a notice row with 12dp of space above it, and a 32dp gap.
 * The other two draw a single icon image.
 */
package evrolor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking.ui.TitledTextRow
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object CancellationRulesComposables {
    /**
     * As a val on an object, each lambda is created once and the same instance is passed wherever
     * it is used.
     */
    val noticeItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
        TitledTextRow(
            title = stringResource(R.string.profileCommon_evroLor_notice_title),
            text = stringResource(R.string.profileCommon_evroLor_notice_description)
        )
    }

    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative and skip
     * it.
     */
    val titleItemLambda: @Composable () -> Unit = {
        Image(
            imageVector = ErrorIcon,
            contentDescription = null
        )
    }

    val secondaryItemLambda: @Composable () -> Unit = {
        Image(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null
        )
    }


}
