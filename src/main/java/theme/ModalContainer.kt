package theme

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import ir.cyvimex.bradador.v3.RoomRegistrationCommonBackground

/** Written (it stands nowhere): a registration step's frame: the app's theme and the steps' background. */
@Composable
fun ModalContainer(content: @Composable () -> Unit) {
    AppTheme { RoomRegistrationCommonBackground(content) }
}
