/*
 * Holds ready-made composable lambdas as properties of an object, so each lambda instance is
 * created once when the object initializes and is then shared by every caller. Most of them take a
 * LazyItemScope receiver and can serve as lazy list item content. titleTextLambda and the two
 * Image lambdas take no receiver.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.ThemeDefaults
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

/** Reusable composable lambdas for list items, titles and icons. */
internal object ScreenLambdas {

    /**
     * Uses TitledTextRow to show the building-count prompt as the title and the field-is-required
     * text beneath it, followed by a 12dp gap.
     */
    val errorDialogLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(R.string.please_state_how_many_buildings_the_building_has),
            text = stringResource(R.string.field_is_required),
        )
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * Shows the screen_building_info string in the bodySm style. sectionDividerLambda passes it as
     * the content of a ContainerSurface.
     */
    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.screen_building_info),
            style = ThemeDefaults.LocalTypography.current.bodySm,
        )
    }

    /**
     * titleTextLambda is read only when this item is composed, and the surface is then followed by
     * a 12dp gap.
     */
    val sectionDividerLambda: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(content = titleTextLambda)
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * spacerLambdaD through spacerLambdaG each add the same 12dp gap, but each one is a separate
     * lambda instance.
     */
    val spacerLambdaD: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    val spacerLambdaE: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    val spacerLambdaF: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    val spacerLambdaG: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * Draws the ErrorIcon vector. Its content description is null, so accessibility services treat
     * it as decorative.
     */
    val loadingIndicatorLambda: @Composable () -> Unit = {
        Image(
            imageVector = ErrorIcon,
            contentDescription = null,
        )
    }

    /**
     * Draws the SnackBarSuccessIcon vector, which also has no content description.
     */
    val errorIconLambda: @Composable () -> Unit = {
        Image(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null,
        )
    }
}
