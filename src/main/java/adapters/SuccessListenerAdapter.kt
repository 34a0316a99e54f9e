package adapters

import com.google.android.gms.tasks.OnSuccessListener

/** Written (it stands nowhere): a task's success listener that hands the result to [function]; [index] names the caller. */
class SuccessListenerAdapter(
    val index: Int,
    private val function: (Void?) -> Unit,
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) = function(result)
}
