/*
 * Provider that forwards each get call to a delegate that can be replaced. The delegate field is
 * volatile, so a delegate assigned on one thread is seen by get on another.
 */
package app.di;

import inject.Provider;

import support.ConstrainHelper;

public final class DelegatingProvider<T> implements Provider<T> {
    public static final ConstrainHelper placeholder = new ConstrainHelper();
    public static final NullProvider nullProvider = new NullProvider();
    public ConstrainHelper holder;
    public volatile Provider<T> delegate;

    @Override // inject.Provider
    public final T get() {
        // The delegate must be assigned before the first call, because a null delegate makes this
        // line throw NullPointerException.
        return this.delegate.get();
    }

    public DelegatingProvider() {
        throw null;
    }

    public DelegatingProvider(int i) {}
}
