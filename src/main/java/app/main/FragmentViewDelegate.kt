package app.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as Binding
import kotlin.reflect.KProperty

// Caches the created binding as a tag on the fragment's view, keyed by the property name.
class FragmentViewDelegate(
    private val fragment: Fragment,
    private val initializer: (View) -> Binding,
) {
    /**
     * requireView throws outside the view's lifetime, and a recreated view carries no tag, so the
     * binding is built again.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): Binding {
        // The key is the property name's hash, so same-named properties share one cached binding.
        var binding = fragment.requireView().getTag(property.name.hashCode()) as? Binding
        if (binding == null) {
            binding = initializer(fragment.requireView())
            fragment.requireView().setTag(property.name.hashCode(), binding)
        }
        return binding
    }
}
