/*
 * Defines the app's fixed set of twenty-eight TextStyles in display, header, button, body and
 * caption groups, plus three getters that return stored styles under other names. Each style takes
 * its font from one of the three ThemeDefaults font families; the display styles alone use
 * shapeMedium, and the headers use shapeSmall. Composables reach an instance through
 * LocalTypography, and the button content classes read buttonSm from it. equals, hashCode and
 * toString are written out by hand over the same twenty-eight fields in declaration order, the way
 * a data class would generate them.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Every style is built from constants at construction, so any two Typography instances hold equal
 * styles and compare equal under the equals below.
 */
class Typography(i: Int)
{
    // The argument is not read; the no-argument constructor passes 0
    constructor() : this(0)

    // Text styles built on the theme font families ------------------------------------------------
    val displayMedium = TextStyle(
        fontSize = 32.sp, fontWeight = FontWeight.Medium, fontFamily = ThemeDefaults.shapeMedium, letterSpacing = TextUnit.Unspecified, lineHeight = 48.sp,
    )

    /**
     * displaySmall shares its size and line height (26, 40) with headerXl but differs in weight,
     * family and letter spacing.
     */
    val displaySmall = TextStyle(
        fontSize = 26.sp, fontWeight = FontWeight.Medium, fontFamily = ThemeDefaults.shapeMedium, letterSpacing = TextUnit.Unspecified, lineHeight = 40.sp,
    )

    /**
     * Letter spacing follows size across all groups. It is negative only at 17 sp and above: -0.6
     * at 26 sp here, -0.4 at 20 or 24 sp, and -0.2 from 17 to 21 sp. It is +0.2 only between 10
     * and 13 sp. Every other style uses TextUnit.Unspecified, including captionTn and captionXt at
     * 9 and 8 sp.
     */
    val headerXl = TextStyle(
        fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = -0.6.sp, lineHeight = 40.sp,
    )

    /**
     * Header names sit one step above the button and body names. headerLg is 24 sp like buttonXl
     * and bodyXl, headerNr is 21 sp like their Lg styles, and so on down to headerXs at 13 sp like
     * their Sm styles, each with the same line height.
     */
    val headerLg = TextStyle(
        fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = -0.4.sp, lineHeight = 36.sp,
    )

    val headerNr = TextStyle(
        fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = -0.2.sp, lineHeight = 32.sp,
    )

    val headerMd = TextStyle(
        fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = TextUnit.Unspecified, lineHeight = 28.sp,
    )

    val headerSm = TextStyle(
        fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp,
    )

    val headerXs = TextStyle(
        fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = 0.2.sp, lineHeight = 20.sp,
    )

    /**
     * Button styles use FontWeight.SemiBold with shapeSmall. buttonSm is the style applied by the button content
     * classes in this package.
     */
    val buttonXl = TextStyle(
        fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = -0.4.sp, lineHeight = 36.sp,
    )

    val buttonLg = TextStyle(
        fontSize = 21.sp, fontWeight = FontWeight.SemiBold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = -0.2.sp, lineHeight = 32.sp,
    )

    /**
     * buttonNr and bodyNr share 18 sp with a 28 sp line height, but buttonNr has -0.2 sp letter
     * spacing where bodyNr leaves it unspecified.
     */
    val buttonNr = TextStyle(
        fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = -0.2.sp, lineHeight = 28.sp,
    )

    val buttonMd = TextStyle(
        fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp,
    )

    /**
     * This style reaches every ButtonLayout button, because ButtonLayout wraps its content in
     * TextButtonContent, which provides it; a change here resizes all of those labels at once.
     */
    val buttonSm = TextStyle(
        fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = TextUnit.Unspecified, lineHeight = 20.sp,
    )

    val buttonXs = TextStyle(
        fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = ThemeDefaults.shapeSmall, letterSpacing = 0.2.sp, lineHeight = 16.sp,
    )

    /**
     * Body styles use FontWeight.Normal and caption styles use FontWeight.Light; both groups use shapeLarge.
     */
    val bodyXl = TextStyle(
        fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = -0.4.sp, lineHeight = 36.sp,
    )

    val bodyLg = TextStyle(
        fontSize = 21.sp, fontWeight = FontWeight.Normal, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = -0.2.sp, lineHeight = 32.sp,
    )

    val bodyNr = TextStyle(
        fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = TextUnit.Unspecified, lineHeight = 28.sp,
    )

    val bodyMd = TextStyle(
        fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp,
    )

    val bodySm = TextStyle(
        fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = TextUnit.Unspecified, lineHeight = 20.sp,
    )

    val bodyXs = TextStyle(
        fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = 0.2.sp, lineHeight = 16.sp,
    )

    /**
     * captionNr, captionMd and captionXs match bodyMd, bodySm and bodyXs in size, line height and
     * spacing (15/24, 13/20 and 10/16 sp), so they differ only in weight; captionXl and captionLg
     * have no body counterpart.
     */
    val captionXl = TextStyle(
        fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = -0.4.sp, lineHeight = 32.sp,
    )

    val captionLg = TextStyle(
        fontSize = 17.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = -0.2.sp, lineHeight = 28.sp,
    )

    val captionNr = TextStyle(
        fontSize = 15.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp,
    )

    val captionMd = TextStyle(
        fontSize = 13.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = TextUnit.Unspecified, lineHeight = 20.sp,
    )

    /**
     * captionSm is the only 12 sp style, and its 18 sp line height is exactly 1.5 times that size.
     */
    val captionSm = TextStyle(
        fontSize = 12.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = 0.2.sp, lineHeight = 18.sp,
    )

    val captionXs = TextStyle(
        fontSize = 10.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = 0.2.sp, lineHeight = 16.sp,
    )

    /**
     * captionTn and captionXt are the only styles whose font size is below 10.
     */
    val captionTn = TextStyle(
        fontSize = 9.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = TextUnit.Unspecified, lineHeight = 14.sp,
    )

    val captionXt = TextStyle(
        fontSize = 8.sp, fontWeight = FontWeight.Light, fontFamily = ThemeDefaults.shapeLarge, letterSpacing = TextUnit.Unspecified, lineHeight = 12.sp,
    )

    /**
     * These getters return the stored styles themselves, so they follow any change to headerSm,
     * captionLg or buttonXs and are left out of equals, hashCode and toString.
     */
    val topBarTitle get() = headerSm
    // The quick-filter chips' labels (app/map FilterComponents).
    val chipLabel get() = captionLg
    /**
     * Selecting a chip swaps captionLg (17 sp Light, shapeLarge) for buttonXs (10 sp SemiBold,
     * shapeSmall), so the label shrinks by 7 sp as well as gaining weight.
     */
    val chipLabelSelected get() = buttonXs

    // Data Class ----------------------------------------------------------------------------------
    override fun equals(other: Any?): Boolean
    {
        // The same instance counts as equal without comparing the 28 styles.
        if (this === other)
            return true

        // Typography is final, so only exact Typography instances pass this check, and null
        // returns false here.
        if (other !is Typography)
            return false

        // Fields are compared in declaration order, and the first mismatch returns false; a new
        // style must also be added here, in hashCode and in toString, or equality will ignore it.
        if (displayMedium != other.displayMedium)
            return false

        if (displaySmall != other.displaySmall)
            return false

        if (headerXl != other.headerXl)
            return false

        if (headerLg != other.headerLg)
            return false

        if (headerNr != other.headerNr)
            return false

        if (headerMd != other.headerMd)
            return false

        if (headerSm != other.headerSm)
            return false

        if (headerXs != other.headerXs)
            return false

        if (buttonXl != other.buttonXl)
            return false

        if (buttonLg != other.buttonLg)
            return false

        if (buttonNr != other.buttonNr)
            return false

        if (buttonMd != other.buttonMd)
            return false

        if (buttonSm != other.buttonSm)
            return false

        if (buttonXs != other.buttonXs)
            return false

        if (bodyXl != other.bodyXl)
            return false

        if (bodyLg != other.bodyLg)
            return false

        if (bodyNr != other.bodyNr)
            return false

        if (bodyMd != other.bodyMd)
            return false

        if (bodySm != other.bodySm)
            return false

        if (bodyXs != other.bodyXs)
            return false

        if (captionXl != other.captionXl)
            return false

        if (captionLg != other.captionLg)
            return false

        if (captionNr != other.captionNr)
            return false

        if (captionMd != other.captionMd)
            return false

        if (captionSm != other.captionSm)
            return false

        if (captionXs != other.captionXs)
            return false

        if (captionTn != other.captionTn)
            return false

        if (captionXt != other.captionXt)
            return false

        // This is reached only when all 28 styles matched.
        return true
    }

    override fun hashCode(): Int
    {
        // Folds the same 28 fields in the same order as equals using the 31 multiplier, so equal
        // objects get equal hashes. With two styles hashing to a and b, the partial result is 31 *
        // a + b, and Int overflow simply wraps.
        var result  = displayMedium.hashCode()
        result      = 31 * result + displaySmall.hashCode()
        result      = 31 * result + headerXl.hashCode()
        result      = 31 * result + headerLg.hashCode()
        result      = 31 * result + headerNr.hashCode()
        result      = 31 * result + headerMd.hashCode()
        result      = 31 * result + headerSm.hashCode()
        result      = 31 * result + headerXs.hashCode()
        result      = 31 * result + buttonXl.hashCode()
        result      = 31 * result + buttonLg.hashCode()
        result      = 31 * result + buttonNr.hashCode()
        result      = 31 * result + buttonMd.hashCode()
        result      = 31 * result + buttonSm.hashCode()
        result      = 31 * result + buttonXs.hashCode()
        result      = 31 * result + bodyXl.hashCode()
        result      = 31 * result + bodyLg.hashCode()
        result      = 31 * result + bodyNr.hashCode()
        result      = 31 * result + bodyMd.hashCode()
        result      = 31 * result + bodySm.hashCode()
        result      = 31 * result + bodyXs.hashCode()
        result      = 31 * result + captionXl.hashCode()
        result      = 31 * result + captionLg.hashCode()
        result      = 31 * result + captionNr.hashCode()
        result      = 31 * result + captionMd.hashCode()
        result      = 31 * result + captionSm.hashCode()
        result      = 31 * result + captionXs.hashCode()
        result      = 31 * result + captionTn.hashCode()
        result      = 31 * result + captionXt.hashCode()
        return result
    }

    override fun toString(): String
    {
        // Each entry is a short key, such as Btn_SM, followed by that TextStyle's own toString.
        // Entries are comma-separated with none after Cpt_XT, and the prefix reads OtgTypography
        // rather than the class name.
        return "OtgTypography("                                 +
            "Dsp_MD=$displayMedium, "                           +
            "Dsp_SM=$displaySmall, "                            +
            "Hdr_XL=$headerXl, "                                +
            "Hdr_LG=$headerLg, "                                +
            "Hdr_NR=$headerNr, "                                +
            "Hdr_MD=$headerMd, "                                +
            "Hdr_SM=$headerSm, "                                +
            "Hdr_XS=$headerXs, "                                +
            "Btn_XL=$buttonXl, "                                +
            "Btn_LG=$buttonLg, "                                +
            "Btn_NR=$buttonNr, "                                +
            "Btn_MD=$buttonMd, "                                +
            "Btn_SM=$buttonSm, "                                +
            "Btn_XS=$buttonXs, "                                +
            "Bdy_XL=$bodyXl, "                                  +
            "Bdy_LG=$bodyLg, "                                  +
            "Bdy_NR=$bodyNr, "                                  +
            "Bdy_MD=$bodyMd, "                                  +
            "Bdy_SM=$bodySm, "                                  +
            "Bdy_XS=$bodyXs, "                                  +
            "Cpt_XL=$captionXl, "                               +
            "Cpt_LG=$captionLg, "                               +
            "Cpt_NR=$captionNr, "                               +
            "Cpt_MD=$captionMd, "                               +
            "Cpt_SM=$captionSm, "                               +
            "Cpt_XS=$captionXs, "                               +
            "Cpt_TN=$captionTn, "                               +
            "Cpt_XT=$captionXt"                                 +
        ")"
    }
}
