/*
 * Wraps an Android Context in a class exposing it as one read-only property.
 */
package app.context

import android.content.Context

class ContextHolder(val context: Context)
