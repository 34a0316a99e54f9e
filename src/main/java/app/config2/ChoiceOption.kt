package app.config2

/**
 * The guest's recommendation of a stay, sent by name as the score's recommendationType. The order
 * is the one OptionIcon draws: upset, neutral, joyful.
 */
enum class ChoiceOption {
    NotRecommended,
    NotSure,
    Recommended,
}
