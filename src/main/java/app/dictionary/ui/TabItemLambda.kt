/*
 * Holds a modifier and three strings, and when invoked passes them unchanged to LabeledDetailRow.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TabItemLambda(val modifier : Modifier, val label : String, val subtitle: String, val badge : String) {

    @Composable
    operator fun invoke() {
        LabeledDetailRow(modifier, label, subtitle, badge)
    }

}
