/*
 * Groups several underlying failures from building a notification under one message.
 */
package ir.dorravo.notification.push

import ir.dorravo.notification.utils.CompositeException

class NotificationBuildException(message: String, subExceptions: Iterable<Throwable>) :
    CompositeException(message, subExceptions)
