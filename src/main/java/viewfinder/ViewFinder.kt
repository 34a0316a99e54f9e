package viewfinder

import android.view.View
import androidx.viewbinding.ViewBindings

/** Written (it stands nowhere): the child of [view] (or [view] itself) with the id [id], as view bindings look views up. */
object ViewFinder {
    @JvmStatic
    fun findChild(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
