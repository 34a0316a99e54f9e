package ol

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): the tags sheet's row of a tag's title. */
class TagTitleModel_ : EpoxyModel<TextView>() {
    private var title: CharSequence? = null

    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }

    override fun getDefaultLayout(): Int = R.layout.model_section_title

    override fun bind(view: TextView) {
        view.text = title
    }
}

/** Written (it stands nowhere): the tags sheet's row of one prime feature: its title over its description. */
class PrimeFeatureModel_ : EpoxyModel<View>() {
    private var title: CharSequence? = null
    private var description: CharSequence? = null

    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }
    fun description(description: CharSequence?) = apply { onMutation(); this.description = description }

    override fun getDefaultLayout(): Int = R.layout.model_prime_feature

    override fun bind(view: View) {
        view.requireViewById<TextView>(R.id.prime_feature_title).text = title
        view.requireViewById<TextView>(R.id.prime_feature_description).text = description
    }
}
