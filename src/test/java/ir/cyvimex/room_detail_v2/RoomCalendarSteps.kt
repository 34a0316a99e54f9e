package ir.cyvimex.room_detail_v2

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.calendar.CellPosition
import app.di.FormatUtils
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import java.time.LocalDate

/**
 * The room detail's calendar as a guest uses it: the booking bar's Book button (without dates it
 * scrolls the page to the calendar section), the month pager's arrows and the day cells.
 */
object RoomCalendarSteps {

    /** Taps the home's room card named [name] in the home tab [tab]; gives the room detail that opens. */
    fun openRoomFromHome(activity: Activity, tab: NavHostFragment, name: String): RoomDetailV2Fragment {
        GuestStart.waitFor(activity) { name.takeIf { it in AppStart.texts(activity) } }
        tap(mergedSemanticsNodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true
        })
        return GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<RoomDetailV2Fragment>().firstOrNull() }
    }

    /**
     * Scrolls the room page's list (as a finger would) to its first section of type [sectionType],
     * one list item a section of the loaded page.
     */
    fun scrollToSection(activity: Activity, fragment: RoomDetailV2Fragment, sectionType: String) {
        val sections = GuestStart.waitFor(activity) { fragment.viewModel.stateFlow.value.roomDetail.asOk()?.data?.pdpSections }
        val index = sections.indexOfFirst { it.sectionType == sectionType }
        GuestStart.waitFor(activity) {
            // The page's list: the vertical one on screen (the photo pager and the rooms' rows are
            // horizontal, the closed sheets below the window).
            mergedSemanticsNodes(activity.window.decorView).firstOrNull {
                it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null &&
                    it.boundsInRoot.top < activity.window.decorView.height
            }
        }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        AppStart.idle()
    }

    /** The calendar cell of [day] in [months]. */
    fun cell(months: List<MonthEntity<DayPriceEntity>>, day: LocalDate): CellPosition {
        months.forEachIndexed { m, month ->
            month.days.forEachIndexed { d, entity ->
                if (java.sql.Date(entity.date.time).toString() == day.toString()) return CellPosition(CellPosition.pack(m, d))
            }
        }
        throw AssertionError("no cell for $day")
    }

    /** Taps the booking bar's Book button (the bar's round button, beside its "Book" badge). */
    fun tapBook(activity: Activity) {
        val badge = GuestStart.waitFor(activity) {
            mergedSemanticsNodes(activity.window.decorView)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Book" } == true }
        }
        tap(badge.parent!!.children.first { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button && node.config.getOrNull(SemanticsActions.OnClick) != null
        })
    }

    /**
     * The day cell of [cell] on the calendar, paging the month pager forward with its arrow (the
     * button after the month's title) until [cell]'s month shows.
     */
    fun dayNode(activity: Activity, months: List<MonthEntity<DayPriceEntity>>, cell: CellPosition): SemanticsNode {
        val month = months[cell.monthIndex]
        fun title() = mergedSemanticsNodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text in months.map { it.name }
        }
        fun SemanticsNode.text() = config[SemanticsProperties.Text].single().text
        var title = GuestStart.waitFor(activity) { title() }
        while (title.text() != month.name) {
            val shown = title.text()
            // The title's row: the previous arrow, the title, the next arrow.
            val row = title.parent!!.children.filter { node ->
                node.id == title.id || (node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                    node.boundsInRoot.center.y in title.boundsInRoot.top..title.boundsInRoot.bottom)
            }
            tap(row[row.indexOfFirst { it.id == title.id } + 1])
            // The pager animates to the next month as the clock runs.
            title = GuestStart.waitFor(activity) { title()?.takeIf { it.text() != shown } }
        }
        val number = FormatUtils.formatLocalized(month.days[cell.dayIndex].day)
        return GuestStart.waitFor(activity) {
            mergedSemanticsNodes(activity.window.decorView).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Selected) != null &&
                    node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == number
            }
        }
    }

    /** Taps [cell]'s day on the calendar. */
    fun tapDay(activity: Activity, months: List<MonthEntity<DayPriceEntity>>, cell: CellPosition) =
        tap(dayNode(activity, months, cell))

    /** A tap as a finger gives it: a disabled node takes none. */
    fun tap(node: SemanticsNode) {
        if (node.config.getOrNull(SemanticsProperties.Disabled) != null) return
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idle()
    }
}
