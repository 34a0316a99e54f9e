/*
 * Shows an error row in a list: the error's message and a retry button, with the button's text and
 * the tap's action set on the model. The setters store each field through set; bind then writes
 * them onto the row's view. content lists every field but the retry callback.
 */
package errorstate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import app.common.result.AppError
import core.errorMessage
import detailviews.DetailModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a list's error row (the layout of `pr.ErrorModel_`): the error's
 * message and a retry button; [fullScreen] fills the list's height.
 */
class ErrorViewModel_ : DetailModel<ErrorViewModel_, View>() {
    private var fullScreen = false
    private var error: AppError? = null
    /**
     * 0 stands for no string resource; bind then clears the button's text rather than setting one.
     */
    @StringRes private var buttonText = 0
    private var onRetryClick: (() -> Unit)? = null
    fun fullScreen(fullScreen: Boolean) = set { this.fullScreen = fullScreen }
    fun error(error: AppError) = set { this.error = error }
    fun buttonText(@StringRes buttonText: Int) = set { this.buttonText = buttonText }
    fun onRetryClick(onRetryClick: () -> Unit) = set { this.onRetryClick = onRetryClick }
    override fun content(): List<Any?> = listOf(fullScreen, error, buttonText)
    override fun getDefaultLayout(): Int = R.layout.model_error_row
    override fun bind(view: View) {
        // Only a view that already has layout params is resized; with none, its height is left as
        // it is.
        view.layoutParams?.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // With no error set, the message text becomes null and the row shows nothing.
        view.requireViewById<TextView>(R.id.error_row_message).text = error?.let(::errorMessage)
        view.requireViewById<Button>(R.id.error_row_button).apply {
            if (buttonText != 0) setText(buttonText) else text = null
            // The callback is read when the tap happens, so a null one makes the tap do nothing.
            setOnClickListener { onRetryClick?.invoke() }
        }
    }
}
