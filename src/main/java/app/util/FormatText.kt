package app.util

import app.common.text.toPersianDigits

/** A section item's text as the room page shows it: its digits in the app's digits. */
fun formatText(text: String): String = text.toPersianDigits()
