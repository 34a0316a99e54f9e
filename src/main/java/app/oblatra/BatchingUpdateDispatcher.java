package app.oblatra;

import androidx.recyclerview.widget.b_2;

/**
 * Holds back one pending update and forwards it to the callback only when
 * the next, non-mergeable update arrives.
 */
public final class BatchingUpdateDispatcher {

    public final b_2 callback;
    /**
     * 0 means nothing is pending. 3 marks a pending change range carrying a payload.
     */
    public int type = 0;
    public int startPosition = -1;
    public int count = -1;
    public Object payload = null;

    public BatchingUpdateDispatcher(b_2 callback) {
        this.callback = callback;
    }

    public final void dispatchPending() {
        int t = type;
        if (t == 0) return;
        b_2 cb = callback;
        if (t == 1) {
            cb.a(startPosition, count);
        } else if (t == 2) {
            cb.b(startPosition, count);
        } else if (t == 3) {
            cb.a.a.d(startPosition, count, payload);
        }
        // Resetting type to 0 makes a repeated dispatchPending call a no-op.
        payload = null;
        type = 0;
    }

    public final void mergeRange(int start, int count, Object payload) {
        // Widen the pending range when the new one touches it and has the same payload.
        if (type == 3) {
            int myStart = startPosition;
            int myEnd = this.count + myStart;
            // Adjacent ranges also merge: pending start 2 count 3 plus new start 5 count 2 becomes
            // start 2 count 5. Payloads must be the same object.
            if (start <= myEnd && start + count >= myStart && this.payload == payload) {
                startPosition = Math.min(start, myStart);
                this.count = Math.max(myEnd, start + count) - startPosition;
                return;
            }
        }
        dispatchPending();
        startPosition = start;
        this.count = count;
        this.payload = payload;
        type = 3;
    }

    public final void dispatchChanged(int position, int count) {
        // Flushing first keeps the callback seeing updates in arrival order.
        dispatchPending();
        callback.a.a.c(position, count);
    }
}
