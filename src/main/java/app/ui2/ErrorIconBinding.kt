/*
 * A Boolean? property delegate, starting at null, that acts after each assignment: setting it to
 * true puts the ic_kid drawable at the right end of the title view that OtgInputField.titleOf
 * returns.
 */
package app.ui2

import android.content.Context
import androidx.core.content.ContextCompat
import ir.cyvimex.R
import ir.cyvimex.widget.OtgInputField
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ErrorIconBinding(
  private val context: Context,
  private val input: OtgInputField
) : ObservableProperty<Boolean?>(null) {
  override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
    // Only true acts; each time it does, the left, top and bottom drawables are cleared.
    if (newValue == true) OtgInputField.titleOf(input)
      .setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, R.drawable.ic_kid),
        null
      )
  }
}
