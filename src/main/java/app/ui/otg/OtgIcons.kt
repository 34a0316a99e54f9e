package app.ui.otg

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The info sheet's top-bar icon (`IconLambda`): Material's back arrow, mirrored in RTL by its caller. */
object OtgIcons {
    @Composable
    fun iconPainter(): Painter = rememberVectorPainter(Icons.Filled.ArrowBack)
}
