package detailinject

import androidx.fragment.app.Fragment

/**
 * Written (it stands nowhere): what the older room detail's fragment hands its component: the
 * fragment, which owns the view model, and the room that its arguments name ("roomId").
 */
class DetailModule(val fragment: Fragment) {
    fun roomId(): Long? = fragment.arguments?.takeIf { it.containsKey("roomId") }?.getLong("roomId")
}
