package app.hash

/**
 * A click action (written from its caller, app/calendar/ui/ThreeWayContent's icon button, which
 * makes it with kind 1): calling it calls [action].
 */
class ReferralInfoMapper(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
