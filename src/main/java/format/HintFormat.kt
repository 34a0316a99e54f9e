package format

import app.di.FormatUtils

/** A field's hint as shown: its digits in the app's (Persian) digits. */
fun formatHint(hint: String): String = FormatUtils.localizeDigits(hint)
