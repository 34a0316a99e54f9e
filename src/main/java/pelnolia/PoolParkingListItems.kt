/*
 * Composes a row of two outlined buttons that share its width equally, with an 8dp gap between
 * them. The first button is labeled with the area string and launches a coroutine that expands the
 * viewModel sheet. The second is labeled edit and does the same for parkingViewModel. Both
 * coroutines start in the shared scope, so cancelling that scope cancels any expansion still
 * running.
 */
package pelnolia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.theme.OtgMediumOutlinedButton
import ir.cyvimex.app.R
import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class PoolParkingListItems(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val parkingViewModel: SwipeableState
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val delete = stringResource(R.string.area)
            OtgMediumOutlinedButton(
                modifier = Modifier.weight(1f),
                texts = { Text(delete) },
                onClick = remember(scope, viewModel) {
                    AreaDeleteLauncher(
                        scope,
                        viewModel
                    )
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            val edit = stringResource(R.string.edit)
            OtgMediumOutlinedButton(
                modifier = Modifier.weight(1f),
                texts = { Text(edit) },
                onClick = remember(scope, parkingViewModel) {
                    AreaResetLauncher(
                        scope,
                        parkingViewModel
                    )
                }
            )
        }
    }
}
