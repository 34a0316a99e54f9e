/*
 * A single event stream for the whole process: publishers emit into events, and collectors read
 * its read-only publicEvents view.
 */
package app.chat.conversation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SharedEvents {

    /**
     * A new collector gets the latest event. Emitting never suspends and replaces the older
     * buffered event.
     */
    val events = MutableSharedFlow<Any>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val publicEvents: SharedFlow<Any> = events.asSharedFlow()
}
