package binding

import android.view.View
import app.ui.ViewStubBaseFragment
import delegate.viewBinding
import kotlin.properties.ReadOnlyProperty

/** Written (it stands nowhere): a binding of the view of a fragment's (first) layout, made on first use. */
object ViewBindingDelegates {
    fun <T : Any> viewBinding(fragment: ViewStubBaseFragment, bind: (View) -> T): ReadOnlyProperty<androidx.fragment.app.Fragment, T> =
        fragment.viewBinding { bind(fragment.requireAppbarView()) }
}
