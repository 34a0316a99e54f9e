/*
 * Maps the app's button variants onto Material buttons, each forwarding its parameters unchanged
 * in Material's positional order. Button, ButtonWithShape and ButtonWithColors call Material's
 * Button or OutlinedButton themselves and set a minimum size from ButtonDefaults. The other four
 * hand everything to OutlinedButtonSurface, ButtonSurface or ButtonLayout, which return a
 * composable that is invoked at once. Defaults read LocalOtgShapes and ButtonDefaults at the call,
 * so every variant must be called from composition. Each call remembers its own interaction source
 * unless the caller passes one.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.material.Button as MaterialButton

/*
 * The app's buttons. All take Material's Button parameters; they differ in the Material button
 * they draw, its least size, the text style of their content and their default colours:
 *  Button                  contained, 48 dp, buttonMd
 *  ButtonWithShape         contained, 40 dp, buttonSm
 *  ButtonWithColors        outlined,  48 dp, buttonMd
 *  ButtonWithEnabled       outlined,  32 dp, buttonXs (OutlinedButtonSurface)
 *  ButtonWithSlotAndShape  text,      48 dp, buttonMd (ButtonSurface)
 *  ButtonWithSlot          text,      40 dp, buttonSm (ButtonLayout)
 *  ButtonWithSlotAndColors text,      40 dp, buttonSm, icon colours (ButtonLayout)
 */

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = LocalOtgShapes.current.normal,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.largePadding,
    content: @Composable RowScope.() -> Unit,
) {
    // defaultMinSize acts only where the incoming minimum is zero, so a size set by the caller's
    // modifier, which comes first in the chain, wins over largeSize.
    val size = ButtonDefaults.largeSize
    // The arguments are positional and must stay in Material Button's parameter order.
    // ButtonContent2 returns a RowScope lambda, and invoke(this) runs it with the button's own
    // RowScope as receiver.
    MaterialButton(
        onClick, modifier.defaultMinSize(size.width, size.height), enabled, interactionSource,
        elevation, shape, border, colors, contentPadding,
    ) { ButtonContent2(content).invoke(this) }
}

/**
 * Same as Button except for mediumSize, mediumPadding and ButtonContent in place of
 * ButtonContent2.
 */
@Composable
fun ButtonWithShape(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = LocalOtgShapes.current.normal,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.mediumPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // A width or height larger than mediumSize from content or the caller still grows the button,
    // because this sets only a floor.
    val size = ButtonDefaults.mediumSize
    // The content lambda is run with the button's RowScope as receiver, as in Button.
    MaterialButton(
        onClick, modifier.defaultMinSize(size.width, size.height), enabled, interactionSource,
        elevation, shape, border, colors, contentPadding,
    ) { ButtonContent(content).invoke(this) }
}

/**
 * The border default reads enabled, which Kotlin allows because enabled is declared earlier, so a
 * disabled button gets the disabled outline unless a border is passed.
 */
@Composable
fun ButtonWithColors(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = LocalOtgShapes.current.normal,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(enabled),
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.largePadding,
    content: @Composable RowScope.() -> Unit,
) {
    // This is the same large floor as Button, applied before the outlined surface draws.
    val size = ButtonDefaults.largeSize
    // Material's OutlinedButton takes the same positional order as Button, with
    // OutlinedButtonContent2 wrapping the content.
    OutlinedButton(
        onClick, modifier.defaultMinSize(size.width, size.height), enabled, interactionSource,
        elevation, shape, border, colors, contentPadding,
    ) { OutlinedButtonContent2(content).invoke(this) }
}

/**
 * Its default shape is small, not normal. The modifier goes through untouched, so any minimum size
 * comes from OutlinedButtonSurface.
 */
@Composable
fun ButtonWithEnabled(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = LocalOtgShapes.current.small,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(enabled),
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.buttonPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // The helper only returns a composable; the trailing invoke() is what draws it, and without it
    // nothing renders.
    OutlinedButtonSurface(
        onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
        contentPadding, content,
    ).invoke()
}

/**
 * The default has no border and text-button colours. ButtonSurface gets every parameter as given.
 */
@Composable
fun ButtonWithSlotAndShape(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = LocalOtgShapes.current.normal,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.largePadding,
    content: @Composable RowScope.() -> Unit,
) {
    // This returns a composable that is drawn by the invoke() below.
    ButtonSurface(
        onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
        contentPadding, content,
    ).invoke()
}

/**
 * Same as ButtonSlotAndShape's parameter list but with mediumPadding, drawn through ButtonLayout.
 */
@Composable
fun ButtonWithSlot(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = LocalOtgShapes.current.normal,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.mediumPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // ButtonLayout's result is drawn by invoke(); the modifier carries no size floor from this
    // function.
    ButtonLayout(
        onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
        contentPadding, content,
    ).invoke()
}

/**
 * This differs from ButtonWithSlot only in iconButtonColors and buttonPadding as defaults.
 */
@Composable
fun ButtonWithSlotAndColors(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = LocalOtgShapes.current.normal,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.iconButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.buttonPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // The same ButtonLayout path as ButtonWithSlot, so only the defaults tell the two apart.
    ButtonLayout(
        onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
        contentPadding, content,
    ).invoke()
}
