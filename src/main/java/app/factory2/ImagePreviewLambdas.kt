/*
 * Keeps two composable lambdas as shared values: one draws the localized images title, the other a
 * back-arrow icon marked decorative by its null content description.
 */
package app.factory2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import icons2.LongArrowBackIcon

object ImagePreviewLambdas {
    val primaryLambda = @Composable {
        Text(text = stringResource(R.string.images))
    }

    val secondaryLambda = @Composable {
        Icon(
            imageVector = LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null,
        )
    }
}
