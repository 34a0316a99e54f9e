/*
 * Empty composable lambdas for slots that must be filled but should draw nothing.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val checkedLambda: @Composable RowScope.() -> Unit = {}

val uncheckedLambda: @Composable RowScope.() -> Unit = {}

val thumbLambda: @Composable () -> Unit = {}
