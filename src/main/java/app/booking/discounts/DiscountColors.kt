package app.booking.discounts

import app.theme.AppColors

// The colours that the discount dialogs read, by the theme's roles.
internal fun AppColors.primaryText() = textPrimary
internal fun AppColors.secondaryText() = textSecondary
internal fun AppColors.tertiaryText() = textTertiary
internal fun AppColors.bodyText() = contentColor
internal fun AppColors.soft25() = outline
