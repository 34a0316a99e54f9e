/*
 * Merges pending calendar edits into already-loaded months by returning changed copies rather than
 * altering the input. Each of the seven optional entities is null when that kind of change is not
 * being applied. A month where no day is touched by any change is returned as the same instance.
 * Otherwise every day is copied, and each field keeps its old value unless the matching change
 * covers that day.
 */
package app.calendar2

import app.common.result.ValueSpec
import app.model.DailyRoomAvailabilityEntity
import app.model.DailyRoomPriceEntity
import app.model.DiscountEntity
import app.model.HostRoomDay
import app.model.InstantEntity
import app.model.LastSecondEntity
import app.model.LateCheckoutEntity
import app.model.MonthEntity
import app.model.RestrictionEntity
import java.util.Calendar
import java.util.Date

fun filterMonths(
    months: List<MonthEntity<HostRoomDay>>,
    blockedDates: DailyRoomAvailabilityEntity? = null,
    dailyPrices: DailyRoomPriceEntity? = null,
    discount: DiscountEntity? = null,
    instant: InstantEntity? = null,
    lanroLio: LateCheckoutEntity? = null,
    lastSecond: LastSecondEntity? = null,
    restriction: RestrictionEntity? = null,
): List<MonthEntity<HostRoomDay>> {
    // When there are no changes at all, the input list itself is returned and no mapping happens.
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
            // Blocked, unblocked and price dates are matched by calendar day. The other changes
            // use Date equality or ordering, so their dates must match exactly, time included.
            blockedDates?.unblockedDates?.any { isSameDay(it, date) } == true ||
            blockedDates?.blockedDates?.any { isSameDay(it, date) } == true ||
            dailyPrices?.days?.any { isSameDay(it, date) } == true ||
            instant?.days?.items?.contains(date) == true ||
            lanroLio?.days?.items?.contains(date) == true ||
            discount?.days?.run {
                when (this) {
                    is ValueSpec.Discrete -> items.contains(date)
                    is ValueSpec.Range -> {
                        // The range is inclusive at both ends and compares full Date instants.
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
                it.copy(data = it.data.run {
                    val date = it.date
                    copy(
                        price = dailyPrices?.let {
                            if (it.days.any { isSameDay(it, date) }) it.price else price
                        } ?: price,
                        isInstantBooking = instant?.let {
                            if (it.days.items.contains(date)) it.isActive else isInstantBooking
                        } ?: isInstantBooking,
                        hasLanroLio = lanroLio?.let {
                            if (it.days.items.contains(date)) it.hasLanroLio else hasLanroLio
                        } ?: hasLanroLio,
                        discountPercent = discount?.let {
                            val matches = when (val days = it.days) {
                                is ValueSpec.Discrete -> days.items.contains(date)
                                is ValueSpec.Range -> date >= days.start && date <= days.end
                            }
                            // A covered day gets the percent when the discount is active and 0
                            // when inactive. An uncovered day yields null, so it keeps its
                            // existing discountPercent.
                            if (matches) if (it.isActive) it.percent else 0 else null
                        } ?: discountPercent,
                        lastSecondRange = if (instant != null && instant.days.items.contains(date) && !instant.isActive) {
                            null
                        } else if (lastSecond != null && lastSecond.days.contains(date)) {
                            // With no active entry the range becomes null. For example, a start
                            // hour of 18 and percent p gives LastSecondRange(p, 18, 24).
                            lastSecond.activeEntry?.let { entry ->
                                HostRoomDay.LastSecondRange(entry.percent, entry.startTime.hour, 24)
                            }
                        } else {
                            this.lastSecondRange
                        },
                        blockedType = blockedDates?.let {
                            // Unblocked dates are checked first, so a date in both lists ends up
                            // NotBlocked.
                            if (it.unblockedDates.any { isSameDay(it, date) }) HostRoomDay.BlockedType.NotBlocked
                            else if (it.blockedDates.any { isSameDay(it, date) }) HostRoomDay.BlockedType.Manual
                            else blockedType
                        } ?: blockedType,
                        minimumNight = restriction?.let {
                            val matches = when (val days = it.days) {
                                is ValueSpec.Discrete -> days.items.contains(date)
                                is ValueSpec.Range -> date >= days.start && date <= days.end
                            }
                            // An uncovered day yields null, which falls back to the current
                            // minimumNight.
                            if (matches) it.nightRestrict else null
                        } ?: minimumNight
                    )
                })
            })
        } ?: month
    }
}

// Whether the two dates fall on the same calendar day.
private fun isSameDay(first: Date, second: Date): Boolean {
    // Calendar.getInstance uses the default time zone, so whether two instants share a day depends
    // on that zone. Comparing year and day-of-year ignores the time of day.
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
