/*
 * Builds three bordered settings cards for a host's listing screen: booking options, pricing and
 * room settings. Each card is a Column with a fixed title above a stack of OptionRow entries, and
 * each row is a text label that passes a tap to a callback the caller supplies. The Boolean flags
 * given to each section only decide which rows accept taps. No checkbox or switch is drawn, so the
 * caller owns all state and must recompose with new flags for rows to change. The sections keep no
 * state of their own and share only theme colors and typography read from composition locals.
 */
package app.booking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.model.HostRoom
import app.theme.LocalAppColors
import app.theme.LocalTypography

/**
 * Shows four rows in a fixed order: late checkout, instant booking, availability, restrictions.
 * Each flag only enables its row's tap. For example, isInstantBooking = false leaves the instant
 * booking label visible but inert, so onInstantBookingClick is never called.
 */
@Composable
fun BookingOptionsSection(
    modifier: Modifier,
    isAvailable: Boolean,
    onAvailabilityClick: () -> Unit,
    isInstantBooking: Boolean,
    onInstantBookingClick: () -> Unit,
    isLanroLio: Boolean,
    onSetLateCheckoutStatusClick: () -> Unit,
    isRestricted: Boolean,
    onRestrictionClick: () -> Unit
) {
    // Border comes before padding in the chain, so the 16 dp padding sits inside the 1 dp rounded
    // outline. Swapping the two would move that space outside the outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, LocalAppColors.current.borderColor), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        // The card title is a literal string here, while every row label is resolved through
        // stringResource.
        Text(
            text = "تقویم و رزروها",
            style = LocalTypography.current.buttonMd
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .padding(4.dp)
        ) {
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.late_checkout,
                checked = isLanroLio,
                onCheckedChange = onSetLateCheckoutStatusClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.instant_booking,
                checked = isInstantBooking,
                onCheckedChange = onInstantBookingClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.set_availability,
                checked = isAvailable,
                onCheckedChange = onAvailabilityClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.set_restrictions,
                checked = isRestricted,
                onCheckedChange = onRestrictionClick
            )
        }
    }
}

/**
 * Renders the text of the given string resource id inside a ConstraintLayout sized by the caller's
 * modifier. checked shows no visual state; it is passed as the enabled flag of clickable. With
 * checked = false the text ignores taps and onCheckedChange is not called. With checked = true
 * each tap calls it.
 */
@Composable
fun OptionRow(
    modifier: Modifier,
    label: Int,
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val labelRef = createRef()
        // A single reference is linked to parent.start, so the text sits on the start side. Under
        // a right-to-left layout direction that is the right edge.
        Text(
            text = stringResource(label),
            modifier = Modifier
                .constrainAs(labelRef) { start.linkTo(parent.start) }
                .clickable(enabled = checked, onClick = onCheckedChange)
        )
    }
}

/**
 * Shows seven rows. Room price, discount, remove discount and the two last-second rows take their
 * enabled state from flags. The late checkout price and default pricing rows pass checked = true.
 */
@Composable
fun PricingSection(
    modifier: Modifier,
    isDiscounting: Boolean,
    isRemoveDiscounting: Boolean,
    onDiscountingClick: () -> Unit,
    onRemoveDiscountingClick: () -> Unit,
    isLastSecond: Boolean,
    onLastSecondClick: () -> Unit,
    onDeleteLastSecondClick: () -> Unit,
    onChangeLateCheckoutPriceClick: () -> Unit,
    isPricing: Boolean,
    onPricingClick: () -> Unit,
    changeDefaultPricing: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, LocalAppColors.current.borderColor), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Text(
            text = "قیمت و تخفیف\u200cها",
            style = LocalTypography.current.buttonMd
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .padding(4.dp)
        ) {
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.room_price,
                checked = isPricing,
                onCheckedChange = onPricingClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.discount_half,
                checked = isDiscounting,
                onCheckedChange = onDiscountingClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.remove_discount,
                checked = isRemoveDiscounting,
                onCheckedChange = onRemoveDiscountingClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.last_second_price,
                checked = isLastSecond,
                onCheckedChange = onLastSecondClick
            )
            // This row reads the same isLastSecond flag as the row above. The two become tappable
            // or inert together: with true both onLastSecondClick and onDeleteLastSecondClick can
            // be reached, with false neither can.
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.remove_last_second_rate,
                checked = isLastSecond,
                onCheckedChange = onDeleteLastSecondClick
            )
            // Hard-wired checked = true keeps this row and the next one clickable whatever pricing
            // state the caller holds.
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.define_checkout_option,
                checked = true,
                onCheckedChange = onChangeLateCheckoutPriceClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.change_default_pricing,
                checked = true,
                onCheckedChange = changeDefaultPricing
            )
        }
    }
}

/**
 * The first three rows always accept taps. Only the listing request row depends on a flag,
 * isSubmitHostRequest.
 */
@Composable
fun RoomSettingsSection(
    modifier: Modifier,
    roomStatus: HostRoom.RoomStatus,
    onEditRoomClick: () -> Unit,
    onOpenRoomDetailPageClick: () -> Unit,
    onRespondToCommentsClick: () -> Unit,
    isSubmitHostRequest: Boolean,
    onSubmitHostRequestClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, LocalAppColors.current.borderColor), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Text(
            text = "تنظیمات اقامتگاه",
            style = LocalTypography.current.buttonMd
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.padding(4.dp),
        ) {
            // The label depends on roomStatus: HostRoom.RoomStatus.Review shows
            // complete_room_listing, and any other status shows edit_room. Both labels call
            // onEditRoomClick, so the caller must check the status itself if the two cases need
            // different handling.
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = if (roomStatus == HostRoom.RoomStatus.Review) R.string.complete_room_listing
                else R.string.edit_room,
                checked = true,
                onCheckedChange = onEditRoomClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.open_room_detail_page,
                checked = true,
                onCheckedChange = onOpenRoomDetailPageClick
            )
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.respond_to_comments,
                checked = true,
                onCheckedChange = onRespondToCommentsClick
            )
            // With isSubmitHostRequest = false this row still shows its label, but a tap does
            // nothing.
            OptionRow(
                modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
                label = R.string.submit_listing_request,
                checked = isSubmitHostRequest,
                onCheckedChange = onSubmitHostRequestClick
            )
        }
    }
}
