package ir.cyvimex.roommanagement

import calendar.filterMonths
import model.DayData
import app.model.DayEntity
import app.model.LanroLioEntity
import app.model.MonthEntity
import app.common.result.ConsumableEvent
import app.common.result.Result2

/**
 * Applies each stage of a late-checkout update to the view-model state. dayItems is the month list
 * captured when the update started, and the final result is merged into that list.
 */
internal class LanroLioStatusChangeCollector(
    private val viewModel: RoomManagementViewModel,
    private val selectedDays: List<DayEntity<DayData>>,
    private val lanroLio: Boolean,
    private val dayItems: List<MonthEntity<DayData>>
) {

    suspend operator fun invoke(updateResult: Result2<LanroLioEntity>) {
        when (updateResult) {
            // Empty leaves state untouched.
            Result2.Empty -> Unit
            is Result2.Error -> viewModel.state.value = viewModel.state.value.copy(
                saveProgress = ConsumableEvent(AvailabilityState.SaveProgress.NoProgress),
                uiMessage = AvailabilityState.UiMessage.LanroLioStatusChangeMessage(
                    Result2.Error(updateResult.msg)
                ),
                dayUpdatesExpectedToProcess = emptyMap()
            )

            is Result2.Loading -> {
                // Reads state once, so the copy and the dismissed selection mode come from the
                // same snapshot.
                val viewState = viewModel.state.value
                // Values the selected days are expected to have once the change is applied
                val dayUpdatesExpectedToProcess = mutableMapOf<Long, DayData>()
                // Keyed by date, so if a date appears twice, the later entry wins.
                selectedDays.forEach {
                    dayUpdatesExpectedToProcess[it.date] = it.data.copy(
                        lanroLio = lanroLio,
                    )
                }
                viewModel.state.value = viewState.copy(
                    saveProgress = ConsumableEvent(AvailabilityState.SaveProgress.Pending),
                    uiMessage = AvailabilityState.UiMessage.LanroLioStatusChangeMessage(
                        Result2.Loading()
                    ),
                    dayUpdatesExpectedToProcess = dayUpdatesExpectedToProcess,
                    selectionMode = viewState.selectionMode.dismiss(),
                )
            }

            is Result2.Ok -> viewModel.state.value = viewModel.state.value.copy(
                saveProgress = ConsumableEvent(AvailabilityState.SaveProgress.Completed),
                uiMessage = AvailabilityState.UiMessage.LanroLioStatusChangeMessage(
                    Result2.Ok(updateResult.data)
                ),
                dayItems = Result2.Ok(dayItems.filterMonths(lanroLioDto = updateResult.data)),
                dayUpdatesExpectedToProcess = emptyMap()
            )
        }
    }
}
