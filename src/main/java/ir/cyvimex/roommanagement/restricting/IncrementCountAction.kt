package ir.cyvimex.roommanagement.restricting

import androidx.compose.runtime.MutableState

class IncrementCountAction(val count: MutableState<Int>): () -> Unit {
    override fun invoke() {
        // No upper bound here. counterButtons stops offering increment at 100.
        count.value += 1
    }
}
