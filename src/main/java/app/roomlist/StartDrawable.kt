package app.roomlist

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Puts [start] at the text's start (null removes it), with its own bounds; top, end and bottom are
 * cleared. TransactionGroupView's title icon.
 */
fun TextView.setCompoundDrawables(start: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, null, null)
