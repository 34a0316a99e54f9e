package listeners

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

// Written (they stand nowhere): the SMS retriever's start reports, logged; [index] names the caller.

class TaskFailureListener(val index: Int) : OnFailureListener {
    override fun onFailure(e: Exception) = Timber.d("onFailure: $e")
}

class TaskCanceledListener(val index: Int) : OnCanceledListener {
    override fun onCanceled() = Timber.d("onCanceled")
}
