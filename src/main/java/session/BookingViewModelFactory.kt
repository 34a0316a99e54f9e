package session

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.BookingCheckArgs
import app.session.Session
import navigation2.NavArgParser

/**
 * Makes the booking check's Session for the fragment that asks: its arguments (the parcelled
 * BookingCheckArgs in extraData) are the default arguments of the fragment's creation extras.
 */
class BookingViewModelFactory(private val factory: Session.Factory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val args: BookingCheckArgs by NavArgParser(BookingCheckArgs::class) {
            extras[DEFAULT_ARGS_KEY] ?: throw IllegalStateException("The booking check has null arguments")
        }
        return factory.create(args) as T
    }
}
