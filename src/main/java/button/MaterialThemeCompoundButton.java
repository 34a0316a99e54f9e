/*
 * Compound button that can tint its button with a colour list built from three theme colours.
 * setUseMaterialThemeColors stores the flag and then installs or clears that list.
 * onAttachedToWindow installs it again when the flag is on and no tint is present. The list is
 * built lazily and cached in tintList, so later calls reuse the colours from the first build.
 */
package button;

import theme.ThemeColors;

import compat.CompoundButtons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import appcompat.CompatCompoundButton;

public final class MaterialThemeCompoundButton extends CompatCompoundButton {

    /**
     * Order matters: ColorStateList takes the first matching row, and row i pairs with
     * colorsList[i]. A negative attribute means that state must be absent.
     */
    public static final int[][] ENABLED_STATES = {
            // Checked
            new int[] { android.R.attr.state_enabled, android.R.attr.state_checked },
            // Unchecked
            new int[] { android.R.attr.state_enabled, -android.R.attr.state_checked },
            // Disabled - Checked
            new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked },
            // Disabled - Unchecked
            new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked }
    };

    public ColorStateList tintList;

    /**
     * Checked on attach to decide whether the theme tint is installed again.
     */
    public boolean useMaterialThemeColors;

    public MaterialThemeCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colorsList = new int[ENABLED_STATES.length];
            int colorControlActivated = ThemeColors.resolveColor(this, 2130903242);
            int surfaceColor = ThemeColors.resolveColor(this, 2130903259);
            int colorOnSurface = ThemeColors.resolveColor(this, 2130903251);

            // Checked-enabled uses the activated colour at fraction 1, unchecked-enabled the
            // on-surface colour at 0.54, and both disabled rows the on-surface colour at 0.38,
            // each layered with the surface colour.
            colorsList[0] = ThemeColors.layer(1f, surfaceColor, colorControlActivated);
            colorsList[1] = ThemeColors.layer(0.54f, surfaceColor, colorOnSurface);
            colorsList[2] = ThemeColors.layer(0.38f, surfaceColor, colorOnSurface);
            colorsList[3] = ThemeColors.layer(0.38f, surfaceColor, colorOnSurface);

            tintList = new ColorStateList(ENABLED_STATES, colorsList);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already on the button is kept; only a null tint list is replaced.
        if (useMaterialThemeColors && CompoundButtons.Tint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtons.Tint.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any tint list, including one set elsewhere.
            CompoundButtons.Tint.setButtonTintList(this, null);
        }
    }
}
