/*
 * Pairs a session's job with the value made for it.
 */
package ui.alignment

import kotlinx.coroutines.Job

class SessionState<T>(val job: Job, val value: T)
