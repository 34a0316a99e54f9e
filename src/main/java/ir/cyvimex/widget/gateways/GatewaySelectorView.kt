/*
 * A two-column grid of gateways that hands its state to a controller and reports clicks back.
 * Setting any of the three state properties pushes the full current combination of list, selection
 * and online filter to the controller. The defaults assigned before the init block do not run the
 * setters.
 */
package ir.cyvimex.widget.gateways

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import utils.dp
import gateways.GatewayItemDecoration
import ir.cyvimex.widget.OtgRecyclerView

class GatewaySelectorView(context: Context, set: AttributeSet?) : OtgRecyclerView(context, set) {

    var gateways: List<GatewayItem> = emptyList()
        set(value) {
            field = value
            controller.setData(value, selectedGateway, showOnlineGateways)
        }
    var showOnlineGateways: Boolean = true
        set(value) {
            field = value
            controller.setData(gateways, selectedGateway, value)
        }
    var selectedGateway: Long? = null
        set(value) {
            field = value
            controller.setData(gateways, value, showOnlineGateways)
        }

    /**
     * Assigned in init, so it is ready before any outside code can set the properties above.
     */
    private val controller: GatewayController
    /**
     * Called with the clicked gateway's Long id as its receiver. It does nothing while null.
     */
    var selectGatewayListener: (Long.() -> Unit)? = null

    init {
        layoutManager = GridLayoutManager(context, 2)
        // Forwards gateway clicks from the controller to the listener
        controller = GatewayController { selectGatewayListener?.invoke(it) }
        setController(controller)
        addItemDecoration(GatewayItemDecoration())
        // Adds 24dp start and end padding and keeps the existing top and bottom padding.
        setPaddingRelative(24.dp, paddingTop, 24.dp, paddingBottom)
    }
}
