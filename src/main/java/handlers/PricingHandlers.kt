package handlers

import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.common.result.ConsumableEvent
import ir.cyvimex.bradador.pricing.RoomPricingFragment

/**
 * Written (they stand nowhere): the pricing step's click and event handlers, as
 * `ir/cyvimex/bradador/pricing/RoomPricingFragment` hands them on with their case codes.
 */
class ActionClickListener(private val fragment: RoomPricingFragment, private val action: Int) : View.OnClickListener {
    /** Action 3: the continue button saves the prices. */
    override fun onClick(view: View) = fragment.viewModel.submit()
}

/** Case 2: a saved event shows its message and leaves the step. */
class ObserverHandler(private val case: Int, private val fragment: RoomPricingFragment) :
    (ConsumableEvent<Int>) -> Unit {
    override fun invoke(event: ConsumableEvent<Int>) {
        val message = event.consume() ?: return
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        fragment.findNavController().navigateUp()
    }
}
