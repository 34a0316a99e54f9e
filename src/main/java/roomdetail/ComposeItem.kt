package roomdetail

import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.EpoxyController
import widgets.CodeEpoxyModel

/** Written (it stands nowhere): the padding of a room detail section: 16dp at the sides. */
val sectionModifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)

/** Written (it stands nowhere): the comments row's padding, 16dp at the sides. */
val commentsContentPadding = PaddingValues(horizontal = 16.dp)

/** Written (it stands nowhere): adds a full-width row that shows [content] under [id]. */
fun EpoxyController.composeItem(id: String, content: @Composable () -> Unit) {
    ComposeItemModel(content).id(id).addTo(this)
}

private class ComposeItemModel(private val content: @Composable () -> Unit) : CodeEpoxyModel<ComposeView>() {
    // A new content lambda each build: the row composes it again on each bind.
    override fun content(): List<Any?> = listOf(content)

    override fun buildView(parent: ViewGroup): ComposeView = ComposeView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: ComposeView) {
        view.setContent(content)
    }
}
