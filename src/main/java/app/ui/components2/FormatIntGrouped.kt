package app.ui.components2

import app.di.FormatUtils

/** The number with its thousands grouped (written from its caller, app/calendar/ui/ThreeWayContent). */
fun Int.formatIntGrouped(): String = FormatUtils.formatGroupedFromInt(this)
