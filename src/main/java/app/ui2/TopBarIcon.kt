package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size of an icon in a top bar's navigation or action slot. */
fun Modifier.topBarIcon(): Modifier = this.size(24.dp)
