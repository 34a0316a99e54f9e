package registration

import androidx.fragment.app.Fragment
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the order of the registration's steps, as destination ids of the
 * registration's graph (`nav_room_registration`). [next] gives the step after the given one, or
 * null after the last.
 */
class StepManager(private val steps: List<Int>) {
    fun next(currentId: Int?): Int? {
        val index = steps.indexOf(currentId ?: return null)
        return if (index < 0) null else steps.getOrNull(index + 1)
    }

    companion object {
        /** The registration's order, for the step [fragment]. */
        fun of(fragment: Fragment): StepManager = StepManager(ORDER)

        val ORDER = listOf(
            R.id.step_room_type,
            R.id.step_address,
            R.id.step_location,
            R.id.step_building_info,
            R.id.step_bedrooms,
            R.id.step_livings,
            R.id.step_restrooms,
            R.id.step_kitchen_amenities,
            R.id.step_pool_parking,
            R.id.step_shared_area,
            R.id.step_welfares,
            R.id.step_cleanness,
            R.id.step_fun_amenities,
            R.id.step_security,
            R.id.step_local_access,
            R.id.step_room_name,
            R.id.step_rent_type,
            R.id.step_capacity_and_scheduling,
            R.id.step_rules,
            R.id.step_cancellation_rule,
            R.id.step_pricing,
            R.id.step_owner_info,
            R.id.step_bank_account,
            R.id.step_media,
            R.id.step_documents,
            R.id.step_terms,
            R.id.step_final,
        )
    }
}
