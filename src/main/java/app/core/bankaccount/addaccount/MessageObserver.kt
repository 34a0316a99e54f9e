package app.core.bankaccount.addaccount

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Written (it stands nowhere): shows the server's message about the sent account. */
class MessageObserver(private val fragment: Fragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrBlank()) Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_LONG).show()
    }
}
