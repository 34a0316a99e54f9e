package app.ui5

import D.B0_2
import Q.M1_2
import Q.U4
import T.d_2
import Tg.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.ui2.mirrorInRtl

object ComposableSingletons
{
    // The icon is mirrored in right-to-left layouts.
    val iconContent: @Composable () -> Unit = {
        M1_2.b(
            imageVector = d_2.a(),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }

    val outlinedButtonContent: @Composable B0_2.() -> Unit = {
        U4.b(
            text = a_2.g(R.string.replace)
        )
    }

    // Shows the reshoot text with a click handler that does nothing.
    val textContent: @Composable () -> Unit = {
        showPage(a_2.g(R.string.call_reshoot), {})
    }
}
