package app.layout2

import Q0.A_2
import Q0.t_2

// Semantics block that sets the property t_2.q on the receiver
internal val ClearFocusLambda: Function1<A_2, Unit> = {
    it.a(t_2.q, Unit)
}
