/*
 * Renders a host's booking summary as a header line followed by six stacked rows, one each for
 * total income, booking count, accepted bookings, rejected bookings, active rooms and rooms
 * waiting for approval. BookingStatsContent reads values from HostBookingsSummary, turns each into
 * a display string, and hands it with an icon and a title to TitledTextCard. TitledTextCard lays
 * out each row and converts its value text with toPersianDigits. Five icons are built inline on
 * first use and stored in their cache object's vector field, so later recompositions reuse the
 * stored ImageVector. Only the last two rows react to taps, through the two callbacks passed in by
 * the caller.
 */
package app.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import formatting.formatWithGrouping
import app.common.text.toPersianDigits
import host.dashboard.HostBookingsSummary
import icons2.AcceptedBookingsIconCache
import icons2.ActiveRoomsIconCache
import icons2.BookingCountIconCache
import icons2.RejectedBookingsIconCache
import icons2.TotalIncomeIconCache
import icons2.WaitingForApprovalIcon
import androidx.compose.foundation.clickable as tappable

/**
 * Draws one stat row: icon and title on the left half, value on the right half, then a divider.
 * When onClick is null the row still takes taps, but the safe call skips the invoke, so nothing
 * happens.
 */
@Composable
internal fun TitledTextCard(
    icon: ImageVector,
    title: String,
    text: String,
    onClick: (() -> Unit)? = null
) {
	// Each row carries its own 10dp padding on all sides, so consecutive rows sit 20dp apart
	// before the divider and gap are counted.
	Column(
		modifier = Modifier.padding(10.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Only this inner row is tappable; the 6dp gap, the divider and the outer padding do not
		// respond to taps. The tappable name is an import alias for clickable.
		Row(
			modifier = Modifier.tappable { onClick?.invoke() },
			verticalAlignment = Alignment.CenterVertically
		) {
			// This weight and the value text's weight are both 1f, so the row splits its width
			// evenly. For example, a 300dp row gives 150dp to icon and title and 150dp to the
			// value, whatever their text lengths.
			Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
				// The icon is marked decorative because the title beside it carries the meaning.
				// Icon scales the vector to fit an 18dp box and tints it with the accent color,
				// which replaces the fixed fill color set in the paths below.
				Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = LocalAppColors.current.accent)
				Spacer(modifier = Modifier.width(8.dp))
				Text(title, color = LocalAppColors.current.accent, style = LocalTypography.current.buttonMd)
			}
			// Every value passes through toPersianDigits here, so callers pass plain digits, as
			// the count rows below do.
			Text(text.toPersianDigits(), modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalTypography.current.bodyMd)
		}
		// A spacer with only top padding has no content, so it acts as a 6dp vertical gap above
		// the divider.
		Spacer(modifier = Modifier.padding(top = 6.dp))
		Divider()
	}
}

/**
 * Builds the full stats list from one summary. The caller supplies the two navigation callbacks,
 * and the rows always appear in the same order.
 */
@Composable
internal fun BookingStatsContent(
    summary: HostBookingsSummary,
    openActiveRoomsList: () -> Unit,
    openWaitingForApprovalRoomsList: () -> Unit
) {
	// No padding is applied here, so the horizontal and vertical spacing comes only from each
	// row's own 10dp padding and from the caller's layout.
	Column(
		modifier = Modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The header spans the full width and also gets digit conversion, because it does not go
		// through TitledTextCard.
		Text(stringResource(2131887451).toPersianDigits(), modifier = Modifier.fillMaxWidth(), color = LocalAppColors.current.textPrimary, style = LocalTypography.current.bodyMd)
		
		// Creates a 10dp gap between the header and the first row.
		Spacer(modifier = Modifier.padding(top = 10.dp))
		
		// When totalIncome is null, orEmpty passes an empty string as the format argument, so the
		// row still shows its text without an amount. A present amount is grouped and converted to
		// Persian digits here, and the whole string is converted again inside TitledTextCard.
		TitledTextCard(
			// Icons are built once and kept in a shared cache
			icon = TotalIncomeIconCache.vector ?: ImageVector.Builder(
		name = "Totalincom",
		defaultWidth = 18.dp,
		defaultHeight = 18.dp,
		viewportWidth = 18f,
		viewportHeight = 18f
	).apply {
		// No stroke brush is given, so only the fill draws and the stroke settings have no visible
		// effect. The viewport equals the default size, so one path unit is one dp.
		path(
			fill = SolidColor(Color(0xFF8D8D96)),
			fillAlpha = 1f,
			strokeAlpha = 1f,
			strokeLineWidth = 0f,
			strokeLineMiter = 4f
		) {
			// Coordinates are absolute positions in the 18 by 18 viewport. Each close() ends a
			// contour, and the next moveTo starts a new one inside the same filled path.
			moveTo(14.82f, 12.76f); horizontalLineTo(2.38f)
			curveTo(1.07f, 12.76f, 0f, 11.69f, 0f, 10.38f); verticalLineTo(2.38f)
			curveTo(0f, 1.07f, 1.07f, 0f, 2.38f, 0f); horizontalLineTo(14.83f)
			curveTo(16.14f, 0f, 17.21f, 1.07f, 17.21f, 2.38f); verticalLineTo(10.38f)
			curveTo(17.21f, 11.69f, 16.14f, 12.76f, 14.83f, 12.76f); horizontalLineTo(14.82f)
			close()
			moveTo(2.38f, 1.2f)
			curveTo(1.73f, 1.2f, 1.2f, 1.73f, 1.2f, 2.38f); verticalLineTo(10.38f)
			curveTo(1.2f, 11.03f, 1.73f, 11.56f, 2.38f, 11.56f); horizontalLineTo(14.83f)
			curveTo(15.48f, 11.56f, 16.01f, 11.03f, 16.01f, 10.38f); verticalLineTo(2.38f)
			curveTo(16.01f, 1.73f, 15.48f, 1.2f, 14.83f, 1.2f); horizontalLineTo(2.38f)
			close()
		}
		// Each path block becomes a separate filled layer. All of them use the same fill, which
		// the Icon tint recolors anyway.
		path(
			fill = SolidColor(Color(0xFF8D8D96)),
			fillAlpha = 1f,
			strokeAlpha = 1f,
			strokeLineWidth = 0f,
			strokeLineMiter = 4f
		) {
			moveTo(8.6f, 9.2f)
			curveTo(7.04f, 9.2f, 5.78f, 7.93f, 5.78f, 6.38f)
			curveTo(5.78f, 4.83f, 7.05f, 3.56f, 8.6f, 3.56f)
			curveTo(10.15f, 3.56f, 11.42f, 4.83f, 11.42f, 6.38f)
			curveTo(11.42f, 7.93f, 10.15f, 9.2f, 8.6f, 9.2f)
			close()
			moveTo(8.6f, 4.76f)
			curveTo(7.71f, 4.76f, 6.98f, 5.49f, 6.98f, 6.38f)
			curveTo(6.98f, 7.27f, 7.71f, 8f, 8.6f, 8f)
			curveTo(9.49f, 8f, 10.22f, 7.27f, 10.22f, 6.38f)
			curveTo(10.22f, 5.49f, 9.49f, 4.76f, 8.6f, 4.76f)
			close()
		}
		path(
			fill = SolidColor(Color(0xFF8D8D96)),
			fillAlpha = 1f,
			strokeAlpha = 1f,
			strokeLineWidth = 0f,
			strokeLineMiter = 4f
		) {
			moveTo(14.82f, 17.2f); horizontalLineTo(2.38f)
			curveTo(2.05f, 17.2f, 1.78f, 16.93f, 1.78f, 16.6f)
			curveTo(1.78f, 16.27f, 2.05f, 16f, 2.38f, 16f); horizontalLineTo(14.83f)
			curveTo(15.16f, 16f, 15.43f, 16.27f, 15.43f, 16.6f)
			curveTo(15.43f, 16.93f, 15.16f, 17.2f, 14.83f, 17.2f); horizontalLineTo(14.82f)
			close()
		}
	}.build().also { TotalIncomeIconCache.vector = it },
			title = stringResource(2131888356),
            text = stringResource(2131888347, summary.totalIncome?.let { it.value.formatWithGrouping().toPersianDigits() }.orEmpty()),
			onClick = null
		)

		// The count is written with toString and then joined to a unit string with one space. For
		// example, a totalBookings of 12 gives "12", a space and the unit text, and TitledTextCard
		// then converts the digits.
		TitledTextCard(
			icon = BookingCountIconCache.vector ?: ImageVector.Builder(
					name = "Bookingcount",
					defaultWidth = 18.dp,
					defaultHeight = 18.dp,
					viewportWidth = 18f,
					viewportHeight = 18f
				).apply {
					// The booking-count icon follows the same cache-or-build pattern. Its first
					// path is one closed contour traced around the icon's frame.
					path(
						fill = SolidColor(Color(0xFF8D8D96)),
						fillAlpha = 1f,
						strokeAlpha = 1f,
						strokeLineWidth = 0f,
						strokeLineMiter = 4f
					) {
						moveTo(13.55f, 0.01f)
						curveTo(13.22f, 0.01f, 12.95f, 0.28f, 12.95f, 0.61f)
						curveTo(12.95f, 0.94f, 13.22f, 1.21f, 13.55f, 1.21f)
						curveTo(15.12f, 1.21f, 16.4f, 2.49f, 16.4f, 4.07f)
						verticalLineTo(13.56f)
						curveTo(16.4f, 15.13f, 15.12f, 16.42f, 13.55f, 16.42f)
						horizontalLineTo(4.05f)
						curveTo(2.48f, 16.42f, 1.2f, 15.14f, 1.2f, 13.56f)
						verticalLineTo(4.06f)
						curveTo(1.2f, 2.49f, 2.48f, 1.2f, 4.05f, 1.2f)
						curveTo(4.38f, 1.2f, 4.65f, 0.93f, 4.65f, 0.6f)
						curveTo(4.65f, 0.27f, 4.38f, 0f, 4.05f, 0f)
						curveTo(1.81f, 0f, 0f, 1.82f, 0f, 4.05f)
						verticalLineTo(13.54f)
						curveTo(0f, 15.78f, 1.82f, 17.59f, 4.05f, 17.59f)
						horizontalLineTo(13.54f)
						curveTo(15.78f, 17.59f, 17.59f, 15.77f, 17.59f, 13.54f)
						verticalLineTo(4.06f)
						curveTo(17.59f, 1.82f, 15.77f, 0.01f, 13.54f, 0.01f)
						horizontalLineTo(13.55f)
						close()
					}
					path(
						fill = SolidColor(Color(0xFF8D8D96)),
						fillAlpha = 1f,
						strokeAlpha = 1f,
						strokeLineWidth = 0f,
						strokeLineMiter = 4f
					) {
						// The second path is a separate closed shape filled on top of the first,
						// built from straight segments joined by small corner curves.
						moveTo(4.14f, 9.33f)
						curveTo(3.93f, 9.58f, 3.96f, 9.96f, 4.22f, 10.17f)
						lineTo(8.42f, 13.67f)
						curveTo(8.42f, 13.67f, 8.48f, 13.71f, 8.52f, 13.72f)
						curveTo(8.54f, 13.73f, 8.56f, 13.75f, 8.59f, 13.76f)
						curveTo(8.66f, 13.79f, 8.73f, 13.8f, 8.81f, 13.8f)
						curveTo(8.89f, 13.8f, 8.96f, 13.78f, 9.03f, 13.76f)
						curveTo(9.06f, 13.75f, 9.08f, 13.73f, 9.1f, 13.72f)
						curveTo(9.13f, 13.7f, 9.17f, 13.69f, 9.2f, 13.67f)
						lineTo(13.4f, 10.17f)
						curveTo(13.65f, 9.96f, 13.69f, 9.58f, 13.48f, 9.33f)
						curveTo(13.27f, 9.08f, 12.89f, 9.04f, 12.63f, 9.25f)
						lineTo(9.41f, 11.93f)
						verticalLineTo(3.21f)
						curveTo(9.41f, 2.88f, 9.14f, 2.61f, 8.81f, 2.61f)
						curveTo(8.48f, 2.61f, 8.21f, 2.88f, 8.21f, 3.21f)
						verticalLineTo(11.93f)
						lineTo(4.99f, 9.25f)
						curveTo(4.74f, 9.04f, 4.36f, 9.07f, 4.14f, 9.33f)
						close()
					}
				}.build().also { BookingCountIconCache.vector = it },
			title = stringResource(2131888353),
			text = summary.totalBookings.toString() + " " + stringResource(2131887653),
			onClick = null
		)

		// This viewport is 17 by 18. Icon fits it into the 18dp box with a scale of min(18/17,
		// 18/18) = 1, so it draws at 17 by 18 dp, centered.
		TitledTextCard(
			icon = AcceptedBookingsIconCache.vector ?: ImageVector.Builder(
					name = "Acceptedbookings",
					defaultWidth = 17.dp,
					defaultHeight = 18.dp,
					viewportWidth = 17f,
					viewportHeight = 18f
				).apply {
					path(
						fill = SolidColor(Color(0xFF8D8D96)),
						fillAlpha = 1f,
						strokeAlpha = 1f,
						strokeLineWidth = 0f,
						strokeLineMiter = 4f
					) {
						// Some control points have y = -0.045, just above the viewport. These are
						// only control points; the endpoints they connect sit at y = 0.135.
						moveTo(16.18f, 6.335f)
						lineTo(8.58f, 0.135f)
						curveTo(8.36f, -0.045f, 8.04f, -0.045f, 7.82f, 0.135f)
						lineTo(0.22f, 6.335f)
						curveTo(0.08f, 6.445f, 0f, 6.615f, 0f, 6.795f)
						verticalLineTo(15.175f)
						curveTo(0f, 15.825f, 0.25f, 16.435f, 0.71f, 16.885f)
						curveTo(1.17f, 17.345f, 1.78f, 17.595f, 2.42f, 17.595f)
						horizontalLineTo(13.98f)
						curveTo(14.63f, 17.595f, 15.24f, 17.345f, 15.69f, 16.885f)
						curveTo(16.15f, 16.425f, 16.4f, 15.815f, 16.4f, 15.175f)
						verticalLineTo(6.795f)
						curveTo(16.4f, 6.615f, 16.32f, 6.445f, 16.18f, 6.335f)
						close()
						moveTo(15.2f, 15.175f)
						curveTo(15.2f, 15.495f, 15.07f, 15.815f, 14.84f, 16.045f)
						curveTo(14.61f, 16.275f, 14.3f, 16.405f, 13.98f, 16.405f)
						horizontalLineTo(2.42f)
						curveTo(2.09f, 16.405f, 1.79f, 16.275f, 1.56f, 16.045f)
						curveTo(1.33f, 15.815f, 1.2f, 15.505f, 1.2f, 15.175f)
						verticalLineTo(7.085f)
						lineTo(8.2f, 1.375f)
						lineTo(15.2f, 7.085f)
						verticalLineTo(15.175f)
						close()
					}
					// The second path of this icon is drawn on top of the shared outline. Its
					// contour ends with lineTo(5.48) and horizontalLineTo(5.5) before close().
					path(
						fill = SolidColor(Color(0xFF8D8D96)),
						fillAlpha = 1f,
						strokeAlpha = 1f,
						strokeLineWidth = 0f,
						strokeLineMiter = 4f
					) {
						moveTo(5.5f, 9.175f)
						curveTo(5.27f, 8.935f, 4.89f, 8.925f, 4.65f, 9.145f)
						curveTo(4.41f, 9.375f, 4.4f, 9.755f, 4.62f, 9.995f)
						lineTo(6.97f, 12.505f)
						curveTo(7.08f, 12.625f, 7.24f, 12.695f, 7.41f, 12.695f)
						curveTo(7.58f, 12.695f, 7.73f, 12.625f, 7.85f, 12.505f)
						lineTo(11.77f, 8.315f)
						curveTo(12f, 8.075f, 11.98f, 7.695f, 11.74f, 7.465f)
						curveTo(11.5f, 7.235f, 11.12f, 7.255f, 10.89f, 7.495f)
						lineTo(7.4f, 11.215f)
						lineTo(5.48f, 9.175f)
						horizontalLineTo(5.5f)
						close()
					}
				}.build().also { AcceptedBookingsIconCache.vector = it },
			title = stringResource(2131886123),
			text = summary.totalBookingsAccepted.toString() + " " + stringResource(2131886122),
			onClick = null
		)

		// Rejected bookings reuses the 17 by 18 viewport. Its first path has the same coordinates
		// as the accepted icon's first path, so the two icons differ only in their second path.
		TitledTextCard(
			icon = RejectedBookingsIconCache.vector ?: ImageVector.Builder(
					name = "Rejectedbookings",
					defaultWidth = 17.dp,
					defaultHeight = 18.dp,
					viewportWidth = 17f,
					viewportHeight = 18f
				).apply {
					// This block repeats the outline from the accepted icon point for point.
					// Changing one copy will not change the other.
					path(
						fill = SolidColor(Color(0xFF8D8D96)),
						fillAlpha = 1f,
						strokeAlpha = 1f,
						strokeLineWidth = 0f,
						strokeLineMiter = 4f
					) {
						moveTo(16.18f, 6.335f)
						lineTo(8.58f, 0.135f)
						curveTo(8.36f, -0.045f, 8.04f, -0.045f, 7.82f, 0.135f)
						lineTo(0.22f, 6.335f)
						curveTo(0.08f, 6.445f, 0f, 6.615f, 0f, 6.795f)
						verticalLineTo(15.175f)
						curveTo(0f, 15.825f, 0.25f, 16.435f, 0.71f, 16.885f)
						curveTo(1.17f, 17.345f, 1.78f, 17.595f, 2.42f, 17.595f)
						horizontalLineTo(13.98f)
						curveTo(14.63f, 17.595f, 15.24f, 17.345f, 15.69f, 16.885f)
						curveTo(16.15f, 16.425f, 16.4f, 15.815f, 16.4f, 15.175f)
						verticalLineTo(6.795f)
						curveTo(16.4f, 6.615f, 16.32f, 6.445f, 16.18f, 6.335f)
						close()
						moveTo(15.2f, 15.175f)
						curveTo(15.2f, 15.495f, 15.07f, 15.815f, 14.84f, 16.045f)
						curveTo(14.61f, 16.275f, 14.3f, 16.405f, 13.98f, 16.405f)
						horizontalLineTo(2.42f)
						curveTo(2.09f, 16.405f, 1.79f, 16.275f, 1.56f, 16.045f)
						curveTo(1.33f, 15.815f, 1.2f, 15.505f, 1.2f, 15.175f)
						verticalLineTo(7.085f)
						lineTo(8.2f, 1.375f)
						lineTo(15.2f, 7.085f)
						verticalLineTo(15.175f)
						close()
					}
					// This second path is the only part that differs from the accepted icon. It
					// has its own endpoints and control points.
					path(
						fill = SolidColor(Color(0xFF8D8D96)),
						fillAlpha = 1f,
						strokeAlpha = 1f,
						strokeLineWidth = 0f,
						strokeLineMiter = 4f
					) {
						// The contour is closed with a short horizontal step from 6.2 back to
						// 6.22, matching the moveTo start point.
						moveTo(6.22f, 7.185f)
						curveTo(5.99f, 6.955f, 5.61f, 6.955f, 5.37f, 7.185f)
						curveTo(5.14f, 7.415f, 5.14f, 7.795f, 5.37f, 8.035f)
						lineTo(7.35f, 10.015f)
						lineTo(5.37f, 11.995f)
						curveTo(5.14f, 12.225f, 5.14f, 12.605f, 5.37f, 12.845f)
						curveTo(5.49f, 12.965f, 5.64f, 13.025f, 5.79f, 13.025f)
						curveTo(5.94f, 13.025f, 6.1f, 12.965f, 6.21f, 12.845f)
						lineTo(8.19f, 10.865f)
						lineTo(10.17f, 12.845f)
						curveTo(10.29f, 12.965f, 10.44f, 13.025f, 10.59f, 13.025f)
						curveTo(10.74f, 13.025f, 10.9f, 12.965f, 11.01f, 12.845f)
						curveTo(11.24f, 12.615f, 11.24f, 12.235f, 11.01f, 11.995f)
						lineTo(9.03f, 10.015f)
						lineTo(11.01f, 8.035f)
						curveTo(11.24f, 7.805f, 11.24f, 7.425f, 11.01f, 7.185f)
						curveTo(10.78f, 6.955f, 10.4f, 6.955f, 10.16f, 7.185f)
						lineTo(8.18f, 9.165f)
						lineTo(6.2f, 7.185f)
						horizontalLineTo(6.22f)
						close()
					}
				}.build().also { RejectedBookingsIconCache.vector = it },
			title = stringResource(2131887621),
			text = summary.totalBookingsRejected.toString() + " " + stringResource(2131887620),
			onClick = null
		)

		// This viewport is 18 by 15. Fitted into the 18dp box, it scales by min(18/18, 18/15) = 1,
		// so it draws at 18 by 15 dp with equal space above and below.
		TitledTextCard(
			icon = ActiveRoomsIconCache.vector ?: ImageVector.Builder(
					name = "Activerooms",
					defaultWidth = 18.dp,
					defaultHeight = 15.dp,
					viewportWidth = 18f,
					viewportHeight = 15f
				).apply {
					// This icon has a single path, unlike the other inline icons, which each have
					// two or three.
					path(
						fill = SolidColor(Color(0xFF8D8D96)),
						fillAlpha = 1f,
						strokeAlpha = 1f,
						strokeLineWidth = 0f,
						strokeLineMiter = 4f
					) {
						// Several control points go slightly negative, such as -0.075, while the
						// endpoints they join stay at or above -0.035.
						moveTo(5.035f, 14.545f)
						curveTo(4.705f, 14.545f, 4.365f, 14.475f, 4.055f, 14.325f)
						curveTo(3.745f, 14.185f, 3.465f, 13.965f, 3.245f, 13.705f)
						lineTo(0.135f, 9.875f)
						curveTo(-0.075f, 9.615f, -0.035f, 9.245f, 0.225f, 9.035f)
						curveTo(0.485f, 8.825f, 0.855f, 8.865f, 1.065f, 9.125f)
						lineTo(4.165f, 12.945f)
						curveTo(4.265f, 13.065f, 4.405f, 13.175f, 4.555f, 13.235f)
						curveTo(4.705f, 13.305f, 4.855f, 13.355f, 5.035f, 13.335f)
						curveTo(5.205f, 13.335f, 5.365f, 13.295f, 5.515f, 13.225f)
						curveTo(5.665f, 13.155f, 5.795f, 13.055f, 5.905f, 12.915f)
						lineTo(16.135f, 0.225f)
						curveTo(16.345f, -0.035f, 16.715f, -0.075f, 16.975f, 0.135f)
						curveTo(17.235f, 0.345f, 17.275f, 0.715f, 17.065f, 0.975f)
						lineTo(6.835f, 13.665f)
						curveTo(6.615f, 13.935f, 6.345f, 14.155f, 6.035f, 14.295f)
						curveTo(5.715f, 14.445f, 5.385f, 14.535f, 5.025f, 14.525f)
						lineTo(5.035f, 14.545f)
						close()
					}
				}.build().also { ActiveRoomsIconCache.vector = it },
			title = stringResource(2131886133),
			text = summary.activeRoomsCount.toString() + " " + stringResource(2131887399),
			onClick = { openActiveRoomsList() }
		)

		// This icon comes from a getter call instead of the inline cache-or-build pattern used
		// above. The row uses the same unit string as the active-rooms row, and a tap forwards to
		// the waiting-for-approval callback.
		TitledTextCard(
			icon = WaitingForApprovalIcon.getWaitingForApprovalIcon(),
			title = stringResource(2131888422),
			text = summary.waitingForApprovalRoomsCount.toString() + " " + stringResource(2131887399),
			onClick = { openWaitingForApprovalRoomsList() }
		)
	}
}
