package comments.navigation

import H0.r_2
import androidx.navigation.NavOptionsBuilder
import app.layout2.H_2

// Shared by two callbacks: kind 0 applies the wrapped navigation options,
// any other kind hands the value's J() result to the target.
class NavOptionsDelegate(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a NavOptionsBuilder and a matching target, or these casts throw.
                val builder = value as NavOptionsBuilder
                (target as (NavOptionsBuilder) -> Unit).invoke(builder)
            }

            else -> {
                // Throws if J() returns null.
                val derived = (value as r_2).J()!!
                (target as H_2).l(derived)
            }
        }
    }
}
