/*
 * Composable function object with no inputs that renders SettingsHeader when invoked.
 */
package app.booking

import androidx.compose.runtime.Composable

class ChangedBitsComposable() {
    @Composable
    operator fun invoke() {
        SettingsHeader()
    }
}
