/*
 * Holds composable lambdas for the room type step's title, icon, submit label and photo hints as
 * shared object fields. IconLambda and NrcButtonLabelLambda have the same bodies as the dialog's
 * icon and button lambdas.
 */
package app.roomtype.select

import Q.M1_2
import Q.U4
import T.d_2
import X0.F_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults
import app.ui2.ScrollbarKt

internal object RoomTypeSingletons {
    /**
     * Reads the theme typography through LocalTypography.current, so it only works when invoked
     * inside composition; size and weight are set explicitly on top of the buttonXs style.
     */
    val TitleTextLambda: @Composable () -> Unit = {
        U4.b(
            text = stringResource(R.string.room_type_title),
            fontSize = 16.sp,
            fontWeight = F_2.w,
            style = ThemeDefaults.LocalTypography.current.buttonXs,
        )
    }
    val IconLambda: @Composable () -> Unit = {
        M1_2.b(
            painter = d_2.a(),
            contentDescription = null,
            modifier = ScrollbarKt.mirrorInRtl(Modifier),
        )
    }
    val NrcButtonLabelLambda: @Composable (RowScope.() -> Unit) = {
        U4.b(text = stringResource(R.string.btn_submit))
    }
    /**
     * Passes two fixed hint strings and NoOpAction as the action to PhotoHints.
     */
    val PhotoErrorLambda: @Composable () -> Unit = {
        BookingDialogFragment.PhotoHints(
            listOf(
                "لطفا عکس اتاق ها را قرار دهید.",
                "عکس تکراری نگذارید.",
            ),
            NoOpAction,
        )
    }
}
