package ir.cyvimex.discounting

import android.view.View
import kotlin.reflect.KProperty

/**
 * Written (it stands nowhere): the new-discount screen's bindings are cached as tags on the
 * fragment's view, keyed by the hash of the property's name; this reads one.
 */
object BindingTags {
    @JvmStatic
    fun getTag(property: KProperty<*>, view: View): Any? = view.getTag(property.name.hashCode())
}
