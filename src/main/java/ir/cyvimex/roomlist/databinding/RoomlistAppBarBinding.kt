package ir.cyvimex.roomlist.databinding

import ir.cyvimex.widget.toolbar.Toolbar

/** View binding of res/layout/roomlist_app_bar.xml: the older host room list's toolbar. */
class RoomlistAppBarBinding(val toolbar: Toolbar)
