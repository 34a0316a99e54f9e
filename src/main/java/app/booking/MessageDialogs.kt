/*
 * Turns the result of each calendar edit into an inline banner, or into nothing while the result
 * is null, idle or loading. Each show*Notice function matches a Result2 and picks a string
 * resource from the entity's fields and its number of dates. Most of them pass the dates joined by
 * a comma separator when there are up to four, and switch to a generic text without dates at five
 * or more. Errors go through toMessage, and every banner is drawn by showMessage, which styles the
 * success and error cases differently.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.di.FormatUtils
import app.model.DailyRoomAvailabilityEntity
import app.model.DiscountEntity
import app.model.InstantEntity
import app.model.LastSecondEntity
import app.model.LateCheckoutEntity
import app.model.RestrictionEntity
import app.model.DailyRoomPriceEntity

@Composable
internal fun showItemsNotice(result: Result2<DailyRoomAvailabilityEntity>?, onCloseClick: () -> Unit) {
    // Only Ok and Error produce UI; the Idle, Loading and null arm renders nothing, so the banner
    // disappears while a request is running.
    when (result) {
        is Result2.Ok -> {
            val availability = result.data
            // The order of the branches matters. Blocked dates are checked before unblocked ones,
            // so when both lists are non-empty only the blocked message is shown. When both are
            // empty, no branch matches and nothing is drawn.
            when {
                // With five or more dates, the text leaves out the dates. For example, six blocked
                // dates give the plain set message, and three give the message with the three
                // formatted dates joined.
                availability.blockedDates.size > 4 -> {
                    showMessage(
                        stringResource(R.string.block_calendar_date_set),
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }

                // This branch is reached only for one to four blocked dates, because the size
                // check above has already failed.
                availability.blockedDates.any() -> {
                    showMessage(
                        stringResource(R.string.block_calendar_date_set_2, availability.blockedDates.joinToString("، ", transform = ::formatDate)),
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }

                // This branch is reached only when blockedDates is empty, and it applies the same
                // five-or-more rule to the unblocked dates.
                availability.unblockedDates.size > 4 -> {
                    showMessage(
                        stringResource(R.string.block_calendar_date_reset),
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }

                availability.unblockedDates.any() -> {
                    showMessage(
                        stringResource(R.string.block_calendar_date_reset_2, availability.unblockedDates.joinToString("، ", transform = ::formatDate)),
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }
            }
        }

        is Result2.Error -> {
            // The error banner uses the error styling and shows the text produced by toMessage on
            // the wrapped error.
            showMessage(result.error.toMessage(), isError = true, onCloseClick = onCloseClick)
        }

        is Result2.Idle, Result2.Loading, null -> {
        }
    }
}

@Composable
internal fun showDatesNotice(result: Result2<DiscountEntity>?, onCloseClick: () -> Unit) {
    when (result) {
        is Result2.Ok -> {
            val data = result.data

            // isActive picks between the set-discount texts, which include the percent, and the
            // reset texts, which never include it.
            if (data.isActive) {
                // Discrete holds an explicit list of days and Range holds start and end bounds.
                // The Range branch always names both bounds, whatever span they cover.
                when (val days = data.days) {
                    is ValueSpec.Discrete -> {
                        when {
                            days.items.size > 4 -> {
                                showMessage(
                                    stringResource(
                                        R.string.set_special_discount,
                                        FormatUtils.formatIntPersian(data.percent)
                                    ),
                                    isError = false,
                                    onCloseClick = onCloseClick
                                )
                            }

                            // This covers one to four days: the dates are joined and placed before
                            // the percent formatted by FormatUtils.formatIntPersian. An empty list
                            // matches no branch, so nothing is shown.
                            days.items.any() -> {
                                showMessage(
                                    stringResource(
                                        R.string.set_special_discount_2,
                                        days.items.joinToString("، ") { formatDate(it) },
                                        FormatUtils.formatIntPersian(data.percent)
                                    ),
                                    isError = false,
                                    onCloseClick = onCloseClick
                                )
                            }
                        }
                    }

                    is ValueSpec.Range -> {
                        showMessage(
                            stringResource(
                                R.string.set_special_discount_2_date_range,
                                formatDate(days.start),
                                formatDate(days.end),
                                FormatUtils.formatIntPersian(data.percent)
                            ),
                            isError = false,
                            onCloseClick = onCloseClick
                        )
                    }
                }
            } else {
                // In this branch, one to four dates are passed to the string resource as a
                // list, while more than four use the text without a list.
                when (val days = data.days) {
                    is ValueSpec.Discrete -> {
                        when {
                            // An explicit range is tested first, so the any() branch below only
                            // catches five or more days. For example, two days give the dated
                            // reset text, and seven give the generic one.
                            days.items.size in 1..4 -> {
                                showMessage(
                                    stringResource(
                                        R.string.reset_special_discount_date,
                                        days.items.joinToString("، ") { formatDate(it) }
                                    ),
                                    isError = false,
                                    onCloseClick = onCloseClick
                                )
                            }

                            days.items.any() -> {
                                showMessage(
                                    stringResource(R.string.reset_special_discount),
                                    isError = false,
                                    onCloseClick = onCloseClick
                                )
                            }
                        }
                    }

                    is ValueSpec.Range -> {
                        // A reset over a Range never names its bounds; it always uses the generic
                        // reset text.
                        showMessage(
                            stringResource(R.string.reset_special_discount),
                            isError = false,
                            onCloseClick = onCloseClick
                        )
                    }
                }
            }
        }

        is Result2.Error -> {
            showMessage(message = result.error.toMessage(), isError = true, onCloseClick = onCloseClick)
        }

        is Result2.Idle, Result2.Loading, null -> {
        }
    }
}

@Composable
internal fun showStatusNotice(result: Result2<InstantEntity>?, onCloseClick: () -> Unit) {
    when (result) {
        is Result2.Ok -> {
            // isActive chooses between the set and reset resource pairs. Both pairs apply the same
            // count threshold.
            if (result.data.isActive) {
                showMessage(
                    if (result.data.days.days.count() > 4) {
                        stringResource(R.string.set_islamic_date_for_all)
                    } else {
                        // With zero days this else branch is still taken, and the resource
                        // receives an empty joined string.
                        stringResource(R.string.set_islamic_date_for_all_date_range, formatDateList(result))
                    },
                    isError = false,
                    onCloseClick = onCloseClick
                )
            } else {
                showMessage(
                    if (result.data.days.days.count() > 4) {
                        stringResource(R.string.reset_islamic_date_for_all)
                    } else {
                        stringResource(R.string.reset_islamic_date_for_all_date_range, formatDateList(result))
                    },
                    isError = false,
                    onCloseClick = onCloseClick
                )
            }
        }

        is Result2.Error -> {
            showMessage(result.error.toMessage(), isError = true, onCloseClick = onCloseClick)
        }

        is Result2.Idle, Result2.Loading, null -> Unit
    }
}

/**
 * The cast requires result to be Ok, or it throws ClassCastException. showStatusNotice calls it
 * only inside its Ok branch. Duplicate days are dropped, keeping first-seen order, before each day
 * is formatted and joined.
 */
private fun formatDateList(result: Result2<InstantEntity>) = (result as Result2.Ok).run {
    data.days.days.distinct()
        .joinToString("، ", transform = ::formatDate)
}

@Composable
internal fun showSlotsNotice(result: Result2<LastSecondEntity>?, onCloseClick: () -> Unit) {
    when (result) {
        is Result2.Ok -> {
            when {
                // Whether activeEntry is null selects the reset or the set text in both branches.
                // Five or more days use the texts without dates.
                result.data.days.size > 4 -> {
                    showMessage(
                        if (result.data.activeEntry != null) {
                            stringResource(R.string.set_last_second_reservation_limit_for_all)
                        } else {
                            stringResource(R.string.reset_last_second_reservation_limit_for_all)
                        },
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }

                // `true` acts as an else branch, so an empty days list still shows the dated text
                // with an empty joined string.
                true -> {
                    showMessage(
                        if (result.data.activeEntry != null) {
                            stringResource(
                                R.string.set_last_second_reservation_limit_for_all_date_range,
                                result.data.days.joinToString("، ", transform = ::formatDate)
                            )
                        } else {
                            stringResource(
                                R.string.reset_last_second_reservation_limit_for_all_date_range,
                                result.data.days.joinToString("، ", transform = ::formatDate)
                            )
                        },
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }
            }
        }

        is Result2.Error -> {
            showMessage(result.error.toMessage(), isError = true, onCloseClick = onCloseClick)
        }

        is Result2.Idle, Result2.Loading, null -> Unit
    }
}

@Composable
internal fun showRestrictionNotice(result: Result2<LateCheckoutEntity>?, onCloseClick: () -> Unit) {
    when (result) {
        is Result2.Ok -> {
            // hasLanroLio chooses between the apply and remove texts. This notice has no count
            // threshold: every distinct date is listed, however many there are.
            if (result.data.hasLanroLio) {
                showMessage(
                    stringResource(
                        R.string.apply_same_allow_late_checkout,
                        formatRestrictionDates(result)
                    ),
                    isError = false,
                    onCloseClick = onCloseClick
                )
            } else {
                showMessage(
                    stringResource(
                        R.string.apply_same_allow_late_checkout_remove,
                        formatRestrictionDates(result)
                    ),
                    isError = false,
                    onCloseClick = onCloseClick
                )
            }
        }

        is Result2.Error -> {
            showMessage(result.error.toMessage(), isError = true, onCloseClick = onCloseClick)
        }

        is Result2.Idle, Result2.Loading, null -> Unit
    }
}

/**
 * This has the same contract as formatDateList: it only works on an Ok result, and it drops
 * duplicates before joining. showRestrictionNotice calls it only from its Ok branch.
 */
private fun formatRestrictionDates(result: Result2<LateCheckoutEntity>) = (result as Result2.Ok).run {
    data.days.days.distinct()
        .joinToString("، ", transform = ::formatDate)
}

@Composable
internal fun showStopNotice(result: Result2<DailyRoomPriceEntity>?, onCloseClick: () -> Unit) {
    when (result) {
        is Result2.Ok -> {
            when {
                // The price is first formatted by FormatUtils.formatToman, and its digits are then
                // converted by FormatUtils.toPersianDigits. It is shown in both branches, while
                // the dates appear only in the one-to-four case.
                result.data.days.size > 4 -> {
                    showMessage(
                        stringResource(R.string.apply_same_sell_price, FormatUtils.toPersianDigits(FormatUtils.formatToman(result.data.price))),
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }

                // An empty days list matches neither branch, so nothing is shown.
                result.data.days.any() -> {
                    showMessage(
                        stringResource(R.string.apply_same_sell_price_date_range, result.data.days.joinToString("، ", transform = ::formatDate), FormatUtils.toPersianDigits(FormatUtils.formatToman(result.data.price))),
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }
            }
        }

        is Result2.Error -> {
            showMessage(result.error.toMessage(), isError = true, onCloseClick = onCloseClick)
        }

        is Result2.Idle, Result2.Loading, null -> Unit
    }
}

@Composable
internal fun showScheduleNotice(result: Result2<RestrictionEntity>?, onCloseClick: () -> Unit) {
    when (result) {
        is Result2.Ok -> {
            // Unlike the discount notice, this one has no active or inactive split. It always uses
            // the set texts with nightRestrict formatted by FormatUtils.formatIntPersian.
            when (val days = result.data.days) {
                is ValueSpec.Discrete -> {
                    when {
                        // Five or more discrete days give the text without dates. One to four give
                        // the list form, and zero days show nothing.
                        days.items.size > 4 -> {
                            showMessage(
                                stringResource(
                                    R.string.set_max_night_to_check_greater_3,
                                    FormatUtils.formatIntPersian(result.data.nightRestrict)
                                ),
                                isError = false,
                                onCloseClick = onCloseClick
                            )
                        }

                        days.items.any() -> {
                            showMessage(
                                stringResource(
                                    R.string.set_max_night_to_check_greater_date_range_2,
                                    days.items.joinToString("، ") { formatDate(it) },
                                    FormatUtils.formatIntPersian(result.data.nightRestrict)
                                ),
                                isError = false,
                                onCloseClick = onCloseClick
                            )
                        }
                    }
                }

                is ValueSpec.Range -> {
                    // A range always passes its start, its end and the night value, in that order,
                    // as the three format arguments.
                    showMessage(
                        stringResource(
                            R.string.set_max_night_to_check_greater_date_range_1,
                            formatDate(days.start),
                            formatDate(days.end),
                            FormatUtils.formatIntPersian(result.data.nightRestrict)
                        ),
                        isError = false,
                        onCloseClick = onCloseClick
                    )
                }
            }
        }

        is Result2.Error -> {
            showMessage(result.error.toMessage(), isError = true, onCloseClick = onCloseClick)
        }

        is Result2.Idle, Result2.Loading, null -> Unit
    }
}

@Composable
internal fun showMessage(
    message: String,
    isError: Boolean,
    onCloseClick: () -> Unit
) {
    // Success banners use the app's green and colorPrimary resources, while errors take their
    // colours from the theme's error container pair.
    val containerColor = if (!isError) {
        colorResource(R.color.green)
    } else {
        MaterialTheme.colorScheme.errorContainer
    }
    val contentColor = if (!isError) {
        colorResource(R.color.colorPrimary)
    } else {
        MaterialTheme.colorScheme.onErrorContainer
    }

    // Providing LocalContentColor makes the close icon and the text take the content colour by
    // default, with no colour passed to either.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // The padding is applied before the background, so the 8 dp margin on the left, right and
        // bottom stays outside the coloured rounded shape. No top margin is applied.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 0.dp, 8.dp, 8.dp)
                .background(containerColor, MaterialTheme.shapes.extraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The banner does not hide itself. Removing it is left to onCloseClick, for example by
            // having the caller drop the result back to null or idle.
            IconButton(onClick = { onCloseClick() }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            // weight(1f) lets the text take all the width that the icon button leaves, so long
            // messages wrap instead of pushing the row wider.
            Text(
                text = message,
                modifier = Modifier
                    .weight(1.0f)
                    .padding(0.dp, 4.dp, 0.dp, 4.dp),
                style = MaterialTheme.typography.bodySmall
            )
            // The spacer takes no width and only adds a 16 dp height inside the row, after the
            // text.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
