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
import components.ActionButton
import kotlinx.coroutines.CoroutineScope
import sheet.BottomSheetController

/**
 * Two equal-width buttons in a row, each opening a different bottom sheet.
 */
class PoolParkingListItems(
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController,
    private val parkingViewModel: BottomSheetController
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first button is labelled with R.string.area and opens viewModel's sheet.
            val delete = stringResource(R.string.area)
            ActionButton(
                modifier = Modifier.weight(1f),
                text = delete,
                onClick = remember(scope, viewModel) {
                    AreaDeleteLauncher(
                        scope,
                        viewModel
                    )
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            val edit = stringResource(R.string.edit)
            ActionButton(
                modifier = Modifier.weight(1f),
                text = edit,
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
