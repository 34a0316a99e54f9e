package app.ui.otg2

// Runs one of several no-argument actions on the target, chosen by kind.
class DispatchLambda(private val kind: Int, private val target: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // kind must match target's type, or the cast throws ClassCastException.
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as c.r_2).b()
            else -> (target as v2.M_2).u()
        }
    }
}
