package ui.navoptions

import v2.P_2

/**
 * Passes the shared PopUpToOptions singleton as the nested builder block on each call.
 */
object NavOptionsLambda: Function1<P_2, Unit> {
    override fun invoke(builder: P_2) {
        builder.b(
            2131296522,
            PopUpToOptions
        )
    }
}
