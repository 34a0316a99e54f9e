/*
 * Merges two LiveData sources into a MediatorLiveData, recomputing through combineFunction each
 * time either source changes once both have delivered.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataCombiner {
    @JvmStatic
    fun <A, B, T> combine(
        first: LiveData<A>,
        second: LiveData<B>,
        combineFunction: (A?, B?) -> T,
    ): MediatorLiveData<T> {
        val result = MediatorLiveData<T>()

        // The emitted flags are kept apart from the values because a source may deliver null. For
        // example, if first emits null and then second emits 5, the result is
        // combineFunction(null, 5). A null check on the value would wrongly keep waiting.
        var firstEmitted = false
        var firstValue: A? = null
        var secondEmitted = false
        var secondValue: B? = null

        // Emits only once both sources have delivered a value.
        result.addSource(first) { value ->
            firstEmitted = true
            firstValue = value
            if (secondEmitted) result.value = combineFunction(firstValue, secondValue)
        }
        result.addSource(second) { value ->
            secondEmitted = true
            secondValue = value
            if (firstEmitted) result.value = combineFunction(firstValue, secondValue)
        }

        return result
    }
}
