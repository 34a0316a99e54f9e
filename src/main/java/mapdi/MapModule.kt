package mapdi

import androidx.fragment.app.Fragment

/**
 * Written (it stands nowhere): what the room map's fragment hands its component: the fragment,
 * which owns the view model, and the point that its arguments name ("latitude", "longitude", as
 * the room detail's map route names them).
 */
class MapModule(val fragment: Fragment) {
    fun latitude(): Double = fragment.arguments?.getDouble("latitude") ?: 0.0
    fun longitude(): Double = fragment.arguments?.getDouble("longitude") ?: 0.0
}
