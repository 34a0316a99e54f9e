/*
 * Defines the app's palette as opaque ARGB Color constants, plus one translucent neutral, and a
 * static composition local whose default is AppColors().
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Alpha 0x3D, about 24% opacity, over the same RGB as Neutral700.
 */
val Neutral700Translucent = Color(0x3D242428)
val White = Color(0xFFFFFFFF)
/**
 * Neutrals run from light at 100 to dark at 700.
 */
val Neutral100 = Color(0xFFF4F4F8)
val Neutral200 = Color(0xFFD6D6DE)
val Neutral300 = Color(0xFFB4B4BE)
val Neutral400 = Color(0xFF8D8D96)
val Neutral500 = Color(0xFF64646E)
val Neutral600 = Color(0xFF48484E)
val Neutral700 = Color(0xFF242428)
/**
 * Red, blue, purple, green and magenta accents each have a paler Light companion; orange, yellow
 * and violet do not.
 */
val AccentRed = Color(0xFFF03E58)
val AccentRedLight = Color(0xFFFF96A6)
val AccentOrange = Color(0xFFFBB118)
val AccentYellow = Color(0xFFFFDB58)
val AccentBlue = Color(0xFF446BFF)
val AccentBlueLight = Color(0xFF98BBFF)
val AccentPurple = Color(0xFF9933FF)
val AccentPurpleLight = Color(0xFFC89FFF)
val AccentGreen = Color(0xFF03C04A)
val AccentGreenLight = Color(0xFF77DD77)
val AccentMagenta = Color(0xFFFF00FF)
val AccentMagentaLight = Color(0xFFFF8CFF)
/**
 * Near-white with a slightly stronger blue channel.
 */
val OffWhite = Color(0xFFF8F8FE)
val AccentViolet = Color(0xFF994BFF)
/**
 * Each numbered ramp from here down runs from its lightest step, 25 or 50, to its darkest, 950.
 */
val Gray50 = Color(0xFFF9FAFB)
val Gray100 = Color(0xFFF2F4F7)
val Gray200 = Color(0xFFE4E7EC)
val Gray300 = Color(0xFFD0D5DD)
val Gray400 = Color(0xFF98A2B3)
val Gray500 = Color(0xFF667085)
val Gray600 = Color(0xFF475467)
val Gray700 = Color(0xFF344054)
val Gray800 = Color(0xFF1D2939)
val Gray900 = Color(0xFF101828)
val Gray950 = Color(0xFF0C111D)

val Rose25 = Color(0xFFFFF8F8)
val Rose50 = Color(0xFFFFF3F5)
val Rose100 = Color(0xFFFEDEE3)
val Rose200 = Color(0xFFFFC2BC)
val Rose300 = Color(0xFFF8B0B0)
val Rose400 = Color(0xFFFF8579)
val Rose500 = Color(0xFFFF5D73)
val Rose600 = Color(0xFFE83258)
val Rose700 = Color(0xFFC03246)
val Rose800 = Color(0xFFA02B3E)
val Rose900 = Color(0xFF932535)
val Rose950 = Color(0xFF781F2C)
val Red25 = Color(0xFFFFFBFA)
val Red50 = Color(0xFFFEF3F2)
val Red100 = Color(0xFFFEE4E2)
val Red200 = Color(0xFFFECDCA)
val Red300 = Color(0xFFFDA29B)
val Red400 = Color(0xFFF97066)
val Red500 = Color(0xFFF04438)
val Red600 = Color(0xFFD92D20)
val Red700 = Color(0xFFB42318)
val Red800 = Color(0xFF912018)
val Red900 = Color(0xFF7A271A)
val Red950 = Color(0xFF55160C)

/**
 * Amber and Green follow the same 25 to 950 steps as Rose and Red.
 */
val Amber25 = Color(0xFFFFFCF5)
val Amber50 = Color(0xFFFFFAEB)
val Amber100 = Color(0xFFFEF0C7)
val Amber200 = Color(0xFFFEDF89)
val Amber300 = Color(0xFFFEC84B)
val Amber400 = Color(0xFFFDB022)
val Amber500 = Color(0xFFF79009)
val Amber600 = Color(0xFFDC6803)
val Amber700 = Color(0xFFB54708)
val Amber800 = Color(0xFF93370D)
val Amber900 = Color(0xFF7A2E0E)
val Amber950 = Color(0xFF4E1D09)
val Green25 = Color(0xFFF6FEF9)
val Green50 = Color(0xFFECFDF3)
val Green100 = Color(0xFFD1FADF)
val Green200 = Color(0xFFA6F4C5)
val Green300 = Color(0xFF6CE9A6)

val Green400 = Color(0xFF32D583)
val Green500 = Color(0xFF12B76A)
val Green600 = Color(0xFF039855)
val Green700 = Color(0xFF027A48)
val Green800 = Color(0xFF05603A)
val Green900 = Color(0xFF054F31)
val Green950 = Color(0xFF033321)

val Cyan25 = Color(0xFFF5FEFF)
val Cyan50 = Color(0xFFECFDFF)
val Cyan100 = Color(0xFFCFF9FE)
val Cyan200 = Color(0xFFA5F0FC)
val Cyan300 = Color(0xFF67E3F9)
val Cyan400 = Color(0xFF22CCEE)
val Cyan500 = Color(0xFF06AED4)
val Cyan600 = Color(0xFF088AB2)
val Cyan700 = Color(0xFF0E7090)
val Cyan800 = Color(0xFF155B75)
val Cyan900 = Color(0xFF164C63)
val Cyan950 = Color(0xFF0D2D3A)

/**
 * Being static, changing the provided value recomposes all content below the provider rather than
 * tracking individual reads; readers with no provider get AppColors().
 */
val LocalOtgColors = staticCompositionLocalOf<AppColors> { AppColors() }
