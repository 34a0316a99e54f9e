/*
 * A text view whose message property keeps the last value set and shows it as the text.
 */
package app.chat.model

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ChatMessageTextView(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int
) : AppCompatTextView(context, attr, defStyle) {

    var message: CharSequence? = null
        set(value) {
            field = value
            text = value
        }
}
