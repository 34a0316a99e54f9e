package ir.cyvimex.new_room_registration

import androidx.compose.runtime.MutableState
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import app.bradador.NewBradaDorState
import app.bradador.BradaDorComposables
import app.theme.AppColors
import app.theme.Button

@Composable
fun BradaDorSubmitButton(
    fragment: NewBradaDorFragment,
    state: MutableState<NewBradaDorState>,
) {
    // The state is read at click time, so the submit uses the latest value rather than the value
    // seen during composition.
    Button(
        onClick = {
            val value = state.value
            fragment.handleRegistrationState(value)
        },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.LocalColors.current.buttonBackground,
            contentColor = AppColors.LocalColors.current.buttonContent
        ),
        content = BradaDorComposables.submitButtonContent
    )
}
