package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.FormatUtils
import com.google.android.material.snackbar.Snackbar

/** Written (it stands nowhere): a price as the wallet shows it, digits grouped by thousands. */
fun Double.formatPrice(): String = FormatUtils.formatGrouped(this)

/** Written (it stands nowhere): an amount as the withdraw form shows it, digits grouped by thousands. */
fun Double.formatAmount(): String = FormatUtils.formatGrouped(this)

/** Written (it stands nowhere): a short message at the bottom of the screen. */
fun Fragment.showSnack(text: CharSequence) {
    Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
}

fun Fragment.showSnack(textId: Int) = showSnack(getString(textId))

/** Written (it stands nowhere): the nav controller of the app's graph that holds this screen. */
fun Fragment.activityNavController(): NavController = NavHostFragment.findNavController(this)
