package text

import Bg.q_2
import wg.V_2

object DispatcherHolder {
    init {
        // Reading this field initializes V_2 first.
        V_2.a
    }

    /**
     * Assigned after the init block, because object initializers run in textual order.
     */
    @JvmField
    val dispatcher: xg.f_2 = q_2.a
}
