/*
 * Stores every argument of a PersonCountSelectorContent call. Invoking it repeats that call with
 * the given composer and with changed, ORed with 1, passed through G.g_2.c. The incoming flags
 * argument is not used.
 */
package app.checkout

import Y.j_2
import androidx.compose.ui.e_2

class PersonCountSelectorLambda(
    val modifier: e_2,
    val basinetFieldsMax: Int,
    val bassinetsSelected: Int,
    val adults: Int,
    val childrenOver2: Int,
    val onPersonCountSelect: (Int, Int) -> Unit,
    val changed: Int,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        val updatedChanged = G.g_2.c(changed or 1)
        PersonCountSelector.PersonCountSelectorContent(
            modifier,
            basinetFieldsMax,
            bassinetsSelected,
            adults,
            childrenOver2,
            onPersonCountSelect,
            composer,
            updatedChanged
        )
    }
}
