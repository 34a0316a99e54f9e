package app.theme

import androidx.compose.runtime.Composable
import app.common.result.UInt as UnsignedNumber

/**
 * These read the current theme locals, so they work only during composition.
 */
@Composable
fun getColors(): AppColors {
    return LocalOtgColors.current
}

@Composable
fun getShapes(): OtgShapes {
    return LocalOtgShapes.current
}

@Composable
fun getDimens(): Typography {
    return ThemeDefaults.LocalTypography.current
}

// Saturating conversion of a double to an unsigned 32-bit value; NaN gives 0.
fun toIntSafe(d: Double): UInt {
    return when {
        d.isNaN() -> 0u
        d <= UInt.MIN_VALUE.toDouble() -> UInt.MIN_VALUE
        d >= UInt.MAX_VALUE.toDouble() -> UInt.MAX_VALUE
        // Above Int.MAX_VALUE, toInt() would saturate, so the excess is converted on its own and
        // added back. For example, 3e9 becomes 852516353 + 2147483647.
        d <= Int.MAX_VALUE -> d.toInt().toUInt()
        else -> (d - Int.MAX_VALUE).toInt().toUInt() + Int.MAX_VALUE.toUInt()
    }
}

/**
 * Gives null for an empty string, a sign, or a value outside the UInt range.
 */
fun String.parseHexColor(): UnsignedNumber? {
    val parsed = toUIntOrNull()
    return if (parsed != null) {
        UnsignedNumber(parsed.toInt())
    } else null
}
