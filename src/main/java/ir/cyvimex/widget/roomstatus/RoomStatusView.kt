/*
 * A single-line, wrap-content text label with a fixed 14sp size, an outlined background and
 * padding, which also holds a RoomStatus in model; nothing in the class reads model, so callers
 * set the text themselves.
 */
package ir.cyvimex.widget.roomstatus

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.common.dpToPxInt
import ir.cyvimex.widget.R
import app.model.HostRoom.RoomStatus

class RoomStatusView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    lateinit var model: RoomStatus

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setBackgroundResource(R.drawable.bg_status_label_outline)

        val hPadding = dpToPxInt(12)
        val vPadding = dpToPxInt(4)
        val bottomPadding = dpToPxInt(5)
        setPadding(hPadding, vPadding, hPadding, bottomPadding)
        setSingleLine(true)

        // Gives the layout editor's preview sample text, since no text is set there.
        if (isInEditMode) {
            text = "وضعیت اقامتگاه"
        }
    }
}
