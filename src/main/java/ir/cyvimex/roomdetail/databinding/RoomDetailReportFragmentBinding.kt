package ir.cyvimex.roomdetail.databinding

import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

/** View binding of res/layout/room_detail_report_fragment.xml: the report dialog's two buttons and its text. */
class RoomDetailReportFragmentBinding(
    val btnDeny: OtgButton,
    val btnSubmit: OtgButton,
    val edtContent: OtgEditText,
)
