package app.cyvimex.ir.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.function.BiFunction;

/** A value made from the latest values of two sources, made again when either changes. */
public class MergedLiveData<A, B, R> extends MediatorLiveData<R> {
    public MergedLiveData(LiveData<A> first, LiveData<B> second, BiFunction<A, B, R> merge) {
        addSource(first, a -> setValue(merge.apply(a, second.getValue())));
        addSource(second, b -> setValue(merge.apply(first.getValue(), b)));
    }
}
