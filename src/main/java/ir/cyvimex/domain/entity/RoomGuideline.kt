package ir.cyvimex.domain.entity

/**
 * A room's guideline as the host sets it. Only the cancellation method is held here: the API
 * sends it under cancelType and CancellationMethodJsonAdapter maps its strings.
 */
class RoomGuideline {

    /**
     * Unknown stands for any string the app does not know.
     */
    enum class CancellationMethod {
        Easy,
        Medium,
        Strong,
        Unknown,
    }
}
