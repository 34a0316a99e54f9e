package app.common.ui

import com.airbnb.epoxy.EpoxyModel

/** Written: a model that takes the whole row of a grid when [fullSpan] is true. */
internal fun EpoxyModel<*>.setFullSpan(fullSpan: Boolean) {
    spanSizeOverride(if (fullSpan) EpoxyModel.SpanSizeOverrideCallback { totalSpanCount, _, _ -> totalSpanCount } else null)
}
