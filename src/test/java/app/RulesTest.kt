/*
 * Pins down small rules that the mappers and models depend on. These are booking status and room
 * state names, the default day price, the holiday marker's data-class behaviour, and the keys and
 * sizes of the Persian number word tables. A second class, run with the Android test runner,
 * checks hosting notification ids and the hosting channel.
 */
package app

import app.mapper.BookingStatusMapper
import app.mapper.BookingStatusParams
import app.mapper.RoomStateMapper
import app.model.BookingStatus
import app.model.DayPriceEntity
import app.model.HostRoom
import app.model.SimpleDayEntity
import app.notification.HostingNotifications
import app.numbers.PersianNumberWords
import androidx.core.app.NotificationManagerCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the mappers and models rest on: status names, defaults, number words. */
class RulesTest {
    @Test
    fun bookingStatusNamesAreExactAndUnknownOnesAreArchived() {
        val mapper = BookingStatusMapper()
        // Only the status name varies, and isInstant stays false in every case.
        fun status(name: String?) = mapper.toBookingStatus(BookingStatusParams(statusName = name, isInstant = false))
        // Names are matched exactly, so the platform cancel name gives Canceled.ByPlatform.
        assertSame(BookingStatus.Canceled.ByPlatform, status("CancelBookingByCyvimex"))
        assertSame(BookingStatus.Confirmed, status("ConfirmBooking"))
        // Names are case-sensitive, so lower-case newbooking is unknown and, like null, falls to
        // Archived.
        assertSame(BookingStatus.Archived, status("newbooking"))
        assertSame(BookingStatus.Archived, status(null))
    }

    @Test
    fun roomStateReadsOnlyTheFirstOfThePair() {
        // Only the first of the pair is read, so DisabledBySystem gives Disabled whatever the
        // second says.
        assertEquals(HostRoom.RoomStatus.Disabled, RoomStateMapper.parseState("DisabledBySystem" to "Active"))
        assertEquals(HostRoom.RoomStatus.Waiting, RoomStateMapper.parseState("WaitingForApproval" to null))
        // An empty first name gives Unknown even when the second is Active.
        assertEquals(HostRoom.RoomStatus.Unknown, RoomStateMapper.parseState("" to "Active"))
    }

    @Test
    fun defaultDayPriceAllowsAnyStayAndHolidaysCompareByValue() {
        // The default range holds both Int extremes, so it never limits the stay length.
        assertTrue(Int.MIN_VALUE in DayPriceEntity.DEFAULT.allowedRange && Int.MAX_VALUE in DayPriceEntity.DEFAULT.allowedRange)
        assertFalse(DayPriceEntity.DEFAULT.hasLanroLio)
        assertEquals(SimpleDayEntity(true), SimpleDayEntity(true))
        // A one-field data class hashes as its Boolean field, and true hashes to 1231 on the JVM.
        assertEquals(1231, SimpleDayEntity(true).hashCode())
        // toString uses the data-class form with the field name.
        assertEquals("SimpleDayEntity(isHoliday=false)", SimpleDayEntity(false).toString())
    }

    @Test
    fun numberWordsStartLargeScalesAboveLong() {
        // The first large-scale key is ten to the 21st, above Long's maximum of about 9.2 times
        // ten to the 18th, which is why these keys are BigInteger.
        assertEquals(BigInteger.TEN.pow(21), PersianNumberWords.largeScaleWords.keys.first())
        // tensWords is keyed by Long, hence 21L, and 21 is not among its keys.
        assertEquals(null, PersianNumberWords.tensWords[21L])
        assertEquals(9, PersianNumberWords.hundredsWords.size)
    }
}

/**
 * Runs under the Android runner because it creates a notification channel.
 */
@RunWith(AndroidJUnit4::class)
class HostingNotificationRulesTest {
    @Test
    fun eachBookingKeepsOneNotificationOnTheHostingChannel() {
        // The id depends only on the booking id: 42 gives the same id on each call and a different
        // one from 43.
        val id = HostingNotifications.hostingNotificationId(42L)
        assertEquals(id, HostingNotifications.hostingNotificationId(42L))
        assertTrue(id != HostingNotifications.hostingNotificationId(43L))
        val channel = HostingNotifications.createChannel()
        assertEquals("hosting-channel", channel.id)
        assertEquals(NotificationManagerCompat.IMPORTANCE_HIGH, channel.importance)
    }
}
