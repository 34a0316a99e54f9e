/*
 * Supplies lazy-list item content for the room type step: a titled info header, a rent type label
 * and two fixed-height spacers. They are kept as object fields so the same lambda instances are
 * passed on each recomposition rather than rebuilt.
 */
package app.roomtype.select

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.TitledTextRow
import ir.cyvimex.app.R

internal object RoomTypeListSingletons {
    /**
     * The header and label rows each end with a 12 dp spacer. spacerLambda20 and spacerLambda26
     * differ only in their height.
     */
    val itemHeaderLambda: (@Composable (LazyItemScope.() -> Unit)) = {
        TitledTextRow(
            title = stringResource(R.string.room_type_title),
            text = stringResource(R.string.s33_room_type_info_text),
        )
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Fixed 20 dp gap with no other content.
     */
    val spacerLambda20: (@Composable (LazyItemScope.() -> Unit)) = {
        Spacer(Modifier.height(20.dp))
    }

    /**
     * Unlike the header, this row passes only a title and no body text.
     */
    val itemLabelLambda: (@Composable (LazyItemScope.() -> Unit)) = {
        TitledTextRow(
            title = stringResource(R.string.title_rent_type),
        )
        Spacer(Modifier.height(12.dp))
    }

    val spacerLambda26: (@Composable (LazyItemScope.() -> Unit)) = {
        Spacer(Modifier.height(26.dp))
    }
}
