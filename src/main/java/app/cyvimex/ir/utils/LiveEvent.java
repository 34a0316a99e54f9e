package app.cyvimex.ir.utils;

import app.cyvimex.ir.repository.SingleLiveEvent;

/** The view models' one-time events: a SingleLiveEvent under the name they import. */
public class LiveEvent<T> extends SingleLiveEvent<T> {
}
