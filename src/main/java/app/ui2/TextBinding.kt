/*
 * A String? property delegate, starting at null, that copies each assigned value, null included,
 * into the wrapped field's title view.
 */
package app.ui2

import ir.cyvimex.widget.OtgInputField
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TextBinding(private val field: OtgInputField) : ObservableProperty<String?>(null) {
  override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
    OtgInputField.titleOf(field).text = newValue
  }
}
