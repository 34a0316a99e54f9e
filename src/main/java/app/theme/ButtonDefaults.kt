/*
 * Collects the theme's button measurements and the composable factories that build button colors
 * and borders from LocalOtgColors. Every size is a square DpSize, and every padding is a
 * PaddingValues in start, top, end, bottom order. Each color function returns an
 * OtgDefaultButtonColors from four positional colors: enabled background, enabled content,
 * disabled background, disabled content. The @Composable functions read CompositionLocals, so they
 * can only be called during composition.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object ButtonDefaults
{
    // Size ----------------------------------------------------------------------------------------
    val largeSize   = DpSize(48.dp, 48.dp)
    // ButtonLayout passes mediumSize to defaultMinSize, so changing it changes the minimum width
    // and height of every ButtonLayout button.
    val mediumSize  = DpSize(40.dp, 40.dp)
    val smallSize   = DpSize(32.dp, 32.dp)

    // Padding and Spacing -------------------------------------------------------------------------
    val largePadding    = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
    // Each padding keeps its horizontal insets at twice its vertical ones: 16 by 8, 12 by 6 and 8
    // by 4 dp.
    val mediumPadding   = PaddingValues(12.dp, 6.dp, 12.dp, 6.dp)
    val buttonPadding   = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
    val iconSpacing     = 4.dp

    val borderGap = 6.dp

    // Icon Sizes ----------------------------------------------------------------------------------
    val xlIconSize = DpSize(24.dp, 24.dp)
    val largeIconSize = DpSize(20.dp, 20.dp)
    val mediumIconSize = DpSize(16.dp, 16.dp)

    init
    {
        // A 16 x 16 size is computed here but not kept
        DpSize(16.dp, 16.dp)
    }

    // Color Functions -----------------------------------------------------------------------------
    // Left out, background and content take the theme colors
    @Composable
    fun buttonColors(
        backgroundColor: Color = LocalOtgColors.current.primary,
        contentColor: Color = LocalOtgColors.current.surface,
    ): OtgDefaultButtonColors
    {
        val background  = backgroundColor
        val content     = contentColor
        // Callers can override only the enabled pair; the disabled pair always comes from the
        // theme's disabled and surface colors.
        val disabled    = LocalOtgColors.current.disabled
        val onDisabled  = LocalOtgColors.current.surface
        val colors      = OtgDefaultButtonColors(
            background,
            content,
            disabled,
            onDisabled,
        )
        return colors
    }

    @Composable
    fun outlinedButtonBorder(enabled: Boolean): BorderStroke
    {
        // The width stays at Material's outlined border size in both states; enabled only switches
        // the color between primary and disabled.
        val borderWidth     = MaterialButtonDefaults.OutlinedBorderSize
        val borderColor: Color
        if (enabled)
        {
            borderColor = LocalOtgColors.current.primary
        }
        else
        {
            borderColor = LocalOtgColors.current.disabled
        }

        val border = BorderStroke(
            borderWidth,
            borderColor
        )
        return border
    }

    // Text buttons keep a surface background in both states, and their content goes from primary
    // to disabled when not enabled.
    @Composable
    fun textButtonColors(): OtgDefaultButtonColors
    {
        val surface     = LocalOtgColors.current.surface
        val primary     = LocalOtgColors.current.primary
        val disabled    = LocalOtgColors.current.disabled
        val colors      = OtgDefaultButtonColors(
            surface,
            primary,
            surface,
            disabled
        )
        return colors
    }

    @Composable
    fun iconButtonColors(): OtgDefaultButtonColors
    {
        // The background is transparent whether enabled or not; only the content color changes, from
        // primary to disabled.
        val transparent = Color.Transparent
        val primary     = LocalOtgColors.current.primary
        val disabled    = LocalOtgColors.current.disabled
        val colors      = OtgDefaultButtonColors(
            transparent,
            primary,
            transparent,
            disabled
        )
        return colors
    }
}
