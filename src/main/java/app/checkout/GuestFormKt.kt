/*
 * Builds the guest part of checkout from stateless composables: every value shown arrives as a
 * parameter and every edit leaves through a callback. The caller must therefore hold the state and
 * pass changed values back before anything on screen changes. GuestDetailsFields shows name and
 * phone inputs. GuestPersonSection puts a checkbox above an animated panel that gets the same name
 * and phone values plus the passenger list and selection. AddGuestButton draws a clickable title
 * with an icon kept in the shared cachedUserPlus.
 */
package app.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.material.CheckboxDefaults
import app.icons.cachedUserPlus
import app.model.PassengerEntity
import app.theme.ButtonDefaults
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.Checkbox
import app.ui2.OtgTextField
import app.ui2.ClickableModifier
import ir.cyvimex.app.R

/**
 * The caller's modifier is kept and fillMaxWidth is appended, so the column always spans its
 * parent. Both fields are single-line and flagged mandatory, and no checking of the values happens
 * here.
 */
@Composable
fun GuestDetailsFields(
    modifier: Modifier,
    name: String,
    onNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OtgTextField(
            value = name,
            onValueChange = onNameChange,
            label = stringResource(R.string.guest_details_guest_name_label),
            contentDescription = stringResource(R.string.guest_details_guest_name_label),
            placeholder = stringResource(R.string.guest_details_enter_full_name_hint),
            isMandatory = true,
            singleLine = true
        )
        Spacer(modifier = Modifier.height(8.dp))
        // KeyboardType.Phone only picks the soft keyboard layout, and this function adds no
        // filtering before the text reaches onPhoneChange.
        OtgTextField(
            value = phone,
            onValueChange = onPhoneChange,
            label = stringResource(R.string.guest_details_family_members_added_6),
            contentDescription = stringResource(R.string.guest_details_family_members_added_6),
            placeholder = stringResource(R.string.common_enter_mobile_number_hint),
            isMandatory = true,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
    }
}

/**
 * Emits its row, spacer and panel straight into the caller's layout with no container of its own,
 * so how they stack depends on the parent. Checkbox state, panel expansion, selection and text all
 * come in as parameters.
 */
@Composable
fun GuestPersonSection(
    bookForSomeoneElse: Boolean,
    onBookForSomeoneElseClick: (Boolean) -> Unit,
    persons: ImmutableList<PassengerEntity>,
    selectedPerson: PassengerEntity?,
    onPersonSelect: (PassengerEntity?) -> Unit,
    name: String,
    onNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    showAddGuestSection: Boolean,
    showAddGuestSectionChange: (Boolean) -> Unit
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The new checked value goes to the caller, which must pass it back as bookForSomeoneElse
        // before the box and the panel below change.
        Checkbox(
            checked = bookForSomeoneElse,
            onCheckedChange = onBookForSomeoneElseClick,
            colors = CheckboxDefaults.colors(
                uncheckedColor = LocalOtgColors.current.border,
                checkedColor = LocalOtgColors.current.primary
            )
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.guest_text_detail_or_book_for_someone_else_txt),
            style = LocalTypography.current.displaySmall,
            color = LocalOtgColors.current.textPrimary
        )
    }
    Spacer(modifier = Modifier.height(12.dp))
    // The panel is composed only while bookForSomeoneElse is true and animates out when it turns
    // false. Some parameters are renamed on the way in: showAddGuestSection becomes isExpanded,
    // name becomes firstValue and phone becomes secondValue.
    AnimatedVisibility(visible = bookForSomeoneElse) {
        AnimatedDropdownPanel(
            onExpandedChange = showAddGuestSectionChange,
            isExpanded = showAddGuestSection,
            passengers = persons,
            onPassengerPicked = onPersonSelect,
            selectedPassenger = selectedPerson,
            firstValue = name,
            onFirstValueChange = onNameChange,
            secondValue = phone,
            onSecondValueChange = onPhoneChange
        )
    }
}

/**
 * ClickableModifier covers the whole row, so the title and the icon form one click target that
 * calls onClick.
 */
@Composable
fun AddGuestButton(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.ClickableModifier(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.guest_details_add_guest_title),
            style = LocalTypography.current.headerSm,
            color = LocalOtgColors.current.link,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The icon vector is built once and then reused from the cache.
        val userPlus = cachedUserPlus ?: ImageVector.Builder(
            name = "User-plus",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            // This builder runs only while cachedUserPlus is null, and its result is stored there,
            // so later compositions go straight to the Icon. The 20-unit viewport matches the 20
            // dp default size, giving one unit per dp.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF98A2B3)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // Two arcs of radius 3.3333 go right 6.6667 from (4.1665, 5.8333) and then back
                // again, tracing a full circle centred near (7.5, 5.8333).
                moveTo(4.1665f, 5.8333f)
                arcToRelative(3.3333f, 3.3333f, 0f, true, false, 6.6667f, 0f)
                arcToRelative(3.3333f, 3.3333f, 0f, true, false, -6.6667f, 0f)
                close()
            }
            // This path is stroked and left open, running from the bottom edge at y 17.5 up to a
            // rounded top between x 2.5 and 12.5.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF98A2B3)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                moveTo(2.5f, 17.5f)
                verticalLineTo(15.8333f)
                curveTo(2.5f, 13.9924f, 3.9924f, 12.5f, 5.8333f, 12.5f)
                horizontalLineTo(9.1667f)
                curveTo(11.0076f, 12.5f, 12.5f, 13.9924f, 12.5f, 15.8333f)
                verticalLineTo(17.5f)
            }
            // This path is filled, not stroked. Two rectangles 2 units thick, one spanning x
            // 13.3335 to 18.3335 and the other y 6.6667 to 11.6667, cross at (15.8335, 9.1667),
            // and each curve pair caps one bar end with a radius-1 half disc.
            path(fill = SolidColor(Color(0xFF98A2B3))) {
                moveTo(13.3335f, 8.1667f)
                curveTo(12.7812f, 8.1667f, 12.3335f, 8.6144f, 12.3335f, 9.1667f)
                curveTo(12.3335f, 9.7189f, 12.7812f, 10.1667f, 13.3335f, 10.1667f)
                verticalLineTo(8.1667f)
                close()
                moveTo(18.3335f, 10.1667f)
                curveTo(18.8858f, 10.1667f, 19.3335f, 9.7189f, 19.3335f, 9.1667f)
                curveTo(19.3335f, 8.6144f, 18.8858f, 8.1667f, 18.3335f, 8.1667f)
                verticalLineTo(10.1667f)
                close()
                moveTo(16.8335f, 6.6667f)
                curveTo(16.8335f, 6.1144f, 16.3858f, 5.6667f, 15.8335f, 5.6667f)
                curveTo(15.2812f, 5.6667f, 14.8335f, 6.1144f, 14.8335f, 6.6667f)
                horizontalLineTo(16.8335f)
                close()
                moveTo(14.8335f, 11.6667f)
                curveTo(14.8335f, 12.2189f, 15.2812f, 12.6667f, 15.8335f, 12.6667f)
                curveTo(16.3858f, 12.6667f, 16.8335f, 12.2189f, 16.8335f, 11.6667f)
                horizontalLineTo(14.8335f)
                close()
                moveTo(13.3335f, 10.1667f)
                horizontalLineTo(18.3335f)
                verticalLineTo(8.1667f)
                horizontalLineTo(13.3335f)
                verticalLineTo(10.1667f)
                close()
                moveTo(14.8335f, 6.6667f)
                verticalLineTo(11.6667f)
                horizontalLineTo(16.8335f)
                verticalLineTo(6.6667f)
                horizontalLineTo(14.8335f)
                close()
            }
        }.build().also { cachedUserPlus = it }
        // The tint repaints every path in the link colour, replacing the colours set in the
        // builder. contentDescription is null because the title beside the icon already labels the
        // row.
        Icon(
            imageVector = userPlus,
            contentDescription = null,
            modifier = Modifier.size(ButtonDefaults.largeIconSize),
            tint = LocalOtgColors.current.link
        )
    }
}
