package ir.cyvimex.roommanagement.restricting

import androidx.compose.runtime.MutableState

class DecrementCountAction(val count: MutableState<Int>): () -> Unit {
    override fun invoke() {
        // No lower bound here. counterButtons stops offering decrement at 0.
        count.value -= 1
    }
}
