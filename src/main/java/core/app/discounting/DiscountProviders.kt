package core.app.discounting

import app.hosting.remote.HostRoomRepository
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.util.date.TimestampDate
import core.app.calendar.model.CalendarDays
import core.app.calendar.model.CalendarMonth
import core.app.data.model.Discount
import core.app.data.model.DiscountSelection
import core.app.discounting.di.DiscountingComponent
import dagger.internal.Factory
import dagger.internal.Provider

/** Written (it stands nowhere): provides the discount screen's service, the room repository, for its room ([roomId]). */
class DiscountServiceProvider(private val component: DiscountingComponent, val roomId: Factory<Long>) : Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = component.hostRoomRepository()
}

/** Written (it stands nowhere): provides the discount screen's repository over its service. */
class DiscountRepositoryProvider(private val service: DiscountServiceProvider) : Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = service.get()
}

/**
 * Written (it stands nowhere): lays the room's calendar out as the discount calendar's months: each
 * day numbered across the calendar, marked when it is discounted, picked or blocked.
 */
class DiscountMapper {
    fun map(
        calendar: List<MonthEntity<DayPriceEntity>>,
        discounts: List<Discount>,
        selection: DiscountSelection,
        showBlocked: Boolean,
    ): List<CalendarMonth> {
        val discounted = discounts.map { it.date.time }.toSet()
        var index = 0
        return calendar.map { month ->
            CalendarMonth(
                title = "${month.name} ${month.year}",
                startOffset = month.weekOffset,
                days = month.days.map { day ->
                    val i = index++
                    CalendarDays(
                        day = TimestampDate(day.date.time).day,
                        date = day.date,
                        index = i,
                        selected = selection.contains(i),
                        discounted = day.date.time in discounted,
                        blocked = showBlocked && day.data.isBlocked,
                    )
                },
            )
        }
    }
}
