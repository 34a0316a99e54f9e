/*
 * Holds the theme's colours as Compose state so that screens read them by role and follow any
 * change. Each constructor argument seeds one observable entry. The role properties store nothing:
 * each getter reads one entry at every access, so changing an entry changes every role mapped to
 * it at once, and a composable that read a role recomposes when that entry changes. Many roles
 * share an entry; textPrimary, selectedText, titleColor and tooltipBackground, for example, all
 * return color09. Composables reach the instance through AppColors.current or LocalAppColors,
 * which name the same composition local.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The app's colours: the 94 palette entries of OtgColors.kt in their order (colorNN is the NN-th),
 * each held in snapshot state so that ThemeLocals.provideColors can refresh them in place.
 */
class AppColors(
    color01: Color = Neutral700Translucent,
    color02: Color = White,
    color03: Color = Neutral100,
    color04: Color = Neutral200,
    color05: Color = Neutral300,
    color06: Color = Neutral400,
    color07: Color = Neutral500,
    color08: Color = Neutral600,
    color09: Color = Neutral700,
    color10: Color = AccentRed,
    color11: Color = AccentRedLight,
    color12: Color = AccentOrange,
    color13: Color = AccentYellow,
    color14: Color = AccentBlue,
    color15: Color = AccentBlueLight,
    color16: Color = AccentPurple,
    color17: Color = AccentPurpleLight,
    color18: Color = AccentGreen,
    color19: Color = AccentGreenLight,
    color20: Color = AccentMagenta,
    color21: Color = AccentMagentaLight,
    color22: Color = OffWhite,
    color23: Color = AccentViolet,
    color24: Color = Gray50,
    color25: Color = Gray100,
    color26: Color = Gray200,
    color27: Color = Gray300,
    color28: Color = Gray400,
    color29: Color = Gray500,
    color30: Color = Gray600,
    color31: Color = Gray700,
    color32: Color = Gray800,
    color33: Color = Gray900,
    color34: Color = Gray950,
    color35: Color = Rose25,
    color36: Color = Rose50,
    color37: Color = Rose100,
    color38: Color = Rose200,
    color39: Color = Rose300,
    color40: Color = Rose400,
    color41: Color = Rose500,
    color42: Color = Rose600,
    color43: Color = Rose700,
    color44: Color = Rose800,
    color45: Color = Rose900,
    color46: Color = Rose950,
    color47: Color = Red25,
    color48: Color = Red50,
    color49: Color = Red100,
    color50: Color = Red200,
    color51: Color = Red300,
    color52: Color = Red400,
    color53: Color = Red500,
    color54: Color = Red600,
    color55: Color = Red700,
    color56: Color = Red800,
    color57: Color = Red900,
    color58: Color = Red950,
    color59: Color = Amber25,
    color60: Color = Amber50,
    color61: Color = Amber100,
    color62: Color = Amber200,
    color63: Color = Amber300,
    color64: Color = Amber400,
    color65: Color = Amber500,
    color66: Color = Amber600,
    color67: Color = Amber700,
    color68: Color = Amber800,
    color69: Color = Amber900,
    color70: Color = Amber950,
    color71: Color = Green25,
    color72: Color = Green50,
    color73: Color = Green100,
    color74: Color = Green200,
    color75: Color = Green300,
    color76: Color = Green400,
    color77: Color = Green500,
    color78: Color = Green600,
    color79: Color = Green700,
    color80: Color = Green800,
    color81: Color = Green900,
    color82: Color = Green950,
    color83: Color = Cyan25,
    color84: Color = Cyan50,
    color85: Color = Cyan100,
    color86: Color = Cyan200,
    color87: Color = Cyan300,
    color88: Color = Cyan400,
    color89: Color = Cyan500,
    color90: Color = Cyan600,
    color91: Color = Cyan700,
    color92: Color = Cyan800,
    color93: Color = Cyan900,
    color94: Color = Cyan950,
) {
    // Each property is initialised from the constructor parameter of the same name, which shadows
    // the property inside its own initialiser. Under structuralEqualityPolicy, assigning a Color
    // equal to the current one counts as no change and invalidates no reader. A different value
    // invalidates every composable that read this entry, including those that read it through a
    // role getter.
    var color01 by mutableStateOf(color01, structuralEqualityPolicy())
    var color02 by mutableStateOf(color02, structuralEqualityPolicy())
    var color03 by mutableStateOf(color03, structuralEqualityPolicy())
    var color04 by mutableStateOf(color04, structuralEqualityPolicy())
    var color05 by mutableStateOf(color05, structuralEqualityPolicy())
    var color06 by mutableStateOf(color06, structuralEqualityPolicy())
    var color07 by mutableStateOf(color07, structuralEqualityPolicy())
    var color08 by mutableStateOf(color08, structuralEqualityPolicy())
    var color09 by mutableStateOf(color09, structuralEqualityPolicy())
    var color10 by mutableStateOf(color10, structuralEqualityPolicy())
    var color11 by mutableStateOf(color11, structuralEqualityPolicy())
    var color12 by mutableStateOf(color12, structuralEqualityPolicy())
    var color13 by mutableStateOf(color13, structuralEqualityPolicy())
    var color14 by mutableStateOf(color14, structuralEqualityPolicy())
    var color15 by mutableStateOf(color15, structuralEqualityPolicy())
    var color16 by mutableStateOf(color16, structuralEqualityPolicy())
    var color17 by mutableStateOf(color17, structuralEqualityPolicy())
    var color18 by mutableStateOf(color18, structuralEqualityPolicy())
    var color19 by mutableStateOf(color19, structuralEqualityPolicy())
    var color20 by mutableStateOf(color20, structuralEqualityPolicy())
    var color21 by mutableStateOf(color21, structuralEqualityPolicy())
    var color22 by mutableStateOf(color22, structuralEqualityPolicy())
    var color23 by mutableStateOf(color23, structuralEqualityPolicy())
    var color24 by mutableStateOf(color24, structuralEqualityPolicy())
    var color25 by mutableStateOf(color25, structuralEqualityPolicy())
    var color26 by mutableStateOf(color26, structuralEqualityPolicy())
    var color27 by mutableStateOf(color27, structuralEqualityPolicy())
    var color28 by mutableStateOf(color28, structuralEqualityPolicy())
    var color29 by mutableStateOf(color29, structuralEqualityPolicy())
    var color30 by mutableStateOf(color30, structuralEqualityPolicy())
    var color31 by mutableStateOf(color31, structuralEqualityPolicy())
    var color32 by mutableStateOf(color32, structuralEqualityPolicy())
    var color33 by mutableStateOf(color33, structuralEqualityPolicy())
    var color34 by mutableStateOf(color34, structuralEqualityPolicy())
    var color35 by mutableStateOf(color35, structuralEqualityPolicy())
    var color36 by mutableStateOf(color36, structuralEqualityPolicy())
    var color37 by mutableStateOf(color37, structuralEqualityPolicy())
    var color38 by mutableStateOf(color38, structuralEqualityPolicy())
    var color39 by mutableStateOf(color39, structuralEqualityPolicy())
    var color40 by mutableStateOf(color40, structuralEqualityPolicy())
    var color41 by mutableStateOf(color41, structuralEqualityPolicy())
    var color42 by mutableStateOf(color42, structuralEqualityPolicy())
    var color43 by mutableStateOf(color43, structuralEqualityPolicy())
    var color44 by mutableStateOf(color44, structuralEqualityPolicy())
    var color45 by mutableStateOf(color45, structuralEqualityPolicy())
    var color46 by mutableStateOf(color46, structuralEqualityPolicy())
    var color47 by mutableStateOf(color47, structuralEqualityPolicy())
    var color48 by mutableStateOf(color48, structuralEqualityPolicy())
    var color49 by mutableStateOf(color49, structuralEqualityPolicy())
    var color50 by mutableStateOf(color50, structuralEqualityPolicy())
    var color51 by mutableStateOf(color51, structuralEqualityPolicy())
    var color52 by mutableStateOf(color52, structuralEqualityPolicy())
    var color53 by mutableStateOf(color53, structuralEqualityPolicy())
    var color54 by mutableStateOf(color54, structuralEqualityPolicy())
    var color55 by mutableStateOf(color55, structuralEqualityPolicy())
    var color56 by mutableStateOf(color56, structuralEqualityPolicy())
    var color57 by mutableStateOf(color57, structuralEqualityPolicy())
    var color58 by mutableStateOf(color58, structuralEqualityPolicy())
    var color59 by mutableStateOf(color59, structuralEqualityPolicy())
    var color60 by mutableStateOf(color60, structuralEqualityPolicy())
    var color61 by mutableStateOf(color61, structuralEqualityPolicy())
    var color62 by mutableStateOf(color62, structuralEqualityPolicy())
    var color63 by mutableStateOf(color63, structuralEqualityPolicy())
    var color64 by mutableStateOf(color64, structuralEqualityPolicy())
    var color65 by mutableStateOf(color65, structuralEqualityPolicy())
    var color66 by mutableStateOf(color66, structuralEqualityPolicy())
    var color67 by mutableStateOf(color67, structuralEqualityPolicy())
    var color68 by mutableStateOf(color68, structuralEqualityPolicy())
    var color69 by mutableStateOf(color69, structuralEqualityPolicy())
    var color70 by mutableStateOf(color70, structuralEqualityPolicy())
    var color71 by mutableStateOf(color71, structuralEqualityPolicy())
    var color72 by mutableStateOf(color72, structuralEqualityPolicy())
    var color73 by mutableStateOf(color73, structuralEqualityPolicy())
    var color74 by mutableStateOf(color74, structuralEqualityPolicy())
    var color75 by mutableStateOf(color75, structuralEqualityPolicy())
    var color76 by mutableStateOf(color76, structuralEqualityPolicy())
    var color77 by mutableStateOf(color77, structuralEqualityPolicy())
    var color78 by mutableStateOf(color78, structuralEqualityPolicy())
    var color79 by mutableStateOf(color79, structuralEqualityPolicy())
    var color80 by mutableStateOf(color80, structuralEqualityPolicy())
    var color81 by mutableStateOf(color81, structuralEqualityPolicy())
    var color82 by mutableStateOf(color82, structuralEqualityPolicy())
    var color83 by mutableStateOf(color83, structuralEqualityPolicy())
    var color84 by mutableStateOf(color84, structuralEqualityPolicy())
    var color85 by mutableStateOf(color85, structuralEqualityPolicy())
    var color86 by mutableStateOf(color86, structuralEqualityPolicy())
    var color87 by mutableStateOf(color87, structuralEqualityPolicy())
    var color88 by mutableStateOf(color88, structuralEqualityPolicy())
    var color89 by mutableStateOf(color89, structuralEqualityPolicy())
    var color90 by mutableStateOf(color90, structuralEqualityPolicy())
    var color91 by mutableStateOf(color91, structuralEqualityPolicy())
    var color92 by mutableStateOf(color92, structuralEqualityPolicy())
    var color93 by mutableStateOf(color93, structuralEqualityPolicy())
    // The constructor can be called with positional arguments, so a new palette entry needs its
    // parameter and its state property at the same position as each other, or positional callers
    // would fill the wrong entries.
    var color94 by mutableStateOf(color94, structuralEqualityPolicy())

    // Roles the screens read, each one palette entry.
    val textPrimary: Color get() = color09
    // textSecondary, iconTint, iconColor and descriptionColor all read color07, so secondary text,
    // icons and descriptions always change colour together.
    val textSecondary: Color get() = color07
    val textTertiary: Color get() = color06
    // placeholder is the only role that reads color05.
    val placeholder: Color get() = color05
    val outline: Color get() = color04
    val cardBackground: Color get() = color02
    // progressTrack, boxBackground and provinceBackground share color03.
    val progressTrack: Color get() = color03
    // primary, buttonContainer, requiredMark, dotActive and checkboxChecked all read color10, so
    // changing color10 recolours all five roles.
    val primary: Color get() = color10
    // primaryContainer shares color36 with rangeBackground and chipSelectedBackground, so the
    // calendar's picked range and a selected chip take the same fill.
    val primaryContainer: Color get() = color36
    val buttonContainer: Color get() = color10
    // accent, link, accentColor and the wallet's organizationCreditColor all read color14.
    val accent: Color get() = color14
    val link: Color get() = color14
    val iconTint: Color get() = color07
    // error is the only role on color53, so that entry can change without touching any other role.
    val error: Color get() = color53
    // disabledContent, textTertiary, unselectedText and textDisabled all read color06.
    val disabledContent: Color get() = color06
    // color04 backs eight roles: outline, disabledContainer, disabled, borderColor, border,
    // dotInactive, inputUnfocused and chipBorder.
    val disabledContainer: Color get() = color04
    // color02 backs six roles: cardBackground, surface, onPrimary, backgroundColor,
    // onTooltipBackground and onSelected, so content drawn on primary or selected areas takes the
    // surface colour.
    val surface: Color get() = color02
    val disabled: Color get() = color04
    val selectedText: Color get() = color09
    val unselectedText: Color get() = color06
    val onPrimary: Color get() = color02
    val contentColor: Color get() = color09
    val boxBackground: Color get() = color03
    val topBarIconColor: Color get() = color09
    val requiredMark: Color get() = color10
    val labelText: Color get() = color09
    val borderColor: Color get() = color04
    val backgroundColor: Color get() = color02
    val iconColor: Color get() = color07
    val titleColor: Color get() = color09
    val descriptionColor: Color get() = color07
    val accentColor: Color get() = color14
    val textDisabled: Color get() = color06
    val border: Color get() = color04
    // tooltipBackground reads the primary text entry and onTooltipBackground the surface entry, so
    // a tooltip shows the two colours of ordinary text on a surface with their places swapped.
    val tooltipBackground: Color get() = color09
    val onTooltipBackground: Color get() = color02
    /** The calendar's picked range between its two ends, and the text on a picked end. */
    val rangeBackground: Color get() = color36
    // Text on a picked calendar end reads color02, the same entry as surface.
    val onSelected: Color get() = color02
    // The active and inactive dots read color10 and color04, the same entries as primary and
    // outline.
    val dotActive: Color get() = color10
    val dotInactive: Color get() = color04
    // The wallet's balance cards (app/card/screen/WalletContent).
    val giftColor: Color get() = color16
    // organizationCreditColor reads color14, the accent entry; giftColor, walletColor and
    // blockedColor each read an entry (color16, color18, color12) that no other role reads.
    val organizationCreditColor: Color get() = color14
    val walletColor: Color get() = color18
    val blockedColor: Color get() = color12
    // The search screen's city filter sheet (app/province/filter).
    val inputFocused: Color get() = color09
    // The focused and unfocused input borders read color09 and color04, the same entries as
    // textPrimary and outline.
    val inputUnfocused: Color get() = color04
    val provinceBackground: Color get() = color03
    val provinceTitle: Color get() = color09
    val checkboxChecked: Color get() = color10
    // The quick-filter chips (app/map FilterComponents): a selected chip is filled, the others outlined.
    val chipSelectedBackground: Color get() = color36
    // chipBorder is color04, the outline entry, so outlined chips follow the rest of the app's
    // borders.
    val chipBorder: Color get() = color04

    companion object {
        /** The colours in scope (LocalOtgColors). */
        val current: AppColors
            /**
             * Because it is marked Composable and ReadOnlyComposable, this getter can be read only
             * during composition and adds no group of its own. It returns the instance from the
             * nearest provider of LocalOtgColors above the caller, so a subtree under its own
             * provider sees that instance rather than an outer one.
             */
            @androidx.compose.runtime.Composable @androidx.compose.runtime.ReadOnlyComposable get() = LocalOtgColors.current
    }
}

/**
 * The colours local under the name most screens read; the same local as LocalOtgColors.
 */
val LocalAppColors = LocalOtgColors
