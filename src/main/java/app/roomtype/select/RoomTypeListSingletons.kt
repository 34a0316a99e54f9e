package app.roomtype.select

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.ui.TitledTextRow
import com.google.android.gms.internal.measurement.S1_2

/**
 * Fixed items for a lazy list, held once so each use passes the same lambdas.
 */
internal object RoomTypeListSingletons {
    /**
     * The header and label rows each end with the same 12 call. spacerLambda20 and spacerLambda26
     * differ only in the number passed.
     */
    val itemHeaderLambda: (@Composable (LazyItemScope.() -> Unit)) = {
        TitledTextRow(
            title = stringResource(R.string.hint_amenity_name),
            amount = stringResource(R.string.hint_amenity_value),
        )
        S1_2.a(g_2.g(Modifier, 12))
    }

    val spacerLambda20: (@Composable (LazyItemScope.() -> Unit)) = {
        S1_2.a(g_2.g(Modifier, 20))
    }

    val itemLabelLambda: (@Composable (LazyItemScope.() -> Unit)) = {
        TitledTextRow(
            title = stringResource(R.string.amenity_name_sub_title),
        )
        S1_2.a(g_2.g(Modifier, 12))
    }

    val spacerLambda26: (@Composable (LazyItemScope.() -> Unit)) = {
        S1_2.a(g_2.g(Modifier, 26))
    }
}
