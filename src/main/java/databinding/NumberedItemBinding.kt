package databinding

import android.widget.TextView

/** The views of res/layout/pp_numbered_item.xml (ui/views/NumberedItemView). */
class NumberedItemBinding(
    @JvmField val tvNumber: TextView,
    @JvmField val tvTitle: TextView,
)
