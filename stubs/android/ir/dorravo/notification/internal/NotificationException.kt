// Stand-in for the attribution SDK's push module's `NotificationException`, which no registry serves here.
package ir.dorravo.notification.internal

class NotificationException(message: String) : Exception(message)
