package app.tracing;

import app.di.ComponentContainer;
import app.di.ComponentFactory;
import app.di.Component;

import android.os.Trace;

import androidx.fragment.app.d_2;

import checks.NullChecks;

import io.sentry.T_2;
import io.sentry.p1_2;

/**
 * Runs a component's factory inside a trace section named after the component, and also serves as a
 * Sentry callback that names the scope after a fragment's class.
 */
public final class TracedComponent implements ComponentFactory, p1_2 {

    public final Object traceName;
    public final Object component;
    public TracedComponent(Object traceName, Object component) {
        this.traceName = traceName;
        this.component = component;
    }
    @Override
    public Object create(ComponentContainer container) {
        String tag = (String) traceName;
        Component component = (Component) this.component;
        try {
            Trace.beginSection(tag);
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public void c(T_2 it) {
        NullChecks.checkNotNullParameter(it, "it");
        ((io.sentry.android.fragment.b_2) traceName).getClass();
        d_2 fragment = (d_2) this.component;
        String canonicalName = fragment.getClass().getCanonicalName();
        // getCanonicalName returns null for anonymous and local classes, so the simple name is
        // used for them.
        if (canonicalName == null) {
          canonicalName = fragment.getClass().getSimpleName();
        }
        it.u(canonicalName);
    }
}
