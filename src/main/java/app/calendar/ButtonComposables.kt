/*
 * Holds button content as composable lambdas on a singleton, so each lambda is built once and the
 * same instance is reused wherever a button takes it. The calls inside are given string and
 * drawable resource ids.
 */
package app.calendar

import D.B0_2
import D.v0_2
import O0.e_2
import Q.G_2
import Q.M1_2
import Q.U4
import S.b_2
import Tg.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ButtonComposables {

    val ButtonLabel: @Composable () -> Unit = {
        U4.b(
            a_2.g(R.string.consent_status_menu_item)
        )
    }

    val IconContent: @Composable () -> Unit = { M1_2.b(b_2.a(), null) }

    val TextButtonContent: @Composable B0_2.() -> Unit =  {
        M1_2.a(e_2.a(R.drawable.ic_receipt_24), null)
        U4.b(v0_2.a(Modifier, G_2.e, R.string.button))
    }

    val IconButtonContent: @Composable () -> Unit = {
        M1_2.a(e_2.a(R.drawable.gdpr_24), null)
    }
}
