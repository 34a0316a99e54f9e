/*
 * Suspends the caller while it asks the given sheet state to collapse.
 */
package app.ui2

 suspend fun BottomSheetDismissEffect(sheetState: SwipeableState) {
    sheetState.collapse()
}
