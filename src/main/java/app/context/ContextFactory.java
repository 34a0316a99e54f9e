package app.context;

import android.content.Context;

import factory.Factory;

import module.AppModule;

public final class ContextFactory implements Factory {
    public final AppModule.ContextSource contextProvider;
    public ContextFactory(AppModule.ContextSource context) {
        this.contextProvider = context;
    }
    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        return new ContextHolder(context);
    }
}
