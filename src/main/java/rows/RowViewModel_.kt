/*
 * A text-only detail row: text() stores the characters, buildView makes a padded TextView, and
 * bind puts the stored text into it.
 */
package rows

import android.view.ViewGroup
import android.widget.TextView
import detailviews.DetailModel
import detailviews.pad

/** Written (it stands nowhere): a row of plain text. */
class RowViewModel_ : DetailModel<RowViewModel_, TextView>() {
    private var text: CharSequence? = null
    fun text(text: CharSequence) = set { this.text = text }
    /**
     * The text goes in as a String, so it is held by its characters rather than by the
     * CharSequence object passed in.
     */
    override fun content(): List<Any?> = listOf(text?.toString())
    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply { pad(this) }
    override fun bind(view: TextView) { view.text = text }
}
