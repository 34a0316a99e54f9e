package ir.cyvimex.wallet.withdraw

import ir.cyvimex.widget.OtgButton
import views.PlaceholderView

/** Written (it stands nowhere): the submit button's spinner; a loading button takes no taps. */
var OtgButton.isLoading: Boolean
    get() = !isClickable
    set(value) = setLoading(value)

/** Written (it stands nowhere): the placeholder in its error form, shown. */
fun PlaceholderView.errorType() = show()
