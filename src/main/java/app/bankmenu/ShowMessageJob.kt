/*
 * Shows a single UI result as a short toast, resolving its message against the context. A success
 * also calls the fragment's refreshDataCallback and then dismisses the sheet. A failure only shows
 * the toast and leaves the sheet open for correction.
 */
package app.bankmenu

import android.content.Context
import android.widget.Toast

internal class ShowMessageJob(
    private val item: UiResult,
    private val context: Context,
    private val fragment: HostProfileCompletionFragment
) {
    fun run() {
        when (item) {
            is UiResult.Success -> {
                val txt = item.message.asString(context)
                Toast.makeText(context, txt, Toast.LENGTH_SHORT).show()
                fragment.refreshDataCallback()
                fragment.dismiss()
            }

            is UiResult.Failure -> {
                val txt = item.error.asString(context)
                Toast.makeText(context, txt, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
