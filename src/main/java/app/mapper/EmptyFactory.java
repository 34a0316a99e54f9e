package app.mapper;

import app.hosting.mapper.FaqItemMapper;
import app.hosting.mapper.FaqMapper;
import dagger.internal.Factory;

/**
 * Needs no dependencies. Every call pairs a new FaqMapper with its own FaqItemMapper.
 */
public final class EmptyFactory implements Factory {
    @Override
    public final Object get() {
        return new FaqMapper(new FaqItemMapper());
    }
}
