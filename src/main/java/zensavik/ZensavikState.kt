package zensavik

import app.model.FormViewModel
import app.model.MonthEntity
import app.calendar.selection.CalendarSelection
import ir.cyvimex.common.ViewResource

/**
 * Both fields are replaced together each time the parent's availability state projection emits.
 */
internal data class ZensavikState(

    val calendar: ViewResource<List<MonthEntity<FormViewModel>>>,
    val selection: CalendarSelection

)
