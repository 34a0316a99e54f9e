/*
 * Maps a typed input to a launch Intent and parses the returned Intent and result code into a
 * typed output; getSynchronousResult defaults to null.
 */
package activity.result2

import android.content.Context
import android.content.Intent
import java.io.Serializable

abstract class ActivityResultContract<I, O> {

	abstract fun createIntent(context: Context, input: I) : Intent

	open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

	abstract fun parseResult(intent: Intent?, resultCode: Int): O

	class SynchronousResult<T>(val value: Serializable)
}
