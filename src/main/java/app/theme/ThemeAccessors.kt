package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme in scope, as app/map's filter editors read it: its colours, type styles and shapes. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = LocalAppColors.current

@Composable
@ReadOnlyComposable
fun appTypography(): Typography = LocalTypography.current

@Composable
@ReadOnlyComposable
fun appShapes(): OtgShapes = LocalOtgShapes.current
