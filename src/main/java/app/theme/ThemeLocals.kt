/*
 * Wraps composable content in a theme scope that supplies typography, shapes, a colour set and a
 * Boolean marker through composition locals. The single entry, provideColors, reads its defaults
 * from the locals already in scope and keeps one remembered AppColors instance for as long as the
 * call stays in the composition. On every composition it copies each of the 94 colour slots from
 * the incoming colours into that instance before providing it. Content inside the scope therefore
 * gets the same AppColors object across recompositions of a given call. The marker local reads
 * true inside the scope and false where no such scope encloses it.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeLocals {
    /**
     * A static local: providing a different value invalidates the whole subtree under the provider
     * rather than only the places that read it. The false default is what code sees when no
     * provideColors call encloses it.
     */
    val LocalColors = staticCompositionLocalOf<Boolean> { false }

    /**
     * Each parameter defaults to the value already provided by an enclosing scope, so calling with
     * only content re-provides the surrounding theme and changes only LocalColors to true. Passing
     * just colors replaces the palette while typography and shapes are inherited.
     */
    @Composable
    fun provideColors(
        typography: Typography = ThemeDefaults.LocalTypography.current,
        shapes: OtgShapes = LocalOtgShapes.current,
        colors: AppColors = LocalOtgColors.current,
        content: @Composable () -> Unit,
    ) {
        // Keep one remembered copy and refresh its state values from the current colors on every composition
        val updatedColors = remember {
            // The constructor runs only on the first composition of this call site because
            // remember has no keys. If colors later switches from one palette to another, this
            // block is skipped and the first palette's values stay until the assignments below
            // overwrite them.
            AppColors(
                colors.color01, colors.color02, colors.color03, colors.color04, colors.color05,
                colors.color06, colors.color07, colors.color08, colors.color09, colors.color10,
                colors.color11, colors.color12, colors.color13, colors.color14, colors.color15,
                colors.color16, colors.color17, colors.color18, colors.color19, colors.color20,
                colors.color21, colors.color22, colors.color23, colors.color24, colors.color25,
                colors.color26, colors.color27, colors.color28, colors.color29, colors.color30,
                colors.color31, colors.color32, colors.color33, colors.color34, colors.color35,
                colors.color36, colors.color37, colors.color38, colors.color39, colors.color40,
                colors.color41, colors.color42, colors.color43, colors.color44, colors.color45,
                colors.color46, colors.color47, colors.color48, colors.color49, colors.color50,
                colors.color51, colors.color52, colors.color53, colors.color54, colors.color55,
                colors.color56, colors.color57, colors.color58, colors.color59, colors.color60,
                colors.color61, colors.color62, colors.color63, colors.color64, colors.color65,
                colors.color66, colors.color67, colors.color68, colors.color69, colors.color70,
                colors.color71, colors.color72, colors.color73, colors.color74, colors.color75,
                colors.color76, colors.color77, colors.color78, colors.color79, colors.color80,
                colors.color81, colors.color82, colors.color83, colors.color84, colors.color85,
                colors.color86, colors.color87, colors.color88, colors.color89, colors.color90,
                colors.color91, colors.color92, colors.color93, colors.color94,
            )
        }
        // Each slot is written individually instead of creating a new AppColors, so the object
        // handed to LocalOtgColors keeps its identity across recompositions. These writes run
        // during composition, before the content below reads the values.
        updatedColors.color01 = colors.color01
        updatedColors.color03 = colors.color03
        updatedColors.color04 = colors.color04
        updatedColors.color08 = colors.color08
        updatedColors.color09 = colors.color09
        updatedColors.color10 = colors.color10
        updatedColors.color11 = colors.color11
        updatedColors.color12 = colors.color12
        updatedColors.color14 = colors.color14
        updatedColors.color16 = colors.color16
        updatedColors.color19 = colors.color19
        updatedColors.color18 = colors.color18
        updatedColors.color02 = colors.color02
        updatedColors.color05 = colors.color05
        updatedColors.color06 = colors.color06
        updatedColors.color07 = colors.color07
        updatedColors.color13 = colors.color13
        updatedColors.color15 = colors.color15
        updatedColors.color17 = colors.color17
        updatedColors.color20 = colors.color20
        updatedColors.color21 = colors.color21
        updatedColors.color22 = colors.color22
        updatedColors.color23 = colors.color23
        updatedColors.color27 = colors.color27
        updatedColors.color24 = colors.color24
        updatedColors.color25 = colors.color25
        updatedColors.color26 = colors.color26
        updatedColors.color27 = colors.color27
        updatedColors.color28 = colors.color28
        updatedColors.color29 = colors.color29
        updatedColors.color30 = colors.color30
        updatedColors.color31 = colors.color31
        updatedColors.color32 = colors.color32
        updatedColors.color33 = colors.color33
        updatedColors.color34 = colors.color34
        updatedColors.color35 = colors.color35
        updatedColors.color36 = colors.color36
        updatedColors.color37 = colors.color37
        updatedColors.color38 = colors.color38
        updatedColors.color39 = colors.color39
        updatedColors.color40 = colors.color40
        updatedColors.color41 = colors.color41
        updatedColors.color42 = colors.color42
        updatedColors.color43 = colors.color43
        updatedColors.color44 = colors.color44
        updatedColors.color45 = colors.color45
        updatedColors.color46 = colors.color46
        updatedColors.color47 = colors.color47
        updatedColors.color48 = colors.color48
        updatedColors.color49 = colors.color49
        updatedColors.color50 = colors.color50
        updatedColors.color51 = colors.color51
        updatedColors.color52 = colors.color52
        updatedColors.color53 = colors.color53
        updatedColors.color54 = colors.color54
        updatedColors.color55 = colors.color55
        updatedColors.color56 = colors.color56
        updatedColors.color57 = colors.color57
        updatedColors.color58 = colors.color58
        updatedColors.color59 = colors.color59
        updatedColors.color60 = colors.color60
        updatedColors.color61 = colors.color61
        updatedColors.color62 = colors.color62
        updatedColors.color63 = colors.color63
        updatedColors.color64 = colors.color64
        updatedColors.color65 = colors.color65
        updatedColors.color66 = colors.color66
        updatedColors.color67 = colors.color67
        updatedColors.color68 = colors.color68
        updatedColors.color69 = colors.color69
        updatedColors.color70 = colors.color70
        updatedColors.color71 = colors.color71
        updatedColors.color72 = colors.color72
        updatedColors.color73 = colors.color73
        updatedColors.color74 = colors.color74
        updatedColors.color75 = colors.color75
        updatedColors.color76 = colors.color76
        updatedColors.color77 = colors.color77
        updatedColors.color78 = colors.color78
        updatedColors.color79 = colors.color79
        updatedColors.color80 = colors.color80
        updatedColors.color81 = colors.color81
        updatedColors.color82 = colors.color82
        updatedColors.color83 = colors.color83
        updatedColors.color84 = colors.color84
        updatedColors.color85 = colors.color85
        updatedColors.color86 = colors.color86
        updatedColors.color87 = colors.color87
        updatedColors.color88 = colors.color88
        updatedColors.color89 = colors.color89
        updatedColors.color90 = colors.color90
        updatedColors.color91 = colors.color91
        updatedColors.color92 = colors.color92
        updatedColors.color93 = colors.color93
        // Slots are copied by direct field access. Adding a colour to AppColors therefore needs
        // both a constructor argument above and an assignment in this list, or the new slot keeps
        // its first-composition value.
        updatedColors.color94 = colors.color94
        // Each entry targets a distinct local, so their order has no effect. LocalColors is set to
        // true whatever arguments are passed.
        val providedValues = arrayOf(
            ThemeDefaults.LocalTypography provides typography,
            LocalOtgShapes provides shapes,
            LocalOtgColors provides updatedColors,
            LocalColors provides true
        )
        // The spread operator passes the array as the vararg of CompositionLocalProvider. Content
        // composes with all four values in place, and nothing else is emitted around it.
        CompositionLocalProvider(*providedValues) {
            content()
        }
    }
}
