/*
 * Holds composable lambdas for a dialog's hint text, icon and submit button as object fields, so
 * every composition reuses the same lambda instances instead of allocating new ones.
 */
package app.roomtype.select

import Q.M1_2
import Q.U4
import T.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.ScrollbarKt
import ir.cyvimex.app.R

internal object RoomTypeDialogSingletons {
    /**
     * Shows the approved-edit hint string with NoOpCallback as its callback.
     */
    private val dialogTextLambda: @Composable () -> Unit = {
        RoomTypeHint.Content(
            stringResource(R.string.room_edit_approved_hint),
            NoOpCallback,
        )
    }

    val dialogIconLambda: @Composable () -> Unit = {
        M1_2.b(
            painter = d_2.a(),
            contentDescription = null,
            modifier = ScrollbarKt.mirrorInRtl(Modifier),
        )
    }

    /**
     * Typed with a RowScope receiver so it fits button row content; passes the submit string to
     * U4.b.
     */
    val dialogButtonLambda: @Composable (RowScope.() -> Unit) = {
        U4.b(text = stringResource(R.string.btn_submit))
    }
}
