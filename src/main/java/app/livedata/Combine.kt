package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The latest values of three sources, combined by [combineFunction]: it emits once each source has
 * delivered a value, then again on every later emission of any of them.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, R> combine(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    combineFunction: (A, B, C) -> R,
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val values = arrayOfNulls<Any?>(3)
    val emitted = BooleanArray(3)
    fun update(index: Int, value: Any?) {
        values[index] = value
        emitted[index] = true
        if (emitted.all { it }) result.value = combineFunction(values[0] as A, values[1] as B, values[2] as C)
    }
    result.addSource(first) { update(0, it) }
    result.addSource(second) { update(1, it) }
    result.addSource(third) { update(2, it) }
    return result
}
