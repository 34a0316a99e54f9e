/*
 * Binds an error row inflated from model_error_row: the message goes into its text view, and the
 * retry button is shown or hidden. bind sets the button's label and click listener, and unbind
 * removes the listener again. Both methods look up views by id and throw if the layout lacks them.
 */
package pr

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a list's error row as the rules sheet builds it: the error's
 * message, and a retry button unless [showRetryButton] says no.
 */
class ErrorModel : EpoxyModel<View>() {
    private var showRetryButton: Boolean = false
    private var message: CharSequence? = null
    private var buttonText: Int = 0
    private var onRetryClick: View.OnClickListener? = null

    fun showRetryButton(showRetryButton: Boolean) = apply { onMutation(); this.showRetryButton = showRetryButton }
    fun message(message: CharSequence?) = apply { onMutation(); this.message = message }
    fun buttonText(buttonText: Int) = apply { onMutation(); this.buttonText = buttonText }
    fun onRetryClick(onRetryClick: View.OnClickListener) = apply { onMutation(); this.onRetryClick = onRetryClick }

    override fun getDefaultLayout(): Int = R.layout.model_error_row

    override fun bind(view: View) {
        view.requireViewById<TextView>(R.id.error_row_message).text = message
        view.requireViewById<Button>(R.id.error_row_button).apply {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
            visibility = if (showRetryButton) View.VISIBLE else View.GONE
            // A button text of 0 clears the label, so a recycled view does not show an earlier
            // row's text.
            if (buttonText != 0) setText(buttonText) else text = null
            setOnClickListener(onRetryClick)
        }
    }

    override fun unbind(view: View) {
        // Removing the listener keeps a recycled view from calling the previous row's retry
        // action.
        view.requireViewById<Button>(R.id.error_row_button).setOnClickListener(null)
    }
}
