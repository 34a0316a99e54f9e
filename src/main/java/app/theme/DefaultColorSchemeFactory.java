/*
 * Builds a default AppColors by passing the ninety-four ColorPalette constants, color1 through
 * color94, to its constructor in numeric order. Each invoke call creates a new AppColors instance
 * and nothing is cached between calls. The palette fields are read at call time, so the result
 * reflects their values at that moment. The factory itself keeps no state.
 */
package app.theme;

public final class DefaultColorSchemeFactory implements hg.a_2 {
    /**
     * Returns Object to match the hg.a_2 method it overrides, and callers receive an AppColors.
     */
    @Override
    public final Object invoke() {
        // The position of each argument ties a palette constant to a constructor parameter: color1
        // lands in the first parameter and color94 in the last. Inserting, removing or reordering
        // a constant shifts every later role. Any change to the count or order of the AppColors
        // constructor's parameters has to be mirrored here, one argument per parameter.
        return new AppColors(
                ColorPalette.color1, ColorPalette.color2, ColorPalette.color3, ColorPalette.color4,
                ColorPalette.color5, ColorPalette.color6, ColorPalette.color7, ColorPalette.color8,
                ColorPalette.color9, ColorPalette.color10, ColorPalette.color11, ColorPalette.color12,
                ColorPalette.color13, ColorPalette.color14, ColorPalette.color15, ColorPalette.color16,
                ColorPalette.color17, ColorPalette.color18, ColorPalette.color19, ColorPalette.color20,
                ColorPalette.color21, ColorPalette.color22, ColorPalette.color23, ColorPalette.color24,
                ColorPalette.color25, ColorPalette.color26, ColorPalette.color27, ColorPalette.color28,
                ColorPalette.color29, ColorPalette.color30, ColorPalette.color31, ColorPalette.color32,
                ColorPalette.color33, ColorPalette.color34, ColorPalette.color35, ColorPalette.color36,
                ColorPalette.color37, ColorPalette.color38, ColorPalette.color39, ColorPalette.color40,
                ColorPalette.color41, ColorPalette.color42, ColorPalette.color43, ColorPalette.color44,
                ColorPalette.color45, ColorPalette.color46, ColorPalette.color47, ColorPalette.color48,
                ColorPalette.color49, ColorPalette.color50, ColorPalette.color51, ColorPalette.color52,
                ColorPalette.color53, ColorPalette.color54, ColorPalette.color55, ColorPalette.color56,
                ColorPalette.color57, ColorPalette.color58, ColorPalette.color59, ColorPalette.color60,
                ColorPalette.color61, ColorPalette.color62, ColorPalette.color63, ColorPalette.color64,
                ColorPalette.color65, ColorPalette.color66, ColorPalette.color67, ColorPalette.color68,
                ColorPalette.color69, ColorPalette.color70, ColorPalette.color71, ColorPalette.color72,
                ColorPalette.color73, ColorPalette.color74, ColorPalette.color75, ColorPalette.color76,
                ColorPalette.color77, ColorPalette.color78, ColorPalette.color79, ColorPalette.color80,
                ColorPalette.color81, ColorPalette.color82, ColorPalette.color83, ColorPalette.color84,
                ColorPalette.color85, ColorPalette.color86, ColorPalette.color87, ColorPalette.color88,
                ColorPalette.color89, ColorPalette.color90, ColorPalette.color91, ColorPalette.color92,
                ColorPalette.color93, ColorPalette.color94);
    }
}
