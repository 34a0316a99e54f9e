package zenvovel

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

object IconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = T.d_2.a(),
            contentDescription = null
        )
    }
}
