/*
 * Holds a second set of composable slot contents: a title text, button labels, icons, and one icon
 * button. Icon vectors come from vector() calls on RemoteSourceImpl, IconResources and ButtonIcon.
 * Some texts use named string resources and others use numeric ids. Several values render the same
 * thing: the primary and secondary button labels repeat the primary and secondary text lambdas
 * below.
 */
package app.cityselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import glyphs.RemoteSourceImpl
import symbols.ButtonIcon
import symbols.IconResources

internal val OtgTitleTextLambda: @Composable () -> Unit = { Text(text = stringResource(R.string.acl_version_updated_title)) }

internal val OtgGenericIconLambda: @Composable () -> Unit = { Icon(imageVector = RemoteSourceImpl.vector(), contentDescription = null) }

internal val OtgPrimaryButtonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131888150))
}

internal val OtgSecondaryButtonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131888138))
}

/**
 * Despite its name, this shows an icon and not a text label, and it is the same icon as
 * OtgGenericIconLambda.
 */
internal val OtgTertiaryButtonLabelLambda: @Composable () -> Unit = { Icon(imageVector = RemoteSourceImpl.vector(), contentDescription = null) }

/**
 * Unlike the RowScope labels, this has no receiver, so it can fill any plain composable slot.
 */
internal val OtgOutlinedTertiaryButtonLabelLambda: @Composable () -> Unit = {
    Text(text = stringResource(R.string.buy_button_text))
}

internal val OtgPrimaryIconLambda: @Composable () -> Unit = { Icon(imageVector = IconResources.vector(), contentDescription = null) }

internal val OtgSecondaryIconLambda: @Composable () -> Unit = {
    Icon(imageVector = ButtonIcon.vector(), contentDescription = null)
}

/**
 * Clicking this button has no effect because EmptyAction does nothing. The button only displays
 * the ButtonIcon vector.
 */
internal val OtgSwitchLambda: @Composable () -> Unit = {
    IconButton(
        onClick = EmptyAction,
        content = OtgSecondaryIconLambda
    )
}

internal val OtgPrimaryTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131888150))
}

internal val OtgSecondaryTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131888138))
}
