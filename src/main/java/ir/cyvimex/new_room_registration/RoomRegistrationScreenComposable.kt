/*
 * Draws the registration screen's submit button. A tap reads the state value current at click time
 * and passes it to the fragment, which then loads that room's details and attributes. Colors come
 * from the theme's LocalOtgColors.
 */
package ir.cyvimex.new_room_registration

import androidx.compose.runtime.State
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationComposables
import app.theme.LocalOtgColors
import app.theme.Button

@Composable
fun RoomRegistrationSubmitButton(
    fragment: NewBradaDorFragment,
    state: State<NewRoomRegistrationState>,
) {
    Button(
        onClick = {
            val value = state.value
            fragment.handleRegistrationState(value)
        },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalOtgColors.current.buttonContainer,
            contentColor = LocalOtgColors.current.onPrimary
        ),
        content = RoomRegistrationComposables.submitButtonContent
    )
}
