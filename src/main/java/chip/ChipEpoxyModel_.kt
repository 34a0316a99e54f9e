package chip

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.chip.Chip

/**
 * A filter chip of the host's booking list (HostingListController): its text (a string resource
 * or a text), its icon, its close icon while [closeable], checked while [removable] (a filter is
 * set); a tap calls [click], the close icon [onCloseClick].
 */
class ChipEpoxyModel_ : EpoxyModel<Chip>() {
    @StringRes private var textRes: Int = 0
    private var text: CharSequence? = null
    @DrawableRes private var iconRes: Int = 0
    private var closeable = false
    private var removable = false
    private var click: ((ChipEpoxyModel_, View) -> Unit)? = null
    private var onCloseClick: ((ChipEpoxyModel_, View) -> Unit)? = null

    override fun id(key: CharSequence?): ChipEpoxyModel_ = apply { super.id(key) }
    fun text(@StringRes res: Int) = apply { textRes = res; text = null }
    fun text(value: CharSequence?) = apply { text = value; textRes = 0 }
    fun iconRes(@DrawableRes res: Int) = apply { iconRes = res }
    fun closeable(value: Boolean) = apply { closeable = value }
    fun removable(value: Boolean) = apply { removable = value }
    fun click(listener: (ChipEpoxyModel_, View) -> Unit) = apply { click = listener }
    fun onCloseClick(listener: (ChipEpoxyModel_, View) -> Unit) = apply { onCloseClick = listener }

    override fun buildView(parent: ViewGroup): View = Chip(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("The chip is built in code (buildView)")

    // 0: Epoxy gives the class its own view type (the view is built in code, no layout).
    override fun getViewType(): Int = 0

    override fun bind(view: Chip) {
        if (textRes != 0) view.setText(textRes) else view.text = text
        if (iconRes != 0) view.setChipIconResource(iconRes) else view.chipIcon = null
        view.isCloseIconVisible = closeable
        view.isCheckable = true
        view.isChecked = removable
        view.setOnClickListener { v -> view.isChecked = removable; click?.invoke(this, v) }
        view.setOnCloseIconClickListener { v -> onCloseClick?.invoke(this, v) }
    }

    override fun equals(other: Any?): Boolean =
        other is ChipEpoxyModel_ && super.equals(other) && textRes == other.textRes && text?.toString() == other.text?.toString() &&
            iconRes == other.iconRes && closeable == other.closeable && removable == other.removable

    override fun hashCode(): Int =
        listOf(super.hashCode(), textRes, text?.toString(), iconRes, closeable, removable).hashCode()
}
