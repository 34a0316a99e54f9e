/*
 * Shows an error caption whose text comes from a string resource formatted with the main message,
 * and passes a flag telling whether events are still loading.
 */
package ir.cyvimex.lanberel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import calendarui.CaptionText
import app.model.HostingEventEntity as HostingEvent
import app.common.result.Result2
import ir.cyvimex.app.R

@Composable
fun ErrorMessageContent(
    errorMessageMain: String,
    getEventsResult: Result2<List<HostingEvent>>?
) {
    // A null result is not Result2.Loading, so it counts as not loading.
    val isLoading = getEventsResult is Result2.Loading
    CaptionText(
        stringResource(
            R.string.lanbeRelErrorIcon,
            errorMessageMain
        ),
        isLoading
    )
}
