package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/**
 * The two parts of the transport runtime's work initializer that its critical section reads (the
 * library keeps them private): the event store whose active contexts are scheduled again, and the
 * scheduler that schedules them. `app/cydanex/RoomPickerHandler.execute` is that section.
 */
class Rescheduler(val store: EventStore, val scheduler: WorkScheduler)
