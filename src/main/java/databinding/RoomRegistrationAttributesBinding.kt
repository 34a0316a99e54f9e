/*
 * Binds the registration attributes body: a NestedScrollView holding 26 child views. These are
 * seven fields and counters, two foundation check boxes, nine geography ones and eight perspective
 * ones. bind casts the root and requires each child by id, so a missing id stops binding at once.
 * A view of the wrong class fails with a ClassCastException when it is passed to the constructor.
 */
package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.counter.CounterView

/**
 * Written (the binding that a build makes from `layout/room_registration_attributes_body`), as the
 * registration's attributes step (`ir/cyvimex/bradador/attributes/RoomAttributesFragment`) binds it.
 */
class RoomRegistrationAttributesBodyBinding(
    private val rootView: NestedScrollView,
    val etRoomArea: EditText,
    val ddRoomFloor: TextView,
    val swElevator: SwitchCompat,
    val coCapacity: CounterView,
    val coExtraCapacity: CounterView,
    val coRoomCount: CounterView,
    val etDescription: EditText,
    val chFoundation1: CheckBox,
    val chFoundation2: CheckBox,
    val chGeo1: CheckBox,
    val chGeo2: CheckBox,
    val chGeo3: CheckBox,
    val chGeo4: CheckBox,
    val chGeo5: CheckBox,
    val chGeo6: CheckBox,
    val chGeo7: CheckBox,
    val chGeo8: CheckBox,
    val chGeo9: CheckBox,
    val chPerspective1: CheckBox,
    val chPerspective2: CheckBox,
    val chPerspective3: CheckBox,
    val chPerspective4: CheckBox,
    val chPerspective5: CheckBox,
    val chPerspective6: CheckBox,
    val chPerspective7: CheckBox,
    val chPerspective8: CheckBox,
) : ViewBinding {
    /**
     * Returns the scroll view that bind cast from its argument.
     */
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        /**
         * Arguments are positional and match the constructor's order. The check boxes all share
         * the CheckBox type, so passing ch_geo2 where chGeo1 is expected still compiles but wires
         * the wrong box. requireViewById throws IllegalArgumentException when no view under the
         * root has the id.
         */
        fun bind(view: View): RoomRegistrationAttributesBodyBinding = RoomRegistrationAttributesBodyBinding(
            view as NestedScrollView,
            view.requireViewById(R.id.et_room_area),
            view.requireViewById(R.id.dd_room_floor),
            view.requireViewById(R.id.sw_elevator),
            view.requireViewById(R.id.co_capacity),
            view.requireViewById(R.id.co_extra_capacity),
            view.requireViewById(R.id.co_room_count),
            view.requireViewById(R.id.et_description),
            view.requireViewById(R.id.ch_foundation1),
            view.requireViewById(R.id.ch_foundation2),
            view.requireViewById(R.id.ch_geo1),
            view.requireViewById(R.id.ch_geo2),
            view.requireViewById(R.id.ch_geo3),
            view.requireViewById(R.id.ch_geo4),
            view.requireViewById(R.id.ch_geo5),
            view.requireViewById(R.id.ch_geo6),
            view.requireViewById(R.id.ch_geo7),
            view.requireViewById(R.id.ch_geo8),
            view.requireViewById(R.id.ch_geo9),
            view.requireViewById(R.id.ch_perspective1),
            view.requireViewById(R.id.ch_perspective2),
            view.requireViewById(R.id.ch_perspective3),
            view.requireViewById(R.id.ch_perspective4),
            view.requireViewById(R.id.ch_perspective5),
            view.requireViewById(R.id.ch_perspective6),
            view.requireViewById(R.id.ch_perspective7),
            view.requireViewById(R.id.ch_perspective8),
        )
    }
}
