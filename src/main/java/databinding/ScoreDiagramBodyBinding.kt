package databinding

import android.widget.TextView
import ir.cyvimex.widget.ProgressView
import ir.cyvimex.widget.score.ScoreRoomLayout

/**
 * Written (the binding that a build makes from `layout/score_diagram_body`): the score diagram's
 * progress, diagram and message.
 */
internal class ScoreDiagramBodyBinding(
    val progressbar: ProgressView,
    val scoreRoomLayout: ScoreRoomLayout,
    val tvNoImprovement: TextView,
)
