package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The fragment's view binding, for callers that hand the fragment in (as the sign-in steps do). */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(fragment, bind)
