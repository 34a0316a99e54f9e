package app.theme

import D.r0_2
import L.T0_2
import Q.G_2
import X1.a_2
import Y.j_2
import r0.H_2
import y.t_2

object ButtonDefaults
{
    // Size ----------------------------------------------------------------------------------------
    val largeSize   = a_2.b(48f, 48f)
    val mediumSize  = a_2.b(40f, 40f)
    val smallSize   = a_2.b(32f, 32f)

    // Padding and Spacing -------------------------------------------------------------------------
    val largePadding    = r0_2(16f, 8f, 16f, 8f)
    val mediumPadding   = r0_2(12f, 6f, 12f, 6f)
    val buttonPadding   = r0_2( 8f, 4f,  8f, 4f)
    val iconSpacing     = 4f

    val borderGap = 6f

    // Icon Sizes ----------------------------------------------------------------------------------
    val xlIconSize = a_2.b(24f, 24f)
    val largeIconSize = a_2.b(20f, 20f)

    init
    {
        // A 16 x 16 size is computed here but not kept
        a_2.b(16f, 16f)
    }

    // Color Functions -----------------------------------------------------------------------------
    // Bits 1 and 2 of defaults take the theme colors instead of the given background and content
    fun buttonColors(
        backgroundColor: Long,
        contentColor: Long,
        composer: j_2,
        defaults: Int,
    ): ThemeButtonColors
    {
        // Every path calls composer.J once for this e call; keep them paired when adding early
        // returns.
        composer.e(1437248571)
        // With defaults 3 both theme colors are used, 1 replaces only the background, 2 replaces
        // only the content, and 0 keeps both arguments.
        val background  = if ((defaults and 1) != 0) (composer.z(ColorTokens.LocalColors) as ThemeColors).primary else backgroundColor
        val content     = if ((defaults and 2) != 0) (composer.z(ColorTokens.LocalColors) as ThemeColors).surface else contentColor
        // The disabled pair ignores defaults and always takes the theme disabled and surface
        // colors.
        val disabled    = (composer.z(ColorTokens.LocalColors) as ThemeColors).disabled
        val onDisabled  = (composer.z(ColorTokens.LocalColors) as ThemeColors).surface
        val colors      = ThemeButtonColors(
            background,
            content,
            disabled,
            onDisabled,
        )
        composer.J()
        return colors
    }

    fun outlinedButtonBorder(enabled: Boolean, composer: j_2): t_2
    {
        // Every path runs two e calls and two J calls: one pair for the method and one for the
        // branch taken.
        composer.e(-74641883)
        val borderWidth     = G_2.f
        val borderColor: Long
        if (enabled)
        {
            composer.e(-1636189506)
            borderColor = (composer.z(ColorTokens.LocalColors) as ThemeColors).primary
        }
        else
        {
            composer.e(-1636188579)
            borderColor = (composer.z(ColorTokens.LocalColors) as ThemeColors).disabled
        }
        composer.J()

        val border = T0_2.a(
            borderWidth,
            borderColor
        )
        composer.J()
        return border
    }

    fun textButtonColors(composer: j_2): ThemeButtonColors
    {
        composer.e(-650486426)
        // Argument order is background, content, disabled background, disabled content, as in
        // buttonColors. Here the enabled and disabled backgrounds are both surface.
        val surface     = (composer.z(ColorTokens.LocalColors) as ThemeColors).surface
        val primary     = (composer.z(ColorTokens.LocalColors) as ThemeColors).primary
        val disabled    = (composer.z(ColorTokens.LocalColors) as ThemeColors).disabled
        val colors      = ThemeButtonColors(
            surface,
            primary,
            surface,
            disabled
        )
        composer.J()
        return colors
    }

    fun iconButtonColors(composer: j_2): ThemeButtonColors
    {
        composer.e(506082929)
        // The background is H_2.i whether enabled or not; only the content color changes, from
        // primary to disabled.
        val transparent = H_2.i
        val primary     = (composer.z(ColorTokens.LocalColors) as ThemeColors).primary
        val disabled    = (composer.z(ColorTokens.LocalColors) as ThemeColors).disabled
        val colors      = ThemeButtonColors(
            transparent,
            primary,
            transparent,
            disabled
        )
        composer.J()
        return colors
    }
}
