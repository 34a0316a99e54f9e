package binding

import android.view.View
import base.BaseDialog
import delegate.viewBinding
import kotlin.properties.ReadOnlyProperty

/** Written (it stands nowhere): a binding that [bind] makes from the dialog's own layout (its first slot). */
fun <T : Any> BaseDialog.bindView(bind: (View) -> T): ReadOnlyProperty<androidx.fragment.app.Fragment, T> =
    viewBinding { bind(requireAppbarView()) }
