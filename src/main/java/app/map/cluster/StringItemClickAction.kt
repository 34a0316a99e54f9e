/*
 * Binds an agency to a callback, and invoking passes the agency's phone number on.
 */
package app.map.cluster

import app.model.Agencies

internal class StringItemClickAction(
    private val onStringClick: (String) -> Unit,
    private val item: Agencies.Agency,
) : () -> Unit {
    override fun invoke() {
        onStringClick(item.phoneNumber)
    }
}
