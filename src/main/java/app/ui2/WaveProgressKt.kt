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
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.text.toPersianDigits
import app.theme.AppColors
import app.theme.LocalOtgColors
import kotlin.math.PI
import kotlin.math.sin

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
        // Phase is read inside the draw lambda, so every animation frame redraws the canvas. The
        // order is a faint filled disc, then a sine-wave fill clipped to the circle, then an
        // outline ring in the text colour on top.
        Canvas(modifier = Modifier.size(width.dp)) {
            val widthPx = width.dp.toPx()
            // Height is taken from width as well, so the drawing assumes a square canvas.
            val heightPx = widthPx
            val radius = widthPx / 2
            val strokeWidth = 2.dp.toPx()
            val amplitudePx = amplitude.dp.toPx()
            val waveLengthPx = waveLength.dp.toPx()
            drawCircle(color = Color.LightGray.copy(alpha = 0.2f), radius = radius)
            // The wave's rest line moves from the bottom at 0 to the top at 100. For example, with
            // heightPx 200, progress 25 gives 150.
            val baseline = heightPx - progress / 100f * heightPx
            val wavePath = Path().apply {
                moveTo(0f, heightPx)
                // Trace the sine wave across the width, one pixel per step; one period spans
                // waveLengthPx.
                for (step in 0..(widthPx.toInt() + 2)) {
                    val x = step.toFloat()
                    lineTo(x, sin(phase + 2 * PI.toFloat() / waveLengthPx * x) * amplitudePx + baseline)
                }
                // Drop to the bottom corners, so the closed path encloses everything below the wave.
                lineTo(widthPx, heightPx)
                lineTo(0f, heightPx)
                close()
            }
            val circle = Path().apply { addOval(Rect(0f, 0f, widthPx, heightPx)) }
            // Only the wave fill is clipped to the circle; the disc and the ring are not.
            clipPath(circle) { drawPath(wavePath, color = waveColor) }
            // The stroke straddles its circle, so the radius is shortened by half the stroke to
            // keep the ring inside the canvas.
            drawCircle(color = textColor, radius = radius - strokeWidth / 2, style = Stroke(width = strokeWidth))
        }

        // The font size scales with width: width 100 gives 30.sp.
        Text(
            text = "$progress%".toPersianDigits(), color = textColor,
            fontSize = (width * 0.3).sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

/*
 * The gauge's colours by level, from the palette: low is red, mid orange (its wave yellow), high
 * green; the wave takes the lighter tone and the text and ring the full one.
 */
fun AppColors.waveColorLow(): Color = color11

fun AppColors.waveColorMid(): Color = color13

fun AppColors.waveColorHigh(): Color = color19

fun AppColors.textColorLow(): Color = color10

fun AppColors.textColorMid(): Color = color12

fun AppColors.textColorHigh(): Color = color18
