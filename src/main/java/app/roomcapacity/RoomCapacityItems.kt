package app.roomcapacity

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.FormatUtils

/** The string [id] in the current locale. */
@Composable
internal fun localizedString(@StringRes id: Int): String = stringResource(id)

/** The count in Persian digits, e.g. 4 gives "۴". */
internal fun Int.formatIntPersian(): String = FormatUtils.formatLocalized(this)

/** The number with no fraction digits, in Persian digits, e.g. 6.0 gives "۶". */
internal fun Double.formatNumberPersian(): String = FormatUtils.localizeDigits(FormatUtils.formatPlain(this))

/** The form's first item: the capacity and timing section's title. */
@Composable
internal fun LazyItemScope.CapacityHeader() = RoomCapacityComposableSingletons.lambda1(this)

/** The form's timing notice: a boxed note, then a divider. */
@Composable
internal fun LazyItemScope.TimeSection() = RoomCapacityComposableSingletons.lambda3(this)
