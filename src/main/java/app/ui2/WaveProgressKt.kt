package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.source.toPersianDigits
import app.theme.LocalOtgColors
import kotlin.math.PI

@Composable
fun WaveProgress(
    progress: Int,
    width: Float,
    amplitude: Float,
    waveLength: Float = 100f
) {

    val colors = LocalOtgColors.current

    // The bounds are inclusive: 40 is low, 41 to 60 is mid. Progress is not clamped, so negative
    // values are low and values above 100 are high.
    val waveColor = when {
        progress <= 40 -> colors.waveColorLow()
        progress <= 60 -> colors.waveColorMid()
        else -> colors.waveColorHigh()
    }

    val textColor = when {
        progress <= 40 -> colors.textColorLow()
        progress <= 60 -> colors.textColorMid()
        else -> colors.textColorHigh()
    }

    val infiniteTransition = rememberInfiniteTransition(label = "WaveTransition")
    // Phase rises linearly from 0 to 2π every 2000 ms, then jumps back to 0.
    val phase by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (2 * PI).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "WavePhaseAnimation"
    )

    Box(
        modifier = Modifier.size(width.dp),
        contentAlignment = Alignment.Center
    ) {
        // Phase is read inside the draw lambda, so every animation frame redraws the canvas with a
        // new drawer.
        Canvas(modifier = Modifier.size(width.dp)) {
            with(
                WaveProgressDrawer(
                    width,
                    amplitude,
                    waveLength,
                    progress,
                    textColor,
                    phase,
                    waveColor
                )
            ) {
                invoke()
            }
        }

        // The font size scales with width: width 100 gives 30.sp.
        Text(
            text = "$progress%".toPersianDigits(), color = textColor,
            fontSize = (width * 0.3).sp,
            fontWeight = FontWeight.D
        )
    }
}
