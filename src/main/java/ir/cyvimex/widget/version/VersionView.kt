/*
 * Text view that formats a caller-supplied version name into the version_name string resource and
 * shows it as its text.
 */
package ir.cyvimex.widget.version

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ir.cyvimex.app.R

/** Shows the app's version name. */
class VersionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setVersionName(versionName: String?) {
        // A null version name is formatted as an empty string instead of the text "null".
        text = context.getString(R.string.version_name, versionName.orEmpty())
    }
}
