/*
 * Collapses the sheet just as BottomSheetDismissEffect does, suspending until collapse returns.
 */
package app.ui2

 suspend fun BottomSheetHideEffect(sheetState: SwipeableState) {
    sheetState.collapse()
}
