/*
 * Shows the grant-OTG-access string as a button label. It takes a RowScope parameter so that
 * ComposeLambdas.otgButtonLambda can pass its receiver.
 */
package app.ui.otg

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.otg2.StringResources
import app.R

internal object OtgButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = StringResources.get(R.string.grant_otg_access))
    }
}
