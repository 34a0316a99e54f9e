/*
 * Each callback executes throw null, which raises a NullPointerException as soon as it is called.
 */
package stub.playback;

import events.EventDispatcher;

/**
 * Dispatcher whose callbacks all throw.
 */
public final class NotImplementedStub implements EventDispatcher {

    @Override
    public final void onStart() {
        throw null;
    }

    @Override
    public final void onProgress(long progress, long total) {
        throw null;
    }
    @Override
    public final void onFinish(){
        throw null;
    }
}
