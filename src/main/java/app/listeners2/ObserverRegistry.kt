/*
 * Declares a pair of calls to add and to remove a BookingStatus observer.
 */
package app.listeners2

import app.activity.BookingStatus

interface ObserverRegistry {
    fun addObserver(viewModel: BookingStatus)

    fun removeObserver(viewModel: BookingStatus)
}
