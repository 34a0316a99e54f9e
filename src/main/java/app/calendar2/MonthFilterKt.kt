package app.calendar2

import app.common.result.ValueSpec
import app.model.DailyRoomAvailabilityEntity
import app.model.DailyRoomPriceEntity
import app.model.DayEntity
import app.model.DiscountEntity
import app.model.FormViewModel
import app.model.InstantEntity
import app.model.LastSecondEntity
import app.model.LanroLioEntity
import app.model.MonthEntity
import app.model.RestrictionEntity

/**
 * Applies pending calendar edits to each day's view data. Months with no affected day are returned
 * as the same instance.
 */
fun filterMonths(
    months: List<MonthEntity<DayEntity<FormViewModel>>>,
    blockedDates: DailyRoomAvailabilityEntity? = null,
    dailyPrices: DailyRoomPriceEntity? = null,
    discount: DiscountEntity? = null,
    instant: InstantEntity? = null,
    lanroLio: LanroLioEntity? = null,
    lastSecond: LastSecondEntity? = null,
    restriction: RestrictionEntity? = null,
): List<MonthEntity<DayEntity<FormViewModel>>> {
    // With no change source supplied, the input list itself is returned, not a copy.
    if (
        blockedDates == null &&
        dailyPrices == null &&
        discount == null &&
        instant == null &&
        lanroLio == null &&
        lastSecond == null &&
        restriction == null
    ) return months
    return months.map { month ->
        // A month is rebuilt only when at least one of its days is touched by a change
        month.days.firstOrNull {
            val date = it.date
            blockedDates?.unblockedDates?.any { io.sentry.config.b_2.a(it, date) } == true ||
            blockedDates?.blockedDates?.any { io.sentry.config.b_2.a(it, date) } == true ||
            dailyPrices?.days?.any { io.sentry.config.b_2.a(it, date) } == true ||
            instant?.days?.items?.contains(date) == true ||
            lanroLio?.days?.items?.contains(date) == true ||
            discount?.days?.run {
                when (this) {
                    is ValueSpec.Discrete -> items.contains(date)
                    is ValueSpec.Range -> {
                        // Range bounds are inclusive, so a range from day 3 to day 5 matches days
                        // 3, 4 and 5.
                        date >= start && date <= end
                    }
                }
            } == true ||
            lastSecond?.days?.contains(date) == true ||
            restriction?.days?.run {
                when (this) {
                    is ValueSpec.Discrete -> items.contains(date)
                    is ValueSpec.Range -> {
                        date >= start && date <= end
                    }
                }
            } == true
        }?.let { _ ->
            month.copy(days = month.days.map {
                // Every day of a touched month is rebuilt. Days outside all changes keep their
                // values because each field falls back to its current value.
                it.withData(it.data.run {
                    val date = it.date
                    copy(
                        price = dailyPrices?.let {
                            if (it.days.any { io.sentry.config.b_2.a(it, date) }) it.price else price
                        } ?: price,
                        instantActive = instant?.let {
                            if (it.days.items.contains(date)) it.isActive else instantActive
                        } ?: instantActive,
                        lanroLioActive = lanroLio?.let {
                            if (it.days.items.contains(date)) it.hasLanroLio else lanroLioActive
                        } ?: lanroLioActive,
                        discountPercent = discount?.let {
                            val matches = when (val days = it.days) {
                                is ValueSpec.Discrete -> days.items.contains(date)
                                is ValueSpec.Range -> date >= days.start && date <= days.end
                            }
                            // A matching active discount sets its percent and a matching inactive
                            // one sets 0. A non-matching date gives null, and the elvis keeps the
                            // existing percent.
                            if (matches) if (it.isActive) it.percent else 0 else null
                        } ?: discountPercent,
                        lastSecond = if (instant != null && instant.days.items.contains(date) && !instant.isActive) {
                            null
                        } else if (lastSecond != null && lastSecond.days.contains(date)) {
                            // A matching date with no active entry clears the rule. Otherwise the
                            // rule runs from the entry's start hour to 24, so a start of 18:30
                            // gives (percent, 18, 24).
                            lastSecond.activeEntry?.let { entry ->
                                FormViewModel.LastSecondRule(entry.percent, entry.startTime.hour, 24)
                            }
                        } else {
                            this.lastSecond
                        },
                        blockedType = blockedDates?.let {
                            // Unblocked is checked first, so a date in both lists ends up
                            // NotBlocked.
                            if (it.unblockedDates.any { io.sentry.config.b_2.a(it, date) }) FormViewModel.BlockedType.NotBlocked
                            else if (it.blockedDates.any { io.sentry.config.b_2.a(it, date) }) FormViewModel.BlockedType.Manual
                            else blockedType
                        } ?: blockedType,
                        nightRestrict = restriction?.let {
                            val matches = when (val days = it.days) {
                                is ValueSpec.Discrete -> days.items.contains(date)
                                is ValueSpec.Range -> date >= days.start && date <= days.end
                            }
                            // A null result, whether from no match or from a null nightRestrict,
                            // keeps the day's current value.
                            if (matches) it.nightRestrict else null
                        } ?: nightRestrict
                    )
                })
            })
        } ?: month
    }
}
