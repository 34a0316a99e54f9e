/*
 * Draws one decorated row: an icon with the title beside it, and below them an optional subtitle
 * and then an optional footer. When isActive is true, the icon and title take the primary color,
 * and a close button appears at the far end, with the optional badge just before it. All pieces
 * sit in one ConstraintLayout and are positioned by references to each other. The badge is
 * anchored to the close button, so both appear under the same isActive condition.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.LocalAppColors

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is marked as
 * experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DecorationContent(
    isActive: Boolean,
    badge: (@Composable () -> Unit)?,
    subtitle: (@Composable () -> Unit)?,
    footer: (@Composable () -> Unit)?,
    icon: Painter,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier) {
        // All six references are created up front so a constraint can point at a piece composed
        // later, as the badge does with actionRef.
        val (iconRef, titleRef, badgeRef, actionRef, subtitleRef, footerRef) = createRefs()

        // This color reaches only the icon and title inside the provider below; the badge, close
        // button, subtitle and footer use whatever content color the caller supplies.
        val contentColor = if (isActive) {
            LocalAppColors.current.primary
        } else {
            LocalAppColors.current.textPrimary
        }
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    // Top and bottom both link to the icon, which centers the title vertically on
                    // it; the title starts at the icon's end with no margin.
                    top.linkTo(iconRef.top)
                    bottom.linkTo(iconRef.bottom)
                    start.linkTo(iconRef.end)
                },
            )
        }

        // The badge's end links to actionRef.start, and the close button is placed only in the
        // isActive block below, so both checks must stay the same.
        if (isActive) {
            if (badge != null) {
                Box(
                    Modifier.constrainAs(badgeRef) {
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        end.linkTo(actionRef.start)
                    }
                ) {
                    badge()
                }
            }
        }

        if (isActive) {
            // Keeps the action button at its drawn size instead of the minimum touch size.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.constrainAs(actionRef) {
                        // The button is centered on the icon's row and pinned to the parent's end,
                        // which pushes the badge to the right edge too.
                        top.linkTo(iconRef.top)
                        bottom.linkTo(iconRef.bottom)
                        end.linkTo(parent.end)
                    },
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }

        if (subtitle != null) {
            Box(
                Modifier.constrainAs(subtitleRef) {
                    // The subtitle aligns with the title's start, so it is indented by the icon's
                    // width.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                }
            ) {
                subtitle()
            }
        }

        // The footer stacks under the subtitle, or under the title when there is no subtitle, at
        // the same start edge.
        if (footer != null) {
            Box(
                Modifier.constrainAs(footerRef) {
                    // For example, with subtitle null and footer set, the footer's top and start
                    // link to the title's bottom and start.
                    top.linkTo(if (subtitle != null) subtitleRef.bottom else titleRef.bottom)
                    start.linkTo(if (subtitle != null) subtitleRef.start else titleRef.start)
                }
            ) {
                footer()
            }
        }
    }
}
