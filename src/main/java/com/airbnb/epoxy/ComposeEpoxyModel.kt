package com.airbnb.epoxy

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * Written: epoxy-compose's model for a composable row (the registry serves no epoxy-compose
 * artifact). A ComposeView that shows [composeFunction]; two models are equal when their [keys] are.
 */
class ComposeEpoxyModel(
    vararg val keys: Any,
    private val composeFunction: @Composable () -> Unit,
) : EpoxyModelWithView<ComposeView>() {

    override fun buildView(parent: ViewGroup): ComposeView = ComposeView(parent.context)

    override fun bind(view: ComposeView) {
        super.bind(view)
        view.setContent(composeFunction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeEpoxyModel) return false
        return keys.contentEquals(other.keys)
    }

    override fun hashCode(): Int = keys.contentHashCode()
}
