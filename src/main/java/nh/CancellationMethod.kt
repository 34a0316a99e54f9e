package nh

/** Written (it stands nowhere): a room's cancellation method as the rules sheet names it. */
enum class CancellationMethod {
    EASY,
    MEDIUM,
    STRONG,
    SPECIAL_DAYS,
    NOWRUZ,
    UNKNOWN,
}
