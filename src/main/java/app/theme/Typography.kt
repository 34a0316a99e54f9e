package app.theme

import A.O_2
import S0.J_2
import X0.F_2

/**
 * Holds a fixed set of text styles in five groups: display, header, button, body and caption.
 * Every instance builds the same values. equals, hashCode and toString each list all 28 styles in
 * the same order, so a new style must be added to all three.
 */
class Typography(i: Int)
{
    // The argument is not read; the no-argument constructor passes 0
    constructor() : this(0)

    // Text styles built on the theme font families ------------------------------------------------
    val displayMedium = J_2(
        0L, O_2.g(32), F_2.A, ThemeDefaults.shapeMedium, 0L, 0, O_2.g(48), 16646105,
    )

    /**
     * displaySmall shares its second and seventh values (26, 40) with headerXl but differs in
     * family, shape and fifth argument.
     */
    val displaySmall = J_2(
        0L, O_2.g(26), F_2.A, ThemeDefaults.shapeMedium, 0L, 0, O_2.g(40), 16646105,
    )

    /**
     * In every style the last argument is 16645977 when the fifth is an O_2.f value and 16646105
     * when the fifth is 0L. The two differ only in bit 7 (128), so change them together.
     */
    val headerXl = J_2(
        0L, O_2.g(26), F_2.C, ThemeDefaults.shapeSmall, O_2.f(-0.6), 0, O_2.g(40), 16645977,
    )

    val headerLg = J_2(
        0L, O_2.g(24), F_2.C, ThemeDefaults.shapeSmall, O_2.f(-0.4), 0, O_2.g(36), 16645977,
    )

    val headerNr = J_2(
        0L, O_2.g(21), F_2.C, ThemeDefaults.shapeSmall, O_2.f(-0.2), 0, O_2.g(32), 16645977,
    )

    val headerMd = J_2(
        0L, O_2.g(18), F_2.C, ThemeDefaults.shapeSmall, 0L, 0, O_2.g(28), 16646105,
    )

    val headerSm = J_2(
        0L, O_2.g(15), F_2.C, ThemeDefaults.shapeSmall, 0L, 0, O_2.g(24), 16646105,
    )

    val headerXs = J_2(
        0L, O_2.g(13), F_2.C, ThemeDefaults.shapeSmall, O_2.f(0.2), 0, O_2.g(20), 16645977,
    )

    /**
     * Button styles use F_2.B with shapeSmall. buttonSm is the style applied by the button content
     * classes in this package.
     */
    val buttonXl = J_2(
        0L, O_2.g(24), F_2.B, ThemeDefaults.shapeSmall, O_2.f(-0.4), 0, O_2.g(36), 16645977,
    )

    val buttonLg = J_2(
        0L, O_2.g(21), F_2.B, ThemeDefaults.shapeSmall, O_2.f(-0.2), 0, O_2.g(32), 16645977,
    )

    val buttonNr = J_2(
        0L, O_2.g(18), F_2.B, ThemeDefaults.shapeSmall, O_2.f(-0.2), 0, O_2.g(28), 16645977,
    )

    val buttonMd = J_2(
        0L, O_2.g(15), F_2.B, ThemeDefaults.shapeSmall, 0L, 0, O_2.g(24), 16646105,
    )

    val buttonSm = J_2(
        0L, O_2.g(13), F_2.B, ThemeDefaults.shapeSmall, 0L, 0, O_2.g(20), 16646105,
    )

    val buttonXs = J_2(
        0L, O_2.g(10), F_2.B, ThemeDefaults.shapeSmall, O_2.f(0.2), 0, O_2.g(16), 16645977,
    )

    /**
     * Body styles use F_2.z and caption styles use F_2.y; both groups use shapeLarge.
     */
    val bodyXl = J_2(
        0L, O_2.g(24), F_2.z, ThemeDefaults.shapeLarge, O_2.f(-0.4), 0, O_2.g(36), 16645977,
    )

    val bodyLg = J_2(
        0L, O_2.g(21), F_2.z, ThemeDefaults.shapeLarge, O_2.f(-0.2), 0, O_2.g(32), 16645977,
    )

    val bodyNr = J_2(
        0L, O_2.g(18), F_2.z, ThemeDefaults.shapeLarge, 0L, 0, O_2.g(28), 16646105,
    )

    val bodyMd = J_2(
        0L, O_2.g(15), F_2.z, ThemeDefaults.shapeLarge, 0L, 0, O_2.g(24), 16646105,
    )

    val bodySm = J_2(
        0L, O_2.g(13), F_2.z, ThemeDefaults.shapeLarge, 0L, 0, O_2.g(20), 16646105,
    )

    val bodyXs = J_2(
        0L, O_2.g(10), F_2.z, ThemeDefaults.shapeLarge, O_2.f(0.2), 0, O_2.g(16), 16645977,
    )

    val captionXl = J_2(
        0L, O_2.g(20), F_2.y, ThemeDefaults.shapeLarge, O_2.f(-0.4), 0, O_2.g(32), 16645977,
    )

    val captionLg = J_2(
        0L, O_2.g(17), F_2.y, ThemeDefaults.shapeLarge, O_2.f(-0.2), 0, O_2.g(28), 16645977,
    )

    val captionNr = J_2(
        0L, O_2.g(15), F_2.y, ThemeDefaults.shapeLarge, 0L, 0, O_2.g(24), 16646105,
    )

    val captionMd = J_2(
        0L, O_2.g(13), F_2.y, ThemeDefaults.shapeLarge, 0L, 0, O_2.g(20), 16646105,
    )

    val captionSm = J_2(
        0L, O_2.g(12), F_2.y, ThemeDefaults.shapeLarge, O_2.f(0.2), 0, O_2.g(18), 16645977,
    )

    val captionXs = J_2(
        0L, O_2.g(10), F_2.y, ThemeDefaults.shapeLarge, O_2.f(0.2), 0, O_2.g(16), 16645977,
    )

    /**
     * captionTn and captionXt are the only styles whose second value is below 10.
     */
    val captionTn = J_2(
        0L, O_2.g(9), F_2.y, ThemeDefaults.shapeLarge, 0L, 0, O_2.g(14), 16646105,
    )

    val captionXt = J_2(
        0L, O_2.g(8), F_2.y, ThemeDefaults.shapeLarge, 0L, 0, O_2.g(12), 16646105,
    )

    // Data Class ----------------------------------------------------------------------------------
    override fun equals(other: Any?): Boolean
    {
        // Identity returns early. Otherwise styles are compared in declaration order and the first
        // mismatch returns false.
        if (this === other)
            return true

        // Typography is final, so only Typography instances get past this check.
        if (other !is Typography)
            return false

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

        return true
    }

    override fun hashCode(): Int
    {
        // Folds the same 28 styles as equals with a multiplier of 31, so equal instances hash
        // alike. Int overflow wraps silently. For example, styles hashing to 1 and 2 give 31 * 1 +
        // 2 = 33 after two steps.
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
        // The label reads OtgTypography and each key is a short code, such as Hdr_XL for headerXl.
        // Keys follow declaration order, and only the last one has no trailing comma.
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
