package app.datepicker

import app.calendar.CellPosition

class PageClickLambda(
    val pageSpacing: Int,
    val pagerState: (CellPosition) -> Unit
) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<Int, Unit> {
    /**
     * pageSpacing receives the month's list index, and p1 the clicked day's position within that
     * month.
     */
    override fun invoke(p1: Int) {
        // Combines this month's index with the clicked day index.
        val abs: Long = CellPosition.pack(pageSpacing, p1)
        pagerState.invoke(CellPosition(abs))
    }
}
