package ir.cyvimex.booking

import designsystem.OtgSheetState

/**
 * Only collapses the sheet; BookingEventAction launches it after selecting a gateway.
 */
internal suspend fun BookingNavigateCoroutine(sheetState: OtgSheetState) {
    sheetState.collapse()
}
