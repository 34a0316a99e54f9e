/*
 * Holds reusable composable lambdas for facilities screens: a header that must run inside a lazy
 * list's item scope, and two argument-free lambdas that each draw one fixed icon.
 */
package building.facilities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.TitledTextRow
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import ir.cyvimex.app.R

object BuildingFacilitiesComposables {
    /**
     * Typed as an extension on LazyItemScope, so it can only be called from a lazy list item
     * block; the padded Spacer adds a 24.dp gap (12.dp per side) after the row.
     */
    val facilitiesHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(R.string.floor_selection_guide),
            text = stringResource(R.string.facilities_description)
        )
        Spacer(Modifier.padding(12.dp))
    }

    /**
     * Draws ErrorIcon with a null content description, so accessibility services skip it.
     */
    val loadingIndicatorLambda: @Composable () -> Unit = {
        Image(
            imageVector = ErrorIcon,
            contentDescription = null
        )
    }
    val contentPlaceholderLambda: @Composable () -> Unit = {
        Image(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null
        )
    }
}
