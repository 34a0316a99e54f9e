package status

import ir.cyvimex.app.R

/** Written (it stands nowhere): a room's status badge: its text and its colour. */
enum class RoomStatusUi(val text: Int, val color: Int) {
    Active(R.string.room_status_active, 0xFF2E7D32.toInt()),
    Pending(R.string.room_status_pending, 0xFFF9A825.toInt()),
    Draft(R.string.room_status_draft, 0xFF616161.toInt()),
    Inactive(R.string.room_status_inactive, 0xFF455A64.toInt()),
    Rejected(R.string.room_status_rejected, 0xFFC62828.toInt()),
    Suspended(R.string.room_status_suspended, 0xFF6A1B9A.toInt()),
}
