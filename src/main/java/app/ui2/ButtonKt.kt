package app.ui2

import app.booking.ui4.AppIcons

fun ContentButton(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    enabled: Boolean,
    colors: C.m_2?,
    shape: Q.o0_2?,
    border: r0.r0_2?,
    contentPadding: y.t_2?,
    elevation: Q.F_2?,
    interactionSource: D.q0_2?,
    content: D.B0_2.(Y.j_2, Int) -> Unit,
    composer: Y.j_2,
    changed: Int,
    defaults: Int
) {
    // Each argument owns a two-bit field, three bits apart: onClick at 6, modifier at 0x30,
    // enabled at 0x180, and so on up to content at 0x30000000. For modifier, 16 means same and 32
    // means different. Bits the caller already set in changed are kept as they are.
    val composerImpl = composer.q(-1439423828)
    // Per-argument flags: static, changed or defaulted
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.m(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        // A defaulted modifier is marked 0x30, both bits, so it never forces a rerun by itself.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.c(enabled)) 256 else 128)
    }
    // Colors are never compared. 0xc00 fills their slot, so a new colors argument alone does not
    // rerun this function.
    dirty = dirty or 0xc00
    var shapeValue = shape
    if ((changed and 0x6000) == 0) {
        // A defaulted shape counts as same (8192), since its value is rebuilt below.
        dirty = dirty or (if ((defaults and 0x10) == 0) (if (composerImpl.L(shape)) 16384 else 8192) else 8192)
    }
    var borderValue = border
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0) (if (composerImpl.L(border)) 131072 else 65536) else 65536)
    }
    val paddingDefault = defaults and 0x40
    var paddingValue = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.L(contentPadding)) 1048576 else 524288)
    }
    var elevationValue = elevation
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0) (if (composerImpl.L(elevation)) 8388608 else 4194304) else 4194304)
    }
    var sourceValue = interactionSource
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0) (if (composerImpl.L(interactionSource)) 67108864 else 33554432) else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.m(content)) 536870912 else 268435456)
    }
    var modifierValue = modifier
    var enabledValue = enabled
    var colorsValue = colors
    // Nothing changed: keep the previous composition
    if ((dirty and 0x12492493) == 306783378 && composerImpl.t()) {
        composerImpl.y()
    } else {
        composerImpl.r0()
        // When bit 0 of changed is set and d0() is false, the defaults block is skipped. The
        // passed-in values are then used unchanged, nulls included.
        if ((changed and 1) != 0 && !composerImpl.d0()) {
            composerImpl.y()
        } else {
            // Fill in the defaulted arguments
            if (modifierDefault != 0) {
                modifierValue = androidx.compose.ui.e_2.a_2.a
            } else {
                modifierValue = modifier
            }
            if (enabledDefault != 0) {
                enabledValue = true
            }
            composerImpl.M(257736893)
            val remembered = composerImpl.g()
            // Colors come from the slot value unless it equals Y.j_2.a_2.a, in which case D2.e_2.a
            // builds them. The colors argument is ignored either way, and the cast throws if the
            // slot holds another type.
            colorsValue = (if (remembered === Y.j_2.a_2.a) D2.e_2.a(composerImpl) else remembered) as C.m_2
            composerImpl.W(false)
            if ((defaults and 0x10) != 0) {
                shapeValue = Q.G_2.b(0.0f, 0.0f, 0.0f, composerImpl, 31)
            }
            if ((defaults and 0x20) != 0) {
                borderValue = (composerImpl.z(Q.k3_2.a_7) as Q.j3_2).a
            }
            if (paddingDefault != 0) {
                // A defaulted padding stays null rather than taking a theme value.
                paddingValue = null
            }
            if ((defaults and 0x80) != 0) {
                elevationValue = Q.G_2.a(0L, 0L, 0L, 0L, composerImpl, 0, 15)
            }
            if ((defaults and 0x100) != 0) {
                sourceValue = Q.G_2.a
            } else {
                sourceValue = interactionSource
            }
        }
        composerImpl.X()
        val providedValue = Q.O1_2.b.b(false)
        val lambdaModifier = modifierValue
        val lambdaEnabled = enabledValue
        val lambdaColors = colorsValue
        val lambdaShape = shapeValue
        val lambdaBorder = borderValue
        val lambdaPadding = paddingValue
        val lambdaElevation = elevationValue
        val lambdaSource = sourceValue
        Y.z_2.a(providedValue, g0.c_2.c(-1199679636, { innerComposer: Y.j_2, innerChanged: Int ->
            if ((innerChanged and 3) == 2 && innerComposer.t()) {
                innerComposer.y()
            } else {
                val minHeight = MenuDimens.minHeight
                // Every variant applies MenuDimens.minHeight to the modifier at this point.
                val sizedModifier = androidx.compose.foundation.layout.g_2.b(lambdaModifier, 0.0f, minHeight, 1)
                Q.M_2.a(onClick, sizedModifier, lambdaEnabled, lambdaColors, lambdaShape, lambdaBorder, lambdaPadding, lambdaElevation, lambdaSource, content, innerComposer, 0)
            }
        }, composerImpl), composerImpl, 56)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The rerun gets the resolved values but the original changed and defaults masks, so
        // defaulted arguments are resolved again on that pass.
        scope.d = ContentButtonRestart(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, content, changed, defaults)
    }
}

fun ContentButtonDefault(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    enabled: Boolean,
    colors: C.m_2?,
    shape: Q.o0_2?,
    border: r0.r0_2?,
    contentPadding: y.t_2?,
    elevation: Q.F_2?,
    interactionSource: D.q0_2?,
    content: D.B0_2.(Y.j_2, Int) -> Unit,
    composer: Y.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.q(-1863291730)
    // Per-argument flags: static, changed or defaulted
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.m(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // This variant has no default bit for modifier. It is compared and then passed through as
    // given, without resolution.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.c(enabled)) 256 else 128)
    }
    // 0x6c00 marks colors and shape as static. Both are replaced below, so caller changes to them
    // never cause a rerun.
    dirty = dirty or 0x6c00
    var borderValue = border
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0) (if (composerImpl.L(border)) 131072 else 65536) else 65536)
    }
    var paddingValue = contentPadding
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0) (if (composerImpl.L(contentPadding)) 1048576 else 524288) else 524288)
    }
    var elevationValue = elevation
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0) (if (composerImpl.L(elevation)) 8388608 else 4194304) else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        // interactionSource is marked same without any comparison, because it is always
        // overwritten with Q.G_2.a below.
        dirty = dirty or 0x2000000
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.m(content)) 536870912 else 268435456)
    }
    var enabledValue = enabled
    var sourceValue = interactionSource
    var colorsValue = colors
    var shapeValue = shape
    // Nothing changed: keep the previous composition
    if ((dirty and 0x12492493) == 306783378 && composerImpl.t()) {
        composerImpl.y()
    } else {
        composerImpl.r0()
        if ((changed and 1) != 0 && !composerImpl.d0()) {
            composerImpl.y()
        } else {
            // Fill in the defaulted arguments
            enabledValue = if (enabledDefault != 0) true else enabledValue
            composerImpl.M(1393370911)
            val remembered = composerImpl.g()
            colorsValue = (if (remembered === Y.j_2.a_2.a) D2.e_2.a(composerImpl) else remembered) as C.m_2
            composerImpl.W(false)
            borderValue = if ((defaults and 0x20) != 0) (composerImpl.z(Q.k3_2.a_7) as Q.j3_2).a else borderValue
            paddingValue = if ((defaults and 0x40) != 0) Q.G_2.d(composerImpl) else paddingValue
            elevationValue = if ((defaults and 0x80) != 0) Q.G_2.e(0L, 0L, composerImpl, 7) else elevationValue
            // Unlike the other arguments, source and shape ignore the defaults mask and are set on
            // every full pass.
            sourceValue = Q.G_2.a
            shapeValue = null
        }
        composerImpl.X()
        val lambdaEnabled = enabledValue
        val lambdaColors = colorsValue
        val lambdaShape = shapeValue
        val lambdaBorder = borderValue
        val lambdaPadding = paddingValue
        val lambdaElevation = elevationValue
        val lambdaSource = sourceValue
        Y.z_2.a(Q.O1_2.b.b(false), g0.c_2.c(-820387474, { innerComposer: Y.j_2, innerChanged: Int ->
            if ((innerChanged and 3) == 2 && innerComposer.t()) {
                innerComposer.y()
            } else {
                val minHeight = MenuDimens.minHeight
                val sizedModifier = androidx.compose.foundation.layout.g_2.b(modifier, 0.0f, minHeight, 1)
                Q.M_2.b(onClick, sizedModifier, lambdaEnabled, lambdaColors, lambdaShape, lambdaBorder, lambdaPadding, lambdaElevation, lambdaSource, content, innerComposer, 0, 0)
            }
        }, composerImpl), composerImpl, 56)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = ContentButtonDefaultRestart(onClick, modifier, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, content, changed, defaults)
    }
}

fun ShapedButton(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    enabled: Boolean,
    colors: C.m_2?,
    shape: Q.o0_2?,
    border: r0.r0_2?,
    contentPadding: y.t_2?,
    elevation: Q.F_2?,
    interactionSource: D.q0_2?,
    content: g0.a_2?,
    composer: Y.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.q(802535403)
    // Per-argument flags: static, changed or defaulted
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.m(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.c(enabled)) 256 else 128)
    }
    var flags = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        // 0x2c00 is 0xc00 plus 0x2000, which marks colors static and shape same. Shape is rebuilt
        // from Q.G_2.b on every full pass.
        flags = dirty or 0x2c00
    }
    // Padding is made static (0x180000) and border same (0x10000). Both are overwritten below
    // whatever the defaults mask says.
    flags = 0x180000 or (if ((changed and 0x30000) == 0) flags or 0x10000 else flags)
    var elevationValue = elevation
    if ((changed and 0xc00000) == 0) {
        flags = flags or (if ((defaults and 0x80) == 0) (if (composerImpl.L(elevation)) 8388608 else 4194304) else 4194304)
    }
    flags = flags or 0x6000000
    if ((changed and 0x30000000) == 0) {
        flags = flags or (if (composerImpl.m(content)) 536870912 else 268435456)
    }
    var enabledValue = enabled
    var borderValue = border
    var paddingValue = contentPadding
    var sourceValue = interactionSource
    var colorsValue = colors
    var shapeValue = shape
    // Nothing changed: keep the previous composition
    if ((flags and 0x12492493) == 306783378 && composerImpl.t()) {
        composerImpl.y()
    } else {
        composerImpl.r0()
        if ((changed and 1) != 0 && !composerImpl.d0()) {
            composerImpl.y()
        } else {
            // Fill in the defaulted arguments
            modifierValue = if (modifierDefault != 0) androidx.compose.ui.e_2.a_2.a else modifierValue
            enabledValue = if (enabledDefault != 0) true else enabledValue
            composerImpl.M(399248988)
            val remembered = composerImpl.g()
            colorsValue = (if (remembered === Y.j_2.a_2.a) D2.e_2.a(composerImpl) else remembered) as C.m_2
            composerImpl.W(false)
            // Shape, border, interactionSource and padding are set here whatever the caller
            // passed. Only modifier, enabled and elevation honour the defaults mask.
            shapeValue = Q.G_2.b(0.0f, 0.0f, 0.0f, composerImpl, 31)
            val smallShape = (composerImpl.z(Q.k3_2.a_7) as Q.j3_2).a
            elevationValue = if ((defaults and 0x80) != 0) Q.G_2.a(0L, 0L, 0L, 0L, composerImpl, 0, 15) else elevationValue
            val menuPadding = MenuDimens.contentPadding
            borderValue = smallShape
            sourceValue = menuPadding
            paddingValue = null
        }
        composerImpl.X()
        Y.z_2.a(Q.O1_2.b.b(false),
            g0.c_2.c(-2089911509, ShapedButtonContent(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, content), composerImpl), composerImpl, 56)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = ShapedButtonRestart(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, content, changed, defaults)
    }
}

fun PlainButton(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    enabled: Boolean,
    colors: C.m_2?,
    shape: Q.o0_2?,
    border: r0.r0_2?,
    contentPadding: y.t_2?,
    elevation: Q.F_2?,
    interactionSource: D.q0_2?,
    composer: Y.j_2,
    changed: Int
) {
    // Content is fixed to AppIcons.buttonContent rather than taken as a parameter, so its slot is
    // compared against this one value only.
    val content = AppIcons.buttonContent
    val composerImpl = composer.q(923030253)
    // Per-argument flags: static, changed or defaulted
    val onClickFlags = if ((changed and 6) == 0) {
        changed or (if (composerImpl.m(onClick)) 4 else 2)
    } else {
        changed
    }
    // 0x6db0 is 0x30 | 0x180 | 0xc00 | 0x6000, making modifier, enabled, colors and shape static.
    // 0x16db0 also adds 0x10000, so border reads same.
    var dirty = onClickFlags or 0x6db0
    if ((changed and 0x30000) == 0) {
        dirty = 0x16db0 or onClickFlags
    }
    if ((changed and 0x180000) == 0) {
        // 0x80000 marks padding same, 0x400000 below marks elevation same, and 0x6000000 makes
        // interactionSource static. Only onClick and content are ever compared.
        dirty = dirty or 0x80000
    }
    dirty = 0x6000000 or (if ((changed and 0xc00000) == 0) dirty or 0x400000 else dirty)
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.m(content)) 536870912 else 268435456)
    }
    var modifierValue = modifier
    var enabledValue = enabled
    var colorsValue = colors
    var shapeValue = shape
    var borderValue = border
    var paddingValue = contentPadding
    var elevationValue = elevation
    var sourceValue = interactionSource
    // Nothing changed: keep the previous composition
    if ((0x12492493 and dirty) == 306783378 && composerImpl.t()) {
        composerImpl.y()
    } else {
        composerImpl.r0()
        if ((changed and 1) != 0 && !composerImpl.d0()) {
            composerImpl.y()
        } else {
            // Every argument but onClick takes its default
            val defaultModifier = androidx.compose.ui.e_2.a_2.a
            composerImpl.M(-180290338)
            val remembered = composerImpl.g()
            colorsValue = (if (remembered === Y.j_2.a_2.a) D2.e_2.a(composerImpl) else remembered) as C.m_2
            composerImpl.W(false)
            val smallShape = (composerImpl.z(Q.k3_2.a_7) as Q.j3_2).a
            paddingValue = Q.G_2.d(composerImpl)
            val defaultElevation = Q.G_2.e(0L, 0L, composerImpl, 7)
            val menuPadding = MenuDimens.contentPadding
            modifierValue = defaultModifier
            borderValue = smallShape
            elevationValue = defaultElevation
            sourceValue = menuPadding
            shapeValue = null
            enabledValue = true
        }
        composerImpl.X()
        Y.z_2.a(Q.O1_2.b.b(false),
            g0.c_2.c(-1538927059, PlainButtonContent(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue), composerImpl), composerImpl, 56)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = PlainButtonRestart(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, changed)
    }
}

fun PlainButtonWithIcon(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    enabled: Boolean,
    colors: C.m_2?,
    shape: Q.o0_2?,
    border: r0.r0_2?,
    contentPadding: y.t_2?,
    elevation: Q.F_2?,
    interactionSource: D.q0_2?,
    content: g0.a_2?,
    composer: Y.j_2,
    changed: Int
) {
    val composerImpl = composer.q(-158939784)
    // Per-argument flags: static, changed or defaulted
    val onClickFlags = if ((changed and 6) == 0) {
        changed or (if (composerImpl.m(onClick)) 4 else 2)
    } else {
        changed
    }
    var dirty = onClickFlags or 0x6db0
    if ((changed and 0x30000) == 0) {
        dirty = 0x16db0 or onClickFlags
    }
    // 0x580000 is 0x180000 (padding static) plus 0x400000 (elevation same). When the caller
    // already set the elevation bits, only padding is forced.
    dirty = (if ((changed and 0xc00000) == 0) 0x580000 or dirty else 0x180000 or dirty) or 0x6000000
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.m(content)) 536870912 else 268435456)
    }
    var modifierValue = modifier
    var enabledValue = enabled
    var colorsValue = colors
    var shapeValue = shape
    var borderValue = border
    var paddingValue = contentPadding
    var elevationValue = elevation
    var sourceValue = interactionSource
    // Nothing changed: keep the previous composition
    if ((dirty and 0x12492493) == 306783378 && composerImpl.t()) {
        composerImpl.y()
    } else {
        composerImpl.r0()
        if ((changed and 1) != 0 && !composerImpl.d0()) {
            composerImpl.y()
        } else {
            // Every argument but onClick and content takes its default
            val defaultModifier = androidx.compose.ui.e_2.a_2.a
            composerImpl.M(724783369)
            val remembered = composerImpl.g()
            colorsValue = (if (remembered === Y.j_2.a_2.a) D2.e_2.a(composerImpl) else remembered) as C.m_2
            composerImpl.W(false)
            val smallShape = (composerImpl.z(Q.k3_2.a_7) as Q.j3_2).a
            val defaultElevation = Q.G_2.f(0L, composerImpl, 7)
            val menuPadding = MenuDimens.contentPadding
            modifierValue = defaultModifier
            borderValue = smallShape
            elevationValue = defaultElevation
            sourceValue = menuPadding
            shapeValue = null
            paddingValue = null
            enabledValue = true
        }
        composerImpl.X()
        Y.z_2.a(Q.O1_2.b.b(false),
            g0.c_2.c(2106321080, PlainButtonWithIconContent(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, content), composerImpl), composerImpl,
            56)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = PlainButtonWithIconRestart(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, content, changed)
    }
}

fun FilledContentButton(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    enabled: Boolean,
    colors: C.m_2?,
    shape: Q.o0_2?,
    border: r0.r0_2?,
    contentPadding: y.t_2?,
    elevation: Q.F_2?,
    interactionSource: D.q0_2?,
    content: D.B0_2.(Y.j_2, Int) -> Unit,
    composer: Y.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.q(-230692935)
    // Per-argument flags: static, changed or defaulted
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.m(onClick)) 4 else 2)
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
    }
    // 0x6d80 is 0x180 | 0xc00 | 0x6000, making enabled, colors and shape static. 0x16d80 also
    // marks border same, and 0x180000 makes padding static.
    dirty = 0x180000 or (if ((changed and 0x30000) == 0) 0x16d80 or dirty else dirty or 0x6d80)
    var elevationValue = elevation
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0) (if (composerImpl.L(elevation)) 8388608 else 4194304) else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        // interactionSource is marked same without comparison, since Q.G_2.g replaces it on every
        // full pass.
        dirty = dirty or 0x2000000
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.m(content)) 536870912 else 268435456)
    }
    var enabledValue = enabled
    var colorsValue = colors
    var shapeValue = shape
    var borderValue = border
    var paddingValue = contentPadding
    var sourceValue = interactionSource
    // Nothing changed: keep the previous composition
    if ((dirty and 0x12492493) == 306783378 && composerImpl.t()) {
        composerImpl.y()
    } else {
        composerImpl.r0()
        if ((changed and 1) != 0 && !composerImpl.d0()) {
            composerImpl.y()
        } else {
            // Fill in the defaulted arguments
            modifierValue = if (modifierDefault != 0) androidx.compose.ui.e_2.a_2.a else modifierValue
            composerImpl.M(686914730)
            val remembered = composerImpl.g()
            colorsValue = (if (remembered === Y.j_2.a_2.a) D2.e_2.a(composerImpl) else remembered) as C.m_2
            composerImpl.W(false)
            borderValue = (composerImpl.z(Q.k3_2.a_7) as Q.j3_2).a
            // Here only modifier and elevation follow the defaults mask. Enabled is always true,
            // and shape and padding stay null whatever was passed.
            elevationValue = if ((defaults and 0x80) != 0) Q.G_2.f(0L, composerImpl, 7) else elevationValue
            sourceValue = Q.G_2.g
            shapeValue = null
            paddingValue = null
            enabledValue = true
        }
        composerImpl.X()
        val lambdaModifier = modifierValue
        val lambdaEnabled = enabledValue
        val lambdaColors = colorsValue
        val lambdaShape = shapeValue
        val lambdaBorder = borderValue
        val lambdaPadding = paddingValue
        val lambdaElevation = elevationValue
        val lambdaSource = sourceValue
        Y.z_2.a(Q.O1_2.b.b(false), g0.c_2.c(-1293828999, { innerComposer: Y.j_2, innerChanged: Int ->
            if ((innerChanged and 3) == 2 && innerComposer.t()) {
                innerComposer.y()
            } else {
                val minHeight = MenuDimens.minHeight
                val sizedModifier = androidx.compose.foundation.layout.g_2.b(lambdaModifier, 0.0f, minHeight, 1)
                Q.M_2.c(onClick, sizedModifier, lambdaEnabled, lambdaColors, lambdaShape, lambdaBorder, lambdaPadding, lambdaElevation, lambdaSource, content, innerComposer, 0, 0)
            }
        }, composerImpl), composerImpl, 56)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = FilledContentButtonRestart(onClick, modifierValue, enabledValue, colorsValue, shapeValue, borderValue, paddingValue, elevationValue, sourceValue, content, changed, defaults)
    }
}
