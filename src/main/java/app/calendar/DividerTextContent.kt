package app.calendar

import Q.M1_2
import Q.U4
import Q.X4_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.S1_2

class DividerTextContent(private val text: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        M1_2.b(CalendarComposables2.circleIcon, null)
        S1_2.a(g_2.r(Modifier, 4f))
        // With null text only the icon and 4f spacer appear; the 2f spacer comes only with text.
        text?.let {
            U4.b(
                it,
                style = X4_2.b.current.i
            )
            S1_2.a(g_2.r(Modifier, 2f))
        }
    }
}
