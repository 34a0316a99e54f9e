/*
 * Binds the auto-complete layout by finding its input field and its list under the given root,
 * which it keeps without a cast.
 */
package ir.cyvimex.search.databinding

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ir.cyvimex.app.R

/** View binding of res/layout/search_auto_complete_body.xml: the auto-complete step's field and rows. */
class SearchAutoCompleteBodyBinding(
    private val root: View,
    val etInput: EditText,
    val epoxyRv: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * requireViewById throws if et_input or epoxy_rv is absent, so a wrong layout fails at
         * bind.
         */
        fun bind(view: View) = SearchAutoCompleteBodyBinding(
            view,
            view.requireViewById(R.id.et_input),
            view.requireViewById(R.id.epoxy_rv),
        )
    }
}
