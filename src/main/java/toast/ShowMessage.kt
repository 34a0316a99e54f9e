package toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] in a short toast while the fragment is attached (the request detail and its reject dialog). */
fun Fragment.showMessage(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}
