package app.booking.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import app.common.text.toLatinDigits
import app.common.text.toPersianDigits
import app.errors.resolveText
import app.model.PassengerEntity
import app.ui2.CardButton
import app.ui2.CardButtonDefaults
import app.ui2.NumberVisualTransformation
import app.ui2.OtgCheckbox
import app.ui2.ToggleButtonDefaults
import ir.cyvimex.booking.PassengerType
import ir.cyvimex.booking.R
import validation.NationalCodeValidation
import validation.ValidationRequest
import visual.EmailVisualTransformation

@Composable
fun PassengerInfoForm(
    passengerInfo: PassengerEntity,
    validation: ValidationRequest?,
    changePassengerInfo: (PassengerEntity) -> Unit,
    openPassengerList: () -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(4.dp))
        // Reopens the stored-passenger list; the button itself never changes passengerInfo, so any
        // choice made there has to come back through the passengerInfo argument.
        TextButton(onClick = openPassengerList, content = {
            Text(text = stringResource(id = R.string.booking_passenger_stored_passengers))
         })
        // fnameError is null when validation is null, when it holds no firstName result, or when
        // asFailure() yields null; both the red field state and the message below key off this one
        // value, so they always appear and disappear together.
        val fnameError = validation?.firstName?.asFailure()?.error
        // The field is controlled: it shows passengerInfo.firstName and only reports edits as a
        // copy of the whole entity with one property replaced, so the caller must store that copy
        // and pass it back, or the typed text is dropped on the next recomposition.
        TextField(value = passengerInfo.firstName, onValueChange = {
            changePassengerInfo(passengerInfo.copy(firstName = it))
        }, modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.booking_passenger_first_name)) },
            isError = fnameError != null)
        // resolveText receives the nullable error, because the content lambda gets no smart cast
        // from the visible flag; while the message animates out, the content can recompose with
        // the error already gone to null.
        AnimatedVisibility(visible = fnameError != null, modifier = Modifier.padding(top = 4.dp)) {
            Text(text = resolveText(fnameError))
        }
        Spacer(modifier = Modifier.height(16.dp))
        val lnameError = validation?.lastName?.asFailure()?.error
        TextField(value = passengerInfo.lastName, onValueChange = {
            changePassengerInfo(passengerInfo.copy(lastName = it))
        }, modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.booking_passenger_last_name)) },
            isError = lnameError != null)
        AnimatedVisibility(visible = lnameError != null, modifier = Modifier.padding(top = 4.dp)) {
            Text(text = resolveText(lnameError))
        }
        Spacer(modifier = Modifier.height(16.dp))
        val nCodeError = validation?.nationalCode?.asFailure()?.error
        // Digits are normalised with toLatinDigits before take(10), so the stored code never
        // exceeds ten characters; for example, pasting twelve Persian digits stores the first ten
        // as Latin digits. Letters are not filtered out here, only capped in count.
        TextField(value = passengerInfo.nationalCode, onValueChange = {
            changePassengerInfo(passengerInfo.copy(nationalCode = it.toLatinDigits().take(10)))
        }, modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.booking_passenger_national_code)) },
            isError = nCodeError != null,
            visualTransformation = NumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        AnimatedVisibility(visible = nCodeError != null, modifier = Modifier.padding(top = 4.dp)) {
            Text(text = resolveText(nCodeError))
        }
        Spacer(modifier = Modifier.height(16.dp))
        val phoneError = validation?.phoneNumber?.asFailure()?.error
        // Same normalise-then-truncate step as the national code, but capped at eleven characters.
        TextField(value = passengerInfo.phoneNumber, onValueChange = {
            changePassengerInfo(passengerInfo.copy(phoneNumber = it.toLatinDigits().take(11)))
        }, modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.booking_passenger_phone_number)) },
            isError = phoneError != null,
            visualTransformation = NumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        AnimatedVisibility(visible = phoneError != null, modifier = Modifier.padding(top = 4.dp)) {
            Text(text = resolveText(phoneError))
        }
        Spacer(modifier = Modifier.height(16.dp))
        val emailError = validation?.mail?.asFailure()?.error
        // Email is stored exactly as typed, with no trimming or length cap;
        // EmailVisualTransformation affects display only.
        TextField(value = passengerInfo.mail, onValueChange = {
            changePassengerInfo(passengerInfo.copy(mail = it))
        }, modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.booking_passenger_email)) },
            isError = emailError != null,
            visualTransformation = EmailVisualTransformation())
        AnimatedVisibility(visible = emailError != null, modifier = Modifier.padding(top = 4.dp)) {
            Text(text = resolveText(emailError))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Checkbox results have no isError flag, so a failure on saveToList shows only as the
        // animated message beneath the box.
        val saveToListError = validation?.saveToList?.asFailure()?.error
        OtgCheckbox(checked = passengerInfo.saveToList, onCheckedChange = {
            changePassengerInfo(passengerInfo.copy(saveToList = it))
         }, content = { Text(text = stringResource(id = R.string.booking_passenger_save_to_list)) })
        AnimatedVisibility(visible = saveToListError != null, modifier = Modifier.padding(top = 4.dp)) {
            Text(text = resolveText(saveToListError))
        }
        // Checkboxes are spaced 8dp apart instead of the 16dp used between text fields.
        Spacer(modifier = Modifier.height(8.dp))
        val sendViaSmsError = validation?.sendViaSms?.asFailure()?.error
        OtgCheckbox(checked = passengerInfo.sendViaSms, onCheckedChange = {
            changePassengerInfo(passengerInfo.copy(sendViaSms = it))
        }, content = { Text(text = stringResource(id = R.string.booking_passenger_send_via_sms)) })
        AnimatedVisibility(visible = sendViaSmsError != null, modifier = Modifier.padding(top = 4.dp)) {
            Text(text = resolveText(sendViaSmsError))
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Lays out the title text, a 4dp gap, then an 8dp filled circle. The circle has a null
 * contentDescription, so screen readers announce only the text.
 */
@Composable
fun SectionTitle(text: String) {
    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = text)
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = Icons.Filled.Circle,
            contentDescription = null,
            modifier = Modifier.size(8.dp),
            tint = colorResource(id = 2131034386)
        )
    }
}

/**
 * A two-way toggle where each button takes weight 1f, so both get equal halves of the row. A
 * button is selected only when passengerType equals its value, so a null type leaves both
 * unselected. A click only reports the new type; the highlight moves once the caller passes that
 * type back in.
 */
@Composable
fun PassengerTypeSelector(passengerType: PassengerType?, changePassengerType: (passengerType: PassengerType) -> Unit) {
    // Zero elevation keeps the card flat, so only the shape and the buttons' primary-coloured
    // borders set it apart.
    Card(shape = MaterialTheme.shapes.small, elevation = 0.dp) {
        Row(modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.Start) {
            // MySelf is the signed-in user (Legacy), SomeoneElse a new passenger typed in (New).
            CardButton(
                selected = passengerType == PassengerType.Legacy,
                onClick = { changePassengerType(PassengerType.Legacy) },
                modifier = Modifier.weight(1f),
                border = BorderStroke(ToggleButtonDefaults.borderWidth, MaterialTheme.colors.primary),
                colors = CardButtonDefaults.colors(contentColor = MaterialTheme.colors.primaryVariant),
                content = { Text(text = stringResource(id = R.string.booking_passenger_myself)) })

            CardButton(
                selected = passengerType == PassengerType.New,
                onClick = { changePassengerType(PassengerType.New) },
                modifier = Modifier.weight(1f),
                border = BorderStroke(ToggleButtonDefaults.borderWidth, MaterialTheme.colors.primary),
                colors = CardButtonDefaults.colors(contentColor = MaterialTheme.colors.primaryVariant),
                content = { Text(text = stringResource(id = R.string.booking_passenger_someone_else)) })
        }
    }
}

/**
 * Read-only view of a stored passenger: name on one line, then the national code and phone number,
 * each placed into a formatted string resource.
 */
@Composable
fun PassengerSummary(
    firstName: String,
    lastName: String,
    nationalCode: String,
    phoneNumber: String,
    modifier: Modifier = Modifier
) {
    // Providing ContentAlpha.medium dims every Text inside this block at once, without changing
    // each colour separately.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Column(
            modifier = modifier
        ) {
            // First and last name are joined with a single space, so a blank part leaves a stray
            // leading or trailing space.
            Text(
                text = "$firstName $lastName",
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The national code is converted to Persian digits for display only; the caller's
            // string is not changed.
            Text(
                text = stringResource(
                    R.string.booking_passenger_nationalcode_key,
                    nationalCode.toPersianDigits()
                ),
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(
                    R.string.booking_passenger_number_key,
                    phoneNumber.toPersianDigits()
                ),
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Shows either a national-code input or a summary for one passenger, and renders nothing when
 * passengerInfo is null. The choice depends only on whether the entity's own nationalCode is
 * blank, not on nationalCodeText.
 */
@Composable
fun PassengerFields(
    passengerInfo: PassengerEntity?,
    nationalCodeText: String?,
    validation: NationalCodeValidation?,
    changeNationalCode: (nationalCode: String) -> Unit
) {
    // apply makes firstName, lastName, nationalCode and phoneNumber below refer to this
    // passenger's properties.
    passengerInfo?.apply {
        when {
            // A passenger without a stored national code has to enter one here
            nationalCode.isBlank() -> {
                Column {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Here validation is a NationalCodeValidation, not the ValidationRequest used
                    // by the full form, and only its nationalCode result is read.
                    val nError = validation?.nationalCode?.asFailure()?.error
                    // The input is bound to nationalCodeText, not to passengerInfo, so edits go
                    // out through changeNationalCode and the entity stays blank. The branch
                    // therefore stays on screen while typing, until the caller supplies an entity
                    // whose code is filled in. A null text is shown as an empty field.
                    TextField(value = nationalCodeText ?: "",
                        onValueChange = {
                            val textField = it.toLatinDigits().take(10)
                            changeNationalCode(textField)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = stringResource(id = R.string.booking_passenger_national_code)) },
                        isError = nError != null,
                        visualTransformation = NumberVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    AnimatedVisibility(visible = nError != null, modifier = Modifier.padding(top = 4.dp)) {
                        Text(text = resolveText(nError))
                    }

                }
            }
            else -> PassengerSummary(
                firstName = firstName, lastName = lastName, nationalCode = nationalCode,
                phoneNumber = phoneNumber, modifier =
                Modifier.padding(top = 8.dp)
            )
        }
    }
}
