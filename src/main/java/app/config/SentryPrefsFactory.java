/*
 * Supplies the private SharedPreferences named sentry_config from the owner's application, looked
 * up again on each invoke; getApplication must return a context by then.
 */
package app.config;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class SentryPrefsFactory implements Function0 {
    public final AppConfigHolder owner;

    public SentryPrefsFactory(AppConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Context app = owner.getApplication();
        return app.getSharedPreferences("sentry_config", Context.MODE_PRIVATE);
    }
}
