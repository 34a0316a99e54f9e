/*
 * Binds an error row from model_error_row with a message and a retry button, and adjusts the row's
 * height. Unlike ErrorModel, it never changes the button's visibility. Instead, fullWidth picks
 * between filling the parent's height and wrapping the content. unbind clears the click listener
 * that bind set.
 */
package pr

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a list's error row: the error's message and a retry button; a
 * full-width row fills the list's height.
 */
class ErrorModel_ : EpoxyModel<View>() {
    private var fullWidth: Boolean = false
    private var message: CharSequence? = null
    private var buttonText: Int = 0
    private var onRetry: View.OnClickListener? = null

    fun fullWidth(fullWidth: Boolean) = apply { onMutation(); this.fullWidth = fullWidth }
    fun message(message: CharSequence?) = apply { onMutation(); this.message = message }
    fun buttonText(buttonText: Int) = apply { onMutation(); this.buttonText = buttonText }
    fun onRetry(onRetry: View.OnClickListener) = apply { onMutation(); this.onRetry = onRetry }

    override fun getDefaultLayout(): Int = R.layout.model_error_row

    override fun bind(view: View) {
        // If the view has no layout params yet, the safe call skips this line and the height stays
        // as inflated.
        view.layoutParams?.height = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        view.requireViewById<TextView>(R.id.error_row_message).text = message
        view.requireViewById<Button>(R.id.error_row_button).apply {
            // A resource id of 0 means no label, and the text is cleared to null.
            if (buttonText != 0) setText(buttonText) else text = null
            setOnClickListener(onRetry)
        }
    }

    override fun unbind(view: View) {
        // Clearing the listener stops a recycled row from keeping this row's onRetry.
        view.requireViewById<Button>(R.id.error_row_button).setOnClickListener(null)
    }
}
