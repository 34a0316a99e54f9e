/*
 * Holds fixed composable lambdas that take no state: an icon, a header row, two text rows and two
 * 8.dp items. The ones with a LazyItemScope receiver can be used directly as lazy-list item
 * content. Their text comes from string resources, so it follows the device locale.
 */
package amenities

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.google.android.gms.internal.measurement.S1_2
import app.booking.ui.TitledTextRow
import Q.M1_2
import T.d_2
import util.mirrorInRtl

object HeatingComposables {
    /**
     * Calls M1_2.b with the vector returned by d_2.a, no content description and the mirrorInRtl
     * modifier from util.
     */
    val iconComposable: @Composable () -> Unit = {
        M1_2.b(
            imageVector = d_2.a(),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }

    /**
     * Leaves TitledTextRow's addDivider at its default, unlike the description and footer rows,
     * and adds an 8.dp item after the title.
     */
    val headerComposable: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(R.string.amenities_header_heating)
        )
        S1_2.a(currentComposer, Modifier.g(8.dp))
    }

    val descriptionComposable: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(R.string.amenities_description_heating),
            addDivider = false
        )
    }

    val footerComposable: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(R.string.amenities_description_change_anytime),
            addDivider = false
        )
    }

    /**
     * spacerComposable and dividerComposable make the same S1_2.a call with an 8.dp Modifier.g, so
     * either one yields identical output.
     */
    val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        S1_2.a(currentComposer, Modifier.g(8.dp))
    }

    val dividerComposable: @Composable LazyItemScope.() -> Unit = {
        S1_2.a(currentComposer, Modifier.g(8.dp))
    }
}
