package app.mapper

import android.graphics.Rect
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.HorizontalScrollableClipModifier
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.VerticalScrollableClipModifier
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.checkout.RetryButtonSurface
import com.google.android.gms.internal.measurement.H2_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.t2_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * SharingStarted policy that emits START once and never STOP, so sharing begins at once and keeps
 * running whatever the subscriber count.
 */
class EagerSharingStarted(val kind: Int) : SharingStarted {
    /**
     * subscriptionCount is ignored. The flow completes after its single START, and with no STOP
     * emitted the upstream stays active.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        flowOf(SharingCommand.START)

    /**
     * Only kind 9 reports itself as "SharingStarted.Eagerly"; any other kind falls back to the
     * default Object string.
     */
    override fun toString(): String = if (this.kind == 9) "SharingStarted.Eagerly" else super.toString()

    companion object {

        /**
         * Booking button whose content is laid out right to left.
         */
        @Composable
        @JvmStatic
        fun BookingButton(
            text: String,
            price: Int,
            isEnabled: Boolean,
            onBookingButtonClicked: () -> Unit,
            isLoading: Boolean,
        ) {
            // Forcing Rtl here lays the surface's content out right to left whatever the ambient
            // layout direction is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                RetryButtonSurface(
                    price = price,
                    onClick = onBookingButtonClicked,
                    isEnabled = isEnabled,
                    isLoading = isLoading,
                    text = text,
                )
            }
        }

        /**
         * Waits for a pointer event with the secondary button pressed in which every change has just gone down
         * unconsumed, and returns the first change of that event.
         */
        @JvmStatic
        suspend fun awaitFirstReady(data: AwaitPointerEventScope): PointerInputChange {
            // Events are read in the Main pass. Events without the secondary button pressed are
            // skipped and the wait goes on.
            var event = data.awaitPointerEvent(PointerEventPass.Main)
            while (true) {
                if (event.buttons.isSecondaryPressed) {
                    val changes = event.changes
                    // A single change that is already consumed or was already pressed rejects the
                    // whole event, so only a fresh press of every pointer returns.
                    val allDown = changes.all { item ->
                        !item.isConsumed && !item.previousPressed && item.pressed
                    }
                    if (allDown) return changes[0]
                }
                // The loop ends only by returning; otherwise it suspends until the coroutine is
                // cancelled.
                event = data.awaitPointerEvent(PointerEventPass.Main)
            }
        }

        /**
         * Writes into [rectOut] (or into a new [Rect] when it is null) the bounding box of the corners of [rectIn],
         * each mapped to `pivot - R(angle) * (corner - pivot)` around the pivot ([centerX], [centerY]).
         * [angle] is given in degrees.
         */
        @JvmStatic
        fun rotatedBounds(
            rectIn: Rect,
            centerX: Int,
            centerY: Int,
            angle: Float,
            rectOut: Rect?,
        ) {
            // When rectOut is given, it is overwritten in place, so callers can reuse one Rect
            // across calls.
            val result = rectOut ?: Rect()
            // Degrees to radians by π/180; for example, 90 becomes about 1.5708.
            val rad = angle * 0.017453292519943295
            val sinA = sin(rad)
            val cosA = cos(rad)

            // Four corner points relative to the rotation center
            val dx0 = (rectIn.left - centerX).toDouble()
            // The corners are taken in the order top-left, top-right, bottom-right, bottom-left.
            // Adjacent corners share one coordinate.
            val dy0 = (rectIn.top - centerY).toDouble()

            val dx1 = (rectIn.right - centerX).toDouble()
            val dy1 = dy0

            val dx2 = dx1
            val dy2 = (rectIn.bottom - centerY).toDouble()

            val dx3 = dx0
            val dy3 = dy2

            // Rotate each corner and reflect it through the pivot
            val x0 = centerX - dx0 * cosA + dy0 * sinA
            val y0 = centerY - dx0 * sinA - dy0 * cosA

            // At angle 0 each corner maps to pivot minus offset, so rect (0,0,10,20) with pivot
            // (0,0) becomes (-10,-20,0,0). At 90 degrees, x = cx + dy and y = cy - dx, which gives
            // (0,-10,20,0).
            val x1 = centerX - dx1 * cosA + dy1 * sinA
            val y1 = centerY - dx1 * sinA - dy1 * cosA

            val x2 = centerX - dx2 * cosA + dy2 * sinA
            val y2 = centerY - dx2 * sinA - dy2 * cosA

            val x3 = centerX - dx3 * cosA + dy3 * sinA
            val y3 = centerY - dx3 * sinA - dy3 * cosA

            // Build the axis-aligned bounding box of the four rotated points
            val minX = min(min(x0, x1), min(x2, x3))
            val minY = min(min(y0, y1), min(y2, y3))
            val maxX = max(max(x0, x1), max(x2, x3))
            val maxY = max(max(y0, y1), max(y2, y3))

            // floor on the minimum and ceil on the maximum keep the integer box around the
            // fractional one. A NaN angle makes roundToInt throw IllegalArgumentException.
            result.left = floor(minX).roundToInt()
            result.top = floor(minY).roundToInt()
            result.right = ceil(maxX).roundToInt()
            result.bottom = ceil(maxY).roundToInt()
        }

        /**
         * Makes a clipped, overscrolling scrollable container for [state].
         *
         * @param orientation The direction of scrolling, either [Orientation.Horizontal] or [Orientation.Vertical].
         * @param enabled Whether scrolling is enabled.
         * @param reverseScrolling Whether the scrolling direction is reversed.
         * @param flingBehavior Optional [FlingBehavior] used after a drag ends.
         * @param interactionSource Optional source for the drag interactions.
         * @param bringIntoViewSpec Optional spec for bringing children into view.
         */
        @Composable
        @JvmStatic
        fun Modifier.createScrollable(
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            reverseScrolling: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            bringIntoViewSpec: BringIntoViewSpec? = null,
        ): Modifier {
            val context = LocalContext.current
            val overscrollConfig = LocalOverscrollConfiguration.current
            // Without an overscroll configuration the edges get a no-op effect. remember rebuilds
            // the effect only when the context or the configuration changes.
            val overscrollEffect: OverscrollEffect = if (overscrollConfig != null) {
                remember(context, overscrollConfig) {
                    AndroidEdgeEffectOverscrollEffect(context, overscrollConfig)
                }
            } else {
                NoOpOverscrollEffect
            }

            // The clip follows the scroll axis.
            val clipModifier =
                if (orientation == Orientation.Vertical) VerticalScrollableClipModifier else HorizontalScrollableClipModifier

            // In case of RTL mirroring and horizontal scrollable list, the scroll direction must be changed.
            val finalReverseScrollDirection = if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
                reverseScrolling
            } else {
                !reverseScrolling
            }

            // The same effect instance is both drawn and handed to scrollable, so scroll deltas
            // reach the effect being drawn.
            return this.then(clipModifier).then(overscrollEffect.effectModifier).scrollable(
                state = state,
                orientation = orientation,
                overscrollEffect = overscrollEffect,
                enabled = enabled,
                reverseDirection = finalReverseScrollDirection,
                flingBehavior = flingBehavior,
                interactionSource = interactionSource,
                bringIntoViewSpec = bringIntoViewSpec,
            )
        }

        // Always throws IllegalArgumentException with s as its message and never returns normally.
        @JvmStatic
        fun fail(s: String) {
            throw IllegalArgumentException(s)
        }

        /**
         * Calls the function of [l] named by [s] with [arrayList].
         * A `hasOwnProperty` call instead reports whether [l] has the property named by the first argument.
         * Throws [IllegalArgumentException] when the name is not a function.
         */
        @JvmStatic
        fun callFunction(
            l: l_2,
            s: s_2,
            t: t2_2,
            arrayList: ArrayList<q_2>,
        ): q_2 {
            // An existing member named p is checked first, so an own property called
            // hasOwnProperty shadows the built-in one.
            val p = s.a
            if (l.m(p)) {
                val d = l.k(p)
                if (d is m_2) {
                    return d.c(t, arrayList)
                } else {
                    // The name exists but is not callable.
                    throw IllegalArgumentException("$p is not a function")
                }
            }
            if ("hasOwnProperty" == p) {
                W1_2.g("hasOwnProperty", 1, arrayList)
                return if (l.m(t.b.b(t, arrayList[0]).a())) q_2.p else q_2.q
            }
            // Reached when the name is neither a member nor hasOwnProperty.
            throw IllegalArgumentException("Object has no function $p")
        }

        /**
         * Escapes the bytes of [by] with C-style escapes, writing unprintable bytes as octal.
         */
        @JvmStatic
        fun escapeBytes(by: H2_2): String {
            // The initial capacity is only a lower bound, because escapes append up to four
            // characters per byte.
            val builder = StringBuilder(by.m())
            for (i in 0 until by.m()) {
                val b = by.a(i)
                // Byte.toInt() sign-extends, so bytes 0x80 to 0xFF arrive as -128 to -1, miss
                // every case and the printable range, and are written in octal.
                when (b.toInt()) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else ->
                        if (b.toInt() in 32..126) {
                            builder.append(b.toChar())
                        } else {
                            builder.append('\\')
                            // There are three octal digits: the top two bits, then two 3-bit
                            // groups. The 0x3 mask drops the sign-extension bits, so byte 0xFF
                            // gives "\377", 0 gives "\000" and 27 gives "\033".
                            builder.append((48 + (0x3 and (b.toInt() ushr 6))).toChar())
                            builder.append((48 + (0x7 and (b.toInt() ushr 3))).toChar())
                            builder.append((48 + (0x7 and b.toInt())).toChar())
                        }
                }
            }
            return builder.toString()
        }
    }
}
