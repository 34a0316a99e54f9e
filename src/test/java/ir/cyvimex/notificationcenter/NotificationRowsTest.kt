/*
 * Checks NotificationMapper directly, without Android or the API. Each case builds a
 * Notification.Item with only the fields under test and reads one property of the mapped
 * NotificationItem.
 */
package ir.cyvimex.notificationcenter

import app.hosting.mapper.NotificationMapper
import ir.cyvimex.remote.model.authentication.Notification
import model.NotificationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The notification center's rows, as the API's notifications map to them (icon kind, read state, link). */
class NotificationRowsTest {
    private val mapper = NotificationMapper()

    @Test
    fun kindFollowsTheNotificationType() {
        // A local helper, so each assertion varies only the type string while the id stays fixed
        // at 1.
        fun kind(type: String?) = mapper.map(Notification.Item(notificationId = 1, notificationType = type)).kind
        assertEquals(NotificationItem.Kind.REMOVED, kind("BookingCanceled"))
        assertEquals(NotificationItem.Kind.REMOVED, kind("HostRejected"))
        assertEquals(NotificationItem.Kind.PAYMENT_FAILED, kind("PaymentFailed"))
        assertEquals(NotificationItem.Kind.ADDED, kind("Payment"))
        assertEquals(NotificationItem.Kind.ADDED, kind("Booking"))
        // A null type gets the same ADDED kind as Payment and Booking.
        assertEquals(NotificationItem.Kind.ADDED, kind(null))
    }

    @Test
    fun onlyASeenNotificationShowsAsReadAndAMissingLinkIsEmpty() {
        val seen = mapper.map(Notification.Item(notificationId = 7, notificationStatus = "Seen", title = "t", redirectUrl = "app://chat/3"))
        // Status New with no title or link: seen must be false, and the missing strings must come
        // out as empty strings, not null.
        val fresh = mapper.map(Notification.Item(notificationId = 8, notificationStatus = "New"))
        assertTrue(seen.seen)
        assertEquals("app://chat/3", seen.link)
        assertFalse(fresh.seen)
        assertEquals("", fresh.link)
        assertEquals("", fresh.title)
    }
}
