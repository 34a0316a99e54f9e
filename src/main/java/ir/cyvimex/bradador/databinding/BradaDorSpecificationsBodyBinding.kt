/*
 * Binds the specifications form: text fields for the room's name, type, province, city and
 * address, a map image, minimum and maximum night counters, entry and exit time labels, a
 * full-time reception toggle, a two-option rent-type radio group and a submit button. bind looks
 * up each id once and passes the views to the constructor by position, in property order.
 */
package ir.cyvimex.bradador.databinding

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.counter.CounterView

/** Written (generated code a build would make): the binding of `room_registration_specifications_body`. */
class BradaDorSpecificationsBodyBinding(
    private val rootView: NestedScrollView,
    val etRoomName: EditText,
    val etRoomType: EditText,
    val etProvince: EditText,
    val etCity: EditText,
    val etAddress: EditText,
    val imgMap: ImageView,
    val coMinNight: CounterView,
    val coMaxNight: CounterView,
    val tvEnterTime: TextView,
    val tvExitTime: TextView,
    val swFullTimeReception: CompoundButton,
    val rgRentType: RadioGroup,
    val rdRentType0: RadioButton,
    val rdRentType1: RadioButton,
    val btnSubmit: Button,
) : ViewBinding {
    /**
     * Narrows the return type to NestedScrollView so callers can use it as a scroll container
     * directly.
     */
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        /**
         * A root that is not a NestedScrollView throws ClassCastException, and a missing id throws
         * from requireViewById. The five EditText arguments share one type, so swapping two of
         * them would still compile but bind the wrong field.
         */
        fun bind(view: View) = BradaDorSpecificationsBodyBinding(
            view as NestedScrollView,
            view.requireViewById(R.id.et_room_name),
            view.requireViewById(R.id.et_room_type),
            view.requireViewById(R.id.et_province),
            view.requireViewById(R.id.et_city),
            view.requireViewById(R.id.et_address),
            view.requireViewById(R.id.img_map),
            view.requireViewById(R.id.co_min_night),
            view.requireViewById(R.id.co_max_night),
            view.requireViewById(R.id.tv_enter_time),
            view.requireViewById(R.id.tv_exit_time),
            view.requireViewById(R.id.sw_full_time_reception),
            view.requireViewById(R.id.rg_rent_type),
            view.requireViewById(R.id.rd_rent_type_0),
            view.requireViewById(R.id.rd_rent_type_1),
            view.requireViewById(R.id.btn_submit),
        )
    }
}
