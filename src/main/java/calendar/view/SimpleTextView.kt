/*
 * Declares a plain AppCompatTextView subclass that forwards its context, attributes and default
 * style attribute unchanged.
 */
package calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SimpleTextView(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int
): AppCompatTextView(context, attrs, defStyleAttr)
