package model

/**
 * Written (it stands nowhere): the scores that `ir.cyvimex.widget.score.ScoreRoomLayout` shows, as
 * the score diagram screen fills it: the city's top score and its last page, the room's current
 * score and page, and its new score and page.
 */
data class ScoreRoomModel(
    val topScore: Double,
    val topScoreLastPage: Int,
    val currentScore: Double?,
    val currentScorePage: Int,
    val newScore: Double?,
    val newScorePage: Int,
)
