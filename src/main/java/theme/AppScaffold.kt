package theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import ir.cyvimex.bradador.v3.RoomRegistrationCommonBackground

/**
 * Written (it stands nowhere): a registration step's frame: the app's theme, a scaffold and the
 * steps' background around [content].
 */
@Composable
fun AppScaffold(content: @Composable () -> Unit) {
    AppTheme {
        Scaffold { padding ->
            Box(Modifier.padding(padding)) {
                RoomRegistrationCommonBackground(content)
            }
        }
    }
}
