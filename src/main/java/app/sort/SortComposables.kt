/*
 * Holds the sort header as a reusable composable lambda for title slots.
 */
package app.sort

import androidx.compose.runtime.Composable

object SortComposables {
    // Header section
    val sortHeaderLambda: @Composable () -> Unit = @Composable { SortHeaderText() }
}
