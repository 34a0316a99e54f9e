/*
 * Function object that sends MediaAction.RetryUpload to the view model each time it is invoked.
 */
package room.media2

class RequestCloseLambda(eventSink: RoomMediaViewModel) : () -> Unit {

    private val eventSink = eventSink

    override fun invoke() {
        eventSink.onEvent(MediaAction.RetryUpload)
    }
}
