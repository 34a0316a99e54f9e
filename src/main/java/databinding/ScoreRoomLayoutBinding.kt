package databinding

import android.widget.TextView
import ir.cyvimex.widget.score.ScoredRoomView

/**
 * Written (the binding that a build makes from `layout/score_room_layout`): the three rooms that
 * `ir.cyvimex.widget.score.ScoreRoomLayout` draws its arrows between, and four of its labels.
 */
class ScoreRoomLayoutBinding(
    val topRoomView: ScoredRoomView,
    val thirdRoomView: ScoredRoomView,
    val secondRoomView: ScoredRoomView,
    val firstLabel: TextView,
    val secondLabel: TextView,
    val thirdLabel: TextView,
    val fourthLabel: TextView,
)
