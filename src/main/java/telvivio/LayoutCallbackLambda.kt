/*
 * Picks a callback by key. Keys 0 and 1 set a constraint layout measurer as the semantics design
 * info provider. Other keys register disposal of a saveable state registry.
 */
package telvivio

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

private fun LayoutCallbackLambda(
    key: Int,
    value: Any
) = when (key) {
    0 -> {
        { input1: SemanticsPropertyReceiver ->
            input1.designInfoProvider = value as Measurer
        }
    }

    // Key 1 builds the same semantics setter as key 0. Only the final branch casts the value to a
    // registry, and it disposes that registry when the effect scope is disposed.
    1 -> {
        { input1: SemanticsPropertyReceiver ->
            input1.designInfoProvider = value as Measurer
        }
    }

    else -> {
        { input1: DisposableEffectScope ->
            input1.onDispose { (value as DisposableSaveableStateRegistry).dispose() }
        }
    }
}
