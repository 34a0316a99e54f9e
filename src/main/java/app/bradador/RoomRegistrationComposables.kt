package app.bradador

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.new_room_registration.R

/** The registration screen's composable contents. */
object RoomRegistrationComposables {
    /** The label of the button that loads the room and its attributes again. */
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.bradaDor_try_again))
    }
}
