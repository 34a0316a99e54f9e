package ir.cyvimex.bradador.v3.capacityandscheduling

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import capacity.CapacityOrSchedulingItem
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the capacity and scheduling step's page. */
@Composable
fun CapacityAndSchedulingPage(getItemState: (CapacityOrSchedulingItem) -> Boolean, onClickNext: () -> Unit) {
    StepPage(stringResource(R.string.title_capacity_and_scheduling), onClickNext)
}
