package ir.cyvimex.roomlist.databinding

import ir.cyvimex.widget.OtgButton

/** View binding of res/layout/roomlist_top_action_fill.xml: the toolbar's add-room button. */
class RoomlistTopActionFillBinding(val root: OtgButton)
