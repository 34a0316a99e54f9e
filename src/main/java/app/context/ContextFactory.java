/*
 * Dagger factory that wraps the Context from its provider in a new ContextHolder on every get
 * call, so callers never share a holder.
 */
package app.context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextHolder> {
    public final Provider<Context> contextProvider;
    public ContextFactory(Provider<Context> context) {
        this.contextProvider = context;
    }
    @Override
    public final ContextHolder get() {
        Context context = this.contextProvider.get();
        return new ContextHolder(context);
    }
}
