/*
 * Builds the checkout passenger picker: a bordered field that shows the selected passenger, a
 * dropdown listing the passengers, and below it an add-guest button that toggles animated guest
 * input fields. The dropdown's open state is remembered locally here, while the caller owns the
 * guest section's visibility through isExpanded and onExpandedChange. Picking a passenger reports
 * it through onPassengerPicked and closes the menu. The selection is not stored here, so the field
 * changes only when the caller passes a new selectedPassenger. The guest text values are also held
 * by the caller and go straight to GuestDetailsFields.
 */
package app.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.PassengerEntity
import kotlinx.collections.immutable.ImmutableList
import app.theme.ButtonDefaults
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import icons2.ArrowsDownIcon
import icons2.ArrowsUpIcon

// ----------------------------
// Passenger dropdown + selected passenger field + add guest toggle + animated guest fields
// ----------------------------

@Composable
fun AnimatedVisibilityScope.AnimatedDropdownPanel(
    onExpandedChange: (Boolean) -> Unit,
    isExpanded: Boolean,
    passengers: ImmutableList<PassengerEntity>,
    onPassengerPicked: (PassengerEntity) -> Unit,
    selectedPassenger: PassengerEntity?,
    firstValue: String,
    onFirstValueChange: (String) -> Unit,
    secondValue: String,
    onSecondValueChange: (String) -> Unit,
) {
    // Stacks the picker, the add-guest button and the guest fields vertically in that order.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box is the DropdownMenu's parent, so the menu is positioned against the field Row
        // beside it.
        Box {
            // Menu open state survives recomposition but is separate from isExpanded, so opening
            // the menu never shows or hides the guest fields.
            var expanded by remember { mutableStateOf(false) }
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // Menu height is capped at half the screen height. For example, a 780 dp tall screen
            // gives a 390 dp cap, so a long passenger list scrolls inside the menu.
            // animateContentSize smooths any size change.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .animateContentSize()
                    .heightIn(max = (screenHeightDp.toFloat() / 2).dp)
            ) {
                // Adds one item per passenger in list order; an empty list opens an empty menu.
                for (passenger in passengers) {
                    // Reports the pick and closes the menu in the same handler.
                    DropdownMenuItem(
                        onClick = {
                            onPassengerPicked(passenger)
                            expanded = false
                        }
                    ) {
                        // Item text is the national code, a dash, then the first and last name
                        // joined by a space; long text is ellipsized.
                        Text(
                            text = passenger.nationalCode + " - " + passenger.firstName + " " + passenger.lastName,
                            overflow = TextOverflow.Ellipsis,
                            style = LocalTypography.current.bodySm
                        )
                        // Marks the passenger that is currently selected
                        if (selectedPassenger != null && passenger.passengerId == selectedPassenger.passengerId) {
                            // The match compares passengerId, so a different instance with the
                            // same id still shows the mark.
                            Icon(
                                painter = painterResource(2131165390),
                                contentDescription = null,
                                tint = LocalAppColors.current.primary
                            )
                        }
                    }
                }
            }
            // The whole bordered field toggles the menu. clip keeps the click feedback inside the
            // rounded shape, and padding comes after clickable, so the padded area is also
            // tappable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, LocalAppColors.current.border, LocalOtgShapes.current.medium)
                    .clip(LocalOtgShapes.current.medium)
                    .clickable { expanded = !expanded }
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no selection, a placeholder string in the placeholder color replaces the
                // passenger details.
                if (selectedPassenger == null) {
                    Text(
                        text = stringResource(2131887464),
                        color = LocalAppColors.current.placeholder,
                        style = LocalTypography.current.bodyMd
                    )
                } else {
                    // The field uses fullName, whereas the menu items join firstName and lastName.
                    Text(
                        text = selectedPassenger.nationalCode + " - " + selectedPassenger.fullName,
                        overflow = TextOverflow.Ellipsis,
                        style = LocalTypography.current.bodyMd
                    )
                }
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                // The arrow follows the local menu state, not isExpanded.
                Icon(
                    imageVector = if (expanded) ArrowsUpIcon else ArrowsDownIcon,
                    contentDescription = null,
                    modifier = Modifier.size(ButtonDefaults.largeIconSize)
                )
            }
            Spacer(
                modifier = Modifier.height(8.dp)
            )
        }
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // Only asks the caller to flip isExpanded; the fields appear or hide once the caller
        // passes the new value back.
        AddGuestButton(
            onClick = { onExpandedChange(!isExpanded) }
        )
        // In this Column the default animation fades and expands the guest fields vertically when
        // isExpanded becomes true, and reverses it when isExpanded becomes false.
        AnimatedVisibility(
            visible = isExpanded
        ) {
            // Arguments are positional, so their order must match GuestDetailsFields' parameter
            // list.
            GuestDetailsFields(
                Modifier,
                firstValue,
                onFirstValueChange,
                secondValue,
                onSecondValueChange
            )
        }
    }
}
