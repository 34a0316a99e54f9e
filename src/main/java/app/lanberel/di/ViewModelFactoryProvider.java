/*
 * Each get call builds a fresh ViewModelFactory around the CalendarProvider passed to the
 * constructor, so no two calls return the same factory instance.
 */
package app.lanberel.di;

import app.calendar.CalendarProvider;

public final class ViewModelFactoryProvider implements javax.inject.Provider {
    public final CalendarProvider delegate;

    public ViewModelFactoryProvider(FragmentHolder fragmentHolder,
                                    CalendarProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        CalendarProvider provider = delegate;

        return new ViewModelFactory(provider);
    }

}
