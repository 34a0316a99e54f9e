package databinding

import android.widget.TextView

/** The view of res/layout/pp_action_row.xml (ui/views/ActionRowView): the row's title. */
class LibraryConstants(
    @JvmField val tvTitle: TextView,
)
