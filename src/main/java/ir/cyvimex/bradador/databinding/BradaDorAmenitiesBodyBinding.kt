/*
 * Holds the amenities form's views: a scroll root, three bath checkboxes, three toilet hint
 * checkboxes and eight sleeping counters, each counter paired by index with a text view
 * (coSleepingN with tvCoSleepingN). There is no bind function, so the caller must find every view
 * and pass it in; the binding keeps those references and hands back the root.
 */
package ir.cyvimex.bradador.databinding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.bradador.HintCheckbox
import ir.cyvimex.widget.counter.CounterView

/**
 * Written (the binding that a build makes from `layout/room_registration_amenities_body`); the
 * registration's amenities step (`ir/cyvimex/bradador/amenities/RoomAmenitiesFragment`) looks its
 * views up itself and hands them in.
 */
class BradaDorAmenitiesBodyBinding(
    private val rootView: NestedScrollView,
    val chBath1: OtgCheckbox, val chBath2: OtgCheckbox, val chBath3: OtgCheckbox,
    val chToilet1: HintCheckbox, val chToilet2: HintCheckbox, val chToilet3: HintCheckbox,
    val coSleeping0: CounterView, val coSleeping1: CounterView, val coSleeping2: CounterView, val coSleeping3: CounterView,
    val coSleeping4: CounterView, val coSleeping5: CounterView, val coSleeping6: CounterView, val coSleeping7: CounterView,
    val tvCoSleeping0: TextView, val tvCoSleeping1: TextView, val tvCoSleeping2: TextView, val tvCoSleeping3: TextView,
    val tvCoSleeping4: TextView, val tvCoSleeping5: TextView, val tvCoSleeping6: TextView, val tvCoSleeping7: TextView,
) : ViewBinding {
    /**
     * Overrides ViewBinding's View-returning getter with the narrower NestedScrollView type, so
     * callers get the scroll container without a cast.
     */
    override fun getRoot(): NestedScrollView = rootView
}
