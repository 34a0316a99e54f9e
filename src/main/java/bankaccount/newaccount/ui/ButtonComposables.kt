/*
 * Holds composable lambdas and callable objects for the close button label, the back-arrow icon
 * and a preview-style sheet. The vals are created once, when the object initializes, so every
 * caller passing them as content receives the same lambda instance. Each lambda calls into its
 * nested object's invoke operator.
 */
package bankaccount.newaccount.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import icons2.LongArrowBackIcon
import app.ui2.mirrorInRtl
import ir.cyvimex.bankaccount.R

internal object ButtonComposables {
    /**
     * The RowScope receiver matches the content slot of a row-based button. with brings the
     * extension invoke into scope.
     */
    val outlinedButtonLabelLambda: @Composable RowScope.() -> Unit = {
        with(OutlinedButtonLabelComposable) { invoke() }
    }

    val closeIconLambda: @Composable () -> Unit = {
        CloseIconComposable()
    }

    object OutlinedButtonLabelComposable {
        @Composable
        operator fun RowScope.invoke() {
            Text(
                text = stringResource(R.string.close),
            )
        }
    }

    object CloseIconComposable {
        @Composable
        operator fun invoke() {
            // contentDescription is null, so accessibility services get no label for this icon.
            Icon(
                imageVector = LongArrowBackIcon.getLongArrowBackIcon,
                contentDescription = null,
                modifier = Modifier.mirrorInRtl()
            )
        }
    }

    object SheetContentComposable {
        @Composable
        operator fun invoke() {
            // Closing does nothing here because NoOpAction ignores the call.
            NewAccountSheet(
                onCloseClick = NoOpAction,
            )
        }
    }

}
