/*
 * Lists six identity fields down a column with 12dp between rows. Each label comes from a string
 * resource, and each value is shown exactly as the caller passed it. IdentityRow spreads each pair
 * across the full width, with the label at the start and the value at the end.
 */
package app.booking.verification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R

/**
 * The identity found for a national code: each field as a row of its label and value.
 */
@Composable
fun IdentityInfo(
    modifier: Modifier,
    firstName: String,
    lastName: String,
    nationalCode: String,
    fatherName: String,
    birthDate: String,
    birthPlace: String,
) {
    // Rows always appear in this order: first name, last name, national code, father's name, birth
    // date, birth place.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        IdentityRow(stringResource(R.string.first_name), firstName)
        IdentityRow(stringResource(R.string.last_name), lastName)
        IdentityRow(stringResource(R.string.national_code), nationalCode)
        IdentityRow(stringResource(R.string.father_name), fatherName)
        IdentityRow(stringResource(R.string.birth_date), birthDate)
        IdentityRow(stringResource(R.string.birth_place), birthPlace)
    }
}

@Composable
private fun IdentityRow(label: String, value: String) {
    // Neither text has a weight, so each takes its own width and SpaceBetween puts the gap between
    // them.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label)
        Text(text = value)
    }
}
