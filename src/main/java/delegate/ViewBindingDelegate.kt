package delegate

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Written (it stands nowhere): a binding that [create] makes from the fragment's current view on
 * first read; a new view (after the old one is destroyed) gets a new binding.
 */
fun <T : Any> Fragment.viewBinding(create: () -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val current = thisRef.requireView()
            val bound = binding
            if (bound != null && view === current) return bound
            return create().also {
                view = current
                binding = it
            }
        }
    }
