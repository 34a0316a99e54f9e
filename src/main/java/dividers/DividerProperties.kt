package dividers

import android.graphics.Color
import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Written (these stand nowhere): the properties of `ir.cyvimex.widget.divider.DividerView` and the
 * padding that it draws inside. A change of colour or thickness redraws the view; a change of the
 * circle's radius or padding also measures it again.
 */
class DividerPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** Reads the view's padding once, when it is first drawn or measured. */
class DividerListener(private val view: View) : () -> DividerPadding {
    override fun invoke() = DividerPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
}

class ColorProperty(private val view: View) : ObservableProperty<Int>(Color.RED) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) = view.invalidate()
}

class LineThicknessProperty(private val view: View) : ObservableProperty<Float>(0f) {
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) = view.invalidate()
}

class CircleRadiusProperty(private val view: View) : ObservableProperty<Float>(0f) {
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        view.requestLayout()
        view.invalidate()
    }
}

class CirclePaddingProperty(private val view: View) : ObservableProperty<Float>(0f) {
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        view.requestLayout()
        view.invalidate()
    }
}
