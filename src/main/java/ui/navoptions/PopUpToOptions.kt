package ui.navoptions

import v2.Z_2

/**
 * Stateless singleton, so one instance serves every caller and only sets builder.a.
 */
object PopUpToOptions: Function1<Z_2, Unit> {
    override fun invoke(builder: Z_2) {
        builder.a = true
    }
}
