package obsabex

import designsystem.BottomSheetState

/**
 * Must run inside a coroutine; ScopeLaunchAction supplies one for click callbacks.
 */
suspend fun ObsaBexEffect(sheetState: BottomSheetState) {
    sheetState.hide()
}
