/*
 * Wraps one AppOptions value as the read-only appOptions property.
 */
package app.mapper

import app.common.result.AppOptions

class AppOptionsHolder(
    val appOptions: AppOptions,
)
